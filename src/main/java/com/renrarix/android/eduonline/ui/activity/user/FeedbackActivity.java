/*
 * Lets the user type feedback and submit it under their user id; an empty or whitespace-only entry
 * is rejected with a toast before any request is made. A loading view covers the screen while the
 * request runs. On success the view is removed, a confirmation is toasted and the screen closes.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.http.request.user.FeedbackRequest;
import com.renrarix.android.eduonline.http.request.user.FeedbackRequestEntity;
import com.renrarix.android.eduonline.http.response.user.FeedbackResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;

import util.base.JsonEntity;
import library.androidbase.util.java.StringUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;

public class FeedbackActivity extends EOActivity
{
    private static final String TAG = "FeedbackActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initBroadcast();

        setContentView(R.layout.user_activity_feedback);
        initViews();
    }

    private void initViews()
    {
        View v = findViewById(R.id.iv_back);
        v.setOnClickListener(this);

        v = findViewById(R.id.btn_submit);
        v.setOnClickListener(this);
    }

    /**
     * 提交反馈
     */
    private void submit()
    {
        EditText et = (EditText) findViewById(R.id.et_feedback);
        // The text is trimmed, so input made only of spaces counts as empty and never reaches the
        // request.
        String content = et.getText().toString().trim();
        if (StringUtil.isEmpty(content))
        {
            ToastUtil.showToast(this, R.string.user_feedback_error);
        }
        else
        {
            // Shown before the request starts; in this class it is dismissed only in the
            // FeedbackResponse success branch.
            showLoadingView();

            FeedbackRequestEntity entity = new FeedbackRequestEntity(GlobalManager.getUserId(this), content);
            FeedbackRequest request = new FeedbackRequest(this, entity);
            // The reply is parsed as a plain JsonEntity, since only the fact of success is used.
            FeedbackResponse response = new FeedbackResponse(this, JsonEntity.class);

            HttpManager.startRequest(this, request, response, this);
        }
    }

    @Override
    protected void onHttpSuccess(HttpResponse response)
    {
        super.onHttpSuccess(response);

        if (response instanceof FeedbackResponse)
        {
            dismissLoadingView();
            ToastUtil.showToast(this, R.string.user_feedback_submit);
            // In this class the screen finishes only through this success branch, so the typed
            // text stays on screen until the server accepts it.
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Clicks are ignored while clickable is false; the base handler runs first, then the id
        // switch.
        if (clickable)
        {
            super.onClick(v);

            switch (v.getId())
            {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.btn_submit:
                    submit();
                    break;
            }
        }
    }

    @Override
    protected String getHttpCallbackTag()
    {
        return TAG;
    }
}
