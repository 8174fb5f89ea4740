/*
 * Offers male and female options and sends the chosen value as the logged-in student's sex. Once
 * the update succeeds, the screen closes with a toast.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.StudentEntity;
import com.renrarix.android.eduonline.http.request.user.UpdateStudentRequest;
import com.renrarix.android.eduonline.http.request.user.UpdateStudentRequestEntity;
import com.renrarix.android.eduonline.http.response.user.UpdateStudentResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import util.http.HttpCallbackStorage;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;

/**
 * Description:修改性别
 */
public class ChangeSexActivity extends EOActivity {
    private static final String TAG = "ChangeSexActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBroadcast();
        setContentView(R.layout.user_activity_change_sex);
        initViews();
    }

    private void initViews() {
        View v = findViewById(R.id.iv_back);
        v.setOnClickListener(this);

        findViewById(R.id.tv_male).setOnClickListener(this);
        findViewById(R.id.tv_female).setOnClickListener(this);
    }

    private void submit(String sex) {
        showLoadingView();
        // The cast assumes the logged-in account's user is a student.
        StudentEntity userEntity = (StudentEntity) GlobalManager.getLoginEntity(this).getAccountEntity().getUserEntity();
        // Only the fourth argument, the sex code, carries a value; the other fields are sent as
        // empty strings.
        UpdateStudentRequestEntity entity = new UpdateStudentRequestEntity(userEntity.getId(), "", "", sex, "", "");
        UpdateStudentRequest request = new UpdateStudentRequest(this, entity);
        UpdateStudentResponse response = new UpdateStudentResponse(this, StudentEntity.class);
        // Besides this activity, HttpManager is also given the callback that HttpCallbackStorage
        // holds under "SPersonInfoActivity".
        HttpManager.startRequest(this, request, response, this, HttpCallbackStorage.getHttpCallback("SPersonInfoActivity"));
    }

    @Override
    protected void onHttpSuccess(HttpResponse response) {
        super.onHttpSuccess(response);

        if (response instanceof UpdateStudentResponse) {
            dismissLoadingView();
            ToastUtil.showToast(this, R.string.user_modify_sex_success);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the base class's clickable flag is false.
        if (clickable) {
            super.onClick(v);

            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_male:
                    // Male sends the code "m" and female, below, sends "w"; these two are the only
                    // values this screen submits.
                    submit("m");
                    break;
                case R.id.tv_female:
                    submit("w");
                    break;
            }
        }
    }

    @Override
    protected String getHttpCallbackTag() {
        return TAG;
    }
}
