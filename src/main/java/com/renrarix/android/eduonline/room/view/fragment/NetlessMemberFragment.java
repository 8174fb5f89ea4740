/*
 * Lists the course members in two switchable lists, online and offline, and lets a member be moved
 * onto or off the platform. Pulling to refresh on either list requests the course roster through
 * VMCourse. Both lists observe that same roster LiveData, while VMNetlessMessage supplies the set
 * of online member ids and each member's hand-up state. The adapters are fed the roster and those
 * ids, and refreshCount writes the two counts into the tab labels. Moving a member is done only by
 * writing RTM channel attributes through VMNetlessMessage.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpObserver;
import com.renrarix.android.eduonline.common.http.ResponseData;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.course.vm.viewmodel.VMCourse;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessMemberBinding;
import com.renrarix.android.eduonline.room.view.adapter.NetlessMemberAdapter;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;

import io.agora.rtm.RtmChannelAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import library.androidbase.app.CustomOnClickListener;
import library.androidbase.app.ToastUtil;
import library.androidbase.widget.ptrllv.PullToRefreshListView;

public class NetlessMemberFragment extends EOFragment {

    private View view;

    private VMCourse vmCourse;

    private VMNetlessRoom vmNetlessRoom;

    private VMNetlessMessage vmNetlessMessage;

    /**
     * Only the online adapter gets the online flag, the teacher flag and the click handler in
     * initDataBinding; the offline adapter gets only the roster and the online ids.
     */
    private NetlessMemberAdapter netlessMemberOnlineAdapter = new NetlessMemberAdapter();

    private NetlessMemberAdapter netlessMemberOfflineAdapter = new NetlessMemberAdapter();

    /**
     * Toggles a member between on the platform (hand-up 2) and off it (0). Nothing is sent if the
     * course has not started. Going up is also refused when the platform already holds three or
     * more entries. For example, a member at 1 with two others on the platform becomes 2, with
     * video and audio set to 1. A member at 2 drops to 0, with both set to 0.
     */
    private CustomOnClickListener<NetlessMemberAdapter.Member> customOnClickListener = new CustomOnClickListener<NetlessMemberAdapter.Member>() {
        @Override
        public void onClick(NetlessMemberAdapter.Member member) {
            if (!vmNetlessMessage.isCourseDoing()) {
                ToastUtil.showToast(getContext(), R.string.course_not_start_please_click_course);
                return;
            }

            int handup;
            if (member.getHandup() == 2) {
                handup = 0;
            } else {

                if (vmNetlessMessage.getPlatforms().getValue().size() >= 3) {
                    ToastUtil.showToast(getContext(), R.string.platform_full);
                    return;
                }
                handup = 2;
            }
            boolean onPlatform = handup == 2;

            List<RtmChannelAttribute> list = new ArrayList<>();
            // Each key is a prefix, a '#' and the member id, so every member has its own
            // attributes in the shared channel. Graffiti is reset to 0 in both directions.
            list.add(new RtmChannelAttribute("handUp#" + member.getId(), handup + ""));
            list.add(new RtmChannelAttribute("mutVideo#" + member.getId(), onPlatform ? "1" : "0"));
            list.add(new RtmChannelAttribute("mutAudio#" + member.getId(), onPlatform ? "1" : "0"));
            list.add(new RtmChannelAttribute("graffiti#" + member.getId(), "0"));
            // The display name is written only when going onto the platform; it is looked up in
            // the course roster by member id.
            if (onPlatform) {
                list.add(new RtmChannelAttribute("name#" + member.getId(), vmCourse.getAccountById(member.getId()).getName() + ""));
            }
            vmNetlessMessage.addOrUpdateChannelAttributes(vmNetlessRoom.getNetlessInfo().getChannelName(), list);
        }
    };

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_online:
                    checkMembers(true);
                    break;
                case R.id.rb_offline:
                    checkMembers(false);
                    break;
            }
        }
    };

    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView pullToRefreshListView) {
            // Both lists share this listener, so pulling either one reloads the whole roster for
            // this channel. The result arrives through getCourseMembersData, which is observed in
            // doAction.
            BaseRequestData baseRequestData = new BaseRequestData(false, "getCourseMembers");
            baseRequestData.addParam(vmNetlessRoom.getNetlessInfo().getChannelName());
            RequestBeforeUtil.request(getContext(), baseRequestData, vmCourse);
        }

        @Override
        public void onLoadMore(PullToRefreshListView pullToRefreshListView) {
        }
    };

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmNetlessMessage = ViewModelProviders.of(getActivity()).get(VMNetlessMessage.class);
        vmCourse = ViewModelProviders.of(getActivity()).get(VMCourse.class);

        netlessMemberOnlineAdapter.setOnline(true);
        netlessMemberOnlineAdapter.setTeacher(vmNetlessRoom.isTeacher());
        netlessMemberOnlineAdapter.setCustomOnClickListener(customOnClickListener);

        RoomFragmentNetlessMemberBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.room_fragment_netless_member, container, false);
        dataBinding.setLifecycleOwner(this);

        return dataBinding;
    }

    @Override
    protected void initViews(View root) {
        view = root;

        PullToRefreshListView ptrlvOline = root.findViewById(R.id.ptrlv_online);
        ptrlvOline.setRefreshListener(refreshListener);
        ptrlvOline.setLoadMoreEnable(false);
        ptrlvOline.setPullToReFreshEnable(true);
        ptrlvOline.setAdapter(netlessMemberOnlineAdapter);

        PullToRefreshListView ptrlvOffline = root.findViewById(R.id.ptrlv_offline);
        ptrlvOffline.setRefreshListener(refreshListener);
        ptrlvOffline.setLoadMoreEnable(false);
        ptrlvOffline.setPullToReFreshEnable(true);
        ptrlvOffline.setAdapter(netlessMemberOfflineAdapter);

        ((RadioGroup) root.findViewById(R.id.rg)).setOnCheckedChangeListener(onCheckedChangeListener);
    }

    @Override
    protected void doAction() {
        // The same roster LiveData is observed twice, once per list, so that each HttpObserver is
        // tied to its own pull-to-refresh view.
        PullToRefreshListView ptrlvOnline = view.findViewById(R.id.ptrlv_online);
        vmCourse.getCourseMembersData().observe(this, new HttpObserver<BaseRequestData, Account>(getContext(), ptrlvOnline) {
            @Override
            public void httpSuccess(BaseRequestData baseRequestData, List<Account> list) {
                netlessMemberOnlineAdapter.setTotalMembers(list);
            }
        });
        PullToRefreshListView ptrlvOffline = view.findViewById(R.id.ptrlv_offline);
        vmCourse.getCourseMembersData().observe(this, new HttpObserver<BaseRequestData, Account>(getContext(), ptrlvOffline) {
            @Override
            public void httpSuccess(BaseRequestData baseRequestData, List<Account> list) {
                netlessMemberOfflineAdapter.setTotalMembers(list);
                // Counts are refreshed here only once the online set exists. The members observer
                // handles the opposite order, so the labels fill in when whichever of the two
                // arrives last.
                if (vmNetlessMessage.getMembers().getValue() == null) return;
                refreshCount(vmNetlessMessage.getMembers().getValue().size(), list.size());
            }
        });
        vmNetlessMessage.getMembers().observe(this, new Observer<Set<String>>() {
            @Override
            public void onChanged(Set<String> onlines) {
                // Once the roster reaches the room's big-class threshold, online-id updates are
                // ignored here, and this observer leaves the adapters and tab counts as they were.
                if (vmCourse.getCourseMembersData().getValue() != null && vmCourse.getCourseMembersData().getValue().getList().size() >= vmNetlessRoom.getNetlessInfo().getBigClassThreshold()) {
                    return;
                }
                netlessMemberOnlineAdapter.setOnlineMembers(onlines);
                netlessMemberOfflineAdapter.setOnlineMembers(onlines);
                ResponseData<BaseRequestData, Account> members = vmCourse.getCourseMembersData().getValue();
                if (members == null) return;
                int membersTotal = members.getList().size();
                refreshCount(onlines.size(), membersTotal);
            }
        });
        vmNetlessMessage.getHandups().observe(this, new Observer<Map<String, Integer>>() {
            @Override
            public void onChanged(Map<String, Integer> handups) {
                netlessMemberOnlineAdapter.setHandups(handups);
            }
        });
    }

    /**
     * The offline count is the roster size minus the number of online ids. For example, 30 members
     * with 12 online shows 12 online and 18 offline.
     */
    private void refreshCount(int online, int totalMembers) {
        ((RadioButton) view.findViewById(R.id.rb_online)).setText(getString(R.string.online2, online + ""));
        ((RadioButton) view.findViewById(R.id.rb_offline)).setText(getString(R.string.offline2, (totalMembers - online) + ""));
    }

    private void checkMembers(boolean online) {
        // INVISIBLE rather than GONE keeps the hidden list's layout space while only one list
        // shows.
        view.findViewById(R.id.ptrlv_online).setVisibility(online ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.ptrlv_offline).setVisibility(online ? View.INVISIBLE : View.VISIBLE);
    }

}
