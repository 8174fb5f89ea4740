/*
 * Backs a list of submitted answers. Each row shows the submitter's name, the chosen options as
 * labels joined by the comma resource, and the time as two-digit minutes and seconds. Option
 * indices arrive as strings, are parsed to ints, and are turned into labels by
 * NetlessAnswerAdapter.getAnswerString.
 */
package com.renrarix.android.eduonline.room.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessAnswerResultBinding;
import com.renrarix.android.eduonline.room.vm.pojo.Answer;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.util.java.StringUtil;

public class NetlessAnswerResultAdapter extends BaseAdapter {

    /**
     * Empty until setAnswers is called; the setter keeps the caller's list rather than copying it.
     */
    private List<Answer> answers = new ArrayList<>();

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            RoomItemNetlessAnswerResultBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_netless_answer_result, parent, false);
            convertView = binding.getRoot();
        } else {
            DataBindingUtil.getBinding(convertView);
        }

        Answer answer = answers.get(position);
        //名称
        ((AppCompatTextView) convertView.findViewById(R.id.tv_name)).setText(answer.getName());
        //结果
        AppCompatTextView tvAnswer = convertView.findViewById(R.id.tv_answer);
        // Each non-empty entry must be a decimal index, or parseInt throws. For the entries "0",
        // "", "2", the text becomes label 0, separator, label 2, separator before trimming.
        String[] as = answer.getAnswer();
        String aTemp = "";
        for (int i = 0; i < as.length; i++) {
            if (!StringUtil.isEmpty(as[i])) {
                aTemp = aTemp + NetlessAnswerAdapter.getAnswerString(parent.getContext(), Integer.parseInt(as[i])) + parent.getContext().getString(R.string.comma);
            }
        }
        // Drops the final character, which is the separator left after the last label; when
        // nothing was added, the text stays empty.
        if(!StringUtil.isEmpty(aTemp)){
            aTemp = aTemp.substring(0, aTemp.length() - 1);
        }
        tvAnswer.setText(aTemp);
        //用时
        AppCompatTextView tvTimeValue = convertView.findViewById(R.id.tv_time_value);
        String m;
        // t is split into t / 60 and t % 60, each padded to two digits, so 125 gives "02:05". The
        // first part is not capped, so 6000 gives "100:00".
        long t = answer.getTime();
        long t2 = t % 60;
        long t1 = t / 60;
        if (t1 < 10) {
            m = "0" + t1;
        } else {
            m = t1 + "";
        }
        String s;
        if (t2 < 10) {
            s = "0" + t2;
        } else {
            s = t2 + "";
        }
        tvTimeValue.setText(m + ":" + s);

        return convertView;
    }
}
