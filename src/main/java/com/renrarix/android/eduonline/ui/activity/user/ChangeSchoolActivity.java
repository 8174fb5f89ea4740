/*
 * Lets a student search schools by name and pick one to save as their school. A search starts from
 * the keyboard's search or Enter key, or from tv_search. It is refused with a hint toast when the
 * trimmed text is empty; otherwise it sends the name together with the student's grade, and the
 * results fill SchoolAdapter. When the adapter reports a choice through submitSchoolListener,
 * submit sends the update, and on success the screen closes with a toast. A text watcher keeps the
 * clear button visible only while the box holds non-blank text.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.SchoolEntity;
import com.renrarix.android.eduonline.entity.user.SchoolListEntity;
import com.renrarix.android.eduonline.entity.user.StudentEntity;
import com.renrarix.android.eduonline.http.request.user.SelectSchoolRequest;
import com.renrarix.android.eduonline.http.request.user.SelectSchoolRequestEntity;
import com.renrarix.android.eduonline.http.request.user.UpdateStudentRequest;
import com.renrarix.android.eduonline.http.request.user.UpdateStudentRequestEntity;
import com.renrarix.android.eduonline.http.response.user.SelectSchoolResponse;
import com.renrarix.android.eduonline.http.response.user.UpdateStudentResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.renrarix.android.eduonline.ui.adapter.user.SchoolAdapter;

import java.util.List;

import library.androidbase.util.java.StringUtil;
import util.http.HttpCallbackStorage;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;
import com.common.widget.ptrllv.PullToRefreshListView;

/**
 * Description:修改学校
 */
public class ChangeSchoolActivity extends EOActivity {
    private static final String TAG = "ChangeSexActivity";

    private SchoolAdapter schoolAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBroadcast();
        setContentView(R.layout.user_activity_change_school);

        initViews();
    }

    private void initViews() {
        View v = findViewById(R.id.iv_back);
        v.setOnClickListener(this);

        findViewById(R.id.iv_clear).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);

        EditText et = (EditText) findViewById(R.id.et_search);
        et.setOnEditorActionListener(onEditorActionListener);
        et.addTextChangedListener(textWatcher);

        PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
        // Neither pulling nor load-more is used, so the list changes only when a search returns.
        ptrlv.setPullToReFreshEnable(false);
        ptrlv.setLoadMoreEnable(false);
        // The adapter receives the listener, so a tap on a school row comes back to submit.
        schoolAdapter = new SchoolAdapter(this, submitSchoolListener);
        ptrlv.setAdapter(schoolAdapter);
    }

    /**
     * Passes the school the adapter reports, as a string, on to submit.
     */
    private SchoolAdapter.SubmitSchoolListener submitSchoolListener = new SchoolAdapter.SubmitSchoolListener() {
        @Override
        public void submitSchool(String school) {
            submit(school);
        }
    };

    private void submit(String school) {
        showLoadingView();
        StudentEntity userEntity = (StudentEntity) GlobalManager.getLoginEntity(this).getAccountEntity().getUserEntity();
        // Only the fifth argument, the school, carries a value; the other fields are sent as empty
        // strings.
        UpdateStudentRequestEntity entity = new UpdateStudentRequestEntity(userEntity.getId(), "", "", "", school, "");
        UpdateStudentRequest request = new UpdateStudentRequest(this, entity);
        UpdateStudentResponse response = new UpdateStudentResponse(this, StudentEntity.class);
        // Besides this activity, HttpManager is also given the callback that HttpCallbackStorage
        // holds under "SPersonInfoActivity".
        HttpManager.startRequest(this, request, response, this, HttpCallbackStorage.getHttpCallback("SPersonInfoActivity"));
    }

    @Override
    protected void onHttpSuccess(HttpResponse response) {
        super.onHttpSuccess(response);

        // Both the search and the update arrive in this callback, so the response type decides
        // between showing results and closing the screen.
        if (response instanceof SelectSchoolResponse) {
            dismissLoadingView();
            SchoolListEntity schoolListEntity = (SchoolListEntity) response.getJsonEntity();
            List<SchoolEntity> schools = schoolListEntity.getSchools();
            // Each search replaces the previous results.
            schoolAdapter.setSchools(schools);
        } else if (response instanceof UpdateStudentResponse) {
            dismissLoadingView();
            ToastUtil.showToast(this, R.string.user_modify_school_success);
            finish();
        }
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            boolean handled = false;
            // Covers keyboards that send the search action and keys that send Enter. keyEvent can
            // be null for editor actions, hence the null check.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                doSearch();
                handled = true;
            }
            // Returning false for any other action leaves it to the default handling.
            return handled;
        }
    };

    private void doSearch() {
        EditText et = (EditText) findViewById(R.id.et_search);
        // The text is trimmed, so input made only of spaces counts as empty and gives the hint
        // instead of a request.
        String searchString = et.getText().toString().trim();
        if (StringUtil.isEmpty(searchString)) {
            ToastUtil.showToast(this, R.string.user_search_school_hint);
        } else {
            requestSchools(searchString);
        }
    }

    private void requestSchools(String name) {
        showLoadingView();
        StudentEntity studentEntity = (StudentEntity) GlobalManager.getLoginEntity(this).getAccountEntity().getUserEntity();
        // The search is also narrowed by the grade stored on the logged-in student, which the user
        // does not type.
        SelectSchoolRequestEntity selectSchoolRequestEntity = new SelectSchoolRequestEntity(name, studentEntity.getGrade());
        SelectSchoolRequest selectSchoolRequest = new SelectSchoolRequest(this, selectSchoolRequestEntity);
        SelectSchoolResponse selectSchoolResponse = new SelectSchoolResponse(this, SchoolListEntity.class);
        HttpManager.startRequest(this, selectSchoolRequest, selectSchoolResponse, this);
    }

    @Override
    public void onClick(View v) {
        if (clickable) {
            super.onClick(v);

            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_search:
                    doSearch();
                    break;
                case R.id.iv_clear:
                    EditText et = (EditText) findViewById(R.id.et_search);
                    // Clearing the text fires afterTextChanged, which hides the clear button.
                    et.setText("");
                    break;
            }
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            View v = findViewById(R.id.iv_clear);
            if (StringUtil.isEmpty(editable.toString().trim())) {
                // INVISIBLE rather than GONE keeps the button's space, so the search row does not
                // shift as it appears and disappears.
                v.setVisibility(View.INVISIBLE);
            } else {
                v.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected String getHttpCallbackTag() {
        return TAG;
    }
}
