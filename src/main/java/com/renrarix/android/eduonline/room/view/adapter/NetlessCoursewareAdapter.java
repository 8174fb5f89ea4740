/*
 * Backs the courseware list. Each row shows the name, a check icon when the item's id in text form
 * equals checkedPpt, and a status label when conversion is in progress or has failed. A tap hands
 * the Courseware to an optional CustomOnClickListener. setCoursewares, addCourseware and
 * setCheckedPpt each change state and then redraw.
 */
package com.renrarix.android.eduonline.room.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.courseware.vm.pojo.Courseware;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessCoursewareBinding;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.app.CustomOnClickListener;

public class NetlessCoursewareAdapter extends BaseAdapter {

    private CustomOnClickListener<Courseware> customOnClickListener;

    private List<Courseware> coursewares = new ArrayList<>();

    /**
     * Compared with the id's decimal text, so id 12 matches "12" but not "012"; null checks no
     * row.
     */
    private String checkedPpt;

    public void setCoursewares(List<Courseware> coursewares){
        this.coursewares = coursewares;
        notifyDataSetChanged();
    }

    /**
     * Appends to the very list last passed to setCoursewares, so the caller's list grows too; a
     * list that does not support add makes this throw.
     */
    public void addCourseware(Courseware courseware){
        coursewares.add(courseware);
        notifyDataSetChanged();
    }

    public void setCheckedPpt(String checkedPpt) {
        this.checkedPpt = checkedPpt;
        notifyDataSetChanged();
    }

    public void setCustomOnClickListener(CustomOnClickListener<Courseware> l){
        customOnClickListener = l;
    }

    @Override
    public int getCount() {
        return coursewares.size();
    }

    @Override
    public Object getItem(int position) {
        return coursewares.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item's own id serves as the row id.
        return coursewares.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            RoomItemNetlessCoursewareBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.room_item_netless_courseware, parent, false);
            convertView = binding.getRoot();
        } else {
            DataBindingUtil.getBinding(convertView);
        }

        //获得当前数据
        Courseware courseware = coursewares.get(position);

        //课件名称
        ((AppCompatTextView)convertView.findViewById(R.id.tv_name)).setText(courseware.getName());

        //课件当前选中图标
        AppCompatImageView ivCheck = convertView.findViewById(R.id.iv_check);
        if((courseware.getId() + "").equals(checkedPpt)){
            ivCheck.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the icon's space, so rows without the check don't
            // shift.
            ivCheck.setVisibility(View.INVISIBLE);
        }

        //课件状态
        AppCompatTextView tvStatus = convertView.findViewById(R.id.tv_status);
        // Status 0 shows the converting text in color tv9 and status 2 shows the failure text in
        // tv5. Any other value hides the label with GONE, so it takes no space.
        if(courseware.getStatus() == 0){
            //如果正在转换
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.converting);
            tvStatus.setTextColor(parent.getContext().getResources().getColor(R.color.tv9));
        }else if(courseware.getStatus() == 2){
            //如果转换失败
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(R.string.convert_failure);
            tvStatus.setTextColor(parent.getContext().getResources().getColor(R.color.tv5));
        }else{
            //默认情况
            tvStatus.setVisibility(View.GONE);
        }

        //添加点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            // Rebuilt on every getView call so a recycled row reports its current item; with a
            // null listener, taps have no effect.
            @Override
            public void onClick(View v) {
                if(customOnClickListener != null){
                    customOnClickListener.onClick(courseware);
                }
            }
        });

        return convertView;
    }
}
