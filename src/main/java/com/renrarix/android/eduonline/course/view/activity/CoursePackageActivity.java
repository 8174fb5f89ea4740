/*
 * Shows a course package: a header with its cover, name, date range, course count and teacher, a
 * pull-to-refresh list of its courses, and an overlay list of recorded sessions. A pull to refresh
 * sends a getCoursePackageCourses request through RequestBeforeUtil into the activity-scoped
 * VMCourse, and the LiveData observer registered in doAction fills the course adapter. Tapping a
 * course either plays its video directly or requests getEnterCourseInfo. That response's observer
 * then asks for permissions and opens a live room, or opens playback, showing the record overlay
 * when more than one recording exists. The package must arrive as an intent extra before initViews
 * builds the header.
 */
package com.renrarix.android.eduonline.course.view.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.eduhdsdk.room.RoomClient;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.app.view.activity.EOActivity;
import com.renrarix.android.eduonline.app.view.activity.VideoPlayActivity;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpObserver;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.course.view.adapter.CoursePackageCourseAdapter;
import com.renrarix.android.eduonline.course.view.adapter.CourseRecordAdapter;
import com.renrarix.android.eduonline.course.view.adapter.CourseRecordAdapter.CourseRecord;
import com.renrarix.android.eduonline.course.vm.pojo.AgoraRecord;
import com.renrarix.android.eduonline.course.vm.pojo.Course;
import com.renrarix.android.eduonline.course.vm.pojo.CoursePackage;
import com.renrarix.android.eduonline.course.vm.pojo.EnterCourseInfo;
import com.renrarix.android.eduonline.course.vm.pojo.Netless;
import com.renrarix.android.eduonline.course.vm.pojo.TalkPlus;
import com.renrarix.android.eduonline.course.vm.pojo.TalkPlusRecord;
import com.renrarix.android.eduonline.course.vm.viewmodel.VMCourse;
import com.renrarix.android.eduonline.course.vm.viewmodel.VMTalkPlus;
import com.renrarix.android.eduonline.databinding.CourseActivityCoursePackageBinding;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.view.activity.NetlessHistoryActivity;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import library.androidbase.app.BaseActivity;
import library.androidbase.app.CustomOnClickListener;
import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.base.java.TimeUtil;
import library.androidbase.widget.ptrllv.PullToRefreshListView;
import library.androidbase.widget.ptrllv.PullToRefreshListView.RefreshListener;

/**
 * 课程包页面
 *
 */
public class CoursePackageActivity extends EOActivity
{
    /**
     * Key under which callers put the Serializable CoursePackage; initDatas reads it and initHead
     * dereferences the result without a null check, so the activity cannot start without it.
     */
    public static final String EXTRA_COURSE_PACKAGE = "extra_course_package";

    /**
     * Adapter for the main course list; its click listener is attached in initDataBinding and
     * routes taps to customOnClickListener.
     */
    private CoursePackageCourseAdapter coursePackageCourseAdapter = new CoursePackageCourseAdapter();
    /**
     * Adapter for the playback overlay, refilled by initNetlessRecords or initTalkPlusRecords each
     * time a response carries more than one recording.
     */
    private CourseRecordAdapter courseRecordAdapter = new CourseRecordAdapter();

    /**
     * Kept after inflation in initViews so initHead can look up the header's child views.
     */
    private View head;

    private CoursePackage coursePackage;//课程包

    private VMCourse vmCourse;//课程相关ViewModel
    private VMTalkPlus vmTalkPlus;//TalkPlus相关ViewModel

    @Override
    protected void initDatas(Intent intent)
    {
        // Read once here; initHead and every later refresh request use this object and its id.
        coursePackage = (CoursePackage) intent.getSerializableExtra(EXTRA_COURSE_PACKAGE);
    }

    @Override
    protected void initDataBinding()
    {
        // Both view models are scoped to this activity, so the observers registered in doAction
        // receive the responses to requests that RequestBeforeUtil sends with vmCourse.
        vmCourse = ViewModelProviders.of(this).get(VMCourse.class);
        vmTalkPlus = ViewModelProviders.of(this).get(VMTalkPlus.class);

        // Listeners are set before the adapters get any data, so every row they produce is
        // clickable.
        coursePackageCourseAdapter.setCustomOnClickListener(customOnClickListener);
        courseRecordAdapter.setCustomOnClickListener(recordCustomOnClickListener);

        // The binding replaces a plain setContentView; setHandleCoursePackage hands this activity
        // to the layout so click attributes there can reach onClick.
        CourseActivityCoursePackageBinding binding = DataBindingUtil.setContentView(this, R.layout.course_activity_course_package);
        binding.setLifecycleOwner(this);
        binding.setHandleCoursePackage(this);
    }

    @Override
    protected void initViews()
    {
        // Sizes the v_status_bar placeholder to the status bar height, matching the transparent
        // status bar mode that onResume applies.
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        PullToRefreshListView ptrlv = findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        // Headers are added before setAdapter, in order: the package head first, then the header10
        // spacer above the courses.
        head = getLayoutInflater().inflate(R.layout.course_layout_course_package_head, null);
        ptrlv.addHeaderView(head);
        View header10 = getLayoutInflater().inflate(R.layout.app_layout_header10, null);
        ptrlv.addHeaderView(header10);
        ptrlv.setAdapter(coursePackageCourseAdapter);
        // Load more is off and onLoadMore is empty, so courses only load through a pull to
        // refresh.
        ptrlv.setLoadMoreEnable(false);
        // Needs both head and coursePackage, so it must run after the inflation above and after
        // initDatas.
        initHead();

        PullToRefreshListView recordPtrlv = findViewById(R.id.ptrlv_record);
        // The record list neither refreshes nor loads more; its rows come only from the
        // init*Records methods.
        recordPtrlv.setPullToReFreshEnable(false);
        recordPtrlv.setLoadMoreEnable(false);
        View header24 = getLayoutInflater().inflate(R.layout.app_layout_header24, null);
        // header24 is used here as a footer, below the last record row.
        recordPtrlv.addFooterView(header24);
        recordPtrlv.setAdapter(courseRecordAdapter);
    }

    private void initHead()
    {
        //课程包封面
        AppCompatImageView ivCover = head.findViewById(R.id.iv_cover);
        String coverUrl = coursePackage.getCoverPic();
        // CenterCrop fills the image view, and the placeholder colour shows while the cover loads
        // or if the URL is empty.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop()).placeholder(R.color.app_image_backgroud);
        Glide.with(this).load(coverUrl).apply(options).into(ivCover);

        //名称
        AppCompatTextView tvName = head.findViewById(R.id.tv_name);
        tvName.setText(coursePackage.getName());

        //时间
        AppCompatTextView tvTime = head.findViewById(R.id.tv_time);
        String timeFormat = getString(R.string.time_format4);
        // Both ends of the range use time_format4; getFirstCourseTime and getEndCourseTime must be
        // non-null or getTime throws.
        String firstCourseTime = TimeUtil.getFormatTimeByTimeMillis(coursePackage.getFirstCourseTime().getTime(), timeFormat);
        String endCourseTime = TimeUtil.getFormatTimeByTimeMillis(coursePackage.getEndCourseTime().getTime(), timeFormat);
        // Concatenating with an empty string turns the count into text for the course_time format
        // argument.
        String totalCourse = "" + coursePackage.getTotalCourse();
        tvTime.setText(getString(R.string.course_time, firstCourseTime, endCourseTime, totalCourse));

        //老师
        AppCompatTextView tvTeacherName = head.findViewById(R.id.tv_teacher_name);
        // The package's teacher must be non-null for this header line.
        tvTeacherName.setText(coursePackage.getTeacher().getName());

    }

    @Override
    protected void doAction()
    {
        // Observers are registered here, after initViews, so the list view found by id already
        // exists and is passed to the observer with the activity.
        PullToRefreshListView ptrlv = findViewById(R.id.ptrlv);
        vmCourse.getCoursePackageCoursesData().observe(this, new HttpObserver<BaseRequestData, Course>(this, ptrlv)
        {
            @Override
            public void httpSuccess(BaseRequestData requestData, List<Course> result)
            {
                // Replaces the adapter's courses with the whole response list on each successful
                // refresh.
                coursePackageCourseAdapter.setCourses(result);
            }
        });

        vmCourse.getEnterCourseInfoData().observe(this, new HttpObserver<BaseRequestData, EnterCourseInfo>(this)
        {
            @Override
            public void httpSuccess(BaseRequestData requestData, List<EnterCourseInfo> result)
            {
                // Only the first element is used; an empty result list would throw here.
                final EnterCourseInfo enterCourseInfo = result.get(0);
                // Status "1" or "2" takes the live entry path; any other status falls through to
                // the playback branches, which choose by course type.
                if ("1".equals(enterCourseInfo.getCourse().getStatus()) || "2".equals(enterCourseInfo.getCourse().getStatus()))
                {
                    //申请权限
                    String[] permissions = { Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
                    // Room entry happens inside this callback, so it waits until the permission
                    // request has completed.
                    CoursePackageActivity.this.requestPermissions(permissions, new BaseActivity.PermissionRunnable()
                    {
                        @Override
                        public void run(boolean requestResult)
                        {
                            // Types "41", "42" and "43" open NetlessActivity, "31" joins through
                            // vmTalkPlus, and any other type does nothing.
                            if ("41".equals(enterCourseInfo.getCourse().getType()) || "42".equals(enterCourseInfo.getCourse().getType())
                                    || "43".equals(enterCourseInfo.getCourse().getType()))
                            {
                                // Combines the signed-in account (agora id, name), the course (id
                                // as channel name, teacher's agora id, status) and the response's
                                // role, Netless credentials and big-class threshold.
                                NetlessInfo netlessInfo = new NetlessInfo();
                                netlessInfo.setId(AccountManager.getInstance().getAccount().getAgoraId());
                                netlessInfo.setName(AccountManager.getInstance().getAccount().getName());
                                netlessInfo.setChannelName(enterCourseInfo.getCourse().getId());
                                netlessInfo.setTeacherId(enterCourseInfo.getCourse().getTeacher().getAgoraId());
                                netlessInfo.setType(enterCourseInfo.getRole());
                                netlessInfo.setAgoraAppId(enterCourseInfo.getNetless().getAgoraAppId());
                                netlessInfo.setRoomToken(enterCourseInfo.getNetless().getRoomToken());
                                netlessInfo.setRoomUuid(enterCourseInfo.getNetless().getRoomUuid());
                                netlessInfo.setStatus(enterCourseInfo.getCourse().getStatus());
                                netlessInfo.setBigClassThreshold(enterCourseInfo.getBigClassThreshold());

                                Intent intent = new Intent(CoursePackageActivity.this, NetlessActivity.class);
                                // The same "extra_netless" key is used by startNetlessHistory for
                                // the playback screen.
                                intent.putExtra("extra_netless", netlessInfo);
                                startActivity(intent);
                            } else if ("31".equals(enterCourseInfo.getCourse().getType()))
                            {
                                // Callbacks are registered on the RoomClient singleton before
                                // joinRoom, so events from the join reach vmTalkPlus.
                                RoomClient
                                        .getInstance()
                                        .regiestInterface(vmTalkPlus.getMeetingNotify(), vmTalkPlus.getJoinmeetingCallBack());
                                vmTalkPlus.joinRoom(CoursePackageActivity.this, enterCourseInfo.getTalkPlus());
                            }
                        }
                    });
                }
                else if ("41".equals(enterCourseInfo.getCourse().getType()) || "42".equals(enterCourseInfo.getCourse().getType())
                        || "43".equals(enterCourseInfo.getCourse().getType()))
                {
                    // Playback path: the number of recordings decides the screen; for example
                    // three records open the overlay with three rows, one plays directly, none
                    // shows a toast.
                    Netless netless = enterCourseInfo.getNetless();
                    List<AgoraRecord> records = netless.getAgoraRecords();
                    if (records.size() > 1)
                    {
                        showRecords(true);
                        initNetlessRecords(netless);
                    }
                    else if (records.size() == 1)
                    {
                        startNetlessHistory(netless, records.get(0));
                    }
                    else
                    {
                        //无回放记录
                        ToastUtil.showToast(CoursePackageActivity.this, R.string.course_no_record);
                    }
                }
                else if ("31".equals(enterCourseInfo.getCourse().getType()))
                {
                    // Same three-way split as the Netless branch, counted over the TalkPlus record
                    // list.
                    TalkPlus talkPlus = enterCourseInfo.getTalkPlus();
                    //设置课程记录
                    List<TalkPlusRecord> talkPlusRecords = talkPlus.getRecordlist();
                    if (talkPlusRecords.size() > 1)
                    {
                        showRecords(true);
                        initTalkPlusRecords(talkPlus);
                    }
                    else if (talkPlusRecords.size() == 1)
                    {
                        // A single recording plays straight from its mp4 path without showing the
                        // overlay.
                        startTalkPlusHistory(talkPlusRecords.get(0).getPlaypath_mp4());
                    }
                    else
                    {
                        //无回放记录
                        ToastUtil.showToast(CoursePackageActivity.this, R.string.course_no_record);
                    }
                }
            }
        });
    }

    /**
     * 启动Netless回放页面
     *
     * @param netless     Netless数据
     * @param agoraRecord 具体课程回放数据
     */
    private void startNetlessHistory(Netless netless, AgoraRecord agoraRecord)
    {
        // Only the room token and uuid plus the chosen record's file URL and time window are
        // filled; live-room fields such as role and channel stay unset.
        NetlessInfo netlessInfo = new NetlessInfo();
        netlessInfo.setRoomToken(netless.getRoomToken());
        netlessInfo.setRoomUuid(netless.getRoomUuid());
        // Built the same way as in initNetlessRecords (the ServerSetting.url result followed by
        // the record's file name), so the overlay and direct paths play the same address.
        String url = ServerSetting.url("http://media.example/") + agoraRecord.getFileName();
        netlessInfo.setUrl(url);
        netlessInfo.setStartTime(agoraRecord.getStartTime());
        netlessInfo.setEndTime(agoraRecord.getEndTime());
        netlessInfo.setRealStartTime(agoraRecord.getRealStartTime());

        Intent intent = new Intent(this, NetlessHistoryActivity.class);
        intent.putExtra("extra_netless", netlessInfo);
        startActivity(intent);
    }

    /**
     * 启动TalkPlus回放页面
     *
     * @param url 回放地址
     */
    private void startTalkPlusHistory(String url)
    {
        // VideoPlayActivity reads the address under "extra_url", the same key the type "21" course
        // branch uses.
        Intent intent = new Intent(CoursePackageActivity.this, VideoPlayActivity.class);
        intent.putExtra("extra_url", url);
        startActivity(intent);
    }

    /**
     * 显示回放列表
     *
     * @param visiable 是否显示
     */
    private void showRecords(boolean visiable)
    {
        // All three views toggle together; INVISIBLE keeps their layout space, and onBackPressed
        // checks v_record_cancel to know whether the overlay is open.
        findViewById(R.id.v_record_cancel).setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.v_record).setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.ptrlv_record).setVisibility(visiable ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 初始化Netless回放数据并显示
     *
     * @param netless Netless数据
     */
    private void initNetlessRecords(Netless netless)
    {
        List<AgoraRecord> agoraRecords = netless.getAgoraRecords();
        // Each AgoraRecord is wrapped in a CourseRecord so both record kinds share one adapter.
        List<CourseRecord> records = new ArrayList<>();
        for (AgoraRecord agoraRecord : agoraRecords)
        {
            CourseRecord courseRecord = new CourseRecord();
            // Tagged "41" even when the course type was "42" or "43"; the record click listener
            // uses this tag to choose Netless playback.
            courseRecord.setType("41");
            courseRecord.setStartTime(agoraRecord.getStartTime());
            courseRecord.setEndTime(agoraRecord.getEndTime());
            String url = ServerSetting.url("http://media.example/") + agoraRecord.getFileName();
            courseRecord.setUrl(url);
            // The originals ride along in obj1 and obj2 so a click can hand them straight to
            // startNetlessHistory.
            courseRecord.setObj1(netless);
            courseRecord.setObj2(agoraRecord);
            records.add(courseRecord);
        }
        courseRecordAdapter.setCourseRecords(records);
    }

    /**
     * 初始化TalkPlus回放数据并显示
     *
     * @param talkPlus TalkPlus数据
     */
    private void initTalkPlusRecords(TalkPlus talkPlus)
    {
        List<TalkPlusRecord> talkPlusRecords = talkPlus.getRecordlist();
        List<CourseRecord> records = new ArrayList<>();
        for (TalkPlusRecord talkPlusRecord : talkPlusRecords)
        {
            CourseRecord record = new CourseRecord();
            // Tagged "31", which sends a click to the listener's else branch and plays the stored
            // URL.
            record.setType("31");
            // starttime is a seconds string turned into milliseconds; for example "120" gives
            // 120000 ms. A non-numeric value throws NumberFormatException.
            long recordStartTime = Long.parseLong(talkPlusRecord.getStarttime()) * 1000;
            Date startTime = new Date(recordStartTime);
            record.setStartTime(startTime);
            // The end is start plus duration in seconds, then scaled; starttime "120" with
            // duration "30" gives 150 s, so 150000 ms.
            long recordDuration = Long.parseLong(talkPlusRecord.getStarttime()) + Long.parseLong(talkPlusRecord.getDuration());
            long recordEndTime = recordDuration * 1000;
            Date endTime = new Date(recordEndTime);
            record.setEndTime(endTime);
            // No obj1 or obj2 is set for these rows; playback needs only this URL.
            record.setUrl(talkPlusRecord.getPlaypath_mp4());
            records.add(record);
        }
        courseRecordAdapter.setCourseRecords(records);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Reapplied on every resume so the status bar mode and light icons hold again after
        // returning from a room or playback screen.
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    /**
     * 返回键按下
     */
    @Override
    public void onBackPressed()
    {
        View viewRecordCancel = findViewById(R.id.v_record_cancel);
        // While the overlay is visible, back only closes it; otherwise the activity handles back
        // normally.
        if (viewRecordCancel.isShown())
        {
            showRecords(false);
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * 视图点击
     *
     * @param view 点击的视图
     */
    public void onClick(View view)
    {
        // Both ids are handled inside ViewEventUtil.click; ib_back closes the page and
        // v_record_cancel hides the overlay.
        ViewEventUtil.click(view, new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int id = view.getId();
                if (id == R.id.ib_back)//返回
                {
                    finish();
                }
                else if (id == R.id.v_record_cancel)//取消查看课程回放
                {
                    showRecords(false);
                }
            }
        });
    }

    /**
     * 下拉刷新监听
     */
    private RefreshListener refreshListener = new RefreshListener()
    {
        @Override
        public void onRefresh(PullToRefreshListView pullToRefreshListView)
        {
            // The request carries the package id, and its result arrives through the
            // getCoursePackageCoursesData observer set up in doAction.
            BaseRequestData requestData = new BaseRequestData("getCoursePackageCourses");
            requestData.addParam(coursePackage.getId());
            // The second argument is passed as null, and vmCourse is the target view model for the
            // response.
            RequestBeforeUtil.request(CoursePackageActivity.this, null, requestData, vmCourse);
        }

        @Override
        public void onLoadMore(PullToRefreshListView pullToRefreshListView)
        {
        }
    };

    /**
     * 子课程列表点击监听
     */
    private CustomOnClickListener<Course> customOnClickListener = new CustomOnClickListener<Course>()
    {
        @Override
        public void onClick(Course course)
        {
            // Type "21" plays the course's video URL directly whatever its status; other types
            // request entry info only for status "1", "2" or "3", and any other status ignores the
            // tap.
            if ("21".equals(course.getType()))
            {
                Intent intent = new Intent(CoursePackageActivity.this, VideoPlayActivity.class);
                intent.putExtra("extra_url", course.getVideoUrl());
                startActivity(intent);
            }
            else if ("1".equals(course.getStatus()) || "2".equals(course.getStatus())
                    || "3".equals(course.getStatus()))
            {
                // Differs from the refresh request only by the leading true argument; the response
                // goes to the getEnterCourseInfoData observer.
                BaseRequestData requestData = new BaseRequestData(true, "getEnterCourseInfo");
                requestData.addParam(course.getId());
                RequestBeforeUtil.request(CoursePackageActivity.this, null, requestData, vmCourse);
            }
        }
    };

    /**
     * 回放列表点击监听
     */
    private CustomOnClickListener<CourseRecord> recordCustomOnClickListener = new CustomOnClickListener<CourseRecord>()
    {
        @Override
        public void onClick(CourseRecord record)
        {
            // The overlay is hidden first, so returning from playback shows the course list again.
            showRecords(false);
            // The "41" tag is set only by initNetlessRecords, so the casts below match the objects
            // stored there; every other row plays its URL.
            if (record.getType() == "41")
            {
                Netless netless = (Netless) record.getObj1();
                AgoraRecord agoraRecord = (AgoraRecord) record.getObj2();
                startNetlessHistory(netless, agoraRecord);
            }
            else
            {
                String url = record.getUrl();
                startTalkPlusHistory(url);
            }
        }
    };
}
