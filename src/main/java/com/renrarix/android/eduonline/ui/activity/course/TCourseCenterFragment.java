/*
 * Shows the courses that are ready for the id from GlobalManager.getMainId, under a header image
 * sized from the screen width, with a button that opens CreateRoomActivity.
 * requestSelectReadyCourseList fetches the list on every onResume and on each pull-to-refresh. The
 * reply comes back through the base class's HTTP callbacks: success replaces the adapter's
 * courses, and success, prompt and error all stop the refresh spinner. The view inflated in
 * onCreateView is kept in a field because those callbacks find the list through it.
 */
package com.renrarix.android.eduonline.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.course.CourseListEntity;
import com.renrarix.android.eduonline.http.request.course.SelectReadyCourseListRequest;
import com.renrarix.android.eduonline.http.request.course.SelectReadyCourseListRequestEntity;
import com.renrarix.android.eduonline.http.response.course.SelectReadyCourseListResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOFragment;
import com.renrarix.android.eduonline.ui.adapter.course.TCourseAdapter;

import java.util.List;

import library.androidbase.util.android.MobilePhoneUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import com.common.widget.ptrllv.PullToRefreshListView;

/**
 * Description:课程中心
 */
public class TCourseCenterFragment extends EOFragment {
    public static final String TAG = "TCourseCenterFragment";

    /**
     * Root inflated in onCreateView; the HTTP callbacks look up the list through it, so they rely
     * on onCreateView having run first.
     */
    private View view;
    private TCourseAdapter tCourseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBroadcast();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.course_fragment_tcource_center, container, false);

        initViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including the return from CreateRoomActivity, so the list is
        // fetched again whenever the screen comes back.
        requestSelectReadyCourseList();
    }

    private void initViews() {
        View iv = view.findViewById(R.id.iv);
        // The height keeps a 688:1500 ratio to the screen width. On a 1080-pixel-wide screen it is
        // 1080*688/1500 = 495.36, truncated to 495.
        iv.getLayoutParams().height = (int) ((float) MobilePhoneUtil.getScreenWidth(activity) * 688F / 1500F);

        View btn = view.findViewById(R.id.btn_create_room);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btn.getLayoutParams();
        // The same image height minus the size52 dimension, so the button's top sits that many
        // pixels above the image's bottom edge. For example, with a 495 px image and a size52 of
        // 156 px, the margin is 339.
        lp.topMargin = (int) ((float) MobilePhoneUtil.getScreenWidth(activity) * 688F / 1500F) - getResources().getDimensionPixelSize(R.dimen.size52);
        View v = view.findViewById(R.id.btn_create_room);
        v.setOnClickListener(this);

        PullToRefreshListView ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        ptrlv.setPullToReFreshEnable(true);
        // Only pull-to-refresh is offered, because the request sends just the main id and no page
        // number, so the whole list comes in one reply.
        ptrlv.setLoadMoreEnable(false);
        View head = layoutInflater.inflate(R.layout.app_layout_head_empty5dip, null);
        ptrlv.addHeaderView(head);
        View foot = layoutInflater.inflate(R.layout.app_layout_head_empty25dip, null);
        ptrlv.addFooterView(foot);

        tCourseAdapter = new TCourseAdapter(activity);
        ptrlv.setAdapter(tCourseAdapter);
    }

    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView ptrlv) {
            requestSelectReadyCourseList();
        }

        @Override
        public void onLoadMore(PullToRefreshListView ptrlv) {
        }
    };

    private void requestSelectReadyCourseList() {
        SelectReadyCourseListRequestEntity selectReadyCourseListRequestEntity = new SelectReadyCourseListRequestEntity(GlobalManager.getMainId(activity));
        SelectReadyCourseListRequest selectReadyCourseListRequest = new SelectReadyCourseListRequest(activity, selectReadyCourseListRequestEntity);
        SelectReadyCourseListResponse selectReadyCourseListResponse = new SelectReadyCourseListResponse(activity, CourseListEntity.class);
        // The request is asynchronous: the list arrives later through this fragment's callback
        // methods, so nothing is updated here.
        HttpManager.startRequest(activity, selectReadyCourseListRequest, selectReadyCourseListResponse, this);
    }

    @Override
    protected void onHttpSuccess(HttpResponse response) {
        super.onHttpSuccess(response);

        // Other responses that reach this shared callback are left to the base class; only the
        // ready-list reply touches the list.
        if (response instanceof SelectReadyCourseListResponse) {
            PullToRefreshListView ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
            // Stops the spinner whether the fetch came from a pull or from onResume.
            ptrlv.stopRefresh();

            CourseListEntity courseListEntity = (CourseListEntity) response.getJsonEntity();
            List<CourseEntity> courses = courseListEntity.getCourses();
            // Replaces rather than appends, which matches the single-page request.
            tCourseAdapter.setCourses(courses);
        }
    }

    @Override
    protected void onHttpCallbackPrompt(HttpResponse response, String promptMessage) {
        super.onHttpCallbackPrompt(response, promptMessage);

        // A prompt reply carries no list, so only the spinner is stopped and the courses already
        // shown stay as they are.
        if(response instanceof SelectReadyCourseListResponse){
            PullToRefreshListView ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();
        }
    }

    @Override
    protected void onHttpError(HttpResponse response, String errorMessage) {
        super.onHttpError(response, errorMessage);

        // On failure the old list also stays, and stopping the refresh lets the user pull again.
        if(response instanceof SelectReadyCourseListResponse){
            PullToRefreshListView ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
            ptrlv.stopRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the base class's clickable flag is false.
        if (clickable) {
            super.onClick(v);

            switch (v.getId()) {
                case R.id.btn_create_room:
                    Intent intent = new Intent(activity, CreateRoomActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    protected String getHttpCallbackTag() {
        return TAG;
    }
}
