package com.renrarix.android.eduonline.common.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回数据转换：接口返回的json原样作为String交给HttpParserJsonFuction解析
 */
public class JsonConverterFactory extends Converter.Factory
{
    public static JsonConverterFactory create()
    {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
    {
        if (type != String.class)
        {
            return null;
        }

        return new Converter<ResponseBody, String>()
        {
            @Override
            public String convert(ResponseBody value) throws java.io.IOException
            {
                try
                {
                    return value.string();
                } finally
                {
                    value.close();
                }
            }
        };
    }
}
