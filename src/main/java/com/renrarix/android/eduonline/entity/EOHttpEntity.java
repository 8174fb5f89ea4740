/*
 * Turns a server reply of JSON text into a result string, a success flag and a message for the
 * HttpEntity base class, and keeps the reply's code for reading through getCode. Each parse method
 * builds its own JSONObject from the text, so malformed text throws from whichever is called.
 */
package com.renrarix.android.eduonline.entity;

import java.io.Serializable;

import org.json.JSONObject;

import util.http.HttpEntity;

public class EOHttpEntity extends HttpEntity implements Serializable
{
    private static final long   serialVersionUID = 1L;
    
    /**
     * Server codes of the kind getCode can return; this class only declares them.
     */
    public static final String  STATE_ACCOUNT_BAN  = "1028";
    public static final String  STATE_TOKEN_ERR1   = "1501";
    public static final String  STATE_TOKEN_ERR2   = "1502";
    public static final String  STATE_TOKEN_ERR3   = "1503";
    public static final String  STATE_TOKEN_ERR4   = "1504";
    
    private String code;
    
    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    /**
     * Stores any non-null code, even a failing one, but returns the result text only when the code
     * is "1"; for {"code":"1502"} code becomes "1502" and "" is returned.
     */
    @Override
    protected String getResult(String content) throws Exception
    {
        JSONObject json = new JSONObject(content);
        boolean success = false;
        
        if(!json.isNull("code")) {
            success = "1".equals(json.getString("code"));
            this.code = json.getString("code");
        }
        
        return success && !json.isNull("result") ? json.getString("result") : "";
    }

    /**
     * True only when code is present and equal to "1"; unlike getResult, this does not store the
     * code.
     */
    @Override
    protected boolean parseHeadInfo(String content) throws Exception
    {
        JSONObject json = new JSONObject(content);
        boolean success = false;
        
        if(!json.isNull("code")) {
            success = "1".equals(json.getString("code"));
        }
        
        return success;
    }

    @Override
    protected String parseMessage(String content) throws Exception
    {
        JSONObject json = new JSONObject(content);
        String msg = "";
        
        if(!json.isNull("msg")) {
            msg = json.getString("msg");
        }
        
        return msg;
    }

}
