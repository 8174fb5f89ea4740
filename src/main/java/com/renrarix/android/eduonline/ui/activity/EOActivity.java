/*
 * Base activity that wires app-wide broadcasts and shared HTTP feedback into every screen.
 * Subclasses call initBroadcast with the action ids they need, and BroadcastManager then delivers
 * messages to notifyBroadcastInUiThread, which dispatches on what to overridable hooks. HTTP
 * errors and prompt responses appear as toasts only while the resume flag is set. A fixed set of
 * response codes is sent to an account error dialog instead, and the broadcast registration is
 * released in onDestroy.
 */
package com.renrarix.android.eduonline.ui.activity;

import android.os.Bundle;
import android.os.Message;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.EOHttpEntity;
import com.renrarix.android.eduonline.manager.DialogUtil;

import util.base.BroadcastListener;
import util.base.BroadcastManager;
import util.baseui.BaseActivity;
import util.http.HttpResponse;
import util.widget.ToastUtil;

public abstract class EOActivity extends BaseActivity implements BroadcastListener {

    /**
     * Shows the loading view with the shared loading prompt text.
     */
    public void showLoadingView() {
        showLoadingView(getString(R.string.app_loading_prompt));
    }

    private BroadcastManager broadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the first call registers; later calls are ignored while broadcastManager is set. Caller
     * ids come first, then 2 and 3, so initBroadcast(4) registers {4, 2, 3}. Duplicates pass
     * through unchanged: initBroadcast(2) gives {2, 2, 3}.
     */
    protected void initBroadcast(int... actions) {
        if (broadcastManager == null) {
            // logout and exit are always listened to
            int[] broadcastActions = {2, 3};
            int[] ss = new int[actions.length + broadcastActions.length];
            for (int i = 0; i < ss.length; i++) {
                if (i < actions.length) {
                    ss[i] = actions[i];
                } else {
                    ss[i] = broadcastActions[i - actions.length];
                }
            }
            broadcastManager = new BroadcastManager(this, ss);
            broadcastManager.setBroadcastListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destoryBroadcast();
    }

    private void destoryBroadcast() {
        if (broadcastManager != null) {
            broadcastManager.onDestory();
        }
    }

    @Override
    protected void onHttpSuccess(HttpResponse response) {
        super.onHttpSuccess(response);
    }

    @Override
    protected void onHttpError(HttpResponse response, String message) {
        super.onHttpError(response, message);
        // The resume flag is inherited from BaseActivity. When it is false, the error is dropped
        // and the loading view stays as it is.
        if (resume) {
            ToastUtil.showToast(this, message);
            dismissLoadingView();
        }
    }

    @Override
    protected void onHttpCallbackPrompt(HttpResponse response, String message) {
        super.onHttpCallbackPrompt(response, message);
        if (resume) {
            // The response's base entity must be an EOHttpEntity; any other type throws
            // ClassCastException here.
            EOHttpEntity entity = (EOHttpEntity) response.getBaseEntity();
            if ("1501".equals(entity.getCode()) || "1502".equals(entity.getCode()) || "1503".equals(entity.getCode())
                    || "1504".equals(entity.getCode()) || "1028".equals(entity.getCode())) {
                // userTokenError runs before the dialog, so a subclass can clear its state first.
                userTokenError();
                DialogUtil.showAccountErrorDialog(this, entity.getMessage());
            } else {
                onHttpCallbackPromptOverride(response, message);

            }
        }
    }

    /**
     * Default handling for codes outside the account list; a subclass can override it to replace
     * the toast and dismiss behaviour.
     */
    protected void onHttpCallbackPromptOverride(HttpResponse response, String message) {
        ToastUtil.showToast(this, message);
        dismissLoadingView();
    }

    protected void userTokenError() {
    }

    @Override
    public void notifyBroadcastInThread(Message msg) {

    }

    @Override
    public void notifyBroadcastInUiThread(Message msg) {
        switch (msg.what) {
            case 1:
                // A null payload becomes an empty string, so broadcastLogin always receives a
                // non-null argument.
                if (msg.obj != null) {
                    broadcastLogin(msg.obj.toString());
                } else {
                    broadcastLogin("");
                }
                break;
            case 2:
                broadcastLogout();
                break;
            case 3:
                broadcastExit();
                break;
            case 4:
                broadcastDownloadApp(msg.arg1, msg.arg2);
                break;
            case 5:
                // arg1 equal to 1 means success. obj must be non-null here because toString is
                // called on it.
                broadcastWXPay(msg.arg1 == 1 ? true : false, msg.obj.toString());
                break;
        }
    }

    protected void broadcastWXPay(boolean payResult, String message) {

    }

    protected void broadcastLogin(String message) {

    }

    /**
     * Logout and exit both finish the activity by default. Since 2 and 3 are always registered,
     * every EOActivity that calls initBroadcast closes on these broadcasts unless a subclass
     * overrides them.
     */
    protected void broadcastLogout() {
        finish();
    }

    protected void broadcastExit() {
        finish();
    }

    protected void broadcastDownloadApp(int what, int result) {

    }
}
