/*
 * Public paging fields: pageNum starts at 0 and pageSize at 9 until a caller changes them.
 */
package com.example.txassistant.beans;

public class PageInfo {

    public int pageNum;     //当前页码
    public int pageSize = 9; //每页条数，默认9条
}
