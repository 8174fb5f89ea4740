/*
 * Settings screen that opens the feedback, help and about pages, checks for a newer app version
 * and offers logout. At startup a new-version badge compares the installed version name with
 * update info cached in ShareManager. A manual check asks the server. If the server reports a
 * different version, the cache is refreshed and the update dialog opens. The only test is whether
 * the version strings are equal, so any difference counts as an update.
 */
package com.renrarix.android.eduonline.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.entity.user.VersionEntity;
import com.renrarix.android.eduonline.http.request.user.ShowVersionRequest;
import com.renrarix.android.eduonline.http.request.user.ShowVersionRequestEntity;
import com.renrarix.android.eduonline.http.response.user.ShowVersionResponse;
import com.renrarix.android.eduonline.manager.DialogUtil;
import com.renrarix.android.eduonline.manager.ShareManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.renrarix.android.eduonline.app.view.activity.WebViewActivity;

import org.json.JSONException;

import library.androidbase.util.android.ApplicationUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;

/**
 * 
 * @ClassName: SettingActivity
 * @Description: 设置
 * 
 */
public class SettingActivity extends EOActivity
{

	private static final String TAG = "SettingActivity";

	/**
	 * Both page addresses pass through ServerSetting.url before going to WebViewActivity together
	 * with a title.
	 */
	private static final String URL_HELP_CENTER = "https://app.example:8443/static/help.html";
	private static final String URL_ABOUT_US = "https://app.example:8443/static/aboutUs.html";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		initBroadcast();
		setContentView(R.layout.user_activity_setting);

		initViews();
	}

	private void initViews()
	{
		View view = null;

		view = findViewById(R.id.iv_back);
		view.setOnClickListener(this);

		findViewById(R.id.rl_feedback).setOnClickListener(this);
		findViewById(R.id.rl_help_center).setOnClickListener(this);
		findViewById(R.id.rl_version).setOnClickListener(this);
		findViewById(R.id.rl_about_us).setOnClickListener(this);
		findViewById(R.id.btn_logout).setOnClickListener(this);

		TextView tv = (TextView) findViewById(R.id.tv_version);
		tv.setText(ApplicationUtil.getVersionName(this));
		
		try
		{
			VersionEntity versionEntity = new VersionEntity();
			// If the cached info is not valid JSON, parsing throws and the badge keeps whatever
			// visibility the layout gives it.
			versionEntity.parseJsonString(ShareManager.getVersionUpdateInfo(this));
			ImageView ivNewVersion = (ImageView) findViewById(R.id.iv_new_version);
			// The badge is hidden only when the cached version string exactly equals the installed
			// version name.
			ivNewVersion.setVisibility(ApplicationUtil.getVersionName(SettingActivity.this).equals(versionEntity.getVersion()) ? View.INVISIBLE : View.VISIBLE);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	private void feedback()
	{
		Intent intent = new Intent(this, FeedbackActivity.class);
		startActivity(intent);
	}

	private void helpCenter()
	{
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("extra_title", getString(R.string.user_help_center));
		intent.putExtra("extra_url", ServerSetting.url(URL_HELP_CENTER));
		startActivity(intent);
	}

	private void aboutUs()
	{
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("extra_title", getString(R.string.user_about_us));
		intent.putExtra("extra_url", ServerSetting.url(URL_ABOUT_US));
		startActivity(intent);
	}

	private void checkVersion()
	{
		// Dismissed in onHttpSuccess when the ShowVersionResponse arrives.
		showLoadingView();
		ShowVersionRequestEntity showVersionRequestEntity = new ShowVersionRequestEntity(ApplicationUtil.getVersionName(this));
		ShowVersionRequest showVersionRequest = new ShowVersionRequest(this, showVersionRequestEntity);
		ShowVersionResponse showVersionResponse = new ShowVersionResponse(this, VersionEntity.class);
		HttpManager.startRequest(this, showVersionRequest, showVersionResponse, this);
	}

	@Override
	protected void onHttpSuccess(HttpResponse response)
	{
		if (response instanceof ShowVersionResponse)
		{
			dismissLoadingView();
			VersionEntity entity = (VersionEntity) response.getJsonEntity();
			// The same version shows a toast and leaves the cache alone. A different version is
			// saved first, so initViews shows the badge on the next visit, and then the update
			// dialog opens.
			if (ApplicationUtil.getVersionName(this).equals(entity.getVersion()))
			{
				ToastUtil.showToast(this, R.string.user_version_prompt);
			}
			else
			{
				ShareManager.setVersionUpdateInfo(this, entity.toObject().toString());
				DialogUtil.showUpdateVersionDialog(this, entity);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		if (clickable)
		{
			super.onClick(v);

			switch (v.getId())
			{
				case R.id.iv_back:
					finish();
					break;
				case R.id.rl_feedback:
					feedback();
					break;
				case R.id.rl_help_center:
					helpCenter();
					break;
				case R.id.rl_version:
					checkVersion();
					break;
				case R.id.rl_about_us:
					aboutUs();
					break;
				case R.id.btn_logout:
					// Logout is confirmed through a dialog rather than done here.
					DialogUtil.showLogoutDialog(this);
					break;
				default:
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
