/*
 * Sends single-field profile edits for the signed-in student to the account service and publishes
 * each outcome to the screen. Every update method follows the same path: it reads the user id and
 * token from the AccountManager singleton, wraps one value in a request entity, posts it through
 * AccountApi.updateStudent, parses the reply string into a ResponseData, and delivers it on the
 * main thread into the LiveData paired with that field. A reply with code 1 also replaces the
 * cached account in AccountManager and broadcasts an UpdatePersonInfoEvent on the default
 * EventBus, so other listeners can refresh. Failures are converted by HttpUtil.parseError and land
 * in the same LiveData, so an observer sees success and failure through one channel.
 */
package com.renrarix.android.eduonline.vm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QAvatarEntity;
import com.renrarix.android.eduonline.model.http.request.QGenderEntity;
import com.renrarix.android.eduonline.model.http.request.QGradeEntity;
import com.renrarix.android.eduonline.model.http.request.QNameEntity;
import com.renrarix.android.eduonline.model.http.request.QSchoolNameEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.event.UpdatePersonInfoEvent;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps one result stream per editable field, so a screen watching the name result is not woken by
 * a grade update; because LiveData holds its last value, a recreated view that observes again
 * receives the latest outcome.
 */
public class VMUpdateStudent extends ViewModel {

    /**
     * Each stream carries every reply for its field, successful or not; observers tell them apart
     * by ResponseData's code, where 1 is the only value this class treats as success.
     */
    private MutableLiveData<ResponseData<AccountEntity, Object>> updateAvatarData = new MutableLiveData<>();
    private MutableLiveData<ResponseData<AccountEntity, Object>> updateNameData = new MutableLiveData<>();
    private MutableLiveData<ResponseData<AccountEntity, Object>> updateSexData = new MutableLiveData<>();
    private MutableLiveData<ResponseData<AccountEntity, Object>> updateSchoolNameData = new MutableLiveData<>();
    private MutableLiveData<ResponseData<AccountEntity, Object>> updateGradeData = new MutableLiveData<>();


    /**
     * Observers should attach to this instance, since it is the object the update callbacks write
     * into until the setter replaces it.
     */
    public MutableLiveData<ResponseData<AccountEntity, Object>> getUpdateAvatarData() {
        return updateAvatarData;
    }

    /**
     * Replacing the instance redirects later results to the new object; observers already attached
     * to the old one stop receiving updates, so any swap has to happen before observing.
     */
    public void setUpdateAvatarData(MutableLiveData<ResponseData<AccountEntity, Object>> updateAvatarData) {
        this.updateAvatarData = updateAvatarData;
    }

    /**
     * Returns at once; the outcome arrives later in updateAvatarData, and fileUrl is sent as given
     * with no check here.
     */
    public void updateAvatar(String fileUrl) {
        // Id and token are read at call time, and the method does no signed-in check of its own.
        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();
        QAvatarEntity avatarEntity = new QAvatarEntity(userId, fileUrl);
        // Serializes the request entity into the HTTP body; the token travels separately as the
        // first argument of updateStudent.
        RequestBody body = HttpUtil.getRequestBody(avatarEntity);
        // All five update methods call the same updateStudent endpoint; only the request entity
        // decides which field the server changes.
        HttpUtil.getApiObject(AccountApi.class)
                .updateStudent(token, body)
                .map(new Function<String, ResponseData<AccountEntity, Object>>() {

                    // Turns the raw reply string into a typed ResponseData before it crosses to
                    // the main thread; an exception thrown while parsing goes to the error
                    // consumer below instead of this chain's success path.
                    @Override
                    public ResponseData<AccountEntity, Object> apply(String s) throws Exception {
                        return HttpUtil.parseEntity(AccountEntity.class, s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AccountEntity, Object>>() {

                    // This consumer runs on the main thread because of observeOn, which
                    // LiveData.setValue requires; calling setValue from another thread throws.
                    @Override
                    public void accept(ResponseData<AccountEntity, Object> responseData) throws Exception {
                        // Only code 1 refreshes the cached account; any other code is still passed
                        // to the LiveData below so the screen can react to it.
                        if (responseData.getCode() == 1) {
                            AccountEntity accountEntity = responseData.getT();
                            // The token is read again now, not reused from the request, and
                            // overwrites whatever token the returned account carried, so the
                            // cached entity keeps the session token currently held.
                            String token = AccountManager.getInstance().getToken();
                            accountEntity.setToken(token);
                            // Storing before posting the event means a subscriber that reads
                            // AccountManager when the event arrives already sees the new values.
                            AccountManager.getInstance().setAccountEntity(accountEntity);
                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        }
                        // Runs for every reply, not only code 1, and only after the cache and
                        // event updates.
                        updateAvatarData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors and parse exceptions both arrive here; parseError turns
                        // them into a ResponseData so observers handle a single type.
                        ResponseData<AccountEntity, Object> responseData = HttpUtil.parseError(AccountEntity.class, throwable);
                        updateAvatarData.setValue(responseData);
                    }
                });
    }

    public MutableLiveData<ResponseData<AccountEntity, Object>> getUpdateNameData() {
        return updateNameData;
    }

    public void setUpdateNameData(MutableLiveData<ResponseData<AccountEntity, Object>> updateNameData) {
        this.updateNameData = updateNameData;
    }

    /**
     * Same flow as updateAvatar, with the name wrapped in a QNameEntity and results going to
     * updateNameData.
     */
    public void updateName(String name) {
        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();
        QNameEntity nameEntity = new QNameEntity(userId, name);
        RequestBody body = HttpUtil.getRequestBody(nameEntity);
        HttpUtil.getApiObject(AccountApi.class)
                .updateStudent(token, body)
                .map(new Function<String, ResponseData<AccountEntity, Object>>() {

                    @Override
                    public ResponseData<AccountEntity, Object> apply(String s) throws Exception {
                        return HttpUtil.parseEntity(AccountEntity.class, s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AccountEntity, Object>>() {

                    @Override
                    public void accept(ResponseData<AccountEntity, Object> responseData) throws Exception {
                        // As in updateAvatar, only code 1 overwrites the cached account's token,
                        // stores it and broadcasts the event.
                        if (responseData.getCode() == 1) {
                            AccountEntity accountEntity = responseData.getT();
                            String token = AccountManager.getInstance().getToken();
                            accountEntity.setToken(token);
                            AccountManager.getInstance().setAccountEntity(accountEntity);
                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        }

                        // Delivered for success and failure codes alike.
                        updateNameData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ResponseData<AccountEntity, Object> responseData = HttpUtil.parseError(AccountEntity.class, throwable);
                        // Failures reach the same stream as replies, so the name screen needs only
                        // one observer.
                        updateNameData.setValue(responseData);
                    }
                });
    }

    public MutableLiveData<ResponseData<AccountEntity, Object>> getUpdateSexData() {
        return updateSexData;
    }

    public void setUpdateSexData(MutableLiveData<ResponseData<AccountEntity, Object>> updateSexData) {
        this.updateSexData = updateSexData;
    }

    /**
     * Same flow with the value sent in a QGenderEntity; the string is passed through without any
     * check, so which values are accepted is left to the server.
     */
    public void updateSex(String sex) {
        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();
        QGenderEntity sexEntity = new QGenderEntity(userId, sex);
        RequestBody body = HttpUtil.getRequestBody(sexEntity);
        HttpUtil.getApiObject(AccountApi.class)
                .updateStudent(token, body)
                .map(new Function<String, ResponseData<AccountEntity, Object>>() {

                    @Override
                    public ResponseData<AccountEntity, Object> apply(String s) throws Exception {
                        return HttpUtil.parseEntity(AccountEntity.class, s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AccountEntity, Object>>() {

                    @Override
                    public void accept(ResponseData<AccountEntity, Object> responseData) throws Exception {
                        // Code 1 is the only success case that touches the cache.
                        if (responseData.getCode() == 1) {
                            AccountEntity accountEntity = responseData.getT();
                            String token = AccountManager.getInstance().getToken();
                            accountEntity.setToken(token);
                            AccountManager.getInstance().setAccountEntity(accountEntity);
                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        }

                        // Delivered for success and failure codes alike, after any cache update.
                        updateSexData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ResponseData<AccountEntity, Object> responseData = HttpUtil.parseError(AccountEntity.class, throwable);
                        updateSexData.setValue(responseData);
                    }
                });
    }

    public MutableLiveData<ResponseData<AccountEntity, Object>> getUpdateSchoolNameData() {
        return updateSchoolNameData;
    }

    public void setUpdateSchoolNameData(MutableLiveData<ResponseData<AccountEntity, Object>> updateSchoolNameData) {
        this.updateSchoolNameData = updateSchoolNameData;
    }

    /**
     * Same flow with the value sent in a QSchoolNameEntity; results go to updateSchoolNameData.
     */
    public void updateSchoolName(String schoolName) {
        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();
        QSchoolNameEntity schoolNameEntity = new QSchoolNameEntity(userId, schoolName);
        RequestBody body = HttpUtil.getRequestBody(schoolNameEntity);
        HttpUtil.getApiObject(AccountApi.class)
                .updateStudent(token, body)
                .map(new Function<String, ResponseData<AccountEntity, Object>>() {

                    @Override
                    public ResponseData<AccountEntity, Object> apply(String s) throws Exception {
                        return HttpUtil.parseEntity(AccountEntity.class, s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AccountEntity, Object>>() {

                    @Override
                    public void accept(ResponseData<AccountEntity, Object> responseData) throws Exception {
                        // Token overwrite, cache store and event post happen in the same order as
                        // in updateAvatar.
                        if (responseData.getCode() == 1) {
                            AccountEntity accountEntity = responseData.getT();
                            String token = AccountManager.getInstance().getToken();
                            accountEntity.setToken(token);
                            AccountManager.getInstance().setAccountEntity(accountEntity);
                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        }

                        // Set on every reply so the screen always learns the outcome.
                        updateSchoolNameData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ResponseData<AccountEntity, Object> responseData = HttpUtil.parseError(AccountEntity.class, throwable);
                        updateSchoolNameData.setValue(responseData);
                    }
                });
    }

    public MutableLiveData<ResponseData<AccountEntity, Object>> getUpdateGradeData() {
        return updateGradeData;
    }

    public void setUpdateGradeData(MutableLiveData<ResponseData<AccountEntity, Object>> updateGradeData) {
        this.updateGradeData = updateGradeData;
    }

    /**
     * Same flow with the grade sent as a string exactly as given, inside a QGradeEntity; results
     * go to updateGradeData.
     */
    public void updateGrade(String grade) {
        String userId = AccountManager.getInstance().getUserId();
        String token = AccountManager.getInstance().getToken();
        QGradeEntity gradeEntity = new QGradeEntity(userId, grade);
        RequestBody body = HttpUtil.getRequestBody(gradeEntity);
        HttpUtil.getApiObject(AccountApi.class)
                .updateStudent(token, body)
                .map(new Function<String, ResponseData<AccountEntity, Object>>() {

                    @Override
                    public ResponseData<AccountEntity, Object> apply(String s) throws Exception {
                        return HttpUtil.parseEntity(AccountEntity.class, s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AccountEntity, Object>>() {

                    @Override
                    public void accept(ResponseData<AccountEntity, Object> responseData) throws Exception {
                        // Only code 1 refreshes the cached account and posts
                        // UpdatePersonInfoEvent.
                        if (responseData.getCode() == 1) {
                            AccountEntity accountEntity = responseData.getT();
                            String token = AccountManager.getInstance().getToken();
                            accountEntity.setToken(token);
                            AccountManager.getInstance().setAccountEntity(accountEntity);
                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        }

                        // Runs after the cache update, for any reply code.
                        updateGradeData.setValue(responseData);
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ResponseData<AccountEntity, Object> responseData = HttpUtil.parseError(AccountEntity.class, throwable);
                        // Errors end up in updateGradeData just like server replies.
                        updateGradeData.setValue(responseData);
                    }
                });
    }
}
