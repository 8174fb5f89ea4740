/*
 * Lets the user enter the name of their school and save it. A text watcher strips spaces from the
 * field as the user types. submit trims the text and refuses an empty name; otherwise it shows the
 * loading view and asks VMUpdateStudent to update the school name. The observer attached in
 * doAction hides the loading view for each reply and finishes the activity only when the code is
 * 1, so a failed save keeps the typed name on screen.
 */
package com.renrarix.android.eduonline.view.mine.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.java.StringUtil;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.MineActivityChangeSchoolBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMUpdateStudent;

/**
 * 修改用户所读学校Activity
 */
public class ChangeSchoolActivity extends EOActivity {

    private VMUpdateStudent vmUpdateStudent;

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initDataBinding() {
        MineActivityChangeSchoolBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.mine_activity_change_school);

        dataBinding.setLifecycleOwner(this);
        dataBinding.setHandleChangeSchool(this);

        vmUpdateStudent = ViewModelProviders.of(this).get(VMUpdateStudent.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        EditText etSchoolName = findViewById(R.id.et_school_name);
        // textWatcher is created as a field initialiser when the activity is constructed, so it is
        // ready by the time initViews attaches it.
        etSchoolName.addTextChangedListener(textWatcher);
    }

    @Override
    protected void doAction() {
        vmUpdateStudent.getUpdateSchoolNameData().observe(this, new Observer<ResponseData<AccountEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<AccountEntity, Object> responseData) {
                // Handles each school-name reply. It hides the loading view, passes the reply to
                // onHttpError and closes only on code 1, so after an error the user can edit the
                // text and retry.
                dismissLoadingView();

                onHttpError(responseData);

                if (responseData.getCode() == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    /**
     * Keeps the school name free of plain space characters while typing. Other whitespace is not
     * touched here; trim in submit removes it only at the ends.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (charSequence.toString().contains(" ")) {
                // Splitting on " " and joining the parts deletes each space. For example, "No 5
                // School" gives "No", "5" and "School", which join into "No5School". Runs of
                // spaces produce empty parts that add nothing.
                String[] parts = charSequence.toString().split(" ");
                String joined = "";
                for (int i = 0; i < parts.length; i++) {
                    joined += parts[i];
                }

                EditText etSchoolName = findViewById(R.id.et_school_name);
                // Replacing the text triggers onTextChanged once more. That second pass finds no
                // space and returns without changing anything.
                etSchoolName.setText(joined);
                // Puts the cursor back at the index where the edit started. For example, a space
                // typed after "abc" gives start 3, and the cursor lands after "abc".
                etSchoolName.setSelection(start);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void submit() {
        EditText etSchoolName = findViewById(R.id.et_school_name);
        // Whitespace-only input trims to an empty string and is rejected with a toast before any
        // request is made.
        String schoolName = etSchoolName.getText().toString().trim();
        if (StringUtil.isEmpty(schoolName)) {
            ToastUtil.showToast(this, R.string.please_write_school_name);
            return;
        }

        // Shown just before the request. The doAction observer is what hides it again.
        showLoadingView();

        vmUpdateStudent.updateSchoolName(schoolName);
    }

    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes without saving. Submit runs the checks in submit.
                switch (v.getId()) {
                    case R.id.ib_back:
                        finish();
                        break;

                    case R.id.btn_submit:
                        submit();
                        break;
                }
            }
        });
    }
}
