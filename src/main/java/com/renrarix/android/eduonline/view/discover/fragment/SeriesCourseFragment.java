/*
 * Lists series courses in a pull-to-refresh list and lets the user subscribe to or unsubscribe
 * from each one. It uses two activity-scoped ViewModels: VMSeriesCourse for paged loading and
 * VMSubscribeSeriesCourse for subscription requests. Paging works as on the live page: refresh
 * asks for page 1, load more computes the next page from the list size, and the list observer
 * drives both the adapter and the load-more switch. A subscription tap goes through the account's
 * login handling, shows a loading view and sends the request, and the matching response observer
 * hides the view again. A SubscribeSeriesCourseEvent delivered on the main thread replaces the
 * changed course in the held list and republishes that list so the adapter refreshes.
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
import com.renrarix.android.eduonline.databinding.DiscoverFragmentSeriesCourseBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.fragment.EOFragment;
import com.renrarix.android.eduonline.view.discover.adapter.SeriesCourseAdapter;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;
import com.renrarix.android.eduonline.vm.discover.viewmodel.VMSeriesCourse;
import com.renrarix.android.eduonline.vm.mine.manager.AccountStatusManager;
import com.renrarix.android.eduonline.vm.subscribe.event.SubscribeSeriesCourseEvent;
import com.renrarix.android.eduonline.vm.subscribe.viewmodel.VMSubscribeSeriesCourse;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系列课程；
 *
 */
public class SeriesCourseFragment extends EOFragment {

    /**
     * ViewModel：系列课程；
     */
    private VMSeriesCourse vmSeriesCourse;

    /**
     * ViewModel：订阅系列课程；
     */
    private VMSubscribeSeriesCourse vmSubscribeSeriesCourse;

    /**
     * 视图；
     */
    private View view;

    /**
     * 系列课程内容适配器；
     */
    private SeriesCourseAdapter seriesCourseAdapter = new SeriesCourseAdapter();

    @SuppressWarnings("uncheck")
    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater layoutInflater, @Nullable ViewGroup container) {
        DiscoverFragmentSeriesCourseBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.discover_fragment_series_course, container, false);
        binding.setLifecycleOwner(this);

        // Both are taken from the activity, so other screens of the same activity share their
        // state with this page.
        vmSeriesCourse          = ViewModelProviders.of(getActivity()).get(VMSeriesCourse.class);
        vmSubscribeSeriesCourse = ViewModelProviders.of(getActivity()).get(VMSubscribeSeriesCourse.class);

        return binding;
    }

    @Override
    protected void initViews(View view) {
        this.view = view;

        // Routes each row's subscribe toggle from the adapter to subscribeListener below.
        seriesCourseAdapter.setSubscribeListener(subscribeListener);

        PullToRefreshListView ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        ptrlv.addHeaderView(getLayoutInflater().inflate(R.layout.app_layout_header20, null));
        ptrlv.setAdapter(seriesCourseAdapter);
        ptrlv.setLoadMoreEnable(false);/*初始加载页面时禁止加载更多；*/
    }

    @SuppressWarnings("uncheck")
    @Override
    protected void doAction() {
        vmSeriesCourse.getSeriesCourseData().observe(this, new Observer<ResponseData<SeriesCourseEntity, Integer>>() {
            @Override
            public void onChanged(@Nullable ResponseData<SeriesCourseEntity, Integer> response) {
                ((PullToRefreshListView)view.findViewById(R.id.ptrlv)).stopRefresh();

                // The refresh is stopped before error handling, so the spinner ends on failure as
                // well as on success.
                onHttpError(response);
            }
        });
        vmSeriesCourse.getSeriesCourses().observe(this, new Observer<List<SeriesCourseEntity>>() {
            @Override
            public void onChanged(@Nullable List<SeriesCourseEntity> seriesCourseEntities) {
                ((PullToRefreshListView)view.findViewById(R.id.ptrlv)).setLoadMoreEnable(seriesCourseEntities.size() > 0 && seriesCourseEntities.size() % 20 == 0);

                seriesCourseAdapter.setSeriesCourses(seriesCourseEntities);
            }
        });
        /*订阅系列课程请求返回；*/
        vmSubscribeSeriesCourse.getSubscribeData().observe(this, new Observer<ResponseData<String, SeriesCourseEntity>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, SeriesCourseEntity> response) {
                // Each subscribe or unsubscribe request opens a loading view inside
                // subscribeListener, so each response closes it before errors are reported.
                dismissLoadingView();

                onHttpError(response);
            }
        });
        /*取消订阅系列课程请求返回；*/
        vmSubscribeSeriesCourse.getUnsubscribeData().observe(this, new Observer<ResponseData<String, SeriesCourseEntity>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, SeriesCourseEntity> response) {
                dismissLoadingView();

                onHttpError(response);
            }
        });
    }

    /**
     * PullToRefreshListView刷新监听；
     */
    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView listView) {
            vmSeriesCourse.requestSeriesCourse(1);
        }

        @Override
        public void onLoadMore(PullToRefreshListView listView) {
            List<SeriesCourseEntity> seriesCourses = vmSeriesCourse.getSeriesCourses().getValue();
            if (seriesCourses != null) {
                // For example, 20 courses held gives page 20 / 20 + 1 = 2; no request is made
                // while the list is still null.
                int page = seriesCourses.size() / 20 + 1;

                vmSeriesCourse.requestSeriesCourse(page);
            }
        }
    };

    /**
     * 订阅监听；
     */
    private SeriesCourseAdapter.SubscribeListener subscribeListener = new SeriesCourseAdapter.SubscribeListener() {
        @Override
        public void doSubscribe(final boolean subscribe, final SeriesCourseEntity seriesCourseEntity) {
            // The loading view and the request sit inside a Runnable handed to dowithByLogin
            // together with the activity, so neither happens unless that call runs the Runnable.
            AccountStatusManager.getInstance().getAccount().dowithByLogin(getActivity(), new Runnable() {
                @Override
                public void run() {
                    showLoadingView();

                    // subscribe carries the state requested by the adapter row: true subscribes
                    // the entity and false unsubscribes the same entity.
                    if (subscribe) {
                        vmSubscribeSeriesCourse.subscribe(seriesCourseEntity);
                    } else {
                        vmSubscribeSeriesCourse.unsubscribe(seriesCourseEntity);
                    }
                }
            });
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscribeSeriesCourseEvent event) {
        SeriesCourseEntity seriesCourseEntity = event.getSeriesCourseEntity();

        List<SeriesCourseEntity> seriesCourseEntities = vmSeriesCourse.getSeriesCourses().getValue();
        // indexOf relies on SeriesCourseEntity equality to find the stored course matching the
        // event's course; with no match it returns -1 and the list is left alone.
        int index = seriesCourseEntities.indexOf(seriesCourseEntity);
        if (index >= 0) {
            seriesCourseEntities.set(index, seriesCourseEntity);

            // Setting the same list instance again still re-notifies observers, which passes it to
            // the adapter and re-evaluates load more.
            vmSeriesCourse.getSeriesCourses().setValue(seriesCourseEntities);
        }
    }

}
