package com.renrarix.android.eduonline.common.http;

import androidx.lifecycle.ViewModel;

import com.renrarix.android.eduonline.common.rb.RequestDo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 发送请求的ViewModel：doRequest按请求的action名调用子类中同名的public方法，方法参数为BaseRequestData
 */
public abstract class HttpViewModel extends ViewModel implements RequestDo<BaseRequestData>
{
    @Override
    public void doRequest(BaseRequestData requestData)
    {
        try
        {
            Method method = getClass().getMethod(requestData.getAction(), BaseRequestData.class);
            method.invoke(this, requestData);
        } catch (NoSuchMethodException | IllegalAccessException e)
        {
            throw new IllegalArgumentException("no request " + requestData.getAction() + " in " + getClass().getName(), e);
        } catch (InvocationTargetException e)
        {
            if (e.getCause() instanceof RuntimeException)
            {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        }
    }
}
