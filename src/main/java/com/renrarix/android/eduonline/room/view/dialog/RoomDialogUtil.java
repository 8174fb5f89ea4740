/*
 * Static helpers that build, show and wire the room's dialogs. For every full-screen dialog, each
 * helper applies the same full-screen setup to the window and reapplies it whenever system UI
 * visibility changes. It then calls show before any setter, because the dialogs find their views
 * only after onCreate has set the layout. Confirm clicks go to an optional callback. These helpers
 * never dismiss the full-screen dialogs themselves: the timing callback receives its dialog and
 * showClockInDialog returns its dialog so callers can close them.
 */
package com.renrarix.android.eduonline.room.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.vm.pojo.Answer;
import com.renrarix.android.eduonline.room.vm.pojo.CallTheRole;
import com.renrarix.android.eduonline.room.vm.pojo.ClockInAccount;

import java.util.List;

import library.androidbase.app.CustomOnClickListener;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.widget.CustomAlertDialog;

public class RoomDialogUtil {

    public static void showCreateTimingDialog(final Context mContext, final CustomOnClickListener<Dialog> customOnClickListener) {
        final TimingDialog dialog = new TimingDialog(mContext);
        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(dialog.getWindow());
        // The system may bring its bars back after the window is set up, so the full-screen setup
        // is repeated on every visibility change.
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                ScreenDisplayModel.OPERATE_FULL_SCREEN.init(dialog.getWindow());
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        // Set after show, because the confirm button exists only once onCreate has inflated
        // room_dialog_create_timing.
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customOnClickListener != null) {
                    customOnClickListener.onClick(dialog);
                }
            }
        });
    }

    /**
     * index plays no part in what the dialog shows; it is only passed back to the callback when
     * confirm is clicked.
     */
    public static ClockInDialog showClockInDialog(final Context mContext, final CustomOnClickListener<Integer> customOnClickListener, final int index) {
        final ClockInDialog dialog = new ClockInDialog(mContext);
        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(dialog.getWindow());
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                ScreenDisplayModel.OPERATE_FULL_SCREEN.init(dialog.getWindow());
            }
        });
        // Not cancelable, so neither the back key nor an outside touch closes it; it stays until
        // the caller dismisses the returned dialog.
        dialog.setCancelable(false);
        dialog.show();
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customOnClickListener != null) {
                    customOnClickListener.onClick(index);
                }
            }
        });
        return dialog;
    }

    public static void showCallTheRoleDialog(final Context mContext, List<ClockInAccount> clockInAccounts) {
        // Passing null for callTheRole selects the summary title in the overload below.
        showCallTheRoleDialog(mContext, clockInAccounts, null);
    }

    public static void showCallTheRoleDialog(final Context mContext, List<ClockInAccount> clockInAccounts, CallTheRole callTheRole) {
        final CallTheRoleDialog dialog = new CallTheRoleDialog(mContext);
        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(dialog.getWindow());
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                ScreenDisplayModel.OPERATE_FULL_SCREEN.init(dialog.getWindow());
            }
        });
        dialog.setCancelable(true);
        dialog.show();

        // With no call-the-role record, the title is the all_statistics string. Otherwise
        // call_the_role_name is formatted with the position, clock-in count and total count as
        // strings; for example, 2, 18 and 20 become the arguments "2", "18" and "20".
        if (callTheRole == null) {
            dialog.setName(mContext.getString(R.string.all_statistics));
            dialog.setClockInAccounts(clockInAccounts);
        } else {
            String name = mContext.getString(R.string.call_the_role_name, callTheRole.getPosition() + "", callTheRole.getClockInCount() + "", callTheRole.getTotalCount() + "");
            dialog.setName(name);
            dialog.setClockInAccounts(clockInAccounts);
        }
    }

    public static void showAnswersDialog(final Context mContext, List<Answer> answers) {
        final AnswersDialog dialog = new AnswersDialog(mContext);
        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(dialog.getWindow());
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                ScreenDisplayModel.OPERATE_FULL_SCREEN.init(dialog.getWindow());
            }
        });
        dialog.setCancelable(true);
        dialog.show();
        // Answers are passed after show, but the adapter already exists, so the order matters less
        // here than for views looked up by id.
        dialog.setAnswers(answers);
    }

    public static void showExitDialog(final Context mContext, final View.OnClickListener onConfirmClick) {
        // A library alert dialog is used instead of a full-screen dialog, so no window setup is
        // applied; title, message and listeners are set after show.
        final CustomAlertDialog exitRoomDialog = new CustomAlertDialog(mContext);
        exitRoomDialog.setCancelable(true);
        exitRoomDialog.show();

        exitRoomDialog.setTitle(R.string.exit_room);
        exitRoomDialog.setMessage(R.string.you_confirm_exit_room);
        exitRoomDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the alert is already gone when the caller's handler runs.
                exitRoomDialog.dismiss();
                if (onConfirmClick != null) {
                    onConfirmClick.onClick(v);
                }
            }
        });
        exitRoomDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitRoomDialog.dismiss();
            }
        });
    }
}
