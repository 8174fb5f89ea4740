/*
 * Shows a pull-to-refresh list of live courses loaded page by page through an activity-scoped
 * VMLive. Pulling down requests page 1, and loading more derives the next page number from how
 * many items are held, assuming pages of 20. Results arrive through two LiveData streams. One
 * carries the raw response, which ends the refresh animation and reports errors. The other carries
 * the course list, which feeds the adapter and decides whether loading more stays enabled.
 */
package com.renrarix.android.eduonline.view.discover.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.DiscoverFragmentLiveBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.fragment.EOFragment;
import com.renrarix.android.eduonline.view.discover.adapter.LiveAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;
import com.renrarix.android.eduonline.vm.discover.viewmodel.VMLive;

import java.util.List;

/**
 * 直播页面；
 *
 */
public class LiveFragment extends EOFragment {

    /**
     * ViewModel：直播；
     */
    private VMLive vmLive;

    private View   view;

    private LiveAdapter liveAdapter = new LiveAdapter();

    @SuppressWarnings("uncheck")
    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater layoutInflater, @Nullable ViewGroup container) {
        DiscoverFragmentLiveBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.discover_fragment_live, container, false);
        binding.setLifecycleOwner(this);

        vmLive = ViewModelProviders.of(getActivity()).get(VMLive.class);

        return binding;
    }

    @Override
    protected void initViews(View view) {
        this.view = view;

        PullToRefreshListView ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        ptrlv.addHeaderView(getLayoutInflater().inflate(R.layout.app_layout_header20, null));
        ptrlv.setAdapter(liveAdapter);
        ptrlv.setLoadMoreEnable(false);/*初始加载页面时禁止加载更多；*/
    }

    @SuppressWarnings("uncheck")
    @Override
    protected void doAction() {
        /*监听数据请求结果；*/
        vmLive.getLiveData().observe(this, new Observer<ResponseData<CourseEntity, Integer>>() {
            @Override
            public void onChanged(@Nullable ResponseData<CourseEntity, Integer> response) {
                ((PullToRefreshListView) view.findViewById(R.id.ptrlv)).stopRefresh();

                // The refresh is stopped before onHttpError runs, so the spinner ends whether the
                // request failed or succeeded.
                onHttpError(response);
            }
        });
        /*监听获取直播成功；*/
        vmLive.getLives().observe(this, new Observer<List<CourseEntity>>() {
            @Override
            public void onChanged(@Nullable List<CourseEntity> lives) {
                ((PullToRefreshListView) view.findViewById(R.id.ptrlv)).setLoadMoreEnable(lives.size() > 0 && lives.size() % 20 == 0);

                liveAdapter.setLives(lives);
            }
        });
    }

    /**
     * PullToRefreshListView刷新监听；
     */
    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView listView) {
            vmLive.requestLive(1);
        }

        @Override
        public void onLoadMore(PullToRefreshListView listView) {
            List<CourseEntity> courseEntities = vmLive.getLives().getValue();
            if (courseEntities != null) {
                // The next page number comes from the items already held, at 20 per page: 40 items
                // gives 40 / 20 + 1 = 3. Nothing is requested before the first list has arrived.
                int page = courseEntities.size() / 20 + 1;

                vmLive.requestLive(page);
            }
        }
    };

}
