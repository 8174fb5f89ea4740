/*
 * Sets up the recommend page as a pull-to-refresh list with a header row and loading more turned
 * off, inflating its layout with this fragment as lifecycle owner. Unlike the live and series
 * course pages, it binds no ViewModel and attaches no adapter; the list is given only a refresh
 * listener.
 */
package com.renrarix.android.eduonline.view.discover.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.DiscoverFragmentRecommendBinding;
import com.renrarix.android.eduonline.view.app.fragment.EOFragment;

/**
 * 推荐页面；
 *
 */
public class RecommendFragment extends EOFragment {

    private View view;

    @SuppressWarnings("uncheck")
    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater layoutInflater, ViewGroup container) {
        DiscoverFragmentRecommendBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.discover_fragment_recommend, container, false);
        // Ties LiveData used by layout expressions to this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return binding;
    }

    @Override
    protected void initViews(View view) {
        this.view = view;

        PullToRefreshListView ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        ptrlv.addHeaderView(getLayoutInflater().inflate(R.layout.app_layout_header20, null));
        ptrlv.setLoadMoreEnable(false);/*初始加载页面时禁止加载更多；*/
    }

    @Override
    protected void doAction() {

    }


    /**
     * PullToRefreshListView刷新监听；
     */
    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView listView) {

        }

        @Override
        public void onLoadMore(PullToRefreshListView listView) {

        }
    };

}
