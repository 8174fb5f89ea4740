/*
 * Shows the user's messages in a pull-to-refresh list fetched 20 per page. A pull refresh requests
 * page 1 and replaces the adapter contents. Load more derives the next page from how many messages
 * are already shown and appends the result; it is turned on only when the last page came back
 * full. Leaving by the back arrow or the system back key first sends a mark-as-read request, and
 * its result also goes to the callbacks stored as SPersonCenterFragment and TPersonCenterFragment.
 * The refresh flag travels inside GetMessageResponse, so the success callback knows whether to
 * replace or append.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.MessageEntity;
import com.renrarix.android.eduonline.entity.user.MessageListEntity;
import com.renrarix.android.eduonline.http.request.user.GetMessageRequest;
import com.renrarix.android.eduonline.http.request.user.GetMessageRequestEntity;
import com.renrarix.android.eduonline.http.request.user.UpdateMsgToReadRequest;
import com.renrarix.android.eduonline.http.request.user.UpdateMsgToReadRequestEntity;
import com.renrarix.android.eduonline.http.response.user.GetMessageResponse;
import com.renrarix.android.eduonline.http.response.user.UpdateMsgToReadResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.renrarix.android.eduonline.ui.adapter.user.MessageAdapter;

import java.util.List;

import util.base.JsonEntity;
import util.http.HttpCallbackStorage;
import util.http.HttpManager;
import util.http.HttpResponse;
import com.common.widget.ptrllv.PullToRefreshListView;

public class MessageActivity extends EOActivity
{
    private static final String TAG = "MessageActivity";
    /**
     * Holds every message loaded so far; its size sets the page number for load more.
     */
    private MessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initBroadcast();

        setContentView(R.layout.user_activity_message);
        initViews();
    }

    private void initViews()
    {
        View v = findViewById(R.id.iv_back);
        v.setOnClickListener(onClickListener);

        PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        // Load more stays off until a response comes back with a full page of 20.
        ptrlv.setLoadMoreEnable(false);
        messageAdapter = new MessageAdapter(this);
        ptrlv.setAdapter(messageAdapter);
    }

    /**
     * 请求消息列表
     */
    private void requestMessages(boolean refresh)
    {
        int pageNo = 1;
        if (!refresh)
        {
            // Assumes every earlier page was full: 40 shown gives 40 / 20 + 1 = page 3, and 20
            // shown gives page 2.
            pageNo = messageAdapter.getMessages().size() / 20 + 1;
        }

        GetMessageRequestEntity getMessageRequestEntity = new GetMessageRequestEntity(GlobalManager.getUserId(this), pageNo);
        GetMessageRequest getMessageRequest = new GetMessageRequest(this, getMessageRequestEntity);
        // The refresh flag is stored on the response so onHttpSuccess can tell replace from append
        // when the request returns.
        GetMessageResponse getMessageResponse = new GetMessageResponse(this, MessageListEntity.class, refresh);

        HttpManager.startRequest(this, getMessageRequest, getMessageResponse, this);
    }

    @Override
    protected void onHttpSuccess(HttpResponse response)
    {
        super.onHttpSuccess(response);

        if (response instanceof GetMessageResponse)
        {
            PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();

            MessageListEntity messageListEntity = (MessageListEntity) response.getJsonEntity();
            List<MessageEntity> messages = messageListEntity.getMessages();

            // A page of exactly 20 may mean more exist, while fewer means the end. If exactly 20
            // remained on the server, the next load returns 0 and switches load more off then.
            if (messages.size() == 20)
            {
                ptrlv.setLoadMoreEnable(true);
            }
            else
            {
                ptrlv.setLoadMoreEnable(false);
            }

            GetMessageResponse getMessageResponse = (GetMessageResponse) response;
            if (getMessageResponse.isRefresh())
            {
                messageAdapter.setMessages(messages);
            }
            else
            {
                messageAdapter.addMessages(messages);
            }

            View v = findViewById(R.id.rl_empty);
            // The empty placeholder appears only for a refresh that returned nothing; an empty
            // load-more page keeps the existing list visible.
            if (getMessageResponse.isRefresh() && messages.size() <= 0)
            {
                v.setVisibility(View.VISIBLE);
            }
            else
            {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 修改消息状态接口
     */
    private void requestUpdateMsgToRead()
    {
        UpdateMsgToReadRequestEntity updateMsgToReadRequestEntity = new UpdateMsgToReadRequestEntity(GlobalManager.getUserId(this));
        UpdateMsgToReadRequest updateMsgToReadRequest = new UpdateMsgToReadRequest(this, updateMsgToReadRequestEntity);
        UpdateMsgToReadResponse updateMsgToReadResponse = new UpdateMsgToReadResponse(this, JsonEntity.class);

        // Besides this screen, the callbacks stored under the two person center tags also receive
        // this request's result.
        HttpManager.startRequest(this, updateMsgToReadRequest, updateMsgToReadResponse, this, HttpCallbackStorage.getHttpCallback("SPersonCenterFragment"), HttpCallbackStorage.getHttpCallback("TPersonCenterFragment"));
    }

    @Override
    protected void onHttpCallbackPrompt(HttpResponse response, String promptMessage)
    {
        // On a prompt the spinner stops and the empty view hides, leaving any list content already
        // shown in place.
        super.onHttpCallbackPrompt(response, promptMessage);

        if (response instanceof GetMessageResponse)
        {
            PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();

            View v = findViewById(R.id.rl_empty);
            v.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onHttpError(HttpResponse response, String errorMessage)
    {
        // Handled like the prompt case: the spinner stops and the empty view hides, while loaded
        // messages stay.
        super.onHttpError(response, errorMessage);

        if (response instanceof GetMessageResponse)
        {
            PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();

            View v = findViewById(R.id.rl_empty);
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Mark-as-read is sent before the default back handling, so it is issued for the system
        // back key as well as for the back arrow.
        requestUpdateMsgToRead();
        super.onBackPressed();
    }

    @Override
    protected String getHttpCallbackTag()
    {
        return TAG;
    }

    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener()
    {
        @Override
        public void onRefresh(PullToRefreshListView ptrlv)
        {
            requestMessages(true);
        }

        @Override
        public void onLoadMore(PullToRefreshListView ptrlv)
        {
            requestMessages(false);
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // This listener is used instead of the activity's onClick, so the clickable check used
            // on the other screens does not apply here.
            switch (v.getId())
            {
                case R.id.iv_back:
                    // Same order as onBackPressed: the request is sent first, then the screen
                    // finishes.
                    requestUpdateMsgToRead();
                    finish();
                    break;
            }
        }
    };
}
