/*
 * Lists the courseware of the first folder VMCourseware returns, in one of two modes set by the
 * launching intent. In select mode (EXTRA_SELECT true), entries passed in EXTRA_SELECT_COURSEWARE
 * start out selected, the bottom button is relabelled, and pressing it returns the selected set as
 * the activity result. Otherwise the button asks for storage permissions and opens
 * CoursewareChooseActivity to upload. Data reaches the screen through LiveData: pull-to-refresh
 * calls requestCourseware, the folder observer fills the adapter and toggles the empty view, and
 * the selection observer hands the map to the adapter. initViews and doAction read select and
 * vmCourseware, so initDatas and initDataBinding must have run first.
 */
package com.renrarix.android.eduonline.view.course.activity;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.common.app.BaseActivity;
import com.common.app.ViewEventUtil;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseActivityCoursewareBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.course.adapter.CoursewareAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CoursewareEntity;
import com.renrarix.android.eduonline.vm.course.entity.CoursewareFolderEntity;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMCourseware;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CoursewareActivity extends EOActivity {

    public static final String EXTRA_SELECT = "extra_select";
    public static final String EXTRA_SELECT_COURSEWARE = "extra_select_courseware";

    private CoursewareAdapter coursewareAdapter = new CoursewareAdapter();
    /**
     * Used as a set: only the keys matter, and completeSelect returns the key set.
     */
    private Map<CoursewareEntity, Boolean> selectCoursewares = new HashMap<>();
    private VMCourseware vmCourseware;

    private boolean select;

    @Override
    protected void initDatas() {
        // Select mode is off unless the caller asks for it.
        select = getIntent().getBooleanExtra(EXTRA_SELECT, false);
        List<CoursewareEntity> selectCoursewareList = getIntent().getParcelableArrayListExtra(EXTRA_SELECT_COURSEWARE);
        // When the extra is absent, the map stays empty and nothing starts out selected.
        if (selectCoursewareList != null) {
            for (CoursewareEntity courseware : selectCoursewareList) {
                selectCoursewares.put(courseware, Boolean.TRUE);
            }
        }

        // The adapter must know the mode so it can show selection state.
        coursewareAdapter.setSelect(select);
    }

    @Override
    protected void initDataBinding() {
        CourseActivityCoursewareBinding coursewareBinding = DataBindingUtil.setContentView(this, R.layout.course_activity_courseware);
        // The lifecycle owner lets the binding follow LiveData, and this activity is passed to the
        // layout as its handler.
        coursewareBinding.setLifecycleOwner(this);
        coursewareBinding.setHandleCourseware(this);

        // Scoped to this activity, so the view model and its LiveData outlive configuration
        // changes.
        vmCourseware = ViewModelProviders.of(this).get(VMCourseware.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        PullToRefreshListView ptrlvCourseware = (PullToRefreshListView) findViewById(R.id.ptrlv);
        //添加Footer
        ptrlvCourseware.addFooterView(getLayoutInflater().inflate(R.layout.app_layout_header80, null));
        //设置下拉刷新监听
        ptrlvCourseware.setRefreshListener(refreshListener);
        //设置适配器
        ptrlvCourseware.setAdapter(coursewareAdapter);
        // Only pull-to-refresh loads data; onLoadMore below does nothing.
        ptrlvCourseware.setLoadMoreEnable(false);

        // In select mode the same button reads "complete" and leads to completeSelect instead of
        // upload.
        if (select) {
            ((Button) findViewById(R.id.btn_upload_courseware)).setText(R.string.complete);
            ((TextView) findViewById(R.id.tv_title)).setText(R.string.courseware_choose);
        }
    }

    @Override
    protected void doAction() {
        // Seeds the view model with the intent's selection before the observers attach, so the
        // adapter receives it on the first change.
        vmCourseware.initSelectCoursewares(selectCoursewares);

        vmCourseware.getCoursewareFolderData().observe(this, new Observer<ResponseData<CoursewareFolderEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<CoursewareFolderEntity, Object> response) {
                // The refresh header is stopped for every response, success or not.
                PullToRefreshListView ptrlvCourseware = (PullToRefreshListView) findViewById(R.id.ptrlv);
                //关闭刷新头
                ptrlvCourseware.stopRefresh();
                //处理请求错误
                onHttpError(response);

                // Code 1 means success; other codes are left to onHttpError and leave the list
                // unchanged.
                if (response.getCode() == 1) {
                    List<CoursewareFolderEntity> coursewareFolders = response.getList();
                    if (coursewareFolders.size() > 0) {
                        //取第一个课件文件夹
                        List<CoursewareEntity> coursewares = coursewareFolders.get(0).getList();
                        coursewareAdapter.setCoursewares(coursewares);
                        setCoursewareEmpty(coursewares.isEmpty());
                    } else {
                        // An empty folder list clears earlier entries and shows the empty view.
                        coursewareAdapter.setCoursewares(new ArrayList<CoursewareEntity>());
                        setCoursewareEmpty(true);
                    }
                }
            }
        });

        vmCourseware.getSelectCoursewares().observe(this, new Observer<Map<CoursewareEntity, Boolean>>() {
            @Override
            public void onChanged(@Nullable Map<CoursewareEntity, Boolean> selectCoursewares) {
                // The adapter gets the whole map each time the selection changes.
                coursewareAdapter.setSelectCoursewares(selectCoursewares);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(this.getWindow());
    }

    /**
     * 设置课件是否为空
     */
    private void setCoursewareEmpty(boolean empty) {
        // INVISIBLE keeps the views' layout space, so the list layout does not shift.
        findViewById(R.id.iv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
    }

    private void uploadCourseware() {
        // The chooser opens whatever isResultAdopt reports.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new BaseActivity.PermissionRunnable() {
            @Override
            public void run(boolean isResultAdopt) {
                Intent intent = new Intent(CoursewareActivity.this, CoursewareChooseActivity.class);
                startActivity(intent);
            }
        });
    }

    private void completeSelect() {
        // Only the keys become the result list, in the HashMap's iteration order.
        Map<CoursewareEntity, Boolean> selectCoursewareMap = vmCourseware.getSelectCoursewares().getValue();
        Set<CoursewareEntity> selectCoursewares = selectCoursewareMap.keySet();
        ArrayList<CoursewareEntity> selectCoursewaresList = new ArrayList<>(selectCoursewares);

        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_SELECT_COURSEWARE, selectCoursewaresList);
        // The result uses the same EXTRA_SELECT_COURSEWARE key as the input, so a caller can pass
        // it back to preselect next time.
        setResult(RESULT_OK, data);
        finish();
    }

    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ib_back: {
                        finish();
                        break;
                    }
                    case R.id.btn_upload_courseware: {
                        // One button does two jobs, depending on the mode read in initDatas.
                        if (select) {
                            completeSelect();
                        } else {
                            uploadCourseware();
                        }
                        break;
                    }
                }
            }
        });
    }

    //下拉刷新监听
    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView ptrlvCourseList) {
            // The empty view is hidden while loading; the response shows it again if the list is
            // still empty.
            setCoursewareEmpty(false);
            vmCourseware.requestCourseware();
        }

        // Empty because load-more is disabled in initViews.
        @Override
        public void onLoadMore(PullToRefreshListView ptrlvCourseList) {
        }
    };
}
