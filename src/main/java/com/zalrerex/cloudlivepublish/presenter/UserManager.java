/*
 * Keeps the signed-in user in DataRepository and mirrors it as JSON in the "sp_userbean"
 * preference file, so isLogin can restore it later. Both login overloads run a LoginModel whose
 * reference is held until a callback arrives, which lets cancelLogin abort it. On success the user
 * is set in memory, serialised and committed before the caller is told. logout and appExit both
 * send the logout request and stop the heartbeat, but only logout removes the stored user.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrerex.cloudlivepublish.interfaces.ILogin;
import com.zalrerex.cloudlivepublish.model.BaseModel;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.LoginModel;
import com.zalrerex.cloudlivepublish.model.LogoutModel;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.common.utils.SPUtils;

public class UserManager {
	private static UserManager instance;
	/**
	 * Non-null only while a login is running; both login callbacks and cancelLogin set it back to
	 * null.
	 */
	BaseModel loginModel;
	static String prefName = "sp_userbean";
	static String userBeanKey = "userBean";
	private UserManager(){
	}
	public static UserManager getInstance() {
		if ( instance == null){
			synchronized (UserManager.class){
				if ( instance == null)
					instance = new UserManager();
			}
		}
		return instance;
	}

	/**
	 * The saved user is left in place, so the next isLogin call restores the session.
	 */
	public void appExit() {
		new LogoutModel().logout(null);
		CommonPresenterImpl.getInstance().stopSendHeartbeat();
	}

	public void cancelLogin() {
		if ( loginModel != null){
			loginModel.cancel();
			loginModel = null;
		}
	}

	public void destroy() {
		loginModel = null;
		instance = null;
	}

	public UserBean getUserInfo() {
		return DataRepository.getUser();
	}

	public boolean isLogin(@NonNull Context context) {
		// isLogin also loads the three feature flags that SettingManager writes, with defaults
		// true, false and true when nothing has been saved yet.
		DataRepository.isOpenDraw = (Boolean) SPUtils.get(context, "sp_huantuo", "sp_isOpenDraw", true);
		DataRepository.isSkinBlur = (Boolean) SPUtils.get(context, "sp_huantuo", "sp_isOpenSkinBlur", false);
		DataRepository.isUploadAuto = (Boolean) SPUtils.get(context, "sp_huantuo", "sp_isUploadAuto", true);
		UserBean bean = getUserInfo();
		// A missing in-memory user is rebuilt from the saved JSON; an empty or absent string means
		// there is no saved login.
		if ( bean == null){
			SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
			String json = pref.getString(userBeanKey, "");
			if ( !TextUtils.isEmpty(json)){
				bean = UserBean.objectFromData(json);
				DataRepository.setUser(bean);
			} else bean = null;
		}
		// A restored user without defaultAvatar still counts as not logged in.
		return (bean != null && bean.defaultAvatar != null);
	}

	public void login(@NonNull final Context context,String pushUrl,final ILogin.LoginCallback callback) {
		loginModel = new LoginModel();
		((LoginModel)loginModel).login(pushUrl, new LoginModel.LoginCallback() {
			@Override
			public void loginFail(int errorCode, String msg) {
				loginModel = null;
				if ( callback != null)
					callback.onLoginFail(errorCode, msg);
			}

			@Override
			public void loginSuccess(UserBean userBean) {
				loginModel = null;
				DataRepository.setUser(userBean);
				SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = pref.edit();
				// The JSON is built from DataRepository.getUser() after setUser, and commit writes
				// it synchronously, so it is on disk before onLoginSuccess runs.
				String json = new Gson().toJson(DataRepository.getUser());
				edit.putString(userBeanKey, json);
				edit.commit();
				if ( callback != null)
					callback.onLoginSuccess(userBean);
			}
		});
	}

	public void login(@NonNull final Context context, String url, String token, final ILogin.LoginCallback callback) {
		loginModel = new LoginModel();
		((LoginModel)loginModel).login(url, token, new LoginModel.LoginCallback() {
			@Override
			public void loginFail(int errorCode, String msg) {
				loginModel = null;
				if ( callback != null)
					callback.onLoginFail(errorCode, msg);
			}

			@Override
			public void loginSuccess(UserBean userBean) {
				loginModel = null;
				DataRepository.setUser(userBean);
				SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = pref.edit();
				String json = new Gson().toJson(DataRepository.getUser());
				edit.putString(userBeanKey, json);
				edit.commit();
				if ( callback != null)
					callback.onLoginSuccess(userBean);
			}
		});
	}

	public void logout(@NonNull final Context context) {
		new LogoutModel().logout(null);
		CommonPresenterImpl.getInstance().stopSendHeartbeat();
		//清理用户信息
		DataRepository.clear();
		SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		// clear empties the whole "sp_userbean" file, not only the userBean key.
		edit.clear();
		edit.commit();
	}
}
