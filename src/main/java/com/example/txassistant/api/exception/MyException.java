/*
 * Exception whose message holds a JSON error body; getErrorBean parses that body into a new
 * BaseResponseBean on each call.
 */
package com.example.txassistant.api.exception;

import com.example.txassistant.api.bean.BaseResponseBean;
import com.google.gson.Gson;

public class MyException extends Exception {

    public MyException(String message) {
        super(message);
    }

    public BaseResponseBean getErrorBean() {
        return new Gson().fromJson(getMessage(), BaseResponseBean.class);
    }
}
