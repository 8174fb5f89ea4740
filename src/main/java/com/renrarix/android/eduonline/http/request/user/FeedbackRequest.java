/*
 * Posts the entity to the "feedback" action. Since the assignment runs after super, the path
 * segment is replaced with "system/".
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class FeedbackRequest extends EOHttpRequest {
    public FeedbackRequest(Context context, JsonParser entity) {
        super(context, entity);
        action = "feedback";
        hostAddressType = "system/";
    }
}
