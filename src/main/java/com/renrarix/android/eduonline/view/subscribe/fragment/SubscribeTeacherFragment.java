/*
 * Shows the teachers the user has and has not subscribed to in a pull-to-refresh list, backed by a
 * VMSubscribeTeacher shared across the host activity. A pull-down calls requestSubscribeTeacher.
 * The view model answers through getTeacherSetData, whose observer ends the refresh, and through
 * getTeacherSet, whose observer feeds the adapter and toggles an empty-state header. A subscribe
 * tap in the adapter shows a loading view, which the subscribe and unsubscribe response observers
 * dismiss. A SubscribeTeacherEvent patches the cached teacher set in place and republishes it. The
 * observers in doAction read the view model set in initDataBinding and the view kept by initViews,
 * so both must run first.
 */
package com.renrarix.android.eduonline.view.subscribe.fragment;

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
import com.renrarix.android.eduonline.databinding.SubscribeFragmentSubscribeTeacherBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.fragment.EOFragment;
import com.renrarix.android.eduonline.view.subscribe.adapter.SubscribeTeacherAdapter;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.subscribe.entity.TeacherSetEntity;
import com.renrarix.android.eduonline.vm.subscribe.event.SubscribeTeacherEvent;
import com.renrarix.android.eduonline.vm.subscribe.viewmodel.VMSubscribeTeacher;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeTeacherFragment extends EOFragment {

    private View view;

    private VMSubscribeTeacher vmSubscribeTeacher;

    /**
     * Empty-state header that sits above the list only while the subscribed list is empty; the
     * reference is kept so the header can be removed and re-added.
     */
    private View headEmptyView;

    private SubscribeTeacherAdapter subscribeTeacherAdapter = new SubscribeTeacherAdapter();

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        SubscribeFragmentSubscribeTeacherBinding binding = DataBindingUtil.inflate(inflater, R.layout.subscribe_fragment_subscribe_teacher, container, false);
        binding.setLifecycleOwner(this);

        // Scoped to the activity, so other fragments of the same activity get this same instance
        // and its LiveData.
        vmSubscribeTeacher = ViewModelProviders.of(getActivity()).get(VMSubscribeTeacher.class);
        return binding;
    }

    @Override
    protected void initViews(View view) {
        this.view = view;

        subscribeTeacherAdapter.setSubscribeListener(subscribeListener);

        PullToRefreshListView ptrlvSubscribeTeacher = view.findViewById(R.id.ptrlv);
        ptrlvSubscribeTeacher.setRefreshListener(refreshListener);
        ptrlvSubscribeTeacher.addHeaderView(getLayoutInflater().inflate(R.layout.app_layout_header20, null));
        headEmptyView = getLayoutInflater().inflate(R.layout.subscribe_layout_head_teacher, null);
        ptrlvSubscribeTeacher.addHeaderView(headEmptyView);
        ptrlvSubscribeTeacher.setAdapter(subscribeTeacherAdapter);
        ptrlvSubscribeTeacher.setLoadMoreEnable(false);
        // The header is added before setAdapter and removed at once, so the list starts without
        // it; the teacher-set observer re-adds it when needed.
        ptrlvSubscribeTeacher.removeHeaderView(headEmptyView);
    }

    @Override
    protected void doAction() {
        vmSubscribeTeacher.getTeacherSetData().observe(this, new Observer<ResponseData<TeacherSetEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<TeacherSetEntity, Object> responseData) {
                PullToRefreshListView ptrlv = view.findViewById(R.id.ptrlv);
                // Ends the pull-down spinner whether the response succeeded or failed.
                ptrlv.stopRefresh();

                onHttpError(responseData);
            }
        });
        vmSubscribeTeacher.getTeacherSet().observe(this, new Observer<TeacherSetEntity>() {
            @Override
            public void onChanged(@Nullable TeacherSetEntity teacherSetEntity) {
                PullToRefreshListView ptrlv = view.findViewById(R.id.ptrlv);
                // Removing first keeps the header from being added twice across updates. It comes
                // back only for a subscribed list of size 0. This observer expects a non-null set,
                // and it also fires after the event handler's setValue.
                ptrlv.removeHeaderView(headEmptyView);
                if (teacherSetEntity.getSubscribedList().size() <= 0) {
                    ptrlv.addHeaderView(headEmptyView);
                }

                subscribeTeacherAdapter.setTeacherSetEntity(teacherSetEntity);
            }
        });

        vmSubscribeTeacher.getSubscribeData().observe(this, new Observer<ResponseData<String, AccountEntity>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, AccountEntity> responseData) {
                // Closes the loading view that subscribeListener opened, before the error handling
                // runs.
                dismissLoadingView();

                onHttpError(responseData);
            }
        });

        vmSubscribeTeacher.getUnsubscribeData().observe(this, new Observer<ResponseData<String, AccountEntity>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, AccountEntity> responseData) {
                dismissLoadingView();

                onHttpError(responseData);
            }
        });
    }

    /**
     * Adapter callback for a subscribe toggle. True calls subscribe and false calls unsubscribe.
     * The loading view stays up until the matching response observer dismisses it.
     */
    private SubscribeTeacherAdapter.SubscribeListener subscribeListener = new SubscribeTeacherAdapter.SubscribeListener() {
        @Override
        public void doSubscribe(boolean isSubscribed, AccountEntity accountEntity) {
            showLoadingView();

            if (isSubscribed) {
                vmSubscribeTeacher.subscribe(accountEntity);
            } else {
                vmSubscribeTeacher.unsubscribe(accountEntity);
            }
        }
    };

    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView listView) {
            vmSubscribeTeacher.requestSubscribeTeacher();
        }

        // Empty because loading more is turned off in initViews.
        @Override
        public void onLoadMore(PullToRefreshListView listView) {
        }
    };

    /**
     * Runs on the main thread, which the setValue call below needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubscribeTeacherEvent event) {
        AccountEntity accountEntity = event.getAccountEntity();
        TeacherSetEntity teacherSetEntity = vmSubscribeTeacher.getTeacherSet().getValue();
        // Nothing has loaded yet, so there is no cached set to patch.
        if (teacherSetEntity == null) {
            return;
        }
        List<AccountEntity> unsubscribedList = teacherSetEntity.getUnsubscribedList();
        // indexOf matches by equals, so the event's entity replaces the stored one at the same
        // position; a match at index 2 is overwritten at index 2. Both lists are checked because
        // the entity may be in either.
        int index = unsubscribedList.indexOf(accountEntity);
        if (index >= 0) {
            unsubscribedList.set(index, accountEntity);
        }
        List<AccountEntity> subscribedList = teacherSetEntity.getSubscribedList();
        index = subscribedList.indexOf(accountEntity);
        if (index >= 0) {
            subscribedList.set(index, accountEntity);
        }

        // Re-posting the same, now mutated object makes the getTeacherSet observer rebuild the
        // header and the adapter.
        vmSubscribeTeacher.getTeacherSet().setValue(teacherSetEntity);
    }

}
