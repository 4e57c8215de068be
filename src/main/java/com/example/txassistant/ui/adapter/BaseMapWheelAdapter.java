/*
 * Feeds a wheel picker from a Long-keyed map, using each row index directly as the key, so rows
 * match keys 0 up to size minus one.
 */
package com.example.txassistant.ui.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.Map;

public class BaseMapWheelAdapter implements WheelAdapter<String> {

    private Map<Long, String> map;

    public BaseMapWheelAdapter(Map<Long, String> map) {
        this.map = map;
    }

    @Override
    public int getItemsCount() {
        return map == null ? 0 : map.size();
    }

    @Override
    public String getItem(int index) {
        // The cast is needed: an int would box to Integer, which never equals a Long key.
        return map.get((long)index);
    }

    @Override
    public int indexOf(String object) {
        return 0;
    }
}
