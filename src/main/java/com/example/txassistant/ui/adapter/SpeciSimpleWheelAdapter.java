package com.example.txassistant.ui.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Feeds plain strings into a wheel picker. A null list gives an empty wheel.
 */
public class SpeciSimpleWheelAdapter implements WheelAdapter<String> {

    private List<String> dataList;

    public SpeciSimpleWheelAdapter(List<String> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemsCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public String getItem(int index) {
        return dataList.get(index);
    }

    @Override
    public int indexOf(String o) {
        return dataList == null ? -1 : dataList.indexOf(o);
    }
}
