package com.renrarix.android.eduonline.view.app.dialog;

import android.content.Context;
import android.view.View;

import com.common.widget.CustomAlertDialog;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.VersionEntity;

public class AppDialogUtil {

    /**
     * Offers the new version; confirm closes the dialog and hands the confirm button to the
     * caller's listener.
     */
    public static void showUpdateAppDialog(Context context, VersionEntity version, final View.OnClickListener onClickListener) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setTitle(R.string.update_prompt);
        dialog.setMessage(version.getVersionDesc());
        dialog.setConfirmText(R.string.update);
        dialog.setCancelText(R.string.not_update);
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
