/*
 * Holds the envelope fields of a server reply without any data payload; JsonConvert fills it from
 * JSON for ResponseBean<Void> requests and turns it into a ResponseBean on success.
 */
package com.example.txassistant.api.bean;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public String code;

    public boolean status;
    public String msg;
    public String sendId;
    public int count;
    public int curPage;
    public boolean flag;


    @Override
    public String toString() {
        return "BaseResponseBean{" +
                "code='" + code + '\'' +
                ", status=" + status +
                ", msg='" + msg + '\'' +
                ", sendId='" + sendId + '\'' +
                ", count=" + count +
                ", curPage=" + curPage +
                ", flag=" + flag +
                '}';
    }

    /**
     * Copies every field except status into a raw ResponseBean whose data stays null; this is the
     * object returned when the expected type is ResponseBean<Void>.
     */
    public ResponseBean toResponseBean() {

        ResponseBean bean = new ResponseBean();
        bean.code = this.code;
        bean.count = this.count;
        bean.msg = this.msg;
        bean.curPage = this.curPage;
        bean.sendId = this.sendId;
        bean.flag = this.flag;

        return bean;
    }
}
