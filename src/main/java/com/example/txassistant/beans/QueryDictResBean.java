/*
 * Dictionary entry with an id, a description and a value; id and description are read-write, while
 * value has only a getter.
 */
package com.example.txassistant.beans;

public class QueryDictResBean {

    private String dictId;
    private String dictDesc;
    private String dictValue;

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getDictDesc() {
        return dictDesc;
    }

    public void setDictDesc(String dictDesc) {
        this.dictDesc = dictDesc;
    }

    public String getDictValue() {
        return dictValue;
    }
}
