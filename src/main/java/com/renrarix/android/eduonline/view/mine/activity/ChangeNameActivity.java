/*
 * Lets the user edit their nickname and submit it. A text watcher removes spaces as they are
 * typed. submit trims the text, rejects an empty result and sends the rest through
 * VMUpdateStudent. The observer registered in doAction hides the loading view and closes the
 * screen when the reply has code 1. The loading view is shown in submit and hidden only by that
 * observer.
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
import com.renrarix.android.eduonline.databinding.MineActivityChangeNameBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMUpdateStudent;

/**
 * 修改用户昵称Activity
 */
public class ChangeNameActivity extends EOActivity {

    private VMUpdateStudent vmUpdateStudent;

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initDataBinding() {
        MineActivityChangeNameBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.mine_activity_change_name);

        dataBinding.setLifecycleOwner(this);
        dataBinding.setHandleChangeName(this);

        vmUpdateStudent = ViewModelProviders.of(this).get(VMUpdateStudent.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        EditText etName = findViewById(R.id.et_name);
        // The watcher is a field initialiser, so it already exists when initViews runs.
        etName.addTextChangedListener(textWatcher);
    }

    @Override
    protected void doAction() {
        vmUpdateStudent.getUpdateNameData().observe(this, new Observer<ResponseData<AccountEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<AccountEntity, Object> responseData) {
                // Runs for every name-update reply: it hides the loading view shown in submit and
                // passes errors to onHttpError. Only code 1 closes the screen.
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
     * Removes every plain space from the name while it is typed. Tabs and other whitespace
     * characters are left as they are.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (charSequence.toString().contains(" ")) {
                // Splitting on a single space and joining the pieces drops every space. For
                // example, "ab c" splits into "ab" and "c" and becomes "abc". A leading space
                // produces an empty first piece that adds nothing.
                String[] parts = charSequence.toString().split(" ");
                String joined = "";
                for (int i = 0; i < parts.length; i++) {
                    joined += parts[i];
                }

                EditText etName = findViewById(R.id.et_name);
                // setText fires this watcher again. The new text has no spaces, so the contains
                // check ends it after one extra call.
                etName.setText(joined);
                // start is where the edit began. If a space is typed after "ab" (start 2), the
                // cursor goes back to index 2, just after "ab".
                etName.setSelection(start);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void submit() {
        EditText etName = findViewById(R.id.et_name);
        // trim removes leading and trailing characters the watcher leaves in place, such as tabs
        // or newlines. If nothing is left, a toast is shown and no request is sent.
        String nickName = etName.getText().toString().trim();
        if (StringUtil.isEmpty(nickName)) {
            ToastUtil.showToast(this, R.string.please_write_your_nickname);
            return;
        }

        // The loading view is shown only after validation passes, so a rejected name never leaves
        // it on screen.
        showLoadingView();

        vmUpdateStudent.updateName(nickName);
    }

    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
