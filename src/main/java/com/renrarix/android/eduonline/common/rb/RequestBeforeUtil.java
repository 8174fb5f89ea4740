/*
 * Runs the steps before a request: check the inputs, validate each parameter object in order, show
 * the loading dialog if asked, gather the parameters into the BaseRequestData and hand it to a
 * RequestDo that performs the call. Validation stops at the first failing rule and toasts that
 * rule's prompt; in that case no dialog is shown and no request runs. HttpObserver dismisses the
 * dialog shown here when the response arrives.
 */
package com.renrarix.android.eduonline.common.rb;

import android.content.Context;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.manager.ProgressDialogManager;
import com.renrarix.android.eduonline.common.rb.getparams.GetParams;
import com.renrarix.android.eduonline.common.rb.requestobject.RequestObjectParam;
import com.renrarix.android.eduonline.common.rb.validate.Validate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import library.androidbase.app.ToastUtil;

public class RequestBeforeUtil
{
    public static void request(Context context, BaseRequestData requestData, RequestDo requestDo)
    {
        request(context, null, requestData, requestDo);
    }

    /**
     * With a null parameter list, validation passes and no parameters are added.
     */
    public static void request(Context context, List<RequestObjectParam> requestObjectParams, BaseRequestData requestData, RequestDo requestDo)
    {
        // A null context, request data or callback returns silently, with no message.
        if (context == null || requestData == null || requestDo == null)
        {
            return;
        }

        request(context, requestObjectParams, requestData, requestDo, R.string.process_loading);
    }

    public static void request(Context context, List<RequestObjectParam> requestObjectParams, BaseRequestData requestData, RequestDo requestDo, int messageId)
    {
        if (context == null || requestData == null || requestDo == null)
        {
            return;
        }

        // Validation runs before the dialog is shown, so a failed check never leaves a dialog
        // open.
        if (!validate(context, requestObjectParams))
        {
            return;
        }

        if (requestData.isShowLoadingDialog())
        {
            ProgressDialogManager.showLoadingView(context, messageId);
        }

        // Parameters are appended rather than replaced, so any added earlier through addParam stay
        // in front.
        setParams(requestData, requestObjectParams);

        requestDo.doRequest(requestData);
    }

    public static boolean validate(Context context, List<RequestObjectParam> requestObjectParams)
    {
        if (requestObjectParams != null)
        {
            for (RequestObjectParam requestObjectParam : requestObjectParams)
            {
                List<Validate> validates = requestObjectParam.getValidates();
                if (validates != null)
                {
                    for (Validate validate : validates)
                    {
                        // Each parameter's rules run in list order, and the first false result
                        // ends validation for all parameters.
                        if (!validate.validate(requestObjectParam.getObject()))
                        {
                            ToastUtil.showToast(context, validate.getValidatePromptId());
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    private static void setParams(BaseRequestData requestData, List<RequestObjectParam> requestObjectParams)
    {
        List<Object> paramList = new ArrayList<>();
        if (requestObjectParams != null)
        {
            for (RequestObjectParam requestObjectParam : requestObjectParams)
            {
                List<GetParams> getParamsList = requestObjectParam.getGetParamsList();
                if (getParamsList != null)
                {
                    for (GetParams getParams : getParamsList)
                    {
                        // Null collections are skipped; the values keep the order of the
                        // parameters and then of their getters.
                        Collection<?> params = getParams.getParams();
                        if (params != null)
                        {
                            paramList.addAll(params);
                        }
                    }
                }
            }
        }
        requestData.addParamList(paramList);
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the array, so callers cannot add to it.
     */
    public static List<RequestObjectParam> getRequestViewParams(RequestObjectParam... requestObjectParams)
    {
        return Arrays.asList(requestObjectParams);
    }
}
