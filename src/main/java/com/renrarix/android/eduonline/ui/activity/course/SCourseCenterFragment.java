/*
 * Shows a single list of ready courses that is reloaded in full each time the fragment resumes and
 * whenever the user pulls to refresh. Each request carries only the main id, with no page number.
 * A successful response is handed to the adapter through setCourses, while prompt and error
 * responses only stop the refresh indicator. Paging is not used: load-more stays disabled and its
 * callback does nothing.
 */
package com.renrarix.android.eduonline.ui.activity.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.course.CourseListEntity;
import com.renrarix.android.eduonline.http.request.course.SelectReadyCourseListRequest;
import com.renrarix.android.eduonline.http.request.course.SelectReadyCourseListRequestEntity;
import com.renrarix.android.eduonline.http.response.course.SelectReadyCourseListResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOFragment;
import com.renrarix.android.eduonline.ui.adapter.course.SCourseAdapter;

import java.util.List;

import library.androidbase.util.android.MobilePhoneUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import com.common.widget.ptrllv.PullToRefreshListView;

public class SCourseCenterFragment extends EOFragment {

    public static final String TAG = "SCourseCenterFragment";

    private View view;

    private SCourseAdapter sCourseAdapter;

    public SCourseCenterFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBroadcast();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.course_fragment_scource_center, container, false);

        initViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs after onCreateView, so the list and adapter exist before the response
        // arrives. Reloading on every resume also refreshes the list after returning from another
        // screen.
        requestSelectReadyCourseList();
    }

    private void initViews() {
        View iv = view.findViewById(R.id.iv);
        // Same 1500:688 banner ratio as the ready-course center.
        iv.getLayoutParams().height = (int) (688f * MobilePhoneUtil.getScreenWidth(activity) / 1500f);

        PullToRefreshListView ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        ptrlv.setPullToReFreshEnable(true);
        // Load-more stays off because these requests carry no page number.
        ptrlv.setLoadMoreEnable(false);
        View head = layoutInflater.inflate(R.layout.app_layout_head_empty5dip, null);
        ptrlv.addHeaderView(head);
        View foot = layoutInflater.inflate(R.layout.app_layout_head_empty25dip, null);
        ptrlv.addFooterView(foot);
        sCourseAdapter = new SCourseAdapter(activity);
        ptrlv.setAdapter(sCourseAdapter);
    }

    private void requestSelectReadyCourseList() {
        // Built from the main id alone, unlike the paged and search requests in the other course
        // center.
        SelectReadyCourseListRequestEntity selectReadyCourseListRequestEntity = new SelectReadyCourseListRequestEntity(GlobalManager.getMainId(activity));
        SelectReadyCourseListRequest selectReadyCourseListRequest = new SelectReadyCourseListRequest(activity, selectReadyCourseListRequestEntity);
        // No refresh or search flags are set, so onHttpSuccess takes a single path for every
        // result.
        SelectReadyCourseListResponse selectReadyCourseListResponse = new SelectReadyCourseListResponse(activity, CourseListEntity.class);

        HttpManager.startRequest(activity, selectReadyCourseListRequest, selectReadyCourseListResponse, this);
    }

    @Override
    protected void onHttpSuccess(HttpResponse httpResponse) {
        super.onHttpSuccess(httpResponse);

        if (httpResponse instanceof SelectReadyCourseListResponse) {
            PullToRefreshListView ptrlv1 = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
            ptrlv1.stopRefresh();

            CourseListEntity courseListEntity = (CourseListEntity) httpResponse.getJsonEntity();
            List<CourseEntity> courses = courseListEntity.getCourses();
            // Uses setCourses, the call the paged screens make for a refresh, and never
            // addCourses.
            sCourseAdapter.setCourses(courses);
        }
    }

    @Override
    protected void onHttpCallbackPrompt(HttpResponse httpResponse, String errorResult) {
        super.onHttpCallbackPrompt(httpResponse, errorResult);

        if (httpResponse instanceof SelectReadyCourseListResponse) {
            // Only stops the indicator; the courses already shown stay in place.
            PullToRefreshListView ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();
        }
    }

    @Override
    protected void onHttpError(HttpResponse httpResponse, String errorResult) {
        super.onHttpError(httpResponse, errorResult);

        if (httpResponse instanceof SelectReadyCourseListResponse) {
            PullToRefreshListView ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();
        }
    }

    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView ptrlv) {
            // Pull-to-refresh repeats the same full reload that runs on resume.
            requestSelectReadyCourseList();
        }

        @Override
        public void onLoadMore(PullToRefreshListView ptrlv) {

        }
    };

    @Override
    protected String getHttpCallbackTag() {
        return TAG;
    }
}
