/*
 * Feeds a wheel picker with the specs unit text of each PerFectInforAddBean in a list, and reports
 * zero items when the list is null.
 */
package com.example.txassistant.ui.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.example.txassistant.beans.PerFectInforAddBean;

import java.util.List;

public class SpeciWheelAdapter implements WheelAdapter<String> {


    private List<PerFectInforAddBean> dataList ;

    public SpeciWheelAdapter(List<PerFectInforAddBean> dataList){
        this.dataList = dataList;
    }

    @Override
    public int getItemsCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public String getItem(int index) {
        // Expects a non-null list and an index below getItemsCount.
        return dataList.get(index).getSpecsUnit();
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }
}
