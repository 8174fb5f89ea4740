/*
 * Lists upcoming courses in a pull-to-refresh list and opens a live classroom when one is tapped.
 * Refresh requests page 0 of getFutureCourses and load-more requests count/10. The
 * getFutureCourses observer then fills the adapter, sets the empty placeholders and sets the
 * load-more flag. A tap first asks for recording, camera and storage permissions, then sends
 * getEnterCourseInfo for that course. The enter-course observer reads the reply and, depending on
 * course status and type, starts NetlessActivity, joins a TalkPlus room through VMTalkPlus, or
 * shows a toast.
 */
package com.renrarix.android.eduonline.course.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.eduhdsdk.room.RoomClient;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpObserver;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.course.view.adapter.FutureCourseAdapter;
import com.renrarix.android.eduonline.course.vm.pojo.Course;
import com.renrarix.android.eduonline.course.vm.pojo.EnterCourseInfo;
import com.renrarix.android.eduonline.course.vm.viewmodel.VMCourse;
import com.renrarix.android.eduonline.course.vm.viewmodel.VMTalkPlus;
import com.renrarix.android.eduonline.databinding.CourseFragmentFutureCourseBinding;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessInfo;

import java.util.List;

import library.androidbase.app.BaseActivity;
import library.androidbase.app.CustomOnClickListener;
import library.androidbase.app.ToastUtil;
import library.androidbase.widget.ptrllv.PullToRefreshListView;

/**
 * 课程首页 即将上课
 */
public class FutureCourseFragment extends EOFragment {
    private VMCourse vmCourse;//getFutureCourses
    private VMTalkPlus vmTalkPlus;
    /**
     * The adapter exists from construction, so it can take the click listener before the list view
     * is set up.
     */
    private FutureCourseAdapter futureCourseAdapter = new FutureCourseAdapter();

    private View view;

    /**
     * 初始化DataBinding
     *
     * @param inflater  LayoutInflater
     * @param container ViewGroup
     * @return DataBinding
     */
    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        this.futureCourseAdapter.setCustomOnClickListener(this.customOnClickListener);

        vmCourse = ViewModelProviders.of(getActivity()).get(VMCourse.class);
        // Both view models come from the activity scope, so this VMCourse is the same instance
        // CourseFragment uses.
        vmTalkPlus = ViewModelProviders.of(getActivity()).get(VMTalkPlus.class);
        CourseFragmentFutureCourseBinding courseFragmentFutureCourseBinding = DataBindingUtil.inflate(inflater, R.layout.course_fragment_future_course, container, false);
        courseFragmentFutureCourseBinding.setLifecycleOwner(this);
        return courseFragmentFutureCourseBinding;
    }

    /**
     * 初始化控件
     *
     * @param contentView 布局view
     */
    @Override
    protected void initViews(View contentView) {
        view = contentView;
        PullToRefreshListView ptrlv = (PullToRefreshListView) contentView.findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(this.refreshListener);
        ptrlv.addHeaderView(getLayoutInflater().inflate(R.layout.app_layout_header18, null));
        ptrlv.setAdapter(futureCourseAdapter);
        // Load-more starts off until the list observer sees a full page.
        ptrlv.setLoadMoreEnable(false);
    }

    /**
     * 添加监听
     */
    @Override
    protected void doAction() {
        PullToRefreshListView ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
        // The success body is empty; the list contents are applied by the getFutureCourses
        // observer below.
        this.vmCourse.getFutureCoursesData().observe(this, new HttpObserver<BaseRequestData, Course>(getContext(), ptrlv) {
            @Override
            public void httpSuccess(BaseRequestData requestData, List<Course> courses) {

            }
        });

        vmCourse.getFutureCourses().observe(this, n -> {
            PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
            // Same paging rule as the package list: load-more is on only for a nonzero multiple of
            // 10 items, so 10 enables it and 9 disables it.
            pullToRefreshListView.setLoadMoreEnable(n.size() > 0 && n.size() % 10 == 0);
            setCourseEmpty(n.isEmpty());
            futureCourseAdapter.setCourses(n);

        });

        // Handles the reply to the getEnterCourseInfo request sent from a row tap; unlike the list
        // observer, it is given no list view.
        vmCourse.getEnterCourseInfoData().observe(this, new HttpObserver<BaseRequestData, EnterCourseInfo>(getContext()) {
            @Override
            public void httpSuccess(BaseRequestData requestData, List<EnterCourseInfo> enterCourseInfos) {
                // Only the first element of the reply is used.
                EnterCourseInfo data = enterCourseInfos.get(0);
                // Only statuses "1" and "2" lead into a room, and any other status shows the
                // course_is_over toast. Within those two statuses, types "41", "42" and "43" go to
                // NetlessActivity, "31" goes to TalkPlus, and any other type does nothing.
                if ("1".equals(data.getCourse().getStatus()) || "2".equals(data.getCourse().getStatus())) {
                    if ("41".equals(data.getCourse().getType()) || "42".equals(data.getCourse().getType()) || "43".equals(data.getCourse().getType())) {
                        // Combines the signed-in account's Agora id and name with the course id
                        // (used as channel name), the teacher's Agora id, the course status, the
                        // caller's role, the netless room credentials and the big-class threshold
                        // from the reply.
                        NetlessInfo myData = new NetlessInfo();
                        myData.setId(AccountManager.getInstance().getAccount().getAgoraId());
                        myData.setName(AccountManager.getInstance().getAccount().getName());
                        myData.setChannelName(data.getCourse().getId());
                        myData.setTeacherId(data.getCourse().getTeacher().getAgoraId());
                        myData.setType(data.getRole());

                        myData.setAgoraAppId(data.getNetless().getAgoraAppId());
                        myData.setRoomToken(data.getNetless().getRoomToken());
                        myData.setRoomUuid(data.getNetless().getRoomUuid());
                        myData.setStatus(data.getCourse().getStatus());
                        myData.setBigClassThreshold(data.getBigClassThreshold());

                        Intent intent = new Intent(getContext(), NetlessActivity.class);
                        // The key extra_netless is the name under which the built info travels to
                        // NetlessActivity.
                        intent.putExtra("extra_netless", myData);
                        startActivity(intent);
                    } else if ("31".equals(data.getCourse().getType())) {  //talkplus
                        // The meeting callbacks held by vmTalkPlus are registered on the
                        // RoomClient singleton before joinRoom, so they are already in place when
                        // the join proceeds.
                        RoomClient.getInstance().regiestInterface(vmTalkPlus.getMeetingNotify(), vmTalkPlus.getJoinmeetingCallBack());
                        vmTalkPlus.joinRoom(getActivity(), data.getTalkPlus());
                    }

                } else {
                    ToastUtil.showToast(getContext(), R.string.course_is_over);
                }
            }
        });
    }

    /**
     * 空页面
     *
     * @param visibility
     */
    private void setCourseEmpty(boolean visibility) {
        View iv_empty = view.findViewById(R.id.iv_empty);
        // INVISIBLE rather than GONE keeps the placeholders' space in the layout.
        iv_empty.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);

        View tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }


    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView listView) {
            // The placeholders are hidden during reload, and the list observer shows them again if
            // the result is empty.
            setCourseEmpty(false);

            BaseRequestData requestData = new BaseRequestData("getFutureCourses");
            requestData.setPage(true);
            requestData.addParam(0L);
            RequestBeforeUtil.request(getContext(), null, requestData, vmCourse);
        }

        @Override
        public void onLoadMore(PullToRefreshListView listView) {
            // Integer division gives the next page number from the item count: 30 courses held
            // gives page 3.
            long pageNo = vmCourse.getFutureCourses().getValue().size() / 10;

            BaseRequestData requestData = new BaseRequestData("getFutureCourses");
            requestData.setPage(true);
            requestData.addParam(pageNo);
            RequestBeforeUtil.request(getContext(), null, requestData, vmCourse);
        }
    };


    private CustomOnClickListener<Course> customOnClickListener = new CustomOnClickListener<Course>() {
        @Override
        public void onClick(Course course) {

            // These four permissions are requested before entering any course: microphone, camera,
            // and external storage write and read.
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            // The enter-course request is sent only from inside this callback, so it waits until
            // the permission request reports back.
            requestPermissions(permissions, new BaseActivity.PermissionRunnable() {
                @Override
                public void run(boolean hasPermission) {
                    // The course id is the only parameter, and vmCourse is the target, whose
                    // enter-course LiveData is the one observed in doAction.
                    BaseRequestData requestData = new BaseRequestData(true, "getEnterCourseInfo");
                    requestData.addParam(course.getId());
                    RequestBeforeUtil.request(getContext(), null, requestData, vmCourse);
                }
            });
        }
    };

}
