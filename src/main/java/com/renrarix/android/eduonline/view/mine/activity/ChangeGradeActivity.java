/*
 * Lets the user pick a school grade from a list and saves the choice. doAction shows a loading
 * view, requests the grade list and observes it to fill GradeAdapter. Tapping a grade goes through
 * onClick(DictionaryEntity), which shows the loading view again and sends that grade's value to
 * VMUpdateStudent. The update observer hides the loading view and closes the screen when the reply
 * has code 1. Each request's loading view is hidden by the observer for that request.
 */
package com.renrarix.android.eduonline.view.mine.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.common.app.CustomOnClickListener;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.MineActivityChangeGradeBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.mine.adapter.GradeAdapter;
import com.renrarix.android.eduonline.vm.app.entity.DictionaryEntity;
import com.renrarix.android.eduonline.vm.app.viewmodel.VMGrade;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMUpdateStudent;

/**
 * 修改用户所读年级Activity
 */
public class ChangeGradeActivity extends EOActivity {

    /**
     * Created in initDatas and handed to the binding in initDataBinding, so initDatas has to run
     * first or the layout receives a null adapter.
     */
    private GradeAdapter gradeAdapter;

    private VMGrade vmGrade;
    private VMUpdateStudent vmUpdateStudent;

    @Override
    protected void initDatas() {
        gradeAdapter = new GradeAdapter(this);
    }

    @Override
    protected void initDataBinding() {
        MineActivityChangeGradeBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.mine_activity_change_grade);

        dataBinding.setLifecycleOwner(this);
        // Gives the activity to the layout as its handler variable, so layout expressions can call
        // the public onClick methods.
        dataBinding.setHandleChangeGrade(this);
        dataBinding.setGradeAdapter(gradeAdapter);

        // Both view models are scoped to this activity and must exist before doAction observes
        // them.
        vmGrade = ViewModelProviders.of(this).get(VMGrade.class);
        vmUpdateStudent = ViewModelProviders.of(this).get(VMUpdateStudent.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        ListView listView = findViewById(R.id.lv);
        // Inflated without a parent and added as a list header. The ListView counts the header as
        // position 0, so adapter rows start at position 1.
        View header = getLayoutInflater().inflate(R.layout.app_layout_header20, null);
        listView.addHeaderView(header);
    }

    @Override
    protected void doAction() {
        showLoadingView();

        // The request starts before the observer is attached. LiveData keeps its latest value and
        // delivers it once an observer is attached, so a fast reply is still received.
        vmGrade.requestGrades();

        vmGrade.getGradesData().observe(this, new Observer<ResponseData<DictionaryEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<DictionaryEntity, Object> responseData) {
                dismissLoadingView();

                // Every reply goes to onHttpError first. Only code 1 then fills the adapter; any
                // other code leaves the current list unchanged.
                onHttpError(responseData);

                if (responseData.getCode() == 1) {
                    gradeAdapter.setGrades(responseData.getList());
                }
            }
        });

        vmUpdateStudent.getUpdateGradeData().observe(this, new Observer<ResponseData<AccountEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<AccountEntity, Object> responseData) {
                dismissLoadingView();

                onHttpError(responseData);

                // Code 1 means the grade was saved, so the screen closes. On any other code it
                // stays open so the user can pick again.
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
     * Called for a tapped grade. The inner listener's parameter hides the outer one, and the
     * grade's getValue() is what gets sent; the reply arrives in the observer set up in doAction.
     */
    public void onClick(final DictionaryEntity gradeEntity) {
        ViewEventUtil.click(gradeEntity, new CustomOnClickListener<DictionaryEntity>() {
            @Override
            public void onClick(DictionaryEntity gradeEntity) {
                showLoadingView();

                vmUpdateStudent.updateGrade(gradeEntity.getValue());
            }
        });
    }

    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the back button is handled; any other id passes through the switch with no
                // effect.
                switch (v.getId()) {
                    case R.id.ib_back:
                        finish();
                        break;
                }
            }
        });
    }
}
