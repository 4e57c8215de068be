/*
 * Lets one wheel picker show a list of any element type by turning each element into a display
 * string. Plain strings are shown as they are, and three bean types are shown through a name or
 * unit getter.
 */
package com.example.txassistant.ui.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.example.txassistant.beans.BasePointsBean;
import com.example.txassistant.beans.QueryUserMemberBean;
import com.example.txassistant.beans.TimeUnitBean;

import java.util.List;

public class BasePointWheelAdapter<T> implements WheelAdapter<String> {

    private List<T> dataList;

    public BasePointWheelAdapter(List<T> datas) {
        this.dataList = datas;
    }

    @Override
    public int getItemsCount() {
        // A null list reports zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public String getItem(int index) {
        // Types are tested in order. An element of any other type, or a null element, fails every
        // instanceof check and falls through to the fixed fallback label at the end.
        T t = dataList.get(index);
        if (t instanceof String) {
            return (String) t;
        } else if (t instanceof BasePointsBean) {
            return ((BasePointsBean) t).getBaseName();
        } else if (t instanceof QueryUserMemberBean) {
            return ((QueryUserMemberBean) t).getRealName();
        }else if (t instanceof TimeUnitBean){
            return ((TimeUnitBean) t).getTimeUnit();
        }
        return "无匹配项";
    }

    @Override
    public int indexOf(String object) {
        return 0;
    }
}
