/*
 * Keeps the signed-in account in a process-wide singleton. It holds the account in memory and also
 * saves it as a JSON string through ShareManager, so it survives restarts. Reads go through
 * getAccountEntity, which restores the memory copy from storage on first use; the token, id and
 * type getters build on it. Logout sends a server request, cancels a notification, clears both
 * copies, resets AccountStatusManager to NoneAccount and posts a LogoutEvent.
 */
package com.renrarix.android.eduonline.vm.mine.manager;

import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import library.androidbase.util.java.StringUtil;
import com.renrarix.android.eduonline.manager.ShareManager;
import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QUserEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.event.LogoutEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人登录管理器
 */

public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    /**
     * Memory copy of the account. Null means it is not yet loaded or has been cleared, and
     * getAccountEntity then falls back to storage.
     */
    private AccountEntity accountEntity;

    private AccountManager() {

    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * 设置个人账户登录数据
     *
     * @param accountEntity
     */
    public void setAccountEntity(AccountEntity accountEntity) {
        // The memory copy is set first. If serialising or saving fails, the exception is only
        // printed, and this process still sees the new account.
        try {
            this.accountEntity = accountEntity;
            //更新缓存数据
            ShareManager.setAccount(EOApplication.context, JSON.toJSONString(accountEntity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空个人账户登录数据
     */
    public void clearAccountEntity() {
        // Writing an empty string, not just nulling the field, makes the next getAccountEntity
        // find empty storage and return null instead of reloading the old account.
        accountEntity = null;
        //清空缓存数据
        ShareManager.setAccount(EOApplication.context, "");
    }

    /**
     * 获取个人账户登录数据
     *
     * @return
     */
    public AccountEntity getAccountEntity() {
        if (accountEntity != null) {
            return accountEntity;
        }

        // An empty stored string means no one is logged in. Otherwise the parsed entity is cached,
        // so later calls skip parsing.
        String data = ShareManager.getAccount(EOApplication.context);
        if (StringUtil.isEmpty(data)) {
            return null;
        }
        accountEntity = JSON.parseObject(data, AccountEntity.class);

        return accountEntity;
    }

    /**
     * 获取token
     *
     * @return
     */
    public String getToken() {
        AccountEntity accountEntity = getAccountEntity();
        if (accountEntity == null) {
            // Returns an empty string rather than null when no account is stored; getUserId and
            // getType do the same.
            return "";
        }

        return accountEntity.getToken();
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public String getUserId() {
        AccountEntity accountEntity = getAccountEntity();
        if (accountEntity == null) {
            return "";
        }

        return accountEntity.getId();
    }

    /**
     * 获取用户类型
     *
     * @return
     */
    public String getType() {
        AccountEntity accountEntity = getAccountEntity();
        if (accountEntity == null) {
            return "";
        }

        return accountEntity.getType();
    }

    /**
     * 退出登录
     */
    public void logout() {

        //http请求登出
        httpLogout();

        // httpLogout must run before clearAccountEntity, because it reads the token and user id
        // while building the request, and clearAccountEntity erases them.
        NotificationManager notificationManager = (NotificationManager) EOApplication
                .context.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = 1;
        notificationManager.cancel(id);//删除通知栏

        clearAccountEntity();
        // NoneAccount is in place before the event is posted, so LogoutEvent subscribers already
        // see the not-logged-in behavior.
        AccountStatusManager.getInstance().setAccount(new NoneAccount());
        //发送退出登录事件
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * http请求登出
     */
    public void httpLogout() {

        // Both values come from getAccountEntity, so with no stored account the request carries
        // empty strings.
        String userId = getUserId();
        QUserEntity entity = new QUserEntity(userId);
        RequestBody requestBody = HttpUtil.getRequestBody(entity);
        String token = getToken();
        Observable<String> observable = HttpUtil.getApiObject(AccountApi.class).logout(token,
                requestBody);
        // Fire and forget: the result and any error are ignored.
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

}
