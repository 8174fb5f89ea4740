/*
 * Handles a finished request delivered as ResponseData. It dismisses the loading dialog if the
 * request asked for one, stops the pull-to-refresh list and lets HttpUtil toast any error code.
 * Only on code 0 does it pass the request and parsed list to the subclass's httpSuccess. For paged
 * requests it turns load-more back on when the page looks full.
 */
package com.renrarix.android.eduonline.common.http;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.renrarix.android.eduonline.common.manager.ProgressDialogManager;

import java.util.List;

import library.androidbase.widget.ptrllv.PullToRefreshListView;

public abstract class HttpObserver<R extends BaseRequestData, D> implements Observer<ResponseData<R, D>>
{
    private Context context;
    /**
     * Optional; stays null when the constructor without a list was used.
     */
    private PullToRefreshListView ptrlv;

    public HttpObserver(Context context)
    {
        this.context = context;
    }

    public HttpObserver(Context context, PullToRefreshListView ptrlv)
    {
        this.context = context;
        this.ptrlv = ptrlv;
    }

    @Override
    public void onChanged(ResponseData<R, D> responseData)
    {
        R requestData = responseData.getRequestData();
        if (requestData.isShowLoadingDialog())
        {
            ProgressDialogManager.dismissLoadingView();
        }

        if (ptrlv != null)
        {
            ptrlv.stopRefresh();
            // Load-more is switched off first and only turned back on below for a successful full
            // page, so an error leaves it off.
            ptrlv.setLoadMoreEnable(false);
        }

        HttpUtil.onHttpError(context, responseData);

        if (responseData.getCode() == 0)
        {
            // ptrlv is used here without a null check, so a paged request needs the constructor
            // that takes the list.
            if (requestData.isPage())
            {
                // a full page (multiple of 10) means more data may follow
                boolean isBomRefresh = false;
                // Example: 20 items gives 20 % 10 == 0, so load-more is on; 15 items or 0 items
                // leave it off.
                if (responseData.getList().size() > 0 && responseData.getList().size() % 10 == 0)
                {
                    isBomRefresh = true;
                }
                ptrlv.setLoadMoreEnable(isBomRefresh);
            }

            httpSuccess(responseData.getRequestData(), responseData.getList());
        }
    }

    public abstract void httpSuccess(R requestData, List<D> datas);
}
