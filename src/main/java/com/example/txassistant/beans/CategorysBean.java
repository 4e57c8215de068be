/*
 * Wraps a list of category items in one data field, which is null until set.
 */
package com.example.txassistant.beans;

import java.util.List;

public class CategorysBean {

    private List<CategorysItmeDTO> data;

    public List<CategorysItmeDTO> getData() {
        return data;
    }

    public void setData(List<CategorysItmeDTO> data) {
        this.data = data;
    }
}
