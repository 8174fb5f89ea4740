package com.renrarix.android.eduonline.room.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessChatMessageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the chat messages of the room, each as its sender's name and text.
 */
public class NetlessChatMessageAdapter extends BaseAdapter {

    private List<Message> messages = new ArrayList<>();

    public void setMessages(List<Message> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            RoomItemNetlessChatMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_netless_chat_message, parent, false);
            convertView = binding.getRoot();
        }

        Message message = messages.get(position);
        //发送者
        ((AppCompatTextView) convertView.findViewById(R.id.tv_name)).setText(message.getName());
        //内容
        ((AppCompatTextView) convertView.findViewById(R.id.tv_message)).setText(message.getMsg());

        return convertView;
    }

    /**
     * 一条聊天消息
     */
    public static class Message {
        private String name;
        private String msg;

        public Message(String name, String msg) {
            this.name = name;
            this.msg = msg;
        }

        public String getName() {
            return name;
        }

        public String getMsg() {
            return msg;
        }
    }
}
