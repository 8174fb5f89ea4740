package com.renrarix.android.eduonline.ui.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.base.java.TimeUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.MessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages, one row each: the text, when it was sent, and a mark while it is unread.
 */
public class MessageAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<MessageEntity> messages = new ArrayList<MessageEntity>();

    public MessageAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public List<MessageEntity> getMessages() {
        return messages;
    }

    /** Replaces the rows (first page). */
    public void setMessages(List<MessageEntity> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    /** Adds a further page. */
    public void addMessages(List<MessageEntity> messages) {
        this.messages.addAll(messages);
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.user_layout_message, null);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.vUnread = convertView.findViewById(R.id.v_unread);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();
        MessageEntity message = messages.get(position);
        viewHolder.tvContent.setText(message.getContent());
        viewHolder.tvTime.setText(TimeUtil.getFormatTimeByTimeMillis(message.getCreateTime(), context.getString(R.string.course_time_format1)));
        viewHolder.vUnread.setVisibility("0".equals(message.getIsRead()) ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    public static final class ViewHolder {
        public TextView tvContent;
        public TextView tvTime;
        public View vUnread;
    }
}
