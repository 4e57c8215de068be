/*
 * Generic server reply envelope whose data field carries the typed payload parsed by Gson.
 */
package com.example.txassistant.api.bean;

import java.io.Serializable;

public class ResponseBean<T> implements Serializable {

    public String code;
    public T data;
    public String msg;
    public String sendId;
    public int count;
    public int curPage;
    public boolean flag;
}
