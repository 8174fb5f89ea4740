/*
 * ViewModel for sign-in, password change and avatar update. Each call reads positional params from
 * BaseRequestData, builds a request body and sends it on the io scheduler. The raw reply is parsed
 * into ResponseData with HttpParserJsonFuction, and the result is delivered on the main thread.
 * Results go into LiveData that the UI observes, and network failures are turned into ResponseData
 * too, so observers handle one kind of value. Successful account replies also update
 * AccountManager and AccountStatusManager.
 */
package com.renrarix.android.eduonline.account.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.account.vm.event.UpdatePersonInfoEvent;
import com.renrarix.android.eduonline.account.vm.http.AccountApi;
import com.renrarix.android.eduonline.account.vm.http.QLogin;
import com.renrarix.android.eduonline.account.vm.http.QUpdateAvatar;
import com.renrarix.android.eduonline.account.vm.http.QUpdatePassword;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.manager.AccountStatusManager;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpParserJsonFuction;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.HttpViewModel;
import com.renrarix.android.eduonline.common.http.ResponseData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import library.androidbase.util.java.MD5Util;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class VMAccount extends HttpViewModel {

    /**
     * Shared by login and updatePassword, so an observer receives the results of both calls.
     */
    private MutableLiveData<ResponseData<BaseRequestData, Account>> accountData;

    public VMAccount() {
        super();

        accountData = new MutableLiveData<>();
        // updateAvatarData is declared further down but must still be created here, or
        // getUpdateAvatarData would return null.
        updateAvatarData = new MutableLiveData<>();
    }

    public MutableLiveData<ResponseData<BaseRequestData, Account>> getAccountData() {
        return accountData;
    }

    /**
     * Expects params[0] as the account name and params[1] as the plain password, both Strings; the
     * password is MD5-hashed before it is sent.
     */
    public void login(final BaseRequestData requestData) {
        String accountName = (String)requestData.getParams().get(0);
        String password = (String)requestData.getParams().get(1);

        QLogin qLogin = new QLogin(accountName, MD5Util.MD5(password));
        RequestBody requestBody = HttpUtil.getRequestBody(qLogin);
        Observable<ResponseData<BaseRequestData, Account>> observable = HttpUtil.getApiObject(AccountApi.class).login(requestBody)
                .map(HttpParserJsonFuction.newInstance(Account.class, requestData));

        // Observing on the main thread is required because LiveData.setValue may only be called
        // there.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, Account>>() {
                    @Override
                    public void accept(@NonNull ResponseData<BaseRequestData, Account> responseData) throws Exception {
                        success(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // parseError wraps the throwable into a ResponseData for the same request,
                        // so failures arrive through accountData just like server replies.
                        accountData.setValue(HttpUtil.parseError(Account.class, requestData, throwable));
                    }
                });
    }

    /**
     * Params by position: token, old password, new password. The old one is MD5-hashed as in
     * login.
     */
    public void updatePassword(final BaseRequestData requestData) {
        String token = (String)requestData.getParams().get(0);
        String oldPassword = (String)requestData.getParams().get(1);
        String newPassword = (String)requestData.getParams().get(2);

        QUpdatePassword qUpdatePassword = new QUpdatePassword(token, MD5Util.MD5(oldPassword), newPassword);
        RequestBody requestBody = HttpUtil.getRequestBody(qUpdatePassword);
        Observable<ResponseData<BaseRequestData, Account>> observable = HttpUtil.getApiObject(AccountApi.class).updatePassword(requestBody)
                .map(new HttpParserJsonFuction<>(Account.class, requestData));

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, Account>>() {
                    @Override
                    public void accept(@NonNull ResponseData<BaseRequestData, Account> responseData) throws Exception {
                        // Reuses success, so a code-0 reply replaces the stored account with the
                        // one the server returned.
                        success(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        accountData.setValue(HttpUtil.parseError(Account.class, requestData, throwable));
                    }
                });
    }

    /**
     * Code 0 means success; the first list item becomes the current account, is persisted, and
     * switches the home tabs to LoginAccount. Non-zero codes are published unchanged and leave the
     * stored account as it was.
     */
    private void success(ResponseData<BaseRequestData, Account> responseData) {
        if (responseData.getCode() == 0) {
            Account account = responseData.getList().get(0);

            AccountManager.getInstance().setAccount(account);
            AccountStatusManager.getInstance().setAccount(account);
        }

        accountData.setValue(responseData);
    }

    private MutableLiveData<ResponseData<BaseRequestData, String>> updateAvatarData;

    public MutableLiveData<ResponseData<BaseRequestData, String>> getUpdateAvatarData() {
        return updateAvatarData;
    }

    /**
     * Only the avatar comes from params[0]; the token is taken from AccountManager instead of the
     * request.
     */
    public void updateAvatar(final BaseRequestData requestData) {
        final String avatar = (String)requestData.getParams().get(0);

        String token = AccountManager.getInstance().getToken();

        QUpdateAvatar qUpdateAvatar = new QUpdateAvatar(token, avatar);
        RequestBody requestBody = HttpUtil.getRequestBody(qUpdateAvatar);
        Observable<ResponseData<BaseRequestData, String>> observable = HttpUtil.getApiObject(AccountApi.class).updateAccount(requestBody)
                .map(new HttpParserJsonFuction<>(String.class, requestData));

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, String>>() {
                    @Override
                    public void accept(@NonNull ResponseData<BaseRequestData, String> responseData) throws Exception {
                        // On success, the cached account is edited and saved again through
                        // setAccount, so the new avatar also reaches storage.
                        // UpdatePersonInfoEvent then tells other screens to refresh.
                        if (responseData.getCode() == 0) {
                            Account account = AccountManager.getInstance().getAccount();
                            account.setAvatar(avatar);
                            AccountManager.getInstance().setAccount(account);
                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        }

                        updateAvatarData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        updateAvatarData.setValue(HttpUtil.parseError(String.class, requestData, throwable));
                    }
                });
    }
}
