/*
 * Full-screen dialog showing a title line above a list of clock-in accounts, with one header row
 * and with pulling and load-more turned off. setName looks up its text view in the layout set by
 * onCreate, so it must run after show, which is how RoomDialogUtil calls it. setClockInAccounts
 * goes to the adapter created with the dialog and has no such ordering need.
 */
package com.renrarix.android.eduonline.room.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.adapter.NetlessCallTheRoleResultAdapter;
import com.renrarix.android.eduonline.room.vm.pojo.ClockInAccount;

import java.util.List;

import library.androidbase.widget.ptrllv.PullToRefreshListView;

public class CallTheRoleDialog extends Dialog {

    private NetlessCallTheRoleResultAdapter netlessCallTheRoleResultAdapter = new NetlessCallTheRoleResultAdapter();

    public CallTheRoleDialog(Context context) {
        super(context, R.style.Full_Screen_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.room_dialog_call_the_role);

        PullToRefreshListView ptrlvResult = this.findViewById(R.id.ptrlv_result);
        ptrlvResult.setLoadMoreEnable(false);
        ptrlvResult.setPullToReFreshEnable(false);
        View itemAuxiliaryView = LayoutInflater.from(this.getContext()).inflate(R.layout.app_layout_header8, null);
        ptrlvResult.addHeaderView(itemAuxiliaryView);
        ptrlvResult.setAdapter(this.netlessCallTheRoleResultAdapter);
    }

    /**
     * Returns nothing and keeps no copy of the name; the text lives only in the view.
     */
    public void setName(String name) {
        AppCompatTextView tvName = this.findViewById(R.id.tv_name);
        tvName.setText(name);
    }

    public void setClockInAccounts(List<ClockInAccount> clockInAccounts) {
        this.netlessCallTheRoleResultAdapter.setClockInAccounts(clockInAccounts);
    }
}
