/*
 * Posts the entity to the "getUnreadMsgCount" action, keeping the host and path the EOHttpRequest
 * constructor set.
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class GetUnreadMsgCountRequest extends EOHttpRequest {
    public GetUnreadMsgCountRequest(Context context, JsonParser entity) {
        super(context, entity);
        action = "getUnreadMsgCount";
    }
}
