/*
 * Shows the signed-in user's paired teachers in a read-only pull-to-refresh list. A pull calls
 * findPairClientList, which sends the main id and user type, and onHttpSuccess hands the returned
 * logins to teacherAdapter. The rl_empty view is made visible only after a successful empty
 * result; the prompt and error callbacks stop the refresh indicator and hide it again.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.LoginEntity;
import com.renrarix.android.eduonline.entity.user.LoginListEntity;
import com.renrarix.android.eduonline.http.request.user.FindPairClientListRequest;
import com.renrarix.android.eduonline.http.request.user.FindPairClientListRequestEntity;
import com.renrarix.android.eduonline.http.response.user.FindClientListResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.renrarix.android.eduonline.ui.adapter.user.TeacherAdapter;

import java.util.List;

import util.http.HttpManager;
import util.http.HttpResponse;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.common.widget.ptrllv.PullToRefreshListView.RefreshListener;

/**
 * 我的老师
 */
public class MyTeachersActivity extends EOActivity
{
	/** TAG */
	private static final String TAG = "MyTeachersActivity";
	/**
	 * Created in initViews and refilled by each successful list response.
	 */
	private TeacherAdapter teacherAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initBroadcast();
		setContentView(R.layout.user_activity_myteachers);
		initViews();
	}

	private void initViews()
	{
		View v;
		PullToRefreshListView ptrlv;

		v = findViewById(R.id.iv_back);
		v.setOnClickListener(this);

		ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
		// Pull-down loads the list; onLoadMore is empty, so load-more is switched off.
		ptrlv.setRefreshListener(refreshListener);
		ptrlv.setLoadMoreEnable(false);
		// Spacer header and footer pad the first and last rows.
		v = layoutInflater.inflate(R.layout.app_layout_head_empty5dip, null);
		ptrlv.addHeaderView(v);
		v = layoutInflater.inflate(R.layout.app_layout_head_empty25dip, null);
		ptrlv.addFooterView(v);
		teacherAdapter = new TeacherAdapter(this);
		ptrlv.setAdapter(teacherAdapter);
	}

	/**
	 * A field initializer, so it already exists when initViews registers it.
	 */
	private RefreshListener refreshListener = new RefreshListener()
	{
		@Override
		public void onRefresh(PullToRefreshListView ptrlv)
		{
			findPairClientList();
		}

		@Override
		public void onLoadMore(PullToRefreshListView ptrlv)
		{
		}
	};

	/**
	 * 获取配对用户列表
	 */
	private void findPairClientList()
	{
		FindPairClientListRequestEntity findPairClientListRequestEntity;
		FindPairClientListRequest findPairClientListRequest;
		HttpResponse findPairClientListResponse;

		// Same request as the students screen; the main id and user type decide which pairs the
		// server returns, parsed into LoginListEntity.
		findPairClientListRequestEntity = new FindPairClientListRequestEntity(GlobalManager.getMainId(this), GlobalManager.getUserType(this));
		findPairClientListRequest = new FindPairClientListRequest(this, findPairClientListRequestEntity);
		findPairClientListResponse = new FindClientListResponse(this, LoginListEntity.class);
		HttpManager.startRequest(this, findPairClientListRequest, findPairClientListResponse, this);
	}

	@Override
	protected void onHttpSuccess(HttpResponse response)
	{
		LoginListEntity loginListEntity;
		PullToRefreshListView ptrlv;
		List<LoginEntity> logins;
		View v;

		super.onHttpSuccess(response);
		if ((response instanceof FindClientListResponse))
		{
			ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
			// Stops the pull indicator before the new rows are applied.
			ptrlv.stopRefresh();
			loginListEntity = (LoginListEntity) response.getJsonEntity();
			logins = loginListEntity.getLogins();
			teacherAdapter.setLogins(logins);

			v = findViewById(R.id.rl_empty);
			// A list of 0 logins shows rl_empty; a list of 3 hides it with GONE.
			if(logins.size() <= 0)
				v.setVisibility(View.VISIBLE);
			else
				v.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onHttpCallbackPrompt(HttpResponse response, String promptMessage)
	{
		PullToRefreshListView ptrlv;

		super.onHttpCallbackPrompt(response, promptMessage);
		if ((response instanceof FindClientListResponse))
		{
			ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
			ptrlv.stopRefresh();
			// A prompt reply hides rl_empty, so a request that failed does not show the empty
			// state.
			findViewById(R.id.rl_empty).setVisibility(View.GONE);
		}
	}

	@Override
	protected void onHttpError(HttpResponse response, String errorMessage)
	{
		PullToRefreshListView ptrlv;
		
		super.onHttpError(response, errorMessage);
		if ((response instanceof FindClientListResponse))
		{
			ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
			ptrlv.stopRefresh();
			// Same as the prompt case: an error stops the indicator and keeps the empty state
			// hidden.
			findViewById(R.id.rl_empty).setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v)
	{
		// Only the back button is handled, and only while the base class's clickable flag is true.
		if (clickable)
		{
			super.onClick(v);
			switch (v.getId())
			{
				case R.id.iv_back:
				{
					finish();
					break;
				}
			}
		}
	}

	@Override
	protected String getHttpCallbackTag()
	{
		return (TAG);
	}
}
