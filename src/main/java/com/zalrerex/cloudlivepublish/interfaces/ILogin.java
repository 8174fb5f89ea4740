package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.cloudlivepublish.model.bean.UserBean;

/**
 * Logging the teacher in to the live service.
 */
public interface ILogin {

    interface LoginCallback {
        void onLoginSuccess(UserBean user);

        void onLoginFail(int errorCode, String errorMsg);
    }
}
