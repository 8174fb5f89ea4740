/*
 * Posts the entity to the "getMessage" action, keeping the host and path the EOHttpRequest
 * constructor set.
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class GetMessageRequest extends EOHttpRequest {
    public GetMessageRequest(Context context, JsonParser entity) {
        super(context, entity);
        action = "getMessage";
    }
}
