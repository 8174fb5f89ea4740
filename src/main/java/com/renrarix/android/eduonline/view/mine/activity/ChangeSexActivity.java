/*
 * Lets the user set their sex with one of two buttons; each button sends a fixed code through
 * VMUpdateStudent. The observer registered in doAction hides the loading view and closes the
 * screen when the reply has code 1. There is no text input or validation, so a tap goes straight
 * to the request.
 */
package com.renrarix.android.eduonline.view.mine.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.MineActivityChangeSexBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMUpdateStudent;

public class ChangeSexActivity extends EOActivity {

    private VMUpdateStudent vmUpdateStudent;

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initDataBinding() {
        MineActivityChangeSexBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.mine_activity_change_sex);

        dataBinding.setLifecycleOwner(this);
        dataBinding.setHandleChangeSex(this);

        vmUpdateStudent = ViewModelProviders.of(this).get(VMUpdateStudent.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));
    }

    @Override
    protected void doAction() {
        // For every update reply, this hides the loading view from submit and reports errors
        // through onHttpError. The activity closes only on code 1.
        vmUpdateStudent.getUpdateSexData().observe(this, new Observer<ResponseData<AccountEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<AccountEntity, Object> responseData) {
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
     * Shows the loading view and sends the given code unchanged. Each button press is its own
     * request.
     */
    private void submit(String sex) {
        showLoadingView();

        vmUpdateStudent.updateSex(sex);
    }

    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ib_back:
                        finish();
                        break;

                    case R.id.btn_male:
                        // The male button sends "m" and the female button sends "w"; these strings
                        // are exactly what updateSex receives.
                        submit("m");
                        break;

                    case R.id.btn_female:
                        submit("w");
                        break;
                }
            }
        });
    }
}
