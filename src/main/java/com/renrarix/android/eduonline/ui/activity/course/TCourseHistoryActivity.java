/*
 * Pages through the current user's finished courses, 20 per page, in a pull-to-refresh list with a
 * back button. requestMessages works out the page number from how many courses the adapter already
 * holds, and it marks the response with whether the fetch was a refresh. onHttpSuccess reads that
 * flag to replace or append the courses. It turns load-more on only when a full page of 20 came
 * back, and it shows the empty placeholder only for an empty refresh. Prompt and error replies
 * just stop the spinner and hide the placeholder.
 */
package com.renrarix.android.eduonline.ui.activity.course;

import android.os.Bundle;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.course.CourseListEntity;
import com.renrarix.android.eduonline.http.request.course.SelectFinishCourseListRequest;
import com.renrarix.android.eduonline.http.request.course.SelectFinishCourseListRequestEntity;
import com.renrarix.android.eduonline.http.response.course.SelectFinishCourseListResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOActivity;
import com.renrarix.android.eduonline.ui.adapter.course.TCourseHistoryAdapter;

import java.util.List;

import util.http.HttpManager;
import util.http.HttpResponse;
import com.common.widget.ptrllv.PullToRefreshListView;

/**
 * Description:历史课程
 */
public class TCourseHistoryActivity extends EOActivity {
    private static final String TAG = "TCourseHistoryActivity";

    private TCourseHistoryAdapter tCourseHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBroadcast();
        setContentView(R.layout.course_activity_history_t);

        initViews();
    }

    private void initViews() {
        View v = findViewById(R.id.iv_back);
        v.setOnClickListener(this);

        PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        // Load-more starts off; onHttpSuccess turns it on once a page returns 20 courses.
        ptrlv.setLoadMoreEnable(false);
        View head = layoutInflater.inflate(R.layout.app_layout_head_empty5dip, null);
        ptrlv.addHeaderView(head);
        View foot = layoutInflater.inflate(R.layout.app_layout_head_empty25dip, null);
        ptrlv.addFooterView(foot);

        tCourseHistoryAdapter = new TCourseHistoryAdapter(this);
        ptrlv.setAdapter(tCourseHistoryAdapter);
    }

    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView ptrlv) {
            requestMessages(true);
        }

        @Override
        public void onLoadMore(PullToRefreshListView ptrlv) {
            requestMessages(false);
        }
    };

    /**
     * A refresh (true) starts over at page 1; false asks for the page after those already loaded.
     */
    private void requestMessages(boolean refresh) {
        int pageNo = 1;
        if (refresh == false) {
            // Integer division of the loaded count by the page size of 20. With 40 courses held,
            // 40/20+1 = 3, so the third page is requested.
            pageNo = tCourseHistoryAdapter.getCourses().size() / 20 + 1;
        }

        // 请求课程列表
        SelectFinishCourseListRequestEntity selectFinishCourseListRequestEntity = new SelectFinishCourseListRequestEntity(GlobalManager.getUserId(this), pageNo);
        SelectFinishCourseListRequest selectFinishCourseListRequest = new SelectFinishCourseListRequest(this, selectFinishCourseListRequestEntity);
        // The refresh flag travels on the response object, so when the reply returns, the success
        // handler knows whether to replace or append.
        SelectFinishCourseListResponse selectFinishCourseListResponse = new SelectFinishCourseListResponse(this, CourseListEntity.class, refresh);
        HttpManager.startRequest(this, selectFinishCourseListRequest, selectFinishCourseListResponse, this);
    }

    @Override
    protected void onHttpSuccess(HttpResponse response) {
        super.onHttpSuccess(response);

        if (response instanceof SelectFinishCourseListResponse) {
            PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();

            CourseListEntity courseListEntity = (CourseListEntity) response.getJsonEntity();
            List<CourseEntity> courses = courseListEntity.getCourses();
            // A full page of 20 means more may follow; a shorter page, including zero, turns
            // load-more off. If the last page holds exactly 20, load-more stays on, and the next
            // fetch returns an empty page that turns it off.
            if (courses.size() == 20) {
                ptrlv.setLoadMoreEnable(true);
            } else {
                ptrlv.setLoadMoreEnable(false);
            }

            SelectFinishCourseListResponse selectFinishCourseListResponse = (SelectFinishCourseListResponse) response;
            // A refresh discards the earlier pages, and load-more adds to them.
            if (selectFinishCourseListResponse.isRefresh()) {
                tCourseHistoryAdapter.setCourses(courses);
            } else {
                tCourseHistoryAdapter.addCourses(courses);
            }

            // 设置空白提示
            View v = findViewById(R.id.rl_empty);
            // The placeholder appears only when a refresh returns nothing. An empty later page
            // leaves the courses already loaded on screen, so the placeholder stays hidden.
            if (selectFinishCourseListResponse.isRefresh() && courses.size() <= 0) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onHttpCallbackPrompt(HttpResponse response, String promptMessage) {
        super.onHttpCallbackPrompt(response, promptMessage);

        if (response instanceof SelectFinishCourseListResponse) {
            PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();

            // A prompt reply hides the placeholder rather than showing it, so an empty list shows
            // no empty-state message in this case.
            findViewById(R.id.rl_empty).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onHttpError(HttpResponse response, String errorMessage) {
        super.onHttpError(response, errorMessage);

        if (response instanceof SelectFinishCourseListResponse) {
            PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();

            // A failure is handled the same way as a prompt: the spinner stops and the placeholder
            // is hidden.
            findViewById(R.id.rl_empty).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the base class's clickable flag is false.
        if (clickable) {
            super.onClick(v);

            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected String getHttpCallbackTag() {
        return TAG;
    }
}
