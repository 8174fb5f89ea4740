/*
 * Posts the entity to "deleteStudentPair". Because these assignments run after super, the path
 * segment is replaced with "teacher/".
 */
package com.renrarix.android.eduonline.http.request.user;

import android.content.Context;

import com.renrarix.android.eduonline.http.request.EOHttpRequest;

import util.base.JsonParser;

public class DeleteStudentPairRequest extends EOHttpRequest {
    public DeleteStudentPairRequest(Context context, JsonParser entity) {
        super(context, entity);
        action = "deleteStudentPair";
        hostAddressType = "teacher/";
    }
}
