/*
 * Backs a list of roll-call rounds. Each row's text is built from the round's position, clock-in
 * count and total count through one format resource. Tapping a row hands its CallTheRole to an
 * optional CustomOnClickListener. Data arrives through setCallTheRoleTimes, which keeps the
 * caller's list and redraws; the listener can be set at any time.
 */
package com.renrarix.android.eduonline.room.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessCallTheRoleBinding;
import com.renrarix.android.eduonline.room.vm.pojo.CallTheRole;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.app.CustomOnClickListener;

public class NetlessCallTheRoleAdapter extends BaseAdapter {

    /**
     * May stay null, in which case taps are ignored.
     */
    private CustomOnClickListener<CallTheRole> customOnClickListener;

    private List<CallTheRole> callTheRoles = new ArrayList<>();

    public void setCustomOnClickListener(CustomOnClickListener<CallTheRole> l){
        customOnClickListener = l;
    }

    public void setCallTheRoleTimes(List<CallTheRole> callTheRoles){
        this.callTheRoles = callTheRoles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return callTheRoles.size();
    }

    @Override
    public Object getItem(int position) {
        return callTheRoles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's own id rather than its position.
        return callTheRoles.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            RoomItemNetlessCallTheRoleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.room_item_netless_call_the_role, parent, false);
            convertView = binding.getRoot();
        } else {
            DataBindingUtil.getBinding(convertView);
        }

        //获得当前数据
        CallTheRole callTheRole = callTheRoles.get(position);

        //点名名称
        ((AppCompatTextView)convertView.findViewById(R.id.tv_name)).setText(
                parent.getContext().getString(
                        R.string.call_the_role_name,
                        callTheRole.getPosition() + "",
                        callTheRole.getClockInCount() + "",
                        callTheRole.getTotalCount() + ""));

        //添加点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            // A new listener is attached on every getView call, so a recycled row always reports
            // the item it shows now, not the one it was first built for.
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after the rows were drawn
                // still receives taps.
                if(customOnClickListener != null){
                    customOnClickListener.onClick(callTheRole);
                }
            }
        });

        return convertView;
    }
}
