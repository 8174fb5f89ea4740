/*
 * Collects free-text feedback and submits it through VMFeedback. Submission goes through
 * RequestBeforeUtil together with an empty-text check on the feedback field, tied to a prompt
 * string. The response arrives on the view model's feedback LiveData; its success handler shows a
 * toast and closes the screen. A KeyboardChangeAdjuster is enabled in initViews and disabled in
 * onDestroy, and the soft keyboard is opened on the field when the screen starts.
 */
package com.renrarix.android.eduonline.app.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMFeedback;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpObserver;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.common.rb.requestobject.RequestObjectParamFactory;
import com.renrarix.android.eduonline.databinding.AppActvityFeedbackBinding;

import java.util.List;

import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.KeyboardChangeAdjuster;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;

public class FeedbackActivity extends EOActivity
{

    private VMFeedback vmFeedback;

    private KeyboardChangeAdjuster keyboardChangeAdjuster;

    @Override
    protected void initDatas(Intent intent)
    {}

    @Override
    protected void initDataBinding()
    {
        vmFeedback = ViewModelProviders.of(this)
                .get(VMFeedback.class);
        AppActvityFeedbackBinding binding = DataBindingUtil.setContentView(this, R.layout.app_actvity_feedback);
        binding.setLifecycleOwner(this);
        binding.setHandleFeedback(this);
    }

    @Override
    protected void initViews()
    {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));
        // 键盘上移源目标
        keyboardChangeAdjuster = new KeyboardChangeAdjuster(this.getWindow(), findViewById(android.R.id.content));
        // The adjuster is tied to the window and the content root; onDestroy disables it again.
        keyboardChangeAdjuster.enable();
    }

    @Override
    protected void doAction()
    {
        // 处理反馈结果
        vmFeedback.getFeedbackData()
                .observe(this, new HttpObserver<BaseRequestData, String>(this)
                {
                    @Override
                    public void httpSuccess(BaseRequestData t, List<String> datas)
                    {
                        ToastUtil.showToast(FeedbackActivity.this, R.string.your_feedback_and_suggest_has_submited);
                        finish();
                    }
                });
        // 弹出输入框
        ApplicationUtil.showSoftInput(this, findViewById(R.id.et_feedback));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(this.getWindow());
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The adjuster is only assigned in initViews; the null check covers the case where that
        // never happened.
        if(keyboardChangeAdjuster != null)
        {
            keyboardChangeAdjuster.disable();
        }

    }

    private void submit()
    {
        // vmFeedback is passed as the request target, so the outcome comes back through
        // getFeedbackData, which is observed in doAction.
        RequestBeforeUtil.request(this,
                RequestBeforeUtil.getRequestViewParams(
                        RequestObjectParamFactory.getValidaterTextViewEmptyParam((TextView) findViewById(R.id.et_feedback),
                                R.string.please_provide_your_feedback_and_suggest)),
                new BaseRequestData(true, "feedback"), vmFeedback);
    }

    public void onClick(View view)
    {
        ViewEventUtil.click(view, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch(v.getId())
                {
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
