/*
 * Holds, as LiveData for an observing screen, the paired student list, which groups are expanded,
 * which students are selected, whether editing is on, and the results of add and delete requests.
 * Each request method reads the id and token of the account held by AccountManager and turns a
 * request entity into a RequestBody through HttpUtil. It then calls AccountApi on the io
 * scheduler, parses the returned JSON string into a ResponseData and publishes it on the main
 * thread. Failures are turned into a ResponseData by HttpUtil.parseError and published on the same
 * LiveData, so observers see success and failure through one channel. Because a ViewModel outlives
 * configuration changes, the selection, expansion and edit state kept here survive a rebuilt
 * screen.
 */
package com.renrarix.android.eduonline.vm.mine.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QAddStudentEntity;
import com.renrarix.android.eduonline.model.http.request.QDeleteStudentEntity;
import com.renrarix.android.eduonline.model.http.request.QUserTypeEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.mine.adapter.MyStudentAdapter;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class VMMyStudent extends ViewModel {

    /**
     * 我的学生列表
     */
    private MutableLiveData<ResponseData<AccountEntity, Object>> studentsData = new MutableLiveData<>();

    /**
     * 展开的组
     */
    private MutableLiveData<Map<String, MyStudentAdapter.OpenInfo>> openGroup = new MutableLiveData<>();

    /**
     * 选中的学生列表
     */
    private MutableLiveData<Map<AccountEntity, Boolean>> selectStudents = new MutableLiveData<>();

    /**
     * 添加学生
     */
    private MutableLiveData<ResponseData<String, Object>> addStudentData = new MutableLiveData<>();

    /**
     * 是否可编辑
     */
    private MutableLiveData<Boolean> editData = new MutableLiveData<>();

    /**
     * 删除学生
     */
    private MutableLiveData<ResponseData<String, AccountEntity>> deleteStudentData = new MutableLiveData<>();

    /**
     * Seeds openGroup with an empty map and editData with false, so callers can read them without
     * a null check; selectStudents and every response LiveData start with no value until
     * initSelectStudents or a request sets one.
     */
    public VMMyStudent() {
        openGroup.setValue(new HashMap<>());

        editData.setValue(false);
    }


    public MutableLiveData<ResponseData<AccountEntity, Object>> getStudentsData() {
        return studentsData;
    }

    /**
     * Replaces the whole LiveData object, not its value; observers attached to the previous
     * instance get no later updates, so any replacement has to happen before the view starts
     * observing. The same holds for every setter in this class.
     */
    public void setStudentsData(MutableLiveData<ResponseData<AccountEntity, Object>> studentsData) {
        this.studentsData = studentsData;
    }


    public MutableLiveData<Map<String, MyStudentAdapter.OpenInfo>> getOpenGroup() {
        return openGroup;
    }

    public void setOpenGroup(MutableLiveData<Map<String, MyStudentAdapter.OpenInfo>> openGroup) {
        this.openGroup = openGroup;
    }

    public MutableLiveData<Map<AccountEntity, Boolean>> getSelectStudents() {
        return selectStudents;
    }

    public void setSelectStudents(MutableLiveData<Map<AccountEntity, Boolean>> selectStudents) {
        this.selectStudents = selectStudents;
    }

    /**
     * Installs the given map only while selectStudents has no value; later calls are ignored, so a
     * screen that calls this again after being rebuilt keeps the selection already made. The map
     * is stored as passed, so later changes the caller makes to it show through getValue().
     */
    public void initSelectStudents(Map<AccountEntity, Boolean> map) {
        if (selectStudents.getValue() == null) {
            selectStudents.setValue(map);
        }
    }

    /**
     * 请求我的学生
     */
    public void requestMyStudent() {
        // Requires AccountManager to hold an account entity; if getAccountEntity() returns null,
        // this line throws NullPointerException before any request is made.
        String userId = AccountManager.getInstance().getAccountEntity().getId();
        String userType = AccountManager.getInstance().getAccountEntity().getType();
        String token = AccountManager.getInstance().getAccountEntity().getToken();

        QUserTypeEntity entity = new QUserTypeEntity(userId, userType);
        RequestBody body = HttpUtil.getRequestBody(entity);

        // subscribeOn(io) runs the HTTP call and the map step off the main thread;
        // observeOn(mainThread) is required because LiveData.setValue must run on the main thread.
        HttpUtil.getApiObject(AccountApi.class)
                .findPairClientList(token, body)
                .map(new Function<String, ResponseData<AccountEntity, Object>>() {
                    @Override
                    public ResponseData<AccountEntity, Object> apply(String response) throws Exception {
                        // The reply is parsed as a list of AccountEntity, while add and delete
                        // parse a single String result.
                        return HttpUtil.parseArrayEntity(AccountEntity.class, response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<AccountEntity, Object>>() {
                    @Override
                    public void accept(ResponseData<AccountEntity, Object> data) throws Exception {
                        studentsData.setValue(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network and parse errors end here; parseError builds a ResponseData
                        // typed for AccountEntity, so studentsData observers handle failure with
                        // the same type as success.
                        studentsData.setValue(HttpUtil.parseError(AccountEntity.class, e));

                    }
                });
    }

    public MutableLiveData<ResponseData<String, Object>> getAddStudentData() {
        return addStudentData;
    }

    public void setAddStudentData(MutableLiveData<ResponseData<String, Object>> addStudentData) {
        this.addStudentData = addStudentData;
    }

    /**
     * 添加学生
     *
     * @param id 学生编号
     */
    public void addStudent(String id) {
        String userId = AccountManager.getInstance().getAccountEntity().getId();
        String token = AccountManager.getInstance().getAccountEntity().getToken();

        // Pairs the current user's id with the given student id; id is sent unchanged, with no
        // check for null or empty.
        QAddStudentEntity entity = new QAddStudentEntity(userId, id);
        RequestBody body = HttpUtil.getRequestBody(entity);

        // Follows the same io-then-main-thread path as requestMyStudent, but the reply is parsed
        // as a single String and published on addStudentData.
        HttpUtil.getApiObject(AccountApi.class)
                .saveStudentPair(token, body)
                .map(new Function<String, ResponseData<String, Object>>() {
                    @Override
                    public ResponseData<String, Object> apply(String response) throws Exception {
                        return HttpUtil.parseEntity(String.class, response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, Object>>() {
                    @Override
                    public void accept(ResponseData<String, Object> data) throws Exception {
                        addStudentData.setValue(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        addStudentData.setValue(HttpUtil.parseError(String.class, e));

                    }
                });
    }

    public MutableLiveData<Boolean> getEditData() {
        return editData;
    }

    public void setEditData(MutableLiveData<Boolean> editData) {
        this.editData = editData;
    }

    public MutableLiveData<ResponseData<String, AccountEntity>> getDeleteStudentData() {
        return deleteStudentData;
    }

    public void setDeleteStudentData(MutableLiveData<ResponseData<String, AccountEntity>> deleteStudentData) {
        this.deleteStudentData = deleteStudentData;
    }

    /**
     * 删除学生
     */
    public void deleteStudent(AccountEntity accountEntity) {
        // Like requestMyStudent, this needs a current account in AccountManager or it throws
        // before sending.
        String userId = AccountManager.getInstance().getAccountEntity().getId();
        String token = AccountManager.getInstance().getAccountEntity().getToken();

        // The delete request carries a list of ids; this method always sends a one-element list
        // holding the given student's id.
        List<String> idList = new ArrayList<>();
        idList.add(accountEntity.getId());
        QDeleteStudentEntity entity = new QDeleteStudentEntity(userId, idList);
        RequestBody body = HttpUtil.getRequestBody(entity);

        HttpUtil.getApiObject(AccountApi.class)
                .deleteStudentPair(token, body)
                .map(new Function<String, ResponseData<String, AccountEntity>>() {
                    @Override
                    public ResponseData<String, AccountEntity> apply(String response) throws Exception {
                        // Uses the raw ResponseData type so setRequestData can take the
                        // AccountEntity, then returns it as ResponseData<String, AccountEntity>
                        // through an unchecked conversion.
                        ResponseData data = HttpUtil.parseEntity(String.class, response);
                        // Attaches the student that was sent for deletion, so the observer can
                        // tell which entry the result is about. This runs inside map, so only
                        // replies that parsed carry it.
                        data.setRequestData(accountEntity);
                        return data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<String, AccountEntity>>() {
                    @Override
                    public void accept(ResponseData<String, AccountEntity> data) throws Exception {
                        deleteStudentData.setValue(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure the result comes from parseError with no AccountEntity
                        // attached, so observers cannot read the deleted student from an error
                        // result.
                        deleteStudentData.setValue(HttpUtil.parseError(String.class, e));

                    }
                });

    }
}
