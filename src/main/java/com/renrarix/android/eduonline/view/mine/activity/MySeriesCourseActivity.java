/*
 * Shows the user's series courses in a pull-to-refresh list that loads pages of 20. Pulling down
 * requests page 1, and load-more works out the next page from how many items VMMySeriesCourse
 * already holds. doAction observes two LiveData streams. The response stream stops the refresh
 * spinner and passes the reply to onHttpError. The list stream refills the adapter, toggles the
 * empty view and enables load-more only when the list holds a nonzero multiple of 20 items.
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
import com.renrarix.android.eduonline.databinding.MineActivityMySeriesCourseBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.mine.adapter.MySeriesCourseAdapter;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMMySeriesCourse;

import java.util.List;

public class MySeriesCourseActivity extends EOActivity {
    // 专题课程适配器
    private MySeriesCourseAdapter mySeriesCourseAdapter = new MySeriesCourseAdapter();
    // 专题列表下拉监听
    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView listView) {
            // Hides the empty view while the new page is requested; the list observer shows it
            // again if the result is empty.
            setMySeriesCourseEmpty(false);
            vmMySeriesCourse.requestMySeriesCourse(1);
        }

        @Override
        public void onLoadMore(PullToRefreshListView listView) {
            // The next page comes from the held list, not from a stored counter; if no list has
            // arrived yet, no request is made.
            List<SeriesCourseEntity> mySeriesCourses = vmMySeriesCourse.getSeriesCourses().getValue();
            if (mySeriesCourses != null) {
                // With 40 items held, 40 / 20 + 1 = 3, so page 3 is requested; the sum is only
                // exact when the held count is a multiple of 20, which the load-more switch
                // enforces.
                int currentPage = mySeriesCourses.size() / 20 + 1;
                vmMySeriesCourse.requestMySeriesCourse(currentPage);
            }
        }
    };

    /**
     * The listener above reads this field only when it fires, by which time initDataBinding has
     * set it.
     */
    private VMMySeriesCourse vmMySeriesCourse;

    @Override
    protected void initDataBinding() {
        MineActivityMySeriesCourseBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_my_series_course);
        binding.setLifecycleOwner(this);
        binding.setHandleMySeriesCourse(this);

        vmMySeriesCourse = ViewModelProviders.of(this).get(VMMySeriesCourse.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        ptrlv.addHeaderView(getLayoutInflater().inflate(R.layout.app_layout_header20, null));
        ptrlv.setAdapter(mySeriesCourseAdapter);
        // Load-more starts off; the list observer turns it on once a full page has arrived.
        ptrlv.setLoadMoreEnable(false);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void doAction() {
        vmMySeriesCourse.getSeriesCourseData().observe(this, new Observer<ResponseData<com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity, Integer>>() {
            @Override
            public void onChanged(@Nullable ResponseData<com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity, Integer> data) {
                PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
                // Runs for every reply, success or failure, so the spinner never stays stuck after
                // an error.
                ptrlv.stopRefresh();
                onHttpError(data);
            }
        });
        vmMySeriesCourse.getSeriesCourses().observe(this, new Observer<List<SeriesCourseEntity>>() {
            @Override
            public void onChanged(@Nullable List<SeriesCourseEntity> seriesCourses) {
                PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
                // A full last page means more may follow: 20 or 40 items enable load-more, while
                // 35 (35 % 20 = 15) or 0 disable it.
                ptrlv.setLoadMoreEnable(seriesCourses.size() > 0 && seriesCourses.size() % 20 == 0);

                setMySeriesCourseEmpty(seriesCourses.isEmpty());
                // The adapter receives the whole accumulated list each time, not just the newest
                // page.
                mySeriesCourseAdapter.setSeriesCourses(seriesCourses);
            }
        });
    }

    /**
     * 显示空页面
     *
     * @param empty true：无数据返回，false：加载到数据
     */
    private void setMySeriesCourseEmpty(boolean empty) {
        // INVISIBLE rather than GONE keeps the empty image and text in the layout, so hiding them
        // does not shift other views.
        findViewById(R.id.iv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    /**
     * Public click entry point; only the back button is handled, and other ids are ignored.
     */
    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ib_back:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
