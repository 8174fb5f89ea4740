/*
 * Chat panel for a room: it lists chat messages from a message view model, sends new messages, and
 * lets a teacher switch a room-wide chat ban. vmNetlessRoom is assigned in initDataBinding and
 * then read in initViews, so those calls must run in that order. initViews also stores the root
 * view that the observers and click handler search later. The scroll listener keeps a flag that
 * the chats observer reads before it jumps to the newest message. The ban is not flipped locally:
 * it is written as a channel attribute, and the button and input only change when the chatForbid
 * live data reports a new value.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessChatRoomBinding;
import com.renrarix.android.eduonline.room.view.adapter.NetlessChatMessageAdapter;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannelAttribute;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.java.StringUtil;
import library.androidbase.widget.ptrllv.PullToRefreshListView;

public class NetlessChatRoomFragment extends EOFragment
{
    /**
     * Both view models come from the activity's ViewModelProviders, so other fragments of the same
     * activity share these instances.
     */
    private VMNetlessRoom vmNetlessRoom;
    private VMNetlessMessage vmNetlessMessage;
    /**
     * Root view stored in initViews; the observers and click handler use it to look up child
     * views.
     */
    private View view;

    private NetlessChatMessageAdapter netlessChatMessageAdapter = new NetlessChatMessageAdapter();
    /**
     * True while the user drags or flings the list, and false once it goes idle; it stops new
     * messages from pulling the list away from where the user is reading.
     */
    private boolean scrolling;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container)
    {
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmNetlessMessage = ViewModelProviders.of(getActivity()).get(VMNetlessMessage.class);
        RoomFragmentNetlessChatRoomBinding roomFragmentNetlessChatRoomBinding = DataBindingUtil.inflate(inflater, R.layout.room_fragment_netless_chat_room, container, false);
        roomFragmentNetlessChatRoomBinding.setLifecycleOwner(this);
        // Sets this fragment as the layout's handler variable, which gives layout bindings a way
        // to reach onClick.
        roomFragmentNetlessChatRoomBinding.setHandleNetlessChatRoom(this);
        return roomFragmentNetlessChatRoomBinding;
    }

    @Override
    protected void initViews(View rootView)
    {
        view = rootView;
        PullToRefreshListView pullToRefreshListView = rootView.findViewById(R.id.ptrlv);
        pullToRefreshListView.setOnScrollListener(onScrollListener);
        // Both pull gestures are turned off, so the list only shows messages and never loads more.
        pullToRefreshListView.setLoadMoreEnable(false);
        pullToRefreshListView.setPullToReFreshEnable(false);
        pullToRefreshListView.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.app_layout_header18, null));
        pullToRefreshListView.setAdapter(netlessChatMessageAdapter);

        AppCompatImageView appCompatImageView = rootView.findViewById(R.id.btn_forbid);
        //非老师不显示全体禁言按钮
        appCompatImageView.setVisibility(vmNetlessRoom.isTeacher() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void doAction()
    {
        vmNetlessMessage.getChats().observe(this, new Observer<List<NetlessChatMessageAdapter.Message>>()
        {
            @Override
            public void onChanged(List<NetlessChatMessageAdapter.Message> messages)
            {
                // The adapter is given the whole list on every change, not just the new items.
                netlessChatMessageAdapter.setMessages(messages);
                if (!scrolling)//没有滚动，则自动滚动到底部
                {
                    PullToRefreshListView pullToRefreshListView = view.findViewById(R.id.ptrlv);
                    // Position messages.size() is one past the last message's index (5 when the
                    // messages sit at 0–4), so the scroll reaches the end of the list, including
                    // the footer.
                    pullToRefreshListView.smoothScrollToPosition(messages.size());
                }
            }
        });

        vmNetlessMessage.getChatForbid().observe(this, new Observer<Boolean>()
        {
            @Override
            public void onChanged(Boolean forbidden)
            {
                // Teachers only see the toggle icon change and can keep chatting; everyone else
                // has the input and send button disabled while the ban holds.
                if (vmNetlessRoom.isTeacher())
                {
                    view.findViewById(R.id.btn_forbid).setBackgroundResource(forbidden ? R.mipmap.room_forbid_on : R.mipmap.room_forbid_off);
                }
                else
                {
                    // Observers are never blocked by the ban, whatever its value.
                    Boolean chatDisabled = vmNetlessRoom.isObserver() ? false : forbidden;
                    AppCompatEditText appCompatEditText = view.findViewById(R.id.et_message);
                    appCompatEditText.setHint(chatDisabled ? R.string.total_ban : R.string.input_chat_content);
                    appCompatEditText.setEnabled(!chatDisabled);
                    AppCompatTextView appCompatTextView = view.findViewById(R.id.btn_send);
                    appCompatTextView.setEnabled(!chatDisabled);
                }
            }
        });
    }

    public void onClick(View v)
    {
        ViewEventUtil.click(v, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch (v.getId())
                {
                    case R.id.btn_send:
                        final AppCompatEditText et = view.findViewById(R.id.et_message);
                        // The text is trimmed first, so input made only of spaces is refused like
                        // empty input.
                        String content = et.getText().toString().trim();
                        if (StringUtil.isEmpty(content))
                        {
                            ToastUtil.showToast(getContext(), R.string.input_chat_content);
                            return;
                        }
                        try
                        {
                            // URL-encoding the name turns '#' into %23, so a name cannot break the
                            // '#' separators. For example, "Ann Lee" sending "hi" gives
                            // "chat#Ann+Lee#hi".
                            String userName = URLEncoder.encode(vmNetlessRoom.getNetlessInfo().getName(), "utf-8");
                            content = "chat#" + userName + "#" + content;
                            vmNetlessMessage.sendChannelMessage(content, new ResultCallback<Void>()
                            {
                                @Override
                                public void onSuccess(Void aVoid)
                                {
                                    // The box is cleared only after a successful send, so text
                                    // that failed to send stays there to retry.
                                    et.setText("");
                                }

                                @Override
                                public void onFailure(ErrorInfo errorInfo)
                                {
                                    ToastUtil.showToast(getContext(), errorInfo.getErrorDescription());
                                }
                            });
                        }
                        catch (UnsupportedEncodingException e)
                        {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.btn_forbid:
                        // The current ban state is read so that the attribute can be set to its
                        // opposite.
                        boolean forbidden = vmNetlessMessage.getChatForbid().getValue();
                        List<RtmChannelAttribute> attributes = new ArrayList<>();
                        // The value written is "1" when chat is open and "0" when it is banned, so
                        // each tap toggles the ban for the whole channel.
                        RtmChannelAttribute rtmChannelAttribute = new RtmChannelAttribute("chatforbid#", forbidden ? "0" : "1");
                        attributes.add(rtmChannelAttribute);
                        vmNetlessMessage.addOrUpdateChannelAttributes(vmNetlessRoom.getNetlessInfo().getChannelName(), attributes);
                        break;
                }
            }
        });
    }

    /**
     * The listener only changes the scrolling flag; onScroll is not used.
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            switch (scrollState)
            {
                case SCROLL_STATE_IDLE:
                    // Idle means the user has stopped, so the next message update scrolls to the
                    // bottom again.
                    scrolling = false;
                    break;

                // A touch drag and a fling both count as user scrolling.
                case SCROLL_STATE_TOUCH_SCROLL:
                case SCROLL_STATE_FLING:
                    scrolling = true;
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {

        }
    };
}
