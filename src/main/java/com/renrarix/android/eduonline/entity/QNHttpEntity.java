/*
 * Accepts any reply that parses as a JSON object and passes it through unchanged as the result,
 * with success always true and an empty message.
 */
package com.renrarix.android.eduonline.entity;

import java.io.Serializable;

import org.json.JSONObject;

import util.http.HttpEntity;

public class QNHttpEntity extends HttpEntity implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The JSONObject is built only so that non-JSON text throws; the object itself is discarded.
     */
    @Override
    protected String getResult(String content) throws Exception
    {
        new JSONObject(content);
        return content;
    }

    @Override
    protected boolean parseHeadInfo(String content) throws Exception
    {
        new JSONObject(content);
        return true;
    }

    @Override
    protected String parseMessage(String content) throws Exception
    {
        new JSONObject(content);
        return "";
    }

}
