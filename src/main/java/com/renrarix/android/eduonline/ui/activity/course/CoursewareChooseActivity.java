/*
 * Lets the user browse local files under an app directory and upload the checked file. An index,
 * position, selects one entry from two parallel string arrays: one gives the display name of a
 * type, the other a subdirectory under the app file path. Choosing a type updates that index,
 * shows its name and points the file adapter at the matching directory. The back button first asks
 * the adapter to go up a level and finishes the activity only when it declines. Upload sends the
 * checked path, with its last segment as the file name, and shows the server's message when it
 * succeeds.
 */
package com.renrarix.android.eduonline.ui.activity.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.http.request.course.UploadCoursewareRequest;
import com.renrarix.android.eduonline.http.response.course.UploadCoursewareResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.renrarix.android.eduonline.ui.adapter.course.ChooseTypeAdapter;
import com.renrarix.android.eduonline.ui.adapter.course.CoursewareChooseAdapter;

import library.androidbase.util.android.ApplicationUtil;
import util.base.JsonEntity;
import library.androidbase.util.java.StringUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;
import com.common.widget.ptrllv.PullToRefreshListView;

public class CoursewareChooseActivity extends EOActivity implements ChooseTypeAdapter.ChooseTypeListener
{
	private static final String TAG = "CoursewareChooseActivity";

	private ChooseTypeAdapter chooseTypeAdapter;

	private CoursewareChooseAdapter coursewareChooseAdapter;
	
	/**
	 * Index into both choose-path arrays, so the two arrays must have the same length and order;
	 * it starts at the first type.
	 */
	private int position = 0;

	private CoursewareChooseAdapter.CoursewareChooseCallback coursewareChooseCallback = new CoursewareChooseAdapter.CoursewareChooseCallback()
	{
		@Override
		public void updatePath(String path)
		{
			TextView tv = (TextView) findViewById(R.id.tv_path);
			// Concatenating with "" turns a null path into the text "null" instead of throwing.
			tv.setText(getString(R.string.course_courseware_path, "" + path));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initBroadcast();

		setContentView(R.layout.course_activity_courseware_choose_b);

		initViews();
	}

	private void initViews()
	{
		View v = findViewById(R.id.iv_back);
		v.setOnClickListener(this);

		findViewById(R.id.tv_choose_type).setOnClickListener(this);
		findViewById(R.id.rl_choose_type_name).setOnClickListener(this);
		findViewById(R.id.tv_upload).setOnClickListener(this);

		PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
		ptrlv.setLoadMoreEnable(false);
		ptrlv.setPullToReFreshEnable(false);

		coursewareChooseAdapter = new CoursewareChooseAdapter(this, coursewareChooseCallback);
		ptrlv.setAdapter(coursewareChooseAdapter);
		
		// The file list is loaded before the type name is shown, and both read the current
		// position.
		refreshCoursewareChoose();
		
		PullToRefreshListView ptrlv2 = (PullToRefreshListView) findViewById(R.id.ptrlv2);
		ptrlv2.setLoadMoreEnable(false);
		ptrlv2.setPullToReFreshEnable(false);
		
		chooseTypeAdapter = new ChooseTypeAdapter(this, this);
		ptrlv2.setAdapter(chooseTypeAdapter);
		
		refreshChooseType();
	}
	
	private void refreshChooseType()
	{
		String[] strs = getResources().getStringArray(R.array.course_courseware_choose_path_name);
		TextView tv = (TextView) findViewById(R.id.tv_choose_type);
		tv.setText(strs[position]);
	}
	
	private void refreshCoursewareChoose()
	{
		String[] values = getResources().getStringArray(R.array.course_courseware_choose_path_value);
		coursewareChooseAdapter.setCoursewarePath(ApplicationUtil.getAppFilePath(this) + values[position]);
	}
	
	private void showOrHideChooseTypeView()
	{
		View v = findViewById(R.id.rl_choose_type_name);
		// isShown is also false when an ancestor is hidden. INVISIBLE keeps the panel's layout
		// space, so the view around it does not shift.
		v.setVisibility(v.isShown() ? View.INVISIBLE : View.VISIBLE);
	}
	
	private void doUploadCourseware()
	{
		String path = coursewareChooseAdapter.getCoursewareCheckedPath();
		// Nothing is sent when no file is checked; a toast asks the user to pick one.
		if (StringUtil.isEmpty(path))
		{
			ToastUtil.showToast(this, R.string.course_courseware_check_path_empty);
		}
		else
		{
			uploadCourseware(path);
		}
	}
	
	private void uploadCourseware(String path)
	{
		showLoadingView(getString(R.string.courseware_upload_prompt2));
		
		// The file name is the last segment after splitting on "/"; for example,
		// "/data/files/doc/a.ppt" gives "a.ppt".
		String[] paths = path.split("/");

		UploadCoursewareRequest request = new UploadCoursewareRequest(this,
				GlobalManager.getMainId(this),
				paths[paths.length - 1], path);

		UploadCoursewareResponse response = new UploadCoursewareResponse(this, JsonEntity.class);

		HttpManager.startRequest(this, request, response, this);
	}

	/**
	 * Called by ChooseTypeAdapter when a type is picked. The panel is toggled first, which hides
	 * it after a pick, and then both the label and the directory are refreshed for the new index.
	 */
	@Override
	public void chooseType(int position)
	{
		showOrHideChooseTypeView();

		this.position = position;
		refreshChooseType();
		refreshCoursewareChoose();
	}

	@Override
	protected void onHttpSuccess(HttpResponse response)
	{
		// The loading view is dismissed for every success, before the upload reply is matched.
		dismissLoadingView();

		if (response instanceof UploadCoursewareResponse)
		{
			ToastUtil.showToast(this, response.getBaseEntity().getMessage());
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
				{
					String[] values = getResources().getStringArray(R.array.course_courseware_choose_path_value);
					// The adapter gets the root directory of the current type; a false result
					// means it did not step back, so the activity finishes.
					if (!coursewareChooseAdapter.back(ApplicationUtil.getAppFilePath(this) + values[position]))
					{
						finish();
					}
				}
					break;
				case R.id.tv_upload:
				{
					doUploadCourseware();
				}
					break;
				// The type label and the type panel both toggle the panel, so tapping either one
				// opens or closes it.
				case R.id.tv_choose_type:
				{
					showOrHideChooseTypeView();
				}
					break;
				case R.id.rl_choose_type_name:
				{
					showOrHideChooseTypeView();
				}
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
