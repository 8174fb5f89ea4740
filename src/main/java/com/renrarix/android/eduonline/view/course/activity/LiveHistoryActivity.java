/*
 * Shows a pull-to-refresh, paged list of past live sessions and opens one when it is tapped.
 * Pulling down asks VMLiveHistory for page 1, and reaching the end asks for the next page, worked
 * out from how many items are already held. The view model answers through two LiveData streams.
 * The response stream stops the spinner and reports errors, and the list stream feeds the adapter,
 * the empty views and the load-more switch. Tapping an item requests permissions, then asks
 * VMLiveInfo for that session's details, and a code 1 response hands off to vmLiveInfo.goLive.
 * Both view models are assigned in initDataBinding and must exist before doAction subscribes to
 * them.
 */
package com.renrarix.android.eduonline.view.course.activity;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.common.app.BaseActivity;
import com.common.app.ViewEventUtil;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseActivityLiveHistoryBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.course.adapter.LiveHistoryAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;
import com.renrarix.android.eduonline.vm.course.entity.LiveInfoEntity;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMLiveHistory;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMLiveInfo;

import java.util.List;

public class LiveHistoryActivity extends EOActivity
{
	/**
	 * Pages the history list; the value of its getLives LiveData is the list the adapter shows.
	 */
	private VMLiveHistory vmLiveHistory;
	/**
	 * Fetches the details of a single session before that session is opened.
	 */
	private VMLiveInfo vmLiveInfo;
	
	/**
	 * Created with the field so that initDatas can attach the click listener before the list view
	 * exists.
	 */
	private LiveHistoryAdapter liveHistoryAdapter = new LiveHistoryAdapter();

    @Override
    protected void initDatas()
    {
	    // Item taps in the list reach onCourseListener below.
	    liveHistoryAdapter.setOnCourseListener(onCourseListener);
    }

    @Override
    protected void initDataBinding()
    {
        CourseActivityLiveHistoryBinding courseActivityLiveHistoryBinding = DataBindingUtil.setContentView(this,R.layout.course_activity_live_history);
        courseActivityLiveHistoryBinding.setLifecycleOwner(this);
        // Gives the layout this activity as its handler, which is how the back button reaches
        // onClick.
        courseActivityLiveHistoryBinding.setHandleLiveHistory(this);

        // ViewModelProviders.of(this) scopes both view models to this activity, so their data
        // survives configuration changes.
        vmLiveHistory = ViewModelProviders.of(this).get(VMLiveHistory.class);
        vmLiveInfo = ViewModelProviders.of(this).get(VMLiveInfo.class);
    }

	@Override
	protected void initViews()
	{
		ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

		PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(com.renrarix.android.eduonline.R.id.ptrlv);
		ptrlv.setRefreshListener(refreshListener);
		ptrlv.addHeaderView(getLayoutInflater().inflate(R.layout.app_layout_header20, null));
		ptrlv.setAdapter(liveHistoryAdapter);
        // Load-more stays off until a first page arrives; the lives observer decides after that.
        ptrlv.setLoadMoreEnable(false);
	}

	@Override
	protected void doAction()
	{
        vmLiveHistory.getLiveHistoryData().observe(this, new Observer<ResponseData<CourseEntity, Integer>>()
        {
            @Override
            public void onChanged(@Nullable ResponseData<CourseEntity, Integer> courseEntityResponseData)
            {
                PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(com.renrarix.android.eduonline.R.id.ptrlv);
                // Runs for every response, success or failure, so the spinner is stopped even when
                // loading fails.
                ptrlv.stopRefresh();

                onHttpError(courseEntityResponseData);
            }
        });

		vmLiveHistory.getLives().observe(this, new Observer<List<CourseEntity>>()
        {
            @Override
            public void onChanged(@Nullable List<CourseEntity> courses)
            {
                PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(com.renrarix.android.eduonline.R.id.ptrlv);
                // A full page is 20 items, so load-more is offered only when the count is a
                // positive multiple of 20. With 40 items it is on; with 35 the last page came back
                // short and it is off; with 0 it is off.
                ptrlv.setLoadMoreEnable(courses.size() > 0 && courses.size() % 20 == 0);

                setLiveHistoryEmpty(courses.isEmpty());
                liveHistoryAdapter.setLives(courses);
            }
        });

        vmLiveInfo.getLiveInfoData().observe(this, new Observer<ResponseData<LiveInfoEntity, String>>()
        {
            @Override
            public void onChanged(@Nullable ResponseData<LiveInfoEntity, String> liveInfoEntityStringResponseData)
            {
                // Closes the loading view that onClickCourse opened before the request.
                dismissLoadingView();

                onHttpError(liveInfoEntityStringResponseData);
                // Only code 1 launches the session, passing the returned entity together with the
                // request data it came back with.
                if(liveInfoEntityStringResponseData.getCode() == 1)
                {
                    vmLiveInfo.goLive(LiveHistoryActivity.this, liveInfoEntityStringResponseData.getT(), liveInfoEntityStringResponseData.getRequestData());
                }
            }
        });
	}

	private void setLiveHistoryEmpty(boolean empty)
	{
		// INVISIBLE rather than GONE keeps the space of these views in the layout.
		findViewById(R.id.iv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reapplied after super on every resume, so the transparent status bar and light mode hold
		// after coming back from another screen.
		ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
		SystemUIUtil.setLightMode(getWindow());
	}

	public void onClick(View v)
	{
		ViewEventUtil.click(v, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
				case R.id.ib_back:
				
					finish();
					break;
				
				default:
				
					break;
				}
			}
		});
	}

	private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener()
	{
		@Override
		public void onRefresh(PullToRefreshListView ptrlv)
        {
            // Hides the empty hint while reloading; the lives observer sets it again from the new
            // list.
            setLiveHistoryEmpty(false);

			vmLiveHistory.requestLiveHistory(1);
		}

		@Override
		public void onLoadMore(PullToRefreshListView ptrlv)
        {
			// Null until a first page has loaded, in which case nothing is requested.
			List<CourseEntity> lives = vmLiveHistory.getLives().getValue();
			if (lives != null)
			{
				// pages hold 20 items each
				int pageNo = lives.size() / 20 + 1;
				// The next page follows from the count held: 40 items gives 40 / 20 + 1 = 3. This
				// relies on the list holding every item loaded so far.
				vmLiveHistory.requestLiveHistory(pageNo);
			}
		}
	};

	private LiveHistoryAdapter.OnCourseListener onCourseListener = new LiveHistoryAdapter.OnCourseListener()
    {
        @Override
        public void onClickCourse(final CourseEntity course)
        {
            // Audio, camera and storage permissions are asked for together before any session is
            // opened.
            String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            };
            LiveHistoryActivity.this.requestPermissions(permissions, new BaseActivity.PermissionRunnable()
            {
                @Override
                public void run(boolean granted)
                {
                    // The loading view covers the wait, and the liveInfo observer in doAction
                    // dismisses it for any response.
                    showLoadingView();

                    // The answer arrives through getLiveInfoData, which doAction observes.
                    vmLiveInfo.requestLiveInfo(course.getId());
                }
            });
        }
    };
}
