/*
 * Runs a roll-call panel. The call button checks that a course is in progress and no countdown is
 * running, then sends a callTheRole request. When the response arrives, "callTheRole#id#seconds"
 * goes out as a channel message, and only after it is sent does the countdown start. The countdown
 * labels the button and, at zero, starts a pull-to-refresh that loads the list of roll calls. Taps
 * on a roll-call row or on the "all statistics" header send detail or statistics requests, whose
 * responses open dialogs. Every request goes through RequestBeforeUtil with vmNetlessCallTheRole,
 * whose LiveData deliver the responses.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpObserver;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.ResponseData;
import com.renrarix.android.eduonline.common.manager.ProgressDialogManager;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessCallTheRoleBinding;
import com.renrarix.android.eduonline.room.view.adapter.NetlessCallTheRoleAdapter;
import com.renrarix.android.eduonline.room.view.dialog.RoomDialogUtil;
import com.renrarix.android.eduonline.room.vm.pojo.CallTheRole;
import com.renrarix.android.eduonline.room.vm.pojo.CallTheRoleInfo;
import com.renrarix.android.eduonline.room.vm.pojo.CallTheRoleWithTime;
import com.renrarix.android.eduonline.room.vm.pojo.ClockInAccount;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessCallTheRole;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.List;

import library.androidbase.app.CustomOnClickListener;
import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.widget.ptrllv.PullToRefreshListView;

public class NetlessCallTheRoleFragment extends EOFragment {

    private VMNetlessRoom vmNetlessRoom;
    private VMNetlessCallTheRole vmNetlessCallTheRole;
    private VMNetlessMessage vmNetlessMessage;
    private View view;

    /**
     * Created at field initialisation so initDataBinding can attach the row listener before the
     * list view exists.
     */
    private NetlessCallTheRoleAdapter netlessCallTheRoleAdapter = new NetlessCallTheRoleAdapter();
    /**
     * Second header row built from the item layout and labelled "all statistics"; it is hidden
     * until a non-empty list loads.
     */
    private View head2;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        // Row clicks on the adapter go to customOnClickListener, which requests one roll call's
        // details.
        netlessCallTheRoleAdapter.setCustomOnClickListener(customOnClickListener);
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmNetlessCallTheRole = ViewModelProviders.of(getActivity()).get(VMNetlessCallTheRole.class);
        vmNetlessMessage = ViewModelProviders.of(getActivity()).get(VMNetlessMessage.class);
        RoomFragmentNetlessCallTheRoleBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.room_fragment_netless_call_the_role, container, false);
        binding.setLifecycleOwner(this);
        binding.setHandleNetlessCallTheRole(this);
        return binding;
    }

    @Override
    protected void initViews(View view) {
        this.view = view;

        PullToRefreshListView ptrlv = view.findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(refreshListener);
        // Only pull-to-refresh is used; onLoadMore is empty.
        ptrlv.setLoadMoreEnable(false);
        ptrlv.setPullToReFreshEnable(true);
        ptrlv.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.app_layout_header8, null));
        head2 = LayoutInflater.from(getContext()).inflate(R.layout.room_item_netless_call_the_role, null);
        ((AppCompatTextView) head2.findViewById(R.id.tv_name)).setText(R.string.all_statistics);
        // Only this header's name view is wired here; its tap goes to the tv_name case of
        // onClickListener.
        head2.findViewById(R.id.tv_name).setOnClickListener(onClickListener);
        ptrlv.addHeaderView(head2);
        head2.setVisibility(View.GONE);
        ptrlv.setAdapter(netlessCallTheRoleAdapter);
    }

    @Override
    protected void doAction() {
        vmNetlessCallTheRole.getCallTheRoleData().observe(this, new Observer<ResponseData<BaseRequestData, CallTheRoleWithTime>>() {
            @Override
            public void onChanged(ResponseData<BaseRequestData, CallTheRoleWithTime> responseData) {
                // The error path dismisses the loading view at once, while the success path
                // dismisses it only when the channel send finishes.
                if (responseData.getCode() != 0) {
                    ProgressDialogManager.dismissLoadingView();
                    HttpUtil.onHttpError(getContext(), responseData);
                } else {
                    // Uses the first list entry; expire is divided by 1000, so an expire of 60000
                    // sends "callTheRole#<id>#60" and counts down from 60.
                    CallTheRoleWithTime callTheRoleWithTime = responseData.getList().get(0);
                    String msg = "callTheRole#" + callTheRoleWithTime.getId() + "#" +
                            callTheRoleWithTime.getExpire() / 1000;
                    vmNetlessMessage.sendChannelMessage(msg, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            ProgressDialogManager.dismissLoadingView();
                            // The countdown starts only after a successful send; after a failure
                            // there is no countdown, so the button can be pressed again.
                            vmNetlessCallTheRole.callTheRoleTiming(callTheRoleWithTime.getExpire() / 1000);
                        }

                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            ToastUtil.showToast(getContext(), R.string.call_the_role_failure_retry);
                            ProgressDialogManager.dismissLoadingView();
                        }
                    });

                }
            }
        });
        vmNetlessCallTheRole.getTime().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long time) {
                if (time == null) {
                    return;
                }
                AppCompatTextView btnCallTheRole = view.findViewById(R.id.btn_call_the_role);
                // A value at or below zero ends the countdown, restores the label and refreshes
                // the list to load the latest results.
                if (time <= 0) {
                    btnCallTheRole.setText(R.string.call_the_role);
                    ((PullToRefreshListView) view.findViewById(R.id.ptrlv)).startRefresh();
                } else {
                    btnCallTheRole.setText(getContext().getString(R.string.call_the_role2, time + ""));
                }
            }
        });

        // The list view is given to HttpObserver together with the context for this request type.
        PullToRefreshListView ptrlv = view.findViewById(R.id.ptrlv);
        vmNetlessCallTheRole.getGetCallTheRolesData().observe(this, new HttpObserver<BaseRequestData,
                CallTheRoleInfo>(getContext(), ptrlv) {
            @Override
            public void httpSuccess(BaseRequestData baseRequestData, List<CallTheRoleInfo> callTheRoleInfos) {
                // Takes the roll calls from the first info entry, shows the statistics header only
                // when there is at least one, and scrolls toward the end of the list, past both
                // headers and the items.
                List<CallTheRole> callTheRoleTimes = callTheRoleInfos.get(0).getCallTheRoles();
                netlessCallTheRoleAdapter.setCallTheRoleTimes(callTheRoleTimes);
                head2.setVisibility(callTheRoleTimes.isEmpty() ? View.GONE : View.VISIBLE);
                ((PullToRefreshListView) view.findViewById(R.id.ptrlv)).
                        smoothScrollToPosition(((PullToRefreshListView) view.findViewById(R.id.ptrlv)).getHeaderViewsCount() +
                                callTheRoleTimes.size());
            }
        });

        vmNetlessCallTheRole.getGetCallTheRoleData().observe(this, new HttpObserver<BaseRequestData, ClockInAccount>(getContext()) {
            @Override
            public void httpSuccess(BaseRequestData baseRequestData, List<ClockInAccount> clockInAccounts) {
                // Parameter index 1 is the CallTheRole added second in customOnClickListener,
                // after the channel name at index 0.
                RoomDialogUtil.showCallTheRoleDialog(getContext(), clockInAccounts, (CallTheRole) baseRequestData.getParams().get(1));
            }
        });

        vmNetlessCallTheRole.getGetCallTheRoleStatisticsData().observe(this, new HttpObserver<BaseRequestData, ClockInAccount>(getContext()) {
            @Override
            public void httpSuccess(BaseRequestData baseRequestData, List<ClockInAccount> clockInAccounts) {
                // Statistics use the same dialog helper without a single roll call.
                RoomDialogUtil.showCallTheRoleDialog(getContext(), clockInAccounts);
            }
        });
    }

    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView ptrl) {
            // Each refresh requests the roll-call list for the current channel name.
            BaseRequestData baseRequestData = new BaseRequestData(false, "getCallTheRoles");
            baseRequestData.addParam(vmNetlessRoom.getNetlessInfo().getChannelName());
            RequestBeforeUtil.request(getContext(), baseRequestData, vmNetlessCallTheRole);
        }

        @Override
        public void onLoadMore(PullToRefreshListView ptrl) {
        }
    };

    private CustomOnClickListener<CallTheRole> customOnClickListener = new CustomOnClickListener<CallTheRole>() {
        @Override
        public void onClick(CallTheRole callTheRole) {
            BaseRequestData baseRequestData = new BaseRequestData(true, "getCallTheRole");
            baseRequestData.addParam(vmNetlessRoom.getNetlessInfo().getChannelName());
            baseRequestData.addParam(callTheRole);
            RequestBeforeUtil.request(getContext(), baseRequestData, vmNetlessCallTheRole);
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_call_the_role:
                    // Roll calls are refused unless the message view model reports a course in
                    // progress.
                    if (!vmNetlessMessage.isCourseDoing()) {
                        ToastUtil.showToast(getContext(), R.string.not_coursing_can_not_call_the_role);
                        return;
                    }
                    // A null value or one at or below zero means no countdown is running; a
                    // positive value blocks a new roll call.
                    if (vmNetlessCallTheRole.getTime().getValue() != null &&
                            vmNetlessCallTheRole.getTime().getValue() > 0) {
                        ToastUtil.showToast(getContext(), R.string.call_the_role_doing_please_waite);
                        return;
                    }
                    callTheRole();
                    break;
                case R.id.tv_name:
                    BaseRequestData baseRequestData = new BaseRequestData(true, "getCallTheRoleStatistics");
                    baseRequestData.addParam(vmNetlessRoom.getNetlessInfo().getChannelName());
                    RequestBeforeUtil.request(getContext(), baseRequestData, vmNetlessCallTheRole);
                    break;
            }
        }
    };


    private void callTheRole() {
        // Only starts the request; the channel message and countdown follow from the
        // callTheRoleData observer.
        BaseRequestData baseRequestData = new BaseRequestData(true, "callTheRole");
        baseRequestData.addParam(vmNetlessRoom.getNetlessInfo().getChannelName());
        RequestBeforeUtil.request(getContext(), baseRequestData, vmNetlessCallTheRole);
    }

    public void onClick(View v) {
        // Routes the layout click through ViewEventUtil.click to onClickListener.
        ViewEventUtil.click(v, onClickListener);
    }
}
