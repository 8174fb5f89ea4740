/*
 * Keeps at most one loading dialog in a static field. Showing reuses a visible dialog and replaces
 * a hidden one, and dismissing always clears the field. RequestBeforeUtil shows the dialog before
 * a request, and HttpObserver dismisses it when the response arrives.
 */
package com.renrarix.android.eduonline.common.manager;

import android.content.Context;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.EOApplication;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.widget.CustomProgressDialog;

public class ProgressDialogManager
{
    private static CustomProgressDialog customProgressDialog;

    /**
     * 显示loading提示框
     */
    public static void showLoadingView(Context context)
    {
        showLoadingView(context, EOApplication.context.getString(R.string.process_loading));
    }

    /**
     * 显示loading提示框
     */
    public static void showLoadingView(Context context, String message)
    {
        // If a dialog is already visible, the new message is ignored, so overlapping requests
        // share one dialog and the first dismiss closes it for all of them.
        if (customProgressDialog != null)
        {
            if (customProgressDialog.isShowing())
            {
                return;
            } else
            {
                dismissLoadingView();
            }
        }

        // The given context is held by the static field until the dialog is dismissed.
        customProgressDialog = new CustomProgressDialog(context);

        ScreenDisplayModel.OPERATE_FULL_SCREEN.init(customProgressDialog.getWindow());
        // Re-applies full-screen mode whenever system UI visibility changes, so the dialog window
        // returns to full screen after the bars appear.
        customProgressDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                ScreenDisplayModel.OPERATE_FULL_SCREEN.init(customProgressDialog.getWindow());
            }
        });

        customProgressDialog.show();
        customProgressDialog.setMessage(message);
    }

    /**
     * 显示loading提示框
     */
    public static void showLoadingView(Context context, int resId)
    {
        showLoadingView(context, context.getString(resId));
    }

    /**
     * 取消提示框
     */
    public static void dismissLoadingView()
    {
        if (customProgressDialog != null && customProgressDialog.isShowing())
        {
            customProgressDialog.dismiss();
        }

        // The field is cleared even when the dialog was not showing, so the next show builds a
        // fresh dialog.
        customProgressDialog = null;
    }
}
