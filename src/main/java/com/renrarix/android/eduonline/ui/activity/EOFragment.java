/*
 * Fragment version of EOActivity, with the same broadcast registration and HTTP feedback. It uses
 * the Activity saved in onAttach as the Context for BroadcastManager, toasts and dialogs. Logout
 * and exit messages reach empty hooks by default, so a fragment reacts only if it overrides them.
 * Account error codes open the dialog without a token hook, and checkLogin gives subclasses a
 * guard that asks the user to log in when needed.
 */
package com.renrarix.android.eduonline.ui.activity;

import android.app.Activity;
import android.os.Message;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.EOHttpEntity;
import com.renrarix.android.eduonline.manager.DialogUtil;
import com.renrarix.android.eduonline.manager.GlobalManager;

import util.base.BroadcastListener;
import util.base.BroadcastManager;
import util.baseui.BaseFragment;
import util.http.HttpResponse;
import util.widget.ToastUtil;

public abstract class EOFragment extends BaseFragment implements BroadcastListener {

    /**
     * Set in onAttach; any call that uses it before attachment gets null.
     */
    protected Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public void showLoadingView() {
        showLoadingView(getString(R.string.app_loading_prompt));
    }

    private BroadcastManager broadcastManager;

    /**
     * Needs activity, so call it after onAttach. Caller ids are merged with 2 and 3 as in
     * EOActivity, so initBroadcast(1) gives {1, 2, 3}. Repeated calls are ignored while
     * registered.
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
            broadcastManager = new BroadcastManager(activity, ss);
            broadcastManager.setBroadcastListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destoryBroadcast();
    }

    private void destoryBroadcast() {
        if (broadcastManager != null) {
            broadcastManager.onDestory();
            // Clearing the field lets initBroadcast register again if it is called after
            // onDestroy.
            broadcastManager = null;
        }
    }

    @Override
    protected void onHttpSuccess(HttpResponse response) {
        super.onHttpSuccess(response);
    }

    @Override
    protected void onHttpError(HttpResponse response, String message) {
        super.onHttpError(response, message);
        // The toast and the dismissal of the loading view happen only when the inherited resume
        // flag is set.
        if (resume) {
            ToastUtil.showToast(activity, message);
            dismissLoadingView();
        }
    }

    @Override
    protected void onHttpCallbackPrompt(HttpResponse response, String message) {
        super.onHttpCallbackPrompt(response, message);
        if (resume) {
            // As in the activity, the base entity must be an EOHttpEntity or the cast throws.
            EOHttpEntity entity = (EOHttpEntity) response.getBaseEntity();
            if ("1501".equals(entity.getCode()) || "1502".equals(entity.getCode()) || "1503".equals(entity.getCode())
                    || "1504".equals(entity.getCode()) || "1028".equals(entity.getCode())) {
                DialogUtil.showAccountErrorDialog(activity, entity.getMessage());
            } else {
                // Codes outside the account list go to the overridable default, which shows the
                // message as a toast and dismisses the loading view.
                onHttpCallbackPromptOverride(response, message);
            }
        }
    }

    protected void onHttpCallbackPromptOverride(HttpResponse response, String message) {
        ToastUtil.showToast(activity, message);
        dismissLoadingView();
    }

    @Override
    public void notifyBroadcastInThread(Message msg) {

    }

    @Override
    public void notifyBroadcastInUiThread(Message msg) {
        switch (msg.what) {
            case 1:
                // Unlike EOActivity, a login broadcast without a payload is dropped rather than
                // passed on as an empty string. Messages 4 and 5 are not handled here.
                if (msg.obj != null) {
                    broadcastLogin(msg.obj.toString());
                }
                break;
            case 2:
                broadcastLogout();
                break;
            case 3:
                broadcastExit();
                break;
        }
    }

    protected void broadcastLogin(String userId) {
    }

    protected void broadcastLogout() {
    }

    protected void broadcastExit() {
    }

    /**
     * Returns true when GlobalManager reports a login. Otherwise it shows the login dialog and
     * returns false, so the caller can stop its action.
     */
    protected boolean checkLogin() {
        if (GlobalManager.isLogin(activity)) {
            return true;
        } else {
            DialogUtil.showCheckLoginDialog(activity);
            return false;
        }
    }
}
