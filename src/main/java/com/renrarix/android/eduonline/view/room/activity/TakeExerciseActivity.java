/*
 * Shows a full-screen camera and takes one photo. It saves the photo bytes as a file under the
 * app's file directory, copies them into the album, then opens CropActivity on that file. The
 * takePhotoing flag is set when the shutter is pressed and is cleared only in onActivityResult for
 * the crop request. The path field carries the raw photo's location from startCropExercise to
 * onActivityResult, which deletes that file. A successful crop returns the cropped path under
 * "extra_path" with RESULT_OK and closes this screen; a cancelled crop leaves the camera open for
 * another shot.
 */
package com.renrarix.android.eduonline.view.room.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.WindowUIUtil;
import com.base.java.FileUtil;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.common.widget.CameraView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomActivityTakeExerciseBinding;
import com.renrarix.android.eduonline.app.view.activity.CropActivity;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;

import java.io.IOException;

/**
 * 拍搜作业界面
 *
 */
public class TakeExerciseActivity extends EOActivity {

    //==============================================================================================
    // 【常量】
    //==============================================================================================
    // 裁剪请求码
    public static final int REQUEST_CROP = 1;
    // 是否正在拍照中
    private boolean takePhotoing = false;
    // 作业
    private String path = "";

    @Override
    protected void initDataBinding()
    {
        // Binds the layout and passes this activity in as its handler variable. setLifecycleOwner
        // lets bound observable values refresh the views only while this activity's lifecycle is
        // active.
        RoomActivityTakeExerciseBinding handleActivity = DataBindingUtil.setContentView(this, R.layout.room_activity_take_exercise);
        handleActivity.setLifecycleOwner(this);
        handleActivity.setHandleTakeExercise(this);
    }

    @Override
    protected void initViews()
    {
        // 【监听】监听屏蔽导航栏消失，恢复显示
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
        {
            @Override
            public void onSystemUiVisibilityChange(int visibility)
            {
                // Any change in system UI visibility reapplies full-screen mode, so bars that
                // reappear after a touch are hidden again.
                ScreenDisplayModel.FULL_SCREEN.init(TakeExerciseActivity.this);
            }
        });
        // 设置屏幕保持常亮
        WindowUIUtil.keepScreenOn(getWindow());
        // 设置监听
        CameraView cameraView = findViewById(R.id.cv);
        // The listener receives the captured bytes and the tapped focus point from CameraView; see
        // onTakePhoto and onFocus below.
        cameraView.setCameraViewListener(cameraViewListener);
    }

    @Override
    protected void initDatas()
    {

    }

    @Override
    protected void onResume()
    {
        // Full-screen mode is reapplied on every resume, including the return from CropActivity,
        // because the window flags set in initViews are not restored by themselves.
        super.onResume();

        // 恢复状态栏和导航栏隐藏
        ScreenDisplayModel.FULL_SCREEN.init(this);
    }

    @Override
    protected void doAction()
    {

    }

    /**
     * 点击事件
     *
     * @param v
     */
    public void onClick(View v)
    {
        // The real button handling runs in the listener passed to ViewEventUtil.click, which gets
        // the same view.
        ViewEventUtil.click(v, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch (v.getId())
                {
                    // 返回
                    case R.id.btn_cancel:
                        finish();
                        break;

                    // 拍照
                    case R.id.ib_take_photo:
                        // Only one capture at a time: while the flag is set, further presses
                        // return at once. It is cleared only when the crop request comes back.
                        if (takePhotoing)
                            return;

                        takePhotoing = true;
                        CameraView cameraView = findViewById(R.id.cv);
                        cameraView.takePhoto();
                        break;

                    // 闪光灯
                    case R.id.ib_camera_light:
                        // Flipping the selected state once per changeLight call keeps the button's
                        // drawable state stepping together with the flash toggle.
                        v.setSelected(!v.isSelected());
                        cameraView = findViewById(R.id.cv);
                        cameraView.changeLight();
                        break;
                }
            }
        });
    }

    //==============================================================================================
    // 实现内部接口【CameraViewListener】
    //==============================================================================================

    private CameraView.CameraViewListener cameraViewListener = new CameraView.CameraViewListener()
    {
        @Override
        public void onTakePhoto(byte[] data)
        {
            // 【保存】保存文件到应用内
            String path = ApplicationUtil.getAppFilePath(TakeExerciseActivity.this) + "/renrarix/msh/files/" + System.currentTimeMillis();
            // The raw file is named by the current millisecond time with no extension. If writing
            // fails, a toast is shown and the method returns, so no album copy or crop follows.
            try
            {
                FileUtil.saveFile(path, data);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                ToastUtil.showToast(TakeExerciseActivity.this, R.string.file_save_exception);
                return;
            }

            // 【保存】保存相片到相册
            try
            {
                // A second timestamp is read here, so the album file name can differ from the raw
                // file name. A failure in this step is only logged and cropping still goes ahead.
                String albumPath = ApplicationUtil.getAppFilePath(TakeExerciseActivity.this) + "/renrarix/msh/album/" + System.currentTimeMillis() + ".jpg";
                MobilePhoneUtil.saveImageToAlbum(TakeExerciseActivity.this, path, albumPath);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            // 裁剪
            startCropExercise(path);
        }

        @Override
        public void onFocus(float x, float y)
        {
            // 显示焦点
            final View focusView = findViewById(R.id.v_focus);
            focusView.setVisibility(View.VISIBLE);
            // 设置焦点位置
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) focusView.getLayoutParams();
            // The margins put the focus view's centre on the tapped point. For a 100-pixel-wide
            // view tapped at x = 300, leftMargin = 300 - 50 = 250.
            layoutParams.leftMargin = (int) (x - focusView.getWidth() / 2.0f);
            layoutParams.topMargin = (int) (y - focusView.getHeight() / 2.0f);
            focusView.setLayoutParams(layoutParams);

            // 动画聚焦
            final ScaleAnimation scaleUp = new ScaleAnimation(
                    1.0f, 1.20f,
                    1.0f, 1.20f,
                    Animation.ABSOLUTE,
                    focusView.getWidth() / 2,
                    Animation.ABSOLUTE,
                    focusView.getHeight() / 2);
            // The grow animation scales from 1.0 to 1.2 in 500 ms about the view's centre (the
            // pivot is half the width and height in the view's own coordinates). Its end listener
            // chains a 500 ms shrink, and only that shrink hides the view, so one tap shows about
            // one second of animation.
            scaleUp.setDuration(500);
            scaleUp.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {

                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // Same pivot with the scale reversed, so the marker returns to its normal size
                    // before it is hidden.
                    ScaleAnimation scaleDown = new ScaleAnimation(
                            1.20f, 1.0f,
                            1.20f, 1.0f,
                            Animation.ABSOLUTE,
                            focusView.getWidth() / 2,
                            Animation.ABSOLUTE,
                            focusView.getHeight() / 2);
                    scaleDown.setDuration(500);
                    scaleDown.setAnimationListener(new Animation.AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            // The marker is hidden only here. A new tap before this point starts a
                            // fresh grow animation on the same view.
                            focusView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {

                        }
                    });

                    focusView.startAnimation(scaleDown);
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });

            focusView.startAnimation(scaleUp);
        }
    };

    //==============================================================================================
    // 启动作业裁剪
    //==============================================================================================

    private void startCropExercise(String path)
    {
        // Stores the raw photo path so onActivityResult can delete it whatever the crop outcome.
        this.path = path;
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("extra_path", path);
        // The crop request sends the raw path and two boolean options under string keys. The reply
        // is matched by REQUEST_CROP.
        intent.putExtra("extra_square", false);
        intent.putExtra("extra_landscape", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    //==============================================================================================
    // 【回调】
    //==============================================================================================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the crop request code is handled; any other code passes through the switch with no
        // effect.
        switch (requestCode)
        {
            // The flag and the raw file are cleared before resultCode is checked, so a cancelled
            // crop still frees the shutter and removes the raw file. The album copy is kept.
            case REQUEST_CROP:
                // 重置拍照状态
                takePhotoing = false;

                // 删除拍摄文件
                FileUtil.deleteFile(path);

                // 返回
                if (resultCode != RESULT_OK)
                    return;

                // 获取存放路径
                String bitmapPath = data.getStringExtra("extra_path");

                // 返回
                Intent intent = new Intent();
                // Passes the cropped file path on to the caller under the same key the crop screen
                // used.
                intent.putExtra("extra_path", bitmapPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
