/*
 * Shows a pull-to-refresh list of courses. When a course is tapped, it asks for audio, camera and
 * storage permissions, then opens either a live stream or a meeting room. initDataBinding fetches
 * the three view models, and initViews stores the root view and sets up the list. doAction
 * subscribes the observers, which reach views through that stored root. A pull calls
 * requestCourse(1). Its replies arrive on two LiveData streams: one stops the spinner and reports
 * errors, the other supplies the list. A tap on a type 1 course requests live info, and any other
 * type requests course detail. Either reply closes the loading view and, on code 1, starts the
 * session.
 */
package com.renrarix.android.eduonline.view.course.fragment;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import library.androidbase.util.android.ScreenDisplayModel;
import com.common.app.BaseActivity;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.eduhdsdk.room.RoomClient;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseFragmentSCourseBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.fragment.EOFragment;
import com.renrarix.android.eduonline.view.course.adapter.SCourseAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;
import com.renrarix.android.eduonline.vm.course.entity.LiveInfoEntity;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMCourse;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMLiveInfo;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMTalkPlus;

import java.util.List;

public class SCourseFragment extends EOFragment {

    /**
     * Root view stored in initViews. setCourseEmpty and every observer look up the list and the
     * empty-state views through it, so it must be set before any of them runs.
     */
    private View view;

    private VMCourse vmCourse;
    private VMLiveInfo vmLiveInfo;
    private VMTalkPlus vmTalkPlus;
    private SCourseAdapter sCourseAdapter = new SCourseAdapter();

    private SCourseAdapter.OnClickCourseListener onClickCourseListener = new SCourseAdapter.OnClickCourseListener() {
        @Override
        public void onClickCourse(final CourseEntity course) {
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // The branch inside runs whatever value isAllPermissionSuccess has.
            requestPermissions(permissions, new BaseActivity.PermissionRunnable() {
                @Override
                public void run(boolean isAllPermissionSuccess) {
                    showLoadingView();
                    // Type 1 goes through VMLiveInfo. Other types request course detail with
                    // false, a flag that this fragment's detail observer does not read.
                    if(course.getType() == 1){
                        vmLiveInfo.requestLiveInfo(course.getId());
                    }else{
                        vmCourse.requestCourseDetail(course.getId(), false);
                    }
                }
            });
        }
    };

    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView view) {
            // Hides the empty-state views while the request runs. The courses observer shows them
            // again if the reply is empty. Refresh always asks for page 1.
            setCourseEmpty(false);
            vmCourse.requestCourse(1);
        }

        @Override
        public void onLoadMore(PullToRefreshListView view) {

        }
    };

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        CourseFragmentSCourseBinding courseFragmentSCourseBinding = DataBindingUtil.inflate(inflater, R.layout.course_fragment_s_course, container, false);
        // The lifecycle owner lets LiveData used in the layout's bindings update the views.
        // ViewModelProviders.of(this) scopes the view models to this fragment.
        courseFragmentSCourseBinding.setLifecycleOwner(this);
        vmCourse = ViewModelProviders.of(this).get(VMCourse.class);
        vmLiveInfo = ViewModelProviders.of(this).get(VMLiveInfo.class);
        vmTalkPlus = ViewModelProviders.of(this).get(VMTalkPlus.class);
        return courseFragmentSCourseBinding;
    }

    @Override
    protected void initViews(View v) {
        this.view = v;
        sCourseAdapter.setOnClickCourseListener(onClickCourseListener);

        // Sizes the status bar placeholder view for the transparent status bar mode.
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(getActivity(), v.findViewById(R.id.v_status_bar));

        PullToRefreshListView ptrlv = v.findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        View header = getLayoutInflater().inflate(R.layout.app_layout_header20, null);
        ptrlv.addHeaderView(header);
        ptrlv.setAdapter(sCourseAdapter);
        // Load more starts off. The courses observer turns it on when a full page arrives.
        ptrlv.setLoadMoreEnable(false);
    }

    @Override
    protected void doAction() {

        vmCourse.getCourseData().observe(this, new Observer<ResponseData<CourseEntity, Integer>>() {
            @Override
            public void onChanged(@Nullable ResponseData<CourseEntity, Integer> courseResponseData) {
                // Every reply to requestCourse stops the refresh spinner, whether it succeeded or
                // not, and then passes the response to onHttpError.
                PullToRefreshListView ptrlv = view.findViewById(R.id.ptrlv);
                ptrlv.stopRefresh();
                onHttpError(courseResponseData);
            }
        });

        vmCourse.getCourses().observe(this, new Observer<List<CourseEntity>>() {
            @Override
            public void onChanged(@Nullable List<CourseEntity> courses) {
                PullToRefreshListView ptrlv = view.findViewById(R.id.ptrlv);
                // Load more is on only for a positive multiple of 20, read as a full page. For
                // example, 20 or 40 courses turn it on, while 0 or 35 leave it off.
                ptrlv.setLoadMoreEnable(courses.size() > 0 && courses.size() % 20 == 0);
                setCourseEmpty(courses.isEmpty());
                sCourseAdapter.setCourses(courses);
            }
        });

        vmCourse.getCourseDetailData().observe(this, new Observer<ResponseData<CourseEntity, Boolean>>() {
            @Override
            public void onChanged(@Nullable ResponseData<CourseEntity, Boolean> courseResponseData) {
                dismissLoadingView();
                onHttpError(courseResponseData);

                // Code 1 is success. The room client's notify and join callbacks are registered
                // before joinRoom, so the join result reaches VMTalkPlus. The room id comes from
                // the detail's chat room.
                if(courseResponseData.getCode() == 1) {
                    RoomClient.getInstance().regiestInterface(vmTalkPlus.getMeetingNotify(), vmTalkPlus.getJoinmeetingCallBack());
                    vmTalkPlus.joinRoom(getActivity(), courseResponseData.getT().getChatRoom().getVelmeRenCR());
                }
            }
        });

        vmLiveInfo.getLiveInfoData().observe(this, new Observer<ResponseData<LiveInfoEntity, String>>() {
            @Override
            public void onChanged(@Nullable ResponseData<LiveInfoEntity, String> liveInfoEntityResponseData) {
                dismissLoadingView();
                onHttpError(liveInfoEntityResponseData);
                // On code 1, goLive gets the live info together with the String request data that
                // came back with it.
                if(liveInfoEntityResponseData.getCode() == 1) {
                    vmLiveInfo.goLive(getActivity(), liveInfoEntityResponseData.getT(), liveInfoEntityResponseData.getRequestData());
                }
            }
        });
    }

    /**
     * The empty image and text switch together. INVISIBLE keeps their space in the layout.
     */
    private void setCourseEmpty(boolean empty){
        view.findViewById(R.id.iv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
    }
}
