/*
 * Mutable error record pairing an error code and message with an initValue flag.
 */
package com.example.txassistant.beans;

public class ErrorBean {

    private String errorCode;
    private String msg;
    /**
     * Primitive, so it defaults to false rather than null when never set.
     */
    private boolean initValue;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isInitValue() {
        return initValue;
    }

    public void setInitValue(boolean initValue) {
        this.initValue = initValue;
    }
}
