/*
 * Lists the user's finished courses page by page, 20 at a time, in a pull-to-refresh list with
 * load-more. The refresh listener calls requestCoursesHistory with true to reload from page 1, or
 * false for the next page. That flag is passed to the response object so onHttpSuccess knows
 * whether to set or append. The success callback also decides whether more pages may exist and
 * whether to show the empty view. Prompt and error callbacks stop the indicator and hide the empty
 * view.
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
import com.renrarix.android.eduonline.ui.adapter.course.SCourseHistoryAdapter;

import java.util.List;

import util.http.HttpManager;
import util.http.HttpResponse;
import com.common.widget.ptrllv.PullToRefreshListView;

public class SCourseHistoryActivity extends EOActivity {

    private static final String TAG = "SCourseHistoryActivity";

    private SCourseHistoryAdapter sCourseHistoryAdapter;

    public SCourseHistoryActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBroadcast();

        setContentView(R.layout.course_activity_history_s);

        initViews();
    }

    private void initViews() {
        View v = findViewById(R.id.iv_back);
        v.setOnClickListener(this);

        PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        // Load-more starts off and is turned on only after a full page of 20 arrives.
        ptrlv.setLoadMoreEnable(false);
        View head = layoutInflater.inflate(R.layout.app_layout_head_empty5dip, null);
        ptrlv.addHeaderView(head);
        View foot = layoutInflater.inflate(R.layout.app_layout_head_empty25dip, null);
        ptrlv.addFooterView(foot);
        sCourseHistoryAdapter = new SCourseHistoryAdapter(this);
        ptrlv.setAdapter(sCourseHistoryAdapter);
    }

    private void requestCoursesHistory(boolean isRefresh) {
        int pageIndex = 1;
        if (!isRefresh) {
            // The next page comes from the loaded count: with 40 courses, 40 / 20 + 1 = 3.
            pageIndex = (sCourseHistoryAdapter.getCourses().size() / 20) + 1;
        }

        // Keyed by the user id, whereas the course centers send the main id.
        SelectFinishCourseListRequestEntity selectFinishCourseListRequestEntity = new SelectFinishCourseListRequestEntity(GlobalManager.getUserId(this), pageIndex);
        SelectFinishCourseListRequest selectFinishCourseListRequest = new SelectFinishCourseListRequest(this, selectFinishCourseListRequestEntity);
        // isRefresh travels on the response so the shared callback can choose between set and
        // append.
        SelectFinishCourseListResponse selectFinishCourseListResponse = new SelectFinishCourseListResponse(this, CourseListEntity.class, isRefresh);

        HttpManager.startRequest(this, selectFinishCourseListRequest, selectFinishCourseListResponse, this);
    }

    @Override
    protected void onHttpSuccess(HttpResponse httpResponse) {
        super.onHttpSuccess(httpResponse);

        if (httpResponse instanceof SelectFinishCourseListResponse) {
            PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();

            CourseListEntity courseListEntity = (CourseListEntity) httpResponse.getJsonEntity();
            List<CourseEntity> courses = courseListEntity.getCourses();
            // Exactly 20 courses means a full page, so another may follow; fewer turns load-more
            // off. If the last page holds exactly 20, load-more stays on, and the next request's
            // empty page turns it off.
            if (courses.size() == 20) {
                ptrlv.setLoadMoreEnable(true);
            } else {
                ptrlv.setLoadMoreEnable(false);
            }

            SelectFinishCourseListResponse selectFinishCourseListResponse = (SelectFinishCourseListResponse) httpResponse;
            if (selectFinishCourseListResponse.isRefresh()) {
                sCourseHistoryAdapter.setCourses(courses);
            } else {
                sCourseHistoryAdapter.addCourses(courses);
            }

            View v = findViewById(R.id.rl_empty);
            // The empty view shows only when a reload returns nothing. An empty load-more page
            // hides it and keeps the earlier courses on screen.
            if (selectFinishCourseListResponse.isRefresh() && courses.size() <= 0) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onHttpCallbackPrompt(HttpResponse httpResponse, String errorResult) {
        super.onHttpCallbackPrompt(httpResponse, errorResult);

        if (httpResponse instanceof SelectFinishCourseListResponse) {
            PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();

            // A failed request hides the empty view rather than presenting the history as empty.
            findViewById(R.id.rl_empty).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onHttpError(HttpResponse httpResponse, String errorResult) {
        super.onHttpError(httpResponse, errorResult);

        if (httpResponse instanceof SelectFinishCourseListResponse) {
            PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();

            findViewById(R.id.rl_empty).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the inherited clickable flag is false.
        if (clickable) {
            super.onClick(v);

            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    }

    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView ptrlv) {
            // A pull reloads from page 1, and onHttpSuccess replaces the whole list.
            requestCoursesHistory(true);
        }

        @Override
        public void onLoadMore(PullToRefreshListView ptrlv) {
            // Asks for the page after those already loaded.
            requestCoursesHistory(false);
        }
    };


    @Override
    protected String getHttpCallbackTag() {
        return TAG;
    }
}
