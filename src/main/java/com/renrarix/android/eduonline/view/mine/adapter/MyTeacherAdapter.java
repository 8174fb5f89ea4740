/*
 * Shows a flat list of teacher accounts, one row per teacher with the name and the mobile number
 * in brackets.
 */
package com.renrarix.android.eduonline.view.mine.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.MineItemMyTeacherBinding;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的老师
 */
public class MyTeacherAdapter extends BaseAdapter {

    private List<AccountEntity> teachers = new ArrayList<>();

    /**
     * Keeps the given list by reference and redraws. Later edits to that list appear only after
     * another notify.
     */
    public void setTeachers(List<AccountEntity> teachers) {
        this.teachers = teachers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One row per teacher, with no headers or extra rows.
        return teachers.size();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the teacher at that position, so valid positions run from 0 to getCount() minus
        // 1.
        return teachers.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineItemMyTeacherBinding mineItemMyTeacherBinding;
        // A recycled row keeps its inflated layout. Name and mobile are set again every time, so
        // the row never shows the previous teacher.
        if (convertView == null) {
            mineItemMyTeacherBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mine_item_my_teacher, parent, false);
            convertView = mineItemMyTeacherBinding.getRoot();
        } else {
            mineItemMyTeacherBinding = DataBindingUtil.getBinding(convertView);
        }

        AccountEntity teacher = teachers.get(position);

        AppCompatTextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(teacher.getName());

        AppCompatTextView tvMobile = convertView.findViewById(R.id.tv_mobile);
        tvMobile.setText(tvMobile.getContext().getString(R.string.left_bracket) + teacher.getMobile() + tvMobile.getContext().getString(R.string.right_bracket));

        return convertView;
    }
}
