/*
 * Mutable paging counts: total result and page size, both ints that default to 0 when unset.
 */
package com.example.txassistant.beans;

public class PageBean {

    private int totalResult;
    private int pageSize;

    public int getTotalResult() {
        return totalResult;
    }

    public void setTotalResult(int totalResult) {
        this.totalResult = totalResult;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
