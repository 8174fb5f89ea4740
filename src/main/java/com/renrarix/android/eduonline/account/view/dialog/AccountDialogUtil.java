/*
 * Builds and shows two account dialogs from static helpers. One is a logout confirmation that
 * calls AccountManager only on confirm. The other is an image-source picker that forwards the
 * user's choice to caller-supplied listeners. Every button dismisses its dialog first.
 */
package com.renrarix.android.eduonline.account.view.dialog;

import android.content.Context;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;

import library.androidbase.app.ViewEventUtil;
import library.androidbase.widget.CustomAlertDialog;
import library.androidbase.widget.CustomSelectImageDialog;

public class AccountDialogUtil {

    public static void showLogoutDialog(Context context) {
        // Final so the anonymous listeners below can capture it and dismiss the same dialog they
        // belong to.
        final CustomAlertDialog dialog = new CustomAlertDialog(context);

        dialog.show();

        dialog.setTitle(R.string.logout);
        dialog.setMessage(R.string.you_confirm_logout_this_account);

        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before logging out, so the dialog is gone before anything logout
                // triggers runs.
                dialog.dismiss();

                AccountManager.getInstance().logout();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static void showSelectImageDialog(Context context, final View.OnClickListener takeAPhotoListener, final View.OnClickListener albumListener) {
        final CustomSelectImageDialog dialog = new CustomSelectImageDialog(context);
        dialog.show();

        dialog.setTakeAPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option closes the picker and then hands the clicked view to the caller's
                // listener through ViewEventUtil.click; cancel only closes it.
                dialog.dismiss();

                ViewEventUtil.click(v, takeAPhotoListener);
            }
        });
        dialog.setAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                ViewEventUtil.click(v, albumListener);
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
