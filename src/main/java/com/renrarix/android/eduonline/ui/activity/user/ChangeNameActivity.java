package com.renrarix.android.eduonline.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
 * Description:修改昵称
 */
public class ChangeNameActivity extends EOActivity {
    private static final String TAG = "ChangeNameActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBroadcast();
        setContentView(R.layout.user_activity_change_name);

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        EditText et = (EditText) findViewById(R.id.et_name);
        et.setText(GlobalManager.getUserName(this));
    }

    /**
     * Sends only the name field, like the other change screens; SPersonInfoActivity is told the
     * result too.
     */
    private void submit() {
        EditText et = (EditText) findViewById(R.id.et_name);
        String name = et.getText().toString().trim();
        showLoadingView();
        StudentEntity userEntity = (StudentEntity) GlobalManager.getLoginEntity(this).getAccountEntity().getUserEntity();
        UpdateStudentRequestEntity entity = new UpdateStudentRequestEntity(userEntity.getId(), "", name, "", "", "");
        UpdateStudentRequest request = new UpdateStudentRequest(this, entity);
        UpdateStudentResponse response = new UpdateStudentResponse(this, StudentEntity.class);
        HttpManager.startRequest(this, request, response, this, HttpCallbackStorage.getHttpCallback("SPersonInfoActivity"));
    }

    @Override
    protected void onHttpSuccess(HttpResponse response) {
        super.onHttpSuccess(response);

        if (response instanceof UpdateStudentResponse) {
            dismissLoadingView();
            ToastUtil.showToast(this, R.string.user_modify_name_success);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (clickable) {
            super.onClick(v);

            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_save:
                    submit();
                    break;
            }
        }
    }

    @Override
    protected String getHttpCallbackTag() {
        return TAG;
    }
}
