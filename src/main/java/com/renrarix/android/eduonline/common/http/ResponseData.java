package com.renrarix.android.eduonline.common.http;

import java.util.List;

/**
 * 服务端返回的数据：code为0表示成功，-1表示数据异常，-2表示网络异常，其他为服务端错误（message为提示）；
 * datas为返回数据的json数组，成功时解析到list；requestData为产生此结果的请求
 */
public class ResponseData<R extends BaseRequestData, D>
{
    private int code;
    private String message;
    private String datas;
    private List<D> list;
    private R requestData;

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getDatas()
    {
        return datas;
    }

    public void setDatas(String datas)
    {
        this.datas = datas;
    }

    public List<D> getList()
    {
        return list;
    }

    public void setList(List<D> list)
    {
        this.list = list;
    }

    public R getRequestData()
    {
        return requestData;
    }

    public void setRequestData(R requestData)
    {
        this.requestData = requestData;
    }
}
