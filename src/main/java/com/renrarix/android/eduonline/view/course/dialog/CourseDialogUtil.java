package com.renrarix.android.eduonline.view.course.dialog;

import android.content.Context;
import android.view.View;

import com.common.widget.CustomAlertDialog;
import com.renrarix.android.eduonline.R;

public class CourseDialogUtil {

    /**
     * Asks for confirmation before the course is deleted; confirm closes the dialog and hands the
     * confirm button to the caller's listener.
     */
    public static void showCheckLoginDialog(Context context, final View.OnClickListener onClickListener) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.show();
        dialog.setTitle(R.string.delete_course);
        dialog.setMessage(R.string.you_confirm_delete_this_course);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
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
