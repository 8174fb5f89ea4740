/*
 * Full-screen dialog from room_dialog_create_timing whose only hook is the confirm button.
 * setConfirmListener finds the button in the layout set by onCreate, so show must run first, as
 * RoomDialogUtil does.
 */
package com.renrarix.android.eduonline.room.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrarix.android.eduonline.R;

public class TimingDialog extends Dialog {

    public TimingDialog(Context context) {
        super(context, R.style.Full_Screen_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.room_dialog_create_timing);
    }

    public void setConfirmListener(View.OnClickListener onClickListener) {
        AppCompatTextView btnConfirm = this.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(onClickListener);
    }
}
