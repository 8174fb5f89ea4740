/*
 * Posts the entity to "findPairClientList". As the assignment follows super, the path segment is
 * swapped for "pair/".
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class FindPairClientListRequest extends EOHttpRequest {
    public FindPairClientListRequest(Context context, JsonParser entity) {
        super(context, entity);
        action = "findPairClientList";
        hostAddressType = "pair/";
    }
}
