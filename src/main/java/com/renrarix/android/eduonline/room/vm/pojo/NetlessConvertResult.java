package com.renrarix.android.eduonline.room.vm.pojo;

/**
 * 课件转换接口的返回
 *
 * code is 200 on success; msg holds the payload as JSON text.
 */
public class NetlessConvertResult {

    private int code;
    private String msg;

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
}
