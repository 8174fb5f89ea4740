package com.renrarix.android.eduonline.model.http.util;

import java.util.List;

/**
 * 服务端返回的数据：code为1表示成功，-1表示数据异常，-2表示网络异常，其他为服务端错误（msg为提示）；
 * t为解析出的对象数据，list为解析出的数组数据，requestData为调用者附上的请求信息
 */
public class ResponseData<T, R> {

    private int code;
    private String msg;
    private T t;
    private List<T> list;
    private R requestData;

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

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public R getRequestData() {
        return requestData;
    }

    public void setRequestData(R requestData) {
        this.requestData = requestData;
    }
}
