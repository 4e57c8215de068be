// Stand-in for the map vendor's SDK (a server): the places its search services know are the ones a run registers here.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class PoiRegistry {
    private static final List<PoiItem> places = new ArrayList<>();

    public static synchronized void register(PoiItem place) {
        places.add(place);
    }

    /** Registered places whose title or snippet contains the keyword (all of them for an empty keyword). */
    public static synchronized List<PoiItem> search(String keyword) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : places) {
            if (keyword == null || keyword.isEmpty() || contains(place.getTitle(), keyword) || contains(place.getSnippet(), keyword)) {
                found.add(place);
            }
        }
        return found;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }
}
