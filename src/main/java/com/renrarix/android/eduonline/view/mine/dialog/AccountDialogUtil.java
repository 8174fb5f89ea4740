package com.renrarix.android.eduonline.view.mine.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.app.ViewEventUtil;
import com.common.widget.CustomAlertDialog;
import com.common.widget.CustomSelectImageDialog;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.LoginActivity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

public class AccountDialogUtil {

    /**
     * Tells a guest that the action needs an account; confirm opens the log-in screen.
     */
    public static void showCheckLoginDialog(final Context context) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.show();

        dialog.setTitle(R.string.login);
        dialog.setMessage(R.string.please_login_first);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                context.startActivity(new Intent(context, LoginActivity.class));
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks for confirmation before logging out; only the confirm button calls AccountManager
     * logout, and cancel just closes the dialog.
     */
    public static void showLogoutDialog(Context context) {
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.show();

        dialog.setTitle(R.string.logout);
        dialog.setMessage(R.string.you_confirm_logout_this_account);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Each choice closes the dialog first and then passes the click to the caller's listener
     * through ViewEventUtil, so the caller never has to dismiss it.
     */
    public static void showSelectImageDialog(Context context, final View.OnClickListener takeAPhotoListener, final View.OnClickListener albumListener) {
        final CustomSelectImageDialog dialog = new CustomSelectImageDialog(context);
        dialog.show();

        dialog.setTakeAPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
