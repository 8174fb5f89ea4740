/*
 * Turns "award:send" socket events into AwardEntity objects and hands them to one listener on the
 * UI thread. Registration happens in the BaseEmitter constructor through addEventListener. call
 * then runs on the socket's thread, parses each payload's "args" object and posts the delivery.
 * The listener is set with setAwardListener and cleared by destroy, which also unregisters the
 * event.
 */
package com.zalrerex.sdk.rtc.impl;

import com.zalrerex.sdk.rtc.entity.AwardEntity;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

public class AwardDispatcher extends BaseEmitter {

    public interface OnInnerAwardListener {
        void receive(AwardEntity entity);
    }

    private OnInnerAwardListener onInnerAwardListener;

    @Override
    protected void addEventListener() {
        if (socketManager == null) {
            return;
        }
        socketManager.on("award:send", this);
    }

    @Override
    protected void removeEventListener() {
        if (socketManager == null) {
            return;
        }
        socketManager.off("award:send", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0) {
            return;
        }
        for (Object model : args) {
            JSONObject data = (JSONObject) model;
            JSONObject mArgs = data.optJSONObject("args");
            if (mArgs != null) {
                final AwardEntity mAwardEntity = AwardEntity.objectFromData(mArgs.toString());
                // Parsing happens here on the socket thread, but the listener is read only when
                // the posted task runs, so an award that arrives after destroy is dropped.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onInnerAwardListener != null) {
                            onInnerAwardListener.receive(mAwardEntity);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void destroy() {
        super.destroy();
        onInnerAwardListener = null;
    }

    public void setAwardListener(OnInnerAwardListener onAwardListener) {
        this.onInnerAwardListener = onAwardListener;
    }
}
