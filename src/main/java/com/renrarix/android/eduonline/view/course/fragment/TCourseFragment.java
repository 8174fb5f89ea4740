/*
 * Shows a pull-to-refresh list of courses, with an edit action and a join action on each row, plus
 * a create-course button. initDataBinding hooks the adapter listener and fetches the view models.
 * initViews stores the root view and builds the list. doAction subscribes the observers. Edit and
 * join both call requestCourseDetail. The boolean passed there is read back as the reply's request
 * data, which decides between opening CreateCourseActivity in edit mode and joining the meeting
 * room. Type 1 courses skip that path and go through VMLiveInfo to a live stream. An
 * UpdateCourseInfoEvent starts a refresh of the list.
 */
package com.renrarix.android.eduonline.view.course.fragment;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import library.androidbase.util.android.ScreenDisplayModel;
import com.common.app.BaseActivity;
import com.common.app.ViewEventUtil;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.eduhdsdk.room.RoomClient;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseFragmentTCourseBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.fragment.EOFragment;
import com.renrarix.android.eduonline.view.course.activity.CreateCourseActivity;
import com.renrarix.android.eduonline.view.course.adapter.TCourseAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;
import com.renrarix.android.eduonline.vm.course.entity.LiveInfoEntity;
import com.renrarix.android.eduonline.vm.course.event.UpdateCourseInfoEvent;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMCourse;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMLiveInfo;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMTalkPlus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TCourseFragment extends EOFragment{

    /**
     * Root view stored in initViews. The observers, setCourseEmpty and the event handler all find
     * their views through it, so none of them can run before initViews.
     */
    private View view;

    private VMCourse vmCourse;
    private VMLiveInfo vmLiveInfo;
    private VMTalkPlus vmTalkPlus;
    private TCourseAdapter tCourseAdapter = new TCourseAdapter();

    /**
     * Edit asks for the detail with true, so the editor opens with the detail reply's course
     * rather than the list row's copy.
     */
    private TCourseAdapter.OnCourseListener onCourseListener = new TCourseAdapter.OnCourseListener() {
        @Override
        public void onEditCourse(CourseEntity course) {
            showLoadingView();
            vmCourse.requestCourseDetail(course.getId(), true);
        }

        @Override
        public void onClickCourse(final CourseEntity course) {
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // The callback goes on to the request whatever value isAllPermissionSuccess has.
            requestPermissions(permissions, new BaseActivity.PermissionRunnable() {
                @Override
                public void run(boolean isAllPermissionSuccess) {
                    showLoadingView();
                    // Type 1 courses go to live info. Other types pass false, which makes the
                    // detail observer join the room instead of opening the editor.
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
            // Hides the empty-state views during the request, and always asks for page 1.
            setCourseEmpty(false);
            vmCourse.requestCourse(1);
        }

        @Override
        public void onLoadMore(PullToRefreshListView view) {

        }
    };

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        // The listener is a field set up at construction, so it is ready before any row is built.
        tCourseAdapter.setOnCourseListener(onCourseListener);
        CourseFragmentTCourseBinding courseFragmentTCourseBinding = DataBindingUtil.inflate(inflater, R.layout.course_fragment_t_course, container, false);
        courseFragmentTCourseBinding.setLifecycleOwner(this);
        // Registers this fragment as the layout's click handler, which routes the create button to
        // onClick.
        courseFragmentTCourseBinding.setTCourseHandle(this);
        vmCourse = ViewModelProviders.of(this).get(VMCourse.class);
        vmLiveInfo = ViewModelProviders.of(this).get(VMLiveInfo.class);
        vmTalkPlus = ViewModelProviders.of(this).get(VMTalkPlus.class);
        return courseFragmentTCourseBinding;
    }

    @Override
    protected void initViews(View v) {
        this.view = v;
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(getActivity(), v.findViewById(R.id.v_status_bar));

        PullToRefreshListView ptrlv = v.findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        View header = getLayoutInflater().inflate(R.layout.app_layout_header20, null);
        ptrlv.addHeaderView(header);
        // A footer view is added below the rows, in addition to the header.
        View footer = getLayoutInflater().inflate(R.layout.app_layout_header80, null);
        ptrlv.addFooterView(footer);
        ptrlv.setAdapter(tCourseAdapter);
        // Load more stays off until the courses observer sees a full page.
        ptrlv.setLoadMoreEnable(false);
    }

    @Override
    protected void doAction() {

        vmCourse.getCourseData().observe(this, new Observer<ResponseData<CourseEntity, Integer>>() {
            @Override
            public void onChanged(@Nullable ResponseData<CourseEntity, Integer> courseResponseData) {
                PullToRefreshListView ptrlv = view.findViewById(R.id.ptrlv);
                // Every list reply stops the spinner, whether it succeeded or not, before
                // onHttpError gets it.
                ptrlv.stopRefresh();
                onHttpError(courseResponseData);
            }
        });

        vmCourse.getCourses().observe(this, new Observer<List<CourseEntity>>() {
            @Override
            public void onChanged(@Nullable List<CourseEntity> courses) {
                PullToRefreshListView ptrlv = view.findViewById(R.id.ptrlv);
                // 20 or 40 courses enable load more, while 0 or 35 do not.
                ptrlv.setLoadMoreEnable(courses.size() > 0 && courses.size() % 20 == 0);
                setCourseEmpty(courses.isEmpty());
                tCourseAdapter.setCourses(courses);
            }
        });

        vmCourse.getCourseDetailData().observe(this, new Observer<ResponseData<CourseEntity, Boolean>>() {
            @Override
            public void onChanged(@Nullable ResponseData<CourseEntity, Boolean> courseResponseData) {
                dismissLoadingView();
                onHttpError(courseResponseData);

                // Replies with any code other than 1 stop here, after onHttpError.
                if(courseResponseData.getCode() != 1){
                    return;
                }
                // The request data is the flag sent by the caller. onEditCourse's true opens
                // CreateCourseActivity with extra_edit true and the returned course, while
                // onClickCourse's false falls through to the room join.
                if(courseResponseData.getRequestData()) {
                    Intent intent = new Intent(getContext(), CreateCourseActivity.class);
                    intent.putExtra("extra_edit", true);
                    intent.putExtra("extra_course", courseResponseData.getT());
                    getContext().startActivity(intent);
                }else{
                    // Callbacks must be registered before joinRoom so the join result reaches
                    // VMTalkPlus. The room id comes from the course detail's chat room.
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
                // On code 1, goLive gets the live info and the String request data returned with
                // it.
                if(liveInfoEntityResponseData.getCode() == 1) {
                    vmLiveInfo.goLive(getActivity(), liveInfoEntityResponseData.getT(), liveInfoEntityResponseData.getRequestData());
                }
            }
        });
    }

    /**
     * Delivered on the main thread because it touches the list view. It reads view, so it depends
     * on initViews having run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCourseInfoEvent event){
        ((PullToRefreshListView)view.findViewById(R.id.ptrlv)).startRefresh();
    }

    /**
     * The empty image and text switch together. INVISIBLE keeps their space.
     */
    private void setCourseEmpty(boolean empty){
        view.findViewById(R.id.iv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Opens the editor with no extras, so the extra_edit flag that the edit path sets is absent
     * here.
     */
    private void createCourse(){
        Intent intent = new Intent(getActivity(), CreateCourseActivity.class);
        startActivity(intent);
    }

    /**
     * ViewEventUtil.click wraps the handler. Only btn_create_course is acted on, and any other id
     * does nothing.
     */
    public void onClick(View v){
        ViewEventUtil.click(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.btn_create_course){
                    createCourse();
                }
            }
        });
    }
}
