/*
 * Shows chat lines as one formatted string of nickname and message, with the nickname in colour.
 * setChats replaces the whole list and addChat appends one message copied from a ChatEntity; both
 * redraw the list. The list given to setChats is stored as is, so addChat appends to the caller's
 * list.
 */
package com.renrarix.android.eduonline.view.room.adapter;

import android.databinding.DataBindingUtil;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import library.androidbase.util.java.StringUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomItemHuantuoChatBinding;
import com.zalrerex.cloudlivepublish.model.bean.ChatBean;
import com.zalrerex.sdk.module.ChatEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢拓聊天列表
 *
 */
public class HuanTuoChatAdapter extends BaseAdapter {

    /**
     * 聊天列表
     */
    private List<ChatBean> chats = new ArrayList<>();

    /**
     * 添加历史聊天列表
     *
     * @param chats
     */
    public void setChats(List<ChatBean> chats)
    {
        // Stored by reference, not copied.
        this.chats = chats;
        notifyDataSetChanged();
    }

    /**
     * 添加聊天
     *
     * @param chatEntity
     */
    public void addChat(ChatEntity chatEntity)
    {
        // Only the message and nickname are copied from the entity; the ChatBean's other fields
        // keep their defaults.
        ChatBean chat = new ChatBean();
        chat.msg = chatEntity.getMsg();
        chat.nickname = chatEntity.getNickname();
        chats.add(chat);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return chats.size();
    }

    @Override
    public Object getItem(int position)
    {
        return chats.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Rows have no stable id, so the position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View item;
        RoomItemHuantuoChatBinding binding;
        if (convertView == null)
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_huantuo_chat, parent, false);
            item = binding.getRoot();
        }
        else
        {
            item = convertView;
            binding = DataBindingUtil.getBinding(convertView);
        }

        // 【配置】聊天
        ChatBean chat = chats.get(position);
        TextView name = item.findViewById(R.id.tv_content);
        // Null or empty fields become "", so the format call and the span length below always have
        // a string to work with.
        String nickname = StringUtil.isEmpty(chat.nickname) ? "" : chat.nickname;
        String msg = StringUtil.isEmpty(chat.msg) ? "" :chat.msg;
        String content = name.getContext().getString(R.string.chat_content, nickname, msg);
        // The colour span covers characters 0 to the nickname's length, which assumes chat_content
        // starts with the nickname. For nickname "Ann" the first three characters are coloured; an
        // empty nickname gives a zero-length span.
        SpannableString ss = new SpannableString(content);

        // 高亮显示昵称
        ss.setSpan(new ForegroundColorSpan(name.getContext().getResources().getColor(R.color.color15)),
                0, nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        name.setText(ss);

        return item;
    }
}
