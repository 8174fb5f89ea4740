/*
 * Holds one playback-data model and hands requests to it. The constructor initializes ApiService
 * with the context, and each requestPlaybackData call reuses the same lazily created
 * PreDataForPlaybackInitModel.
 */
package com.zalrerex.sdk.http;

import android.content.Context;
import android.support.annotation.Nullable;

import com.zalrerex.sdk.model.PreDataForPlaybackInitModel;
import com.zalrerex.sdk.model.converter.DataConverter;

public class PreDataRequestManager {
    private PreDataForPlaybackInitModel mModel;

    public PreDataRequestManager(@Nullable Context context){
        ApiService.init(context.getApplicationContext());

    }


    public void requestPlaybackData(@Nullable String token, DataConverter dataConverter, PreDataForPlaybackInitModel.Callback listener){

        // Created on the first request and reused for every later one.
        if(mModel == null){
            mModel = new PreDataForPlaybackInitModel();
        }

        mModel.initPlayback(token, dataConverter, listener);
    }



}
