/*
 * Shows an app-update prompt whose message is the version's description; the confirm button closes
 * the dialog and forwards the click to the caller's listener, while the cancel button only closes
 * it.
 */
package com.renrarix.android.eduonline.app.view.dialog;

import android.content.Context;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.vm.pojo.Version;

import library.androidbase.widget.CustomAlertDialog;

public class AppDialogUtil {

    public static void showUpdateAppDialog(Context context, Version version,final View.OnClickListener onClickListener) {

        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        // The back key and outside touches cannot close the dialog, so the user must pick one of
        // the two buttons.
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
                // The caller's listener may be null; the dialog is dismissed first either way.
                if (onClickListener!=null) {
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
