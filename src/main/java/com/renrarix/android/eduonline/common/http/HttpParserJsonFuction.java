/*
 * RxJava mapping step that turns a raw response string into ResponseData and attaches the
 * originating request, so observers can read its flags. A null or non-String input raises
 * ServerDataException, which HttpUtil.parseError maps to code -1.
 */
package com.renrarix.android.eduonline.common.http;

import io.reactivex.functions.Function;

import library.androidbase.util.android.LogUtil;

public class HttpParserJsonFuction<D> implements Function
{
    private Class<D> dClass;
    private BaseRequestData baseRequestData;

    public HttpParserJsonFuction(Class<D> dClass, BaseRequestData baseRequestData)
    {
        this.dClass = dClass;
        this.baseRequestData = baseRequestData;
    }

    @Override
    public Object apply(Object o) throws Exception
    {
        if (o == null)
        {
            throw new ServerDataException();
        }

        if (!(o instanceof String))
        {
            throw new ServerDataException();
        }
        String response = (String) o;
        LogUtil.e("response", "" + response);
        // A parse failure here also surfaces as ServerDataException, thrown from
        // parseResponseData.
        ResponseData<BaseRequestData, D> responseData = HttpUtil.parseResponseData(dClass, (String) o);
        responseData.setRequestData(baseRequestData);
        return responseData;
    }

    /**
     * Returns the raw type to match the raw Function the class implements.
     */
    public static <D> HttpParserJsonFuction newInstance(Class<D> dClass, BaseRequestData baseRequestData)
    {
        HttpParserJsonFuction<D> httpParserJsonFuction = new HttpParserJsonFuction<D>(dClass, baseRequestData);
        return httpParserJsonFuction;
    }
}
