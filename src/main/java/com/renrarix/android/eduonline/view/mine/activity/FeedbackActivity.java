/*
 * Collects free-text feedback and sends it through VMFeedback. A KeyboardChangeAdjuster is
 * attached to the window and content view while the screen exists; it is enabled in initViews and
 * disabled in onDestroy. submit trims the text and rejects empty input, then shows the loading
 * view and sends the request. The observer in doAction hides the loading view and, on code 1,
 * shows a confirmation toast and closes the screen.
 */
package com.renrarix.android.eduonline.view.mine.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import library.androidbase.util.android.KeyboardChangeAdjuster;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.java.StringUtil;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.MineActvityFeedbackBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMFeedback;

/**
 * 意见反馈Activity
 */
public class FeedbackActivity extends EOActivity {

    /**
     * Created and enabled in initViews and disabled in onDestroy, so it is only used between those
     * two calls.
     */
    private KeyboardChangeAdjuster keyboardChangeAdjuster;

    private VMFeedback vmFeedback;

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initDataBinding() {
        MineActvityFeedbackBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.mine_actvity_feedback);

        dataBinding.setLifecycleOwner(this);
        dataBinding.setHandleFeedback(this);

        vmFeedback = ViewModelProviders.of(this).get(VMFeedback.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        // Built from the window and the root content view so it can respond to the soft keyboard
        // appearing and disappearing.
        keyboardChangeAdjuster = new KeyboardChangeAdjuster(getWindow(), findViewById(android.R.id.content));
        keyboardChangeAdjuster.enable();
    }

    @Override
    protected void doAction() {
        vmFeedback.getFeedbackData().observe(this, new Observer<ResponseData<String, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, Object> responseData) {
                dismissLoadingView();

                onHttpError(responseData);

                if (responseData.getCode() == 1) {
                    // FeedbackActivity.this is needed because a bare this inside the anonymous
                    // Observer refers to the observer, not to a Context.
                    ToastUtil.showToast(FeedbackActivity.this, R.string.your_feedback_and_suggest_has_submited);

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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the enable in initViews and relies on initViews having run to create the
        // adjuster.
        keyboardChangeAdjuster.disable();
    }

    private void submit() {
        AppCompatEditText etFeedback = findViewById(R.id.et_feedback);

        // Trimming means input made only of spaces or newlines counts as empty, so the toast is
        // shown and nothing is sent.
        String feedback = etFeedback.getText().toString().trim();
        if (StringUtil.isEmpty(feedback)) {
            ToastUtil.showToast(this, R.string.please_provide_your_feedback_and_suggest);
            return;
        }

        // Shown only after the text passes the empty check; the doAction observer hides it when
        // the reply arrives.
        showLoadingView();

        vmFeedback.feedback(feedback);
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
