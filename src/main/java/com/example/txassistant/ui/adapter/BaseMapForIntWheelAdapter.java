/*
 * Feeds a wheel picker from an Integer-keyed map whose first key is 1, so each zero-based row
 * index is turned into a key by adding one.
 */
package com.example.txassistant.ui.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.Map;

/**
 * Wheel adapter over a map whose keys start at 1.
 */
public class BaseMapForIntWheelAdapter implements WheelAdapter<String> {

    private Map<Integer, String> map;

    public BaseMapForIntWheelAdapter(Map<Integer, String> map) {
        this.map = map;
    }

    @Override
    public int getItemsCount() {
        return map == null ? 0 : map.size();
    }

    @Override
    public String getItem(int index) {
        // Row 0 reads key 1 and row 2 reads key 3; a key absent from the map gives null.
        return map.get(index + 1);
    }

    @Override
    public int indexOf(String object) {
        return 0;
    }
}
