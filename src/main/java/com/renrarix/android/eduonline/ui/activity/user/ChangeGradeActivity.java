/*
 * Lists the grade names from the user_grades string array as tappable rows. When one is tapped, it
 * sends an update of the logged-in student's grade and closes the screen with a toast once the
 * update succeeds. Each row carries its grade code in the view tag, which onClick passes to
 * submit.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Description:修改年级
 */
public class ChangeGradeActivity extends EOActivity {
    private static final String TAG = "ChangeGradeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBroadcast();
        setContentView(R.layout.user_activity_change_grade);
        initViews();
    }

    private void initViews() {
        View v = findViewById(R.id.iv_back);
        v.setOnClickListener(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout llGrades = (LinearLayout) findViewById(R.id.ll_grades);
        String[] grades = getResources().getStringArray(R.array.user_grades);
        for (int i = 0; i < grades.length; i++) {
            // Every row inflates the same layout, so all name views share the id tv_name, and
            // onClick tells them apart only by their tag.
            View view = inflater.inflate(R.layout.user_layout_normal1, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_name);
            tv.setText(grades[i]);
            // The tag is the array index plus 7, so the first entry sends "7", the second "8", and
            // so on; onClick reads it back with toString.
            tv.setTag("" + (i + 7));
            tv.setOnClickListener(this);

            llGrades.addView(view);
        }
    }

    private void submit(String grade) {
        showLoadingView();
        // The cast assumes the logged-in account's user is a student.
        StudentEntity userEntity = (StudentEntity) GlobalManager.getLoginEntity(this).getAccountEntity().getUserEntity();
        // Only the last argument, the grade, carries a value; the other fields are sent as empty
        // strings.
        UpdateStudentRequestEntity entity = new UpdateStudentRequestEntity(userEntity.getId(), "", "", "", "", grade);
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
            // The screen closes only after a successful update, with the success toast shown
            // first.
            dismissLoadingView();
            ToastUtil.showToast(this, R.string.user_modify_grade_success);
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
                case R.id.tv_name:
                    String tag = v.getTag().toString();
                    submit(tag);
                    break;
            }
        }
    }

    @Override
    protected String getHttpCallbackTag() {
        return TAG;
    }
}
