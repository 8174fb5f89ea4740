/*
 * Shows one series course: its detail is loaded through VMSeriesCourseDetail using the id from the
 * launching intent. A successful result fills a list header with the name, description and teacher
 * names, and gives the course list to LiveCourseAdapter. Every server result comes back as
 * LiveData observed in doAction; each request that shows the loading view is matched by an
 * observer that dismisses it. Course taps check permissions, then fetch live info and open the
 * live. Share taps store a title and url in VMShare for the share panel, whose buttons send
 * through the IWXAPI created in initDatas and unregistered in onDestroy.
 */
package com.renrarix.android.eduonline.view.discover.activity;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.common.app.BaseActivity;
import com.common.app.ViewEventUtil;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.DiscoverActivitySeriesCourseDetailBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.app.share.WXShare;
import com.renrarix.android.eduonline.view.discover.adapter.LiveCourseAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;
import com.renrarix.android.eduonline.vm.course.entity.LiveInfoEntity;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseDetailEntity;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMLiveInfo;
import com.renrarix.android.eduonline.vm.discover.viewmodel.VMSeriesCourseDetail;
import com.renrarix.android.eduonline.vm.discover.viewmodel.VMShare;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.event.LoginEvent;
import com.renrarix.android.eduonline.vm.mine.manager.AccountStatusManager;
import com.renrarix.android.eduonline.vm.subscribe.event.SubscribeSeriesCourseEvent;
import com.renrarix.android.eduonline.vm.subscribe.viewmodel.VMSubscribeSeriesCourse;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeriesCourseDetailActivity extends EOActivity {


    /**
     * Intent extra key holding the series course id; initDatas reads it, and it is the only input
     * for loading the detail.
     */
    public static final String EXTRA_SERIES_COURSE_ID = "extra_series_course_id";

    /**
     * Id read once in initDatas and reused by pull-to-refresh and by the login event to reload the
     * same series.
     */
    private String seriesCourseId;

    /**
     * List header inflated once in initViews; it is attached to the list only after a successful
     * detail response, and refreshHeadView rewrites its contents each time.
     */
    private View headView;

    private VMSeriesCourseDetail vmSeriesCourseDetail;
    private VMSubscribeSeriesCourse vmSubscribeSeriesCourse;
    private VMLiveInfo vmLiveInfo;
    private VMShare vmShare;

    private LiveCourseAdapter liveCourseAdapter = new LiveCourseAdapter();

    /**
     * WeChat API handle used by both share buttons; created in initDatas and unregistered in
     * onDestroy.
     */
    private IWXAPI iWXApi;

    /**
     * Called by the adapter's share action. It only records the title and url in VMShare and sets
     * the share flag to true; the share buttons in onClick read these values later.
     */
    private LiveCourseAdapter.ShareListener shareListener = new LiveCourseAdapter.ShareListener() {
        @Override
        public void share(String tile, String url)
        {
            vmShare.getShare().setValue(true);
            vmShare.setTitle(tile);
            vmShare.setUrl(url);
        }
    };

    /**
     * Called when a course row is tapped. The four permissions are requested first, and the
     * live-info request runs only in the permission callback.
     */
    private LiveCourseAdapter.OnCourseListener onCourseListener = new LiveCourseAdapter.OnCourseListener() {
        @Override
        public void onClickCourse(CourseEntity course)
        {
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

            requestPermissions(permissions, new BaseActivity.PermissionRunnable() {
                @Override
                public void run(boolean restored)
                {
                    // The loading view shown here is dismissed by the live-info observer in
                    // doAction. The restored flag is not read, so the request is made the same way
                    // in both cases.
                    showLoadingView();
                    vmLiveInfo.requestLiveInfo(course.getId());
                }
            });
        }
    };

    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView view)
        {
            // A pull-to-refresh simply re-requests the full detail; the detail observer then stops
            // the refresh animation.
            vmSeriesCourseDetail.reqeustSeriesCourseDetail(seriesCourseId);
        }

        @Override
        public void onLoadMore(PullToRefreshListView view)
        {

        }
    };

    @Override
    protected void initDatas()
    {
        seriesCourseId = getIntent().getStringExtra(EXTRA_SERIES_COURSE_ID);


        //微信支持
        iWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        iWXApi.registerApp("YOUR_WX_APP_ID");

        // The adapter only reports share and course taps through these two listeners, so they must
        // be set before any row can be tapped.
        liveCourseAdapter.setShareListener(shareListener);
        liveCourseAdapter.setOnCourseListener(onCourseListener);
    }

    @Override
    protected void initDataBinding()
    {
        DiscoverActivitySeriesCourseDetailBinding seriesCourseDetailBinding = DataBindingUtil.setContentView(this, R.layout.discover_activity_series_course_detail);
        seriesCourseDetailBinding.setLifecycleOwner(this);
        // Makes this activity the click handler used by the layout, so the onClick method below
        // receives the layout's button clicks.
        seriesCourseDetailBinding.setHandleSeriesCourseDetail(this);

        vmSeriesCourseDetail = ViewModelProviders.of(this).get(VMSeriesCourseDetail.class);
        vmSubscribeSeriesCourse = ViewModelProviders.of(this).get(VMSubscribeSeriesCourse.class);
        vmLiveInfo = ViewModelProviders.of(this).get(VMLiveInfo.class);
        vmShare = ViewModelProviders.of(this).get(VMShare.class);


        // Gives the layout the share view model so that its share flag can drive the share panel.
        seriesCourseDetailBinding.setVmShare(vmShare);
    }

    @Override
    protected void initViews()
    {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        PullToRefreshListView ptrlvView = findViewById(R.id.ptrlv);
        ptrlvView.setRefreshListener(refreshListener);
        headView = getLayoutInflater().inflate(R.layout.discover_layout_series_course_head, null);
        // The header is added before the adapter is set and then removed at the end of this
        // method. It therefore stays hidden until the detail observer adds it back after a
        // successful response.
        ptrlvView.addHeaderView(headView);
        ptrlvView.addFooterView(getLayoutInflater().inflate(R.layout.app_layout_header80, null));
        ptrlvView.setAdapter(liveCourseAdapter);
        // Only pull-to-refresh is used; the list never asks for more pages.
        ptrlvView.setLoadMoreEnable(false);
        ptrlvView.removeHeaderView(headView);
    }

    @Override
    protected void doAction()
    {
        vmSeriesCourseDetail.getSeriesCourseDetailData().observe(this, new Observer<ResponseData<SeriesCourseDetailEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<SeriesCourseDetailEntity, Object> data)
            {
                PullToRefreshListView ptrlvView = findViewById(R.id.ptrlv);
                // Stopped before the result is checked, so the refresh indicator ends on failure
                // as well as on success.
                ptrlvView.stopRefresh();

                onHttpError(data);

                // Code 1 is the only result treated as success; any other code leaves the header,
                // button and list as they were.
                if (data.getCode() == 1) {
                    // Removing before adding keeps repeated refreshes from attaching the same
                    // header more than once.
                    ptrlvView.removeHeaderView(headView);
                    ptrlvView.addHeaderView(headView);

                    // The button text follows the server flag: an isSubscribe value of 1 means
                    // subscribed.
                    refreshSubscribe(data.getT().getCoursePackage().getOtherInfo().isSubscribe == 1);
                    refreshHeadView(data.getT());

                    liveCourseAdapter.setLives(data.getT().getCoursePackage().getCourseList());
                }
            }
        });

        vmSubscribeSeriesCourse.getSubscribeData().observe(this, new Observer<ResponseData<String, SeriesCourseEntity>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, SeriesCourseEntity> data)
            {
                dismissLoadingView();
                onHttpError(data);
            }
        });

        vmSubscribeSeriesCourse.getUnsubscribeData().observe(this, new Observer<ResponseData<String, SeriesCourseEntity>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, SeriesCourseEntity> data)
            {
                dismissLoadingView();
                onHttpError(data);
            }
        });

        // Updated by the SubscribeSeriesCourseEvent handler, so a subscription change made
        // anywhere else also updates this screen's button.
        vmSeriesCourseDetail.getSubscribe().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean subscribe)
            {
                refreshSubscribe(subscribe);
            }
        });

        vmLiveInfo.getLiveInfoData().observe(this, new Observer<ResponseData<LiveInfoEntity, String>>() {
            @Override
            public void onChanged(@Nullable ResponseData<LiveInfoEntity, String> data)
            {
                dismissLoadingView();
                onHttpError(data);

                // Only a successful live-info response opens the live, passing the original
                // request data along with the result.
                if (data.getCode() == 1)
                    vmLiveInfo.goLive(SeriesCourseDetailActivity.this, data.getT(), data.getRequestData());
            }
        });
    }

    /**
     * Shows the subscribe button, which the screen keeps hidden until the first result, and sets
     * its label. True selects the cancel text and false selects the subscribe text.
     */
    private void refreshSubscribe(boolean subscribe)
    {
        Button subscribeBtn = findViewById(R.id.btn_subscribe);
        subscribeBtn.setVisibility(View.VISIBLE);
        subscribeBtn.setText(subscribe ? R.string.cancel_subscribe : R.string.subscribe_series_course);
    }

    private void refreshHeadView(SeriesCourseDetailEntity seriesCourse)
    {
        ((TextView) headView.findViewById(R.id.tv_name)).setText(seriesCourse.getCoursePackage().getName());
        ((TextView) headView.findViewById(R.id.tv_introduce)).setText(seriesCourse.getCoursePackage().getDescription());

        LinearLayout teachersRoot = headView.findViewById(R.id.ll_teachers);
        // Clears the rows built by the previous refresh; without this, each refresh would add the
        // teachers again.
        teachersRoot.removeAllViews();

        List<AccountEntity> teacherList = seriesCourse.getTeacherList();
        // With no teachers, the teacher prompt label is hidden and no rows are built.
        if (teacherList.size() <= 0) {
            headView.findViewById(R.id.tv_teachers_prompt).setVisibility(View.GONE);
            return;
        }

        LinearLayout linearLayout = addNewLinearLayout();

        int paddingParent = getResources().getDimensionPixelSize(R.dimen.size112);
        int textSize = getResources().getDimensionPixelSize(R.dimen.size15);
        int w1 = getResources().getDimensionPixelSize(R.dimen.size20);
        // Available row width is the screen width minus the size112 dimension. w1 is the per-name
        // gap and matches the right padding that addNewTextView gives each name.
        int w2 = SystemUIUtil.getScreenWidth(this) - paddingParent;
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        int temp = 0;

        // wrap teacher names onto a new row once the row width exceeds the available width
        for (AccountEntity teacher : teacherList) {
            temp += paint.measureText(teacher.getName());
            temp += w1;

            // Example with w2 = 600 and w1 = 20: names measuring 150 and 200 bring the total to
            // 170, then 390. A third name of 250 brings it to 660, which is more than 600. A new
            // row is started, and the total restarts at 20 + 250 = 270 with that name as the row's
            // first entry.
            if (temp > w2) {
                linearLayout = addNewLinearLayout();

                temp = w1;
                temp += paint.measureText(teacher.getName());
            }

            addNewTextView(linearLayout, teacher);
        }
    }

    /**
     * Adds an empty row to the ll_teachers container, with a bottom margin of the size12
     * dimension, and returns the row so that names can be added to it.
     */
    private LinearLayout addNewLinearLayout()
    {
        int marginBottom = getResources().getDimensionPixelSize(R.dimen.size12);

        LinearLayout linearLayoutRoot = headView.findViewById(R.id.ll_teachers);
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = marginBottom;
        linearLayoutRoot.addView(linearLayout, layoutParams);

        return linearLayout;
    }

    private void addNewTextView(LinearLayout linearLayout, AccountEntity teacher)
    {
        int marginRight = getResources().getDimensionPixelSize(R.dimen.size20);

        TextView tvTeacher = new TextView(this);
        // The teacher is stored as the view's tag, and the click listener reads it back from the
        // clicked view instead of from the loop variable.
        tvTeacher.setTag(teacher);
        tvTeacher.setTextSize(15);
        tvTeacher.setPadding(0, 0, marginRight, 0);
        tvTeacher.setTextColor(getResources().getColorStateList(R.color.app_btn1));
        tvTeacher.setText(teacher.getName());
        tvTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                AccountEntity teacher = (AccountEntity) v.getTag();
                Intent intent = new Intent(SeriesCourseDetailActivity.this, TeacherDetailActivity.class);
                // The teacher detail screen receives only the teacher id, under this extra key.
                intent.putExtra("extra_teacher_id", teacher.getId());
                startActivity(intent);
            }
        });
        linearLayout.addView(tvTeacher);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Reapplied on every resume so the transparent status bar and light mode are restored
        // after returning from another screen.
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    @Override
    protected void onDestroy()
    {
        // The null check covers the case where initDatas never ran. The WeChat registration is
        // released before the base class is torn down.
        if (iWXApi != null)
            iWXApi.unregisterApp();

        super.onDestroy();
    }

    private void subscribe()
    {
        // The toggle runs through the account's dowithByLogin. Whether to subscribe or unsubscribe
        // is decided from the isSubscribe flag held in the cached detail response.
        AccountStatusManager.getInstance().getAccount().dowithByLogin(this, new Runnable() {
            @Override
            public void run()
            {
                // This reads the last detail response held by the view model. A response other than
                // a success (code 1), such as a failed refresh, leaves nothing to act on and the tap
                // is ignored.
                ResponseData<SeriesCourseDetailEntity, Object> detailData = vmSeriesCourseDetail.getSeriesCourseDetailData().getValue();
                if (detailData == null || detailData.getCode() != 1)
                    return;

                // Dismissed by whichever of the subscribe or unsubscribe observers receives the
                // result.
                showLoadingView();

                SeriesCourseDetailEntity seriesCourseDetail = detailData.getT();
                if (seriesCourseDetail.getCoursePackage().getOtherInfo().isSubscribe == 1) {
                    vmSubscribeSeriesCourse.unsubscribe(seriesCourseDetail.getCoursePackage());
                } else {
                    vmSubscribeSeriesCourse.subscribe(seriesCourseDetail.getCoursePackage());
                }
            }
        });
    }

    /**
     * After a login, the detail is requested again so that user-specific fields such as the
     * subscription state are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event)
    {
        vmSeriesCourseDetail.reqeustSeriesCourseDetail(seriesCourseId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscribeSeriesCourseEvent event)
    {
        SeriesCourseEntity seriesCourse = event.getSeriesCourseEntity();
        ResponseData<SeriesCourseDetailEntity, Object> detailData = vmSeriesCourseDetail.getSeriesCourseDetailData().getValue();
        // The event is ignored until a successful detail has been loaded, because there is no
        // package to compare with.
        if (detailData == null || detailData.getCode() != 1)
            return;
        SeriesCourseEntity courseDetailSeriesCourse = detailData.getT().getCoursePackage();
        // Equality with the loaded package decides whether the event is about this screen's
        // series. Only then is the subscribe LiveData set, which updates the button through its
        // observer.
        if (courseDetailSeriesCourse.equals(seriesCourse)) {
            vmSeriesCourseDetail.getSubscribe().setValue(seriesCourse.getOtherInfo().isSubscribe == 1);
        }
    }

    @Override
    public void onBackPressed()
    {
        // While the share panel flag is true, Back only clears the flag and keeps the activity
        // open.
        if (vmShare.getShare().getValue()) {
            vmShare.getShare().setValue(false);
            return;
        }

        super.onBackPressed();
    }

    /**
     * Entry point for the layout's clicks; all of them are routed through ViewEventUtil.click
     * before the switch on view id runs.
     */
    public void onClick(View view)
    {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                switch (v.getId()) {
                    case R.id.ib_back:
                        finish();
                        break;
                    case R.id.btn_subscribe:
                        subscribe();
                        break;

                    // Tapping the background behind the share panel clears the share flag.
                    case R.id.v_bg_share_all:
                        vmShare.getShare().setValue(false);
                        break;
                    case R.id.btn_share_friends:
                        // The two share buttons differ only in the boolean passed to WXShare. Both
                        // send the title and url recorded by the adapter's share listener.
                        WXShare.sendToWeChat(SeriesCourseDetailActivity.this, iWXApi, true, vmShare.getTitle(), vmShare.getUrl());
                        break;
                    case R.id.btn_share_weixin:
                        WXShare.sendToWeChat(SeriesCourseDetailActivity.this, iWXApi, false, vmShare.getTitle(), vmShare.getUrl());
                        break;
                }

            }
        });
    }
}
