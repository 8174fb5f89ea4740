/*
 * Posts the entity to "saveStudentPair". Since the assignment runs after super, the path segment
 * is replaced with "teacher/".
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class SaveStudentPairRequest extends EOHttpRequest {
    public SaveStudentPairRequest(Context context, JsonParser entity) {
        super(context, entity);
        action = "saveStudentPair";
        hostAddressType = "teacher/";
    }
}
