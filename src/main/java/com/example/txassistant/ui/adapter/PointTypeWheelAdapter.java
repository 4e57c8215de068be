/*
 * Feeds a wheel picker from dictionary entries and shows each entry's description at the same
 * index. A null list reports zero rows.
 */
package com.example.txassistant.ui.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.example.txassistant.beans.QueryDictResBean;

import java.util.List;

public class PointTypeWheelAdapter implements WheelAdapter<String> {

    private List<QueryDictResBean> dataList;

    public PointTypeWheelAdapter(List<QueryDictResBean> datas) {
        this.dataList = datas;
    }

    @Override
    public int getItemsCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public String getItem(int index) {
        // The row index goes straight into the list, so rows follow list order one to one.
        return dataList.get(index).getDictDesc();
    }

    @Override
    public int indexOf(String object) {
        return 0;
    }
}
