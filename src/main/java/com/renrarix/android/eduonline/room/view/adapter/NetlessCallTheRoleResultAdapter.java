/*
 * Backs a list of accounts with their roll-call result. Each row shows the name and either a
 * clock-in count out of a total or a plain clocked-in or not-clocked-in text. setClockInAccounts
 * keeps the caller's list as the data and redraws.
 */
package com.renrarix.android.eduonline.room.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessCallTheRoleResultBinding;
import com.renrarix.android.eduonline.room.vm.pojo.ClockInAccount;

import java.util.ArrayList;
import java.util.List;

public class NetlessCallTheRoleResultAdapter extends BaseAdapter {

    private List<ClockInAccount> clockInAccounts = new ArrayList<>();

    public void setClockInAccounts(List<ClockInAccount> clockInAccounts) {
        this.clockInAccounts = clockInAccounts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return clockInAccounts.size();
    }

    @Override
    public Object getItem(int position) {
        return clockInAccounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            RoomItemNetlessCallTheRoleResultBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_netless_call_the_role_result, parent, false);
            convertView = binding.getRoot();
        } else {
            DataBindingUtil.getBinding(convertView);
        }

        ClockInAccount clockInAccount = clockInAccounts.get(position);
        //名称
        ((AppCompatTextView) convertView.findViewById(R.id.tv_name)).setText(clockInAccount.getName());
        //结果
        AppCompatTextView tvResult = convertView.findViewById(R.id.tv_result);
        // A positive total picks the count form; for example, 2 and 5 are passed as strings into
        // clock_in_count. With no total, only whether clockInCount is above zero matters: 3 gives
        // has_clock_in and 0 gives not_clock_in.
        if (clockInAccount.getTotalCount() > 0) {
            tvResult.setText(parent.getContext().getString(R.string.clock_in_count, clockInAccount.getClockInCount() + "", clockInAccount.getTotalCount() + ""));
        } else {
            if (clockInAccount.getClockInCount() > 0) {
                tvResult.setText(R.string.has_clock_in);
            } else {
                tvResult.setText(R.string.not_clock_in);
            }
        }

        return convertView;
    }
}
