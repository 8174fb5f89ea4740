/*
 * Holds the signed-in account for the whole app as one eager singleton, caching it in memory and
 * mirroring it to ShareManager as JSON so it survives restarts. getAccount lazily restores the
 * cached value from storage, and the token, id and type getters build on it. logout ties the
 * pieces together: it tells the server, cancels a notification, wipes the stored account, resets
 * AccountStatusManager to NoneAccount and broadcasts LogoutEvent.
 */
package com.renrarix.android.eduonline.account.vm.manager;

import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.renrarix.android.eduonline.account.vm.event.LogoutEvent;
import com.renrarix.android.eduonline.account.vm.http.AccountApi;
import com.renrarix.android.eduonline.account.vm.http.QToken;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.manager.ShareManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import library.androidbase.util.java.StringUtil;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 当前登录的账号
 *
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    /**
     * Null means either "not loaded yet" or "nobody signed in"; getAccount tells these apart by
     * reading storage.
     */
    private Account account;

    private AccountManager() {

    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * The cache is set before persisting, so if JSON serialization or storage throws, the stack
     * trace is printed and memory and storage disagree until the next write.
     */
    public void setAccount(Account account) {
        try {
            this.account = account;
            ShareManager.setAccount(EOApplication.context, JSON.toJSONString(account));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Storing an empty string makes a later cold getAccount return null, since emptiness is
     * checked before parsing.
     */
    public void clearAccount() {
        this.account = null;
        ShareManager.setAccount(EOApplication.context, "");
    }

    /**
     * After a restart the field is null, so the stored JSON is parsed once and cached; later calls
     * return the cached object without touching storage.
     */
    public Account getAccount() {
        if (account != null) {
            return account;
        }

        String s = ShareManager.getAccount(EOApplication.context);
        if (StringUtil.isEmpty(s)) {
            return null;
        }

        account = JSON.parseObject(s, Account.class);
        return account;
    }

    /**
     * Returns "" rather than null when signed out, as getUserId and getType also do, so callers
     * can build requests without a null check.
     */
    public String getToken() {
        Account account = getAccount();
        if (account == null) {
            return "";
        }

        return account.getToken();
    }

    public String getUserId() {
        Account account = getAccount();
        if (account == null) {
            return "";
        }

        return account.getId();
    }

    public String getType() {
        Account account = getAccount();
        if (account == null) {
            return "";
        }

        return account.getType();
    }

    /**
     * httpLogout must run before clearAccount, because it copies the token into QToken
     * synchronously; after clearing, getToken would give "". LogoutEvent is posted last so
     * subscribers already see the cleared state.
     */
    public void logout() {
        httpLogout();

        NotificationManager notificationManager = (NotificationManager) EOApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1);

        clearAccount();
        AccountStatusManager.getInstance().setAccountStatus(new NoneAccount());
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * Fire-and-forget on the io scheduler: the server's reply is ignored, so local logout never
     * waits on the network. The empty error consumer keeps RxJava from treating a failure as an
     * unhandled error.
     */
    public void httpLogout() {
        QToken qToken = new QToken(getInstance().getToken());
        RequestBody requestBody = HttpUtil.getRequestBody(qToken);
        Observable<String> observable = HttpUtil.getApiObject(AccountApi.class).logout(requestBody);

        // 退出登录请求的结果不做处理
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
