/*
 * Backs a list of answer-option statistics. Each row shows an option label picked by row position,
 * the integer percentage of checkCount over totalCount, and a progress bar at that percentage. The
 * static getAnswerString maps a zero-based index to one of six label resources, and
 * NetlessAnswerResultAdapter also uses it to turn submitted indices into labels.
 */
package com.renrarix.android.eduonline.room.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessAnswerBinding;
import com.renrarix.android.eduonline.room.vm.pojo.AnswerItem;

import java.util.ArrayList;
import java.util.List;

public class NetlessAnswerAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so the adapter reports zero rows before any data arrives.
     */
    private List<AnswerItem> answerItems = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, so later edits to it show at the next redraw; a null
     * list makes getCount throw.
     */
    public void setAnswerItems(List<AnswerItem> answerItems) {
        this.answerItems = answerItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return answerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return answerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position serves as the id, so ids follow list order rather than the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            RoomItemNetlessAnswerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_netless_answer, parent, false);
            convertView = binding.getRoot();
        } else {
            DataBindingUtil.getBinding(convertView);
        }

        //获得当前数据
        AnswerItem answerItem = answerItems.get(position);

        //名称
        ((AppCompatTextView) convertView.findViewById(R.id.tv_name)).setText(parent.getContext().getString(R.string.answer_charactor, getAnswerString(parent.getContext(), position)));
        //进度
        AppCompatTextView tvProgress = convertView.findViewById(R.id.tv_progress);
        int progress = 0;
        // A total of zero or less leaves 0 and avoids dividing by zero. Otherwise integer division
        // truncates: for example, 3 checked out of 8 gives 300 / 8 = 37.
        if (answerItem.getTotalCount() > 0) {
            progress = answerItem.getCheckCount() * 100 / answerItem.getTotalCount();
        }
        tvProgress.setText(progress + parent.getContext().getString(R.string.percentage));
        //进度条
        ProgressBar progressBar = convertView.findViewById(R.id.pb);
        progressBar.setProgress(progress);
        progressBar.setMax(100);

        return convertView;
    }

    /**
     * Indices 0 to 5 each select one label resource. Any other index, negative or above 5, falls
     * through to an empty string, so a seventh row would show a blank label.
     */
    public static String getAnswerString(Context context, int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.a);
            case 1:
                return context.getString(R.string.b);
            case 2:
                return context.getString(R.string.c);
            case 3:
                return context.getString(R.string.d);
            case 4:
                return context.getString(R.string.e);
            case 5:
                return context.getString(R.string.f);
        }
        return "";
    }
}
