/*
 * Shows the courseware list for the user id held by GlobalManager and opens a tapped item's files
 * in an image viewer. Pulling the list to refresh requests all courseware, and the reply fills the
 * adapter from the first folder only. Tapping an item requests that item's files, turns each file
 * id into a URL and passes the list to ViewImageActivity. The upload button opens
 * CoursewareChooseActivity. Both requests come back through the HTTP callbacks inherited from
 * EOActivity, which tell them apart by response type.
 */
package com.renrarix.android.eduonline.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CoursewareEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFileEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFileListEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFolderEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFolderListEntity;
import com.renrarix.android.eduonline.http.request.course.GetAllCoursewareRequest;
import com.renrarix.android.eduonline.http.request.course.GetAllCoursewareRequestEntity;
import com.renrarix.android.eduonline.http.request.course.GetCoursewareFilesRequest;
import com.renrarix.android.eduonline.http.request.course.GetCoursewareFilesRequestEntity;
import com.renrarix.android.eduonline.http.response.course.GetAllCoursewareResponse;
import com.renrarix.android.eduonline.http.response.course.GetCoursewareFilesResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.renrarix.android.eduonline.ui.adapter.course.CoursewareOperationAdapter;

import java.util.ArrayList;
import java.util.List;

import util.http.HttpManager;
import util.http.HttpResponse;
import util.selectimage.ViewImageActivity;
import com.common.widget.ptrllv.PullToRefreshListView;

public class CoursewareActivity extends EOActivity
{
	private static final String TAG = "CoursewareActivity";
	
	private CoursewareOperationAdapter coursewareOperationAdapter;
	
	/**
	 * The adapter calls this with the id of the tapped courseware, which starts the file request
	 * for that item.
	 */
	private CoursewareOperationAdapter.OnCoursewareClickListener onCoursewareClickListener = new CoursewareOperationAdapter.OnCoursewareClickListener()
	{
		@Override
		public void onCoursewareClick(String id)
		{
			requestCourseFile(id);
		}
	};
	
	/**
	 * Only pull-to-refresh is wired here; load-more is a no-op, and initViews turns it off.
	 */
	private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener()
	{
		@Override
		public void onRefresh(PullToRefreshListView ptrlv)
		{
			requestCourseware();
		}

		@Override
		public void onLoadMore(PullToRefreshListView ptrlv)
		{
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initBroadcast();

		setContentView(R.layout.course_activity_courseware_b);
		
		initViews();
	}
	
	private void initViews()
	{
		View v = findViewById(R.id.iv_back);
		v.setOnClickListener(this);
		
		findViewById(R.id.tv_upload).setOnClickListener(this);
		
		PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
		ptrlv.setRefreshListener(refreshListener);
		ptrlv.setLoadMoreEnable(false);
		
		coursewareOperationAdapter = new CoursewareOperationAdapter(this, onCoursewareClickListener);
		ptrlv.setAdapter(coursewareOperationAdapter);
	}
	
	/**
	 * Called only from the refresh listener in this class, so the list stays empty until the user
	 * pulls to refresh.
	 */
	private void requestCourseware()
	{
		GetAllCoursewareRequestEntity getAllCoursewareRequestEntity = new GetAllCoursewareRequestEntity(
				GlobalManager.getUserId(this));

		GetAllCoursewareRequest getAllCoursewareRequest = new GetAllCoursewareRequest(this,
				getAllCoursewareRequestEntity);
		GetAllCoursewareResponse getAllCoursewareResponse = new GetAllCoursewareResponse(this,
				CoursewareFolderListEntity.class);
		// The activity is passed as the callback target, so the result arrives in onHttpSuccess,
		// onHttpCallbackPrompt or onHttpError.
		HttpManager.startRequest(this, getAllCoursewareRequest, getAllCoursewareResponse, this);
		
	}
	
	private void requestCourseFile(String id)
	{
		// The loading view shown here is dismissed in the GetCoursewareFilesResponse branch of
		// onHttpSuccess.
		showLoadingView();
		
		GetCoursewareFilesRequestEntity getCoursewareFilesRequestEntity = new GetCoursewareFilesRequestEntity(
				id);
		
		GetCoursewareFilesRequest getCoursewareFilesRequest = new GetCoursewareFilesRequest(this,
				getCoursewareFilesRequestEntity);
		GetCoursewareFilesResponse getCoursewareFilesResponse = new GetCoursewareFilesResponse(this,
				CoursewareFileListEntity.class);
		HttpManager.startRequest(this, getCoursewareFilesRequest, getCoursewareFilesResponse, this);
	}
	
	private void upload()
	{
		Intent intent = new Intent(this,
				CoursewareChooseActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onHttpSuccess(HttpResponse response)
	{
		super.onHttpSuccess(response);

		// Each reply is matched to its request by response type, because both requests share these
		// callbacks.
		if (response instanceof GetAllCoursewareResponse)
		{
			PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
			// The refresh indicator is stopped in all three callbacks, so it ends on success, on a
			// prompt and on an error.
			ptrlv.stopRefresh();
			
			CoursewareFolderListEntity coursewareFolderListEntity = (CoursewareFolderListEntity) response
					.getJsonEntity();
			
			List<CoursewareFolderEntity> list = coursewareFolderListEntity.getCoursewareFolders();
			// Only the first folder's coursewares are shown; any other folders in the reply are
			// ignored.
			if (list.size() > 0)
			{
				List<CoursewareEntity> coursewares = list.get(0).getCoursewareList().getCoursewares();
				coursewareOperationAdapter.setCoursewares(coursewares);
			}
			else
			{
				// An empty folder list hands the adapter an empty list, so an earlier result does
				// not stay on screen.
				coursewareOperationAdapter.setCoursewares(new ArrayList<CoursewareEntity>());
			}
			
		}
		else if (response instanceof GetCoursewareFilesResponse)
		{
			dismissLoadingView();
			
			CoursewareFileListEntity coursewareFileListEntity = (CoursewareFileListEntity) response
					.getJsonEntity();
			
			List<CoursewareFileEntity> coursewareFiles = coursewareFileListEntity.getCoursewareFiles();
			ArrayList<String> urls = new ArrayList<String>();
			
			// Each file id is appended to a fixed prefix, so id 42 becomes the prefix followed by
			// "42"; the URLs keep the server's order.
			for (int i=0;i<coursewareFiles.size();i++)
			{
				String url = "http://courseware.example/" + coursewareFiles.get(i).getId();
				urls.add(url);
			}
			
			Intent intent = new Intent(this, ViewImageActivity.class);
			// The URL list is passed under the key "extra_urls" for the image viewer to read.
			intent.putExtra("extra_urls", urls);
			startActivity(intent);
		}
	}

	@Override
	protected void onHttpCallbackPrompt(HttpResponse response, String promptMessage)
	{
		super.onHttpCallbackPrompt(response, promptMessage);

		if (response instanceof GetAllCoursewareResponse)
		{
			PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
			ptrlv.stopRefresh();
		}
	}

	@Override
	protected void onHttpError(HttpResponse response, String errorMessage)
	{
		super.onHttpError(response, errorMessage);

		if (response instanceof GetAllCoursewareResponse)
		{
			PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
			ptrlv.stopRefresh();
		}
	}

	@Override
	public void onClick(View v)
	{
		// Clicks are ignored while the inherited clickable flag is false.
		if (clickable)
		{
			super.onClick(v);
			switch (v.getId())
			{
				case R.id.iv_back:
				{
					finish();
				}
					break;
				case R.id.tv_upload:
				{
					upload();
				}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Returns this activity's TAG to the inherited HTTP callback handling.
	 */
	@Override
	protected String getHttpCallbackTag()
	{
		return TAG;
	}
}
