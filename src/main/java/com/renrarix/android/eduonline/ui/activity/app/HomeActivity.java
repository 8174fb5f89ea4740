/*
 * Hosts the main tabbed screen: a row of tab buttons swaps a course-center or person-center
 * fragment into one container, and the fragment class depends on the logged-in account type. On
 * create it may also upload a courseware file whose path came in the EXTRA_PATH extra, and it
 * always starts a version check. Both HTTP replies come back to onHttpSuccess, where a newer
 * version may raise an update dialog. The login and logout broadcasts rebuild the current tab, so
 * the fragment matches the new account.
 */
package com.renrarix.android.eduonline.ui.activity.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.app.view.activity.WebViewActivity;
import com.renrarix.android.eduonline.entity.user.VersionEntity;
import com.renrarix.android.eduonline.http.request.course.UploadCoursewareRequest;
import com.renrarix.android.eduonline.http.request.user.ShowVersionRequest;
import com.renrarix.android.eduonline.http.request.user.ShowVersionRequestEntity;
import com.renrarix.android.eduonline.http.response.course.UploadCoursewareResponse;
import com.renrarix.android.eduonline.http.response.user.ShowVersionResponse;
import com.renrarix.android.eduonline.manager.DialogUtil;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.manager.ShareManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.renrarix.android.eduonline.ui.activity.course.OCourseCenterFragment;
import com.renrarix.android.eduonline.ui.activity.course.SCourseCenterFragment;
import com.renrarix.android.eduonline.ui.activity.course.TCourseCenterFragment;
import com.renrarix.android.eduonline.ui.activity.user.LoginActivity;
import com.renrarix.android.eduonline.ui.activity.user.OPersonCenterFragment;
import com.renrarix.android.eduonline.ui.activity.user.SPersonCenterFragment;
import com.renrarix.android.eduonline.ui.activity.user.TPersonCenterFragment;

import java.util.HashMap;
import java.util.Map;

import library.androidbase.util.android.ApplicationUtil;
import util.base.JsonEntity;
import library.androidbase.util.java.StringUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;

public class HomeActivity extends EOActivity {

	public static final String EXTRA_PATH = "extra_path";

	private static final String TAG = "HomeActivity";

	/**
	 * Caches fragments under tab index plus account type, for example "0t" or "1s", so each
	 * account type gets its own instance per tab.
	 */
	private Map<String, Fragment> fragments = new HashMap<String, Fragment>();

	// ==========================================================================
	// Protected Methods
	// ==========================================================================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBroadcast(1);
		setContentView(R.layout.app_activity_home_b);
		initDatas();
		initViews();
		// The course center is tab 0 and needs a login, so a logged-out start opens the person
		// center instead.
		if (GlobalManager.isLogin(this)) {
			clickTab(this.findViewById(R.id.btn_course_center));
		} else {
			clickTab(this.findViewById(R.id.btn_person_center));
		}
		checkVersion();
	}

	/**
	 * Saves nothing into outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	// ==========================================================================
	// Private Methods
	// ==========================================================================

	private void initDatas() {
		// An empty path skips the whole branch. Otherwise a teacher uploads at once, other
		// logged-in users get a prompt, and a logged-out user is sent to login with the path
		// carried along.
		String path = this.getIntent().getStringExtra(EXTRA_PATH);
		if (!StringUtil.isEmpty(path)) {
			if (GlobalManager.isLogin(this)) {
				if (!GlobalManager.isTeacher(this)) {
					ToastUtil.showToast(this, R.string.courseware_upload_prompt1);
				} else {
					uploadCourseware(path);
				}
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra(EXTRA_PATH, path);
				this.startActivity(intent);
			}
		}
	}

	private void uploadCourseware(String path) {
		this.showLoadingView(this.getString(R.string.courseware_upload_prompt2));
		// The last "/" segment is sent as the file name; "/sdcard/docs/a.ppt" gives "a.ppt".
		String[] paths = path.split("/");
		UploadCoursewareRequest request = new UploadCoursewareRequest(this, GlobalManager.getMainId(this),
				paths[paths.length - 1], path);
		UploadCoursewareResponse response = new UploadCoursewareResponse(this, JsonEntity.class);
		HttpManager.startRequest(this, request, response, this);
	}

	private void checkVersion() {
		ShowVersionRequestEntity entity = new ShowVersionRequestEntity(ApplicationUtil.getVersionName(this));
		ShowVersionRequest request = new ShowVersionRequest(this, entity);
		ShowVersionResponse response = new ShowVersionResponse(this, VersionEntity.class);
		HttpManager.startRequest(this, request, response, this);
	}

	private void initViews() {
		Button btn = null;
		ViewGroup vp = (ViewGroup) this.findViewById(R.id.ll_btns);
		int count = vp.getChildCount();
		for (int i = 0; i < count; i++) {
			// Each tab button is the first child of one item in ll_btns, and its tag is its
			// position as a string, which clickTab later parses as the fragment index.
			btn = (Button) ((ViewGroup) vp.getChildAt(i)).getChildAt(0);
			btn.setTag("" + i);
			btn.setOnClickListener(this);
		}
	}

	private void setButtonsNoSelected() {
		View v = null;
		ViewGroup vp = (ViewGroup) this.findViewById(R.id.ll_btns);
		int count = vp.getChildCount();
		for (int i = 0; i < count; i++) {
			ViewGroup item = (ViewGroup) vp.getChildAt(i);
			v = item.getChildAt(0);
			v.setSelected(false);
		}
	}

	/**
	 * Falls back to the last tab's button when none is selected, so the caller always gets a view.
	 */
	private View getSelectedButtonView() {
		View v = null;
		ViewGroup vp = (ViewGroup) this.findViewById(R.id.ll_btns);
		int count = vp.getChildCount();
		for (int i = 0; i < count; i++) {
			ViewGroup item = (ViewGroup) vp.getChildAt(i);
			v = item.getChildAt(0);
			if (v.isSelected()) {
				return v;
			}
		}
		ViewGroup last = (ViewGroup) vp.getChildAt(count - 1);
		v = last.getChildAt(0);
		return v;
	}

	private void setFragment(int index) {
		FragmentManager fragmentManager = this.getFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The key is built the same way initFragment stores it, so a lookup right after
		// initFragment finds the new fragment.
		Fragment fragment = fragments.get(index + this.getAccountType());
		if (fragment == null) {
			initFragment(index);
			fragment = fragments.get(index + this.getAccountType());
		}
		transaction.replace(R.id.fl_content, fragment);
		transaction.commit();
	}

	/**
	 * Only indices 0 and 1 pick a class. Account types "s", "t" and "o" each get their own course
	 * center, while "f" shares the student course center and the "o" person center.
	 */
	private void initFragment(int index) {
		String type = this.getAccountType();
		Fragment fragment = null;
		switch (index) {
		case 0:
			type = this.getAccountType();
			if ("s".equals(type) || "f".equals(type)) {
				fragment = new SCourseCenterFragment();
			} else if ("t".equals(type)) {
				fragment = new TCourseCenterFragment();
			} else if ("o".equals(type)) {
				fragment = new OCourseCenterFragment();
			}
			break;

		case 1:
			type = this.getAccountType();
			if ("s".equals(type)) {
				fragment = new SPersonCenterFragment();
			} else if ("t".equals(type)) {
				fragment = new TPersonCenterFragment();
			} else if ("f".equals(type) || "o".equals(type)) {
				fragment = new OPersonCenterFragment();
			}
			break;
		}
		fragments.put(index + type, fragment);
	}

	/**
	 * Logged-out users count as "o", so they get the "o" fragments.
	 */
	private String getAccountType() {
		String type = "o";
		if (GlobalManager.isLogin(this)) {
			type = GlobalManager.getLoginEntity(this).getAccountEntity().getType();
		}
		return type;
	}

	/**
	 * Selection is cleared on all buttons before this one is set, so exactly one tab shows as
	 * selected.
	 */
	private void clickTab(View v) {
		int index = Integer.parseInt(v.getTag().toString());
		// Course center with no login shows the login dialog and leaves the current tab and
		// fragment as they are.
		if (index == 0 && !GlobalManager.isLogin(this)) {
			DialogUtil.showCheckLoginDialog(this);
		} else {
			setButtonsNoSelected();
			v.setSelected(true);
			setFragment(index);
		}
	}

	@Override
	protected void onHttpSuccess(HttpResponse response) {
		this.dismissLoadingView();
		if (response instanceof ShowVersionResponse) {
			VersionEntity entity = (VersionEntity) response.getJsonEntity();
			ShareManager.setVersionUpdateInfo(this, entity.toObject().toString());
			// Any string difference triggers the check, not only a higher version. A forced update
			// ("1") always shows the dialog; an optional one goes through the time throttle below.
			if (!ApplicationUtil.getVersionName(this).equals(entity.getVersion())) {
				if ("1".equals(entity.getIsMustUpdate())) {
					DialogUtil.showUpdateVersionDialog(this, entity);
				} else {
					// 604800000 ms is 7 × 24 × 3600 × 1000, one week. The stamp is written only
					// when the dialog is actually shown.
					long timestamp = ShareManager.getCancelVersionUpdateTimestamp(this);
					long curTimestamp = System.currentTimeMillis();
					// prompt optional updates at most once a week
					if (curTimestamp - timestamp > 604800000L) {
						ShareManager.setCancelVersionUpdateTimestamp(this, curTimestamp);
						DialogUtil.showUpdateVersionDialog(this, entity);
					}
				}
			}
		} else if (response instanceof UploadCoursewareResponse) {
			ToastUtil.showToast(this, response.getBaseEntity().getMessage());
		}
	}

	@Override
	protected void onHttpCallbackPromptOverride(HttpResponse response, String promptMessage) {
		// Server prompts and errors from the version check are swallowed, so a failed check shows
		// nothing; every other response keeps the base handling.
		if (!(response instanceof ShowVersionResponse)) {
			super.onHttpCallbackPromptOverride(response, promptMessage);
		}
	}

	@Override
	protected void onHttpError(HttpResponse response, String errorMessage) {
		if (!(response instanceof ShowVersionResponse)) {
			super.onHttpError(response, errorMessage);
		}
	}

	/**
	 * message is treated as a courseware path. A teacher sees the user guide once, tracked by the
	 * guide flag, and then uploads it; non-teachers only get a prompt if a path was given.
	 */
	@Override
	protected void broadcastLogin(String message) {
		if (GlobalManager.isTeacher(this)) {
			if (!ShareManager.getGuide(this)) {
				ShareManager.setGuide(this, true);
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("extra_title", this.getString(R.string.user_guide));
				intent.putExtra("extra_url", ServerSetting.url("https://guide.example:8443/static/instructionsManual.html"));
				this.startActivity(intent);
			}
			if (!StringUtil.isEmpty(message)) {
				uploadCourseware(message);
			}
		} else {
			if (!StringUtil.isEmpty(message)) {
				ToastUtil.showToast(this, R.string.courseware_upload_prompt1);
			}
		}
		// Re-clicking the selected tab rebuilds the fragment under the new account type key.
		clickTab(this.getSelectedButtonView());
	}

	@Override
	protected void broadcastLogout() {
		// Switches to the person center because the course center needs a login.
		clickTab(this.findViewById(R.id.btn_person_center));
	}

	// ==========================================================================
	// Listeners
	// ==========================================================================

	@Override
	public void onClick(View v) {
		// Tab clicks are ignored while the base clickable flag is false; the base click handling
		// runs before the tab switch.
		if (clickable) {
			super.onClick(v);
			clickTab(v);
		}
	}

	@Override
	protected String getHttpCallbackTag() {
		return TAG;
	}
}
