package com.lanretec.bean;

/**
 * One server answer: {"code":..,"msg":..,"data":..}. CommonUtils.parseRequestResult fills it;
 * data holds the JSON text of an object or array, or the plain string, as sent.
 */
public class RequestResult {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
