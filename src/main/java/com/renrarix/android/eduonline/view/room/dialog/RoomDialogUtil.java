package com.renrarix.android.eduonline.view.room.dialog;

import android.content.Context;
import android.view.View;

import com.common.widget.CustomAlertDialog;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal;

public class RoomDialogUtil {

    /**
     * A student leaves the room on confirm.
     */
    public static void showWhiteboardExitDialog(Context context, final VMGlobal vmGlobal) {
        showHuanTuoWhiteboardExitDialog(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vmGlobal.leaveRoom();
            }
        });
    }

    /**
     * A teacher either ends the course for everyone (confirm) or only leaves the room (cancel).
     */
    public static void showWhiteboardFinishDialog(Context context, final VMGlobal vmGlobal) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setTitle(R.string.exit_room);
        dialog.setMessage(R.string.you_confirm_exit_room);
        dialog.setConfirmText(R.string.stop_course);
        dialog.setCancelText(R.string.exit_room);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                vmGlobal.closeRoom();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                vmGlobal.leaveRoom();
            }
        });
    }

    /**
     * Confirm dismisses the dialog before calling back, so the callback runs with the dialog
     * already closed.
     */
    public static void showHuanTuoWhiteboardExitDialog(Context context, final View.OnClickListener onConfirmClick) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setTitle(R.string.exit_room);
        dialog.setMessage(R.string.you_confirm_exit_room);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onConfirmClick != null) {
                    onConfirmClick.onClick(v);
                }
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
