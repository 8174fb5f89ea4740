/*
 * Shows the user's teachers as a read-only list with pull-to-refresh and an empty placeholder. The
 * refresh listener hides the placeholder and asks VMMyTeacher to load. The observer on its
 * teachers LiveData stops the refresh, passes the reply to onHttpError and, on code 1, fills
 * MyTeacherAdapter and shows the placeholder if the list is empty. Back is the only click handled.
 */
package com.renrarix.android.eduonline.view.mine.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.common.app.ViewEventUtil;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.MineActivityMyTeacherBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.mine.adapter.MyTeacherAdapter;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMMyTeacher;

public class MyTeacherActivity extends EOActivity {

    private MyTeacherAdapter myTeacherAdapter = new MyTeacherAdapter();

    /**
     * The placeholder is hidden during a reload; the teachers observer decides its visibility
     * again once the reply arrives.
     */
    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView l) {
            setMyTeacherEmpty(false);
            vmMyTeacher.requestMyTeacher();
        }

        // Does nothing because load-more is switched off in initViews.
        @Override
        public void onLoadMore(PullToRefreshListView l) {
        }
    };

    private VMMyTeacher vmMyTeacher;

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initDataBinding() {
        MineActivityMyTeacherBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_my_teacher);
        binding.setLifecycleOwner(this);
        binding.setHandleMyTeacher(this);
        // Scoped to this activity, so the refresh listener and the observer in doAction use the
        // same view model instance.
        vmMyTeacher = ViewModelProviders.of(this).get(VMMyTeacher.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        PullToRefreshListView ptrlv = findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        ptrlv.setAdapter(myTeacherAdapter);
        ptrlv.setLoadMoreEnable(false);
    }

    @Override
    protected void doAction() {
        vmMyTeacher.getTeachersData().observe(this, new Observer<ResponseData<AccountEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<AccountEntity, Object> data) {
                PullToRefreshListView ptrlv = findViewById(R.id.ptrlv);
                // Stops the refresh indicator whether or not the request succeeded.
                ptrlv.stopRefresh();

                onHttpError(data);

                // Only code 1 updates the list and the placeholder; other codes leave the previous
                // list on screen.
                if (data.getCode() == 1) {
                    setMyTeacherEmpty(data.getList().isEmpty());
                    myTeacherAdapter.setTeachers(data.getList());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    /**
     * true shows both the empty image and its text; false hides them with INVISIBLE so the layout
     * keeps its space.
     */
    private void setMyTeacherEmpty(boolean data) {
        findViewById(R.id.iv_empty).setVisibility(data ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.tv_empty).setVisibility(data ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Public entry point for view clicks; each click goes through ViewEventUtil.click and is then
     * dispatched by view id.
     */
    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ib_back:
                        finish();
                        break;
                }
            }
        });
    }
}
