/*
 * Feeds a wheel picker with the category name of each CategorysItmeDTO in a list. It also exposes
 * that same list, so a picked index can be mapped back to its item.
 */
package com.example.txassistant.ui.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.example.txassistant.beans.CategorysItmeDTO;

import java.util.List;

public class TreeListWheelAdapter implements WheelAdapter<String> {

    private List<CategorysItmeDTO> dataList ;

    public TreeListWheelAdapter(List<CategorysItmeDTO> dataList){
        this.dataList = dataList;
    }

    @Override
    public int getItemsCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public String getItem(int index) {
        // Expects a non-null list and an index below getItemsCount.
        return dataList.get(index).getCategorysName();
    }

    public List<CategorysItmeDTO> getDataList() {
        return dataList;
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }
}
