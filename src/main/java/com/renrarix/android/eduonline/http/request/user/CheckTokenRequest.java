/*
 * Posts the given entity to the "checkToken" action, keeping the host and path the EOHttpRequest
 * constructor set.
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class CheckTokenRequest extends EOHttpRequest {

    public CheckTokenRequest(Context context, JsonParser entity) {
        super(context, entity);
        action = "checkToken";
    }
}
