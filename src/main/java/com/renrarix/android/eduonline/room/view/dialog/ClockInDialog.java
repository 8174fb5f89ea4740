/*
 * Full-screen dialog with a prompt text and a confirm button from room_dialog_clock_in. Both
 * setters look up views in the layout set by onCreate, so they must be called after show, as
 * RoomDialogUtil does for the confirm listener.
 */
package com.renrarix.android.eduonline.room.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.renrarix.android.eduonline.R;

public class ClockInDialog extends Dialog {

    public ClockInDialog(Context context) {
        super(context, R.style.Full_Screen_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.room_dialog_clock_in);
    }

    public void setConfirmListener(View.OnClickListener onClickListener) {
        AppCompatTextView btnConfirm = this.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(onClickListener);
    }

    public void setPrompt(String prompt) {
        AppCompatTextView tvPrompt = this.findViewById(R.id.tv_prompt);
        tvPrompt.setText(prompt);
    }
}
