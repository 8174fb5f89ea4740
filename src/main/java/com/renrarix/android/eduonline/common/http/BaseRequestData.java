/*
 * Holds the options for one request: whether a loading dialog is shown, whether the result is
 * paged, an action string and a growing list of parameters. RequestBeforeUtil reads the dialog
 * flag to show the dialog and appends the collected parameters before handing the object on.
 * HttpObserver later reads the same flags from the response to dismiss the dialog and to toggle
 * load-more.
 */
package com.renrarix.android.eduonline.common.http;

import java.util.ArrayList;
import java.util.List;

public class BaseRequestData
{
    private boolean showLoadingDialog;
    private boolean isPage;
    private String action;
    /**
     * Starts as an empty list so addParam works without setParams; setParams replaces the list,
     * and a null list would make later addParam calls throw.
     */
    private List<Object> params = new ArrayList<>();

    public BaseRequestData(String action)
    {
        this.action = action;
    }

    /**
     * Constructors that take no action leave it null; showLoadingDialog and isPage default to
     * false.
     */
    public BaseRequestData(boolean showLoadingDialog)
    {
        this.showLoadingDialog = showLoadingDialog;
    }

    public BaseRequestData(boolean showLoadingDialog, String action)
    {
        this.showLoadingDialog = showLoadingDialog;
        this.action = action;
    }

    public boolean isShowLoadingDialog()
    {
        return showLoadingDialog;
    }

    public void setShowLoadingDialog(boolean showLoadingDialog)
    {
        this.showLoadingDialog = showLoadingDialog;
    }

    public boolean isPage()
    {
        return isPage;
    }

    public void setPage(boolean page)
    {
        isPage = page;
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    public List<Object> getParams()
    {
        return params;
    }

    public void setParams(List<Object> params)
    {
        this.params = params;
    }

    public void addParam(Object param)
    {
        this.params.add(param);
    }

    public void addParamList(List<Object> paramList)
    {
        this.params.addAll(paramList);
    }
}
