/*
 * Full-screen camera capture that writes each shot to a timestamped JPEG in the app's file
 * directory and returns its path in an EXTRA_URLS list. It can also open the album picker and pass
 * that picker's paths straight back. When confirm is set, a captured shot waits for the user:
 * complete returns it, while cancel deletes the file and restarts the preview. The takePhotoing
 * flag and the preview state from CameraView decide whether cancel discards a shot or closes the
 * screen. refreshButtons switches the controls between the live and captured layouts.
 */
package util.selectimage;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import com.renrarix.android.eduonline.R;

import com.common.widget.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import library.androidbase.util.android.ApplicationUtil;
import util.base.IOUtil;
import util.baseui.BaseActivity;

public class TakePhotoActivity extends BaseActivity {

    /**
     * Intent extra keys read by initDatas: whether to offer the album button, the album pick
     * limit, whether a shot needs confirming, whether to show the guide-line overlay, and the
     * prompt text.
     */
    public static final String EXTRA_SYSIMAGE = "extra_sysimage";
    public static final String EXTRA_SYSIMAGE_COUNT = "extra_sysimage_count";
    public static final String EXTRA_CONFIRM = "extra_confirm";
    public static final String EXTRA_SHOW_LINE = "extra_show_line";
    public static final String EXTRA_PROMPT = "extra_prompt";

    public static final String TAG = "TakePhotoActivity";

    private static final int REQUEST_SYSIMAGE = 0x01;

    private boolean sysimage = false;
    private int sysimageCount = 1;
    private boolean confirm = true;
    private boolean showLine = false;
    private String prompt = "";
    /**
     * Path of the last shot written, or empty before the first capture. complete returns it and
     * cancel deletes it.
     */
    private String path = "";
    /**
     * Set when a capture is requested and cleared only by cancel, so repeated taps on the shutter
     * cannot start a second capture.
     */
    private boolean takePhotoing = false;

    @Override
    protected String getHttpCallbackTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Called ahead of super.onCreate and setContentView, so the full-screen setting is in
        // place before any content is attached.
        ApplicationUtil.setFullScreen(this);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.selectimage_activity_takephoto);
        initDatas();
        initViews();
    }

    private void initDatas() {

        sysimage = getIntent().getBooleanExtra(EXTRA_SYSIMAGE, false);
        sysimageCount = getIntent().getIntExtra(EXTRA_SYSIMAGE_COUNT, 1);
        confirm = getIntent().getBooleanExtra(EXTRA_CONFIRM, true);
        showLine = getIntent().getBooleanExtra(EXTRA_SHOW_LINE, false);
        prompt  = getIntent().getStringExtra(EXTRA_PROMPT);
    }

    private void initViews() {

        CameraView cv = (CameraView)findViewById(R.id.cv);
        cv.setCameraViewListener(cameraViewListener);

        View v = findViewById(R.id.btn_sysimage);
        v.setOnClickListener(onClickListener);
        v.setVisibility(sysimage ? View.VISIBLE : View.GONE);

        v = findViewById(R.id.btn_camera_light);
        v.setOnClickListener(onClickListener);

        v = findViewById(R.id.btn_take_photo);
        v.setOnClickListener(onClickListener);

        v = findViewById(R.id.btn_cancel);
        v.setOnClickListener(onClickListener);

        v = findViewById(R.id.btn_complete);
        v.setOnClickListener(onClickListener);

        v = findViewById(R.id.btn_camera_change);
        v.setOnClickListener(onClickListener);

        v = findViewById(R.id.cvl);
        v.setVisibility(showLine ? View.VISIBLE : View.GONE);

        AppCompatTextView tv = (AppCompatTextView)findViewById(R.id.tv_prompt);
        tv.setText(prompt);
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    private CameraView.CameraViewListener cameraViewListener = new CameraView.CameraViewListener() {

        @Override
        public void onTakePhoto(byte[] photo) {

            try {

                // A file name built from the current time in milliseconds, so successive shots do
                // not overwrite each other.
                path = ApplicationUtil.getAppFilePath(TakePhotoActivity.this) + "/selectimage/camera/" + System.currentTimeMillis() + ".jpg";
                File file = IOUtil.createFile(path);

                FileOutputStream fos = new FileOutputStream(file);
                fos.write(photo);
                fos.flush();
                fos.close();

                // With confirm off, the shot is returned at once. Otherwise the UI switches to the
                // captured layout and waits for complete or cancel.
                if (confirm) {
                    refreshButtons(true);
                } else {
                    complete();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        @Override
        public void onFocus(float x, float y) {

            final View view = findViewById(R.id.v_focus);
            view.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Margins centre the focus marker on the touch point. For example, a tap at x = 300
            // with a 100 px wide marker gives leftMargin = 300 - 50 = 250.
            lp.leftMargin = (int)(x - (float)view.getWidth() / 2);
            lp.topMargin = (int)(y - (float)view.getHeight() / 2) ;
            view.setLayoutParams(lp);

            // The marker grows to 1.2 times its size about its own centre over 500 ms. The
            // listener then shrinks it back over another 500 ms and hides it, so each focus shows
            // for about one second.
            ScaleAnimation sa = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, view.getWidth() / 2, view.getHeight() / 2);
            sa.setDuration(500);
            sa.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    ScaleAnimation sa = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, view.getWidth() / 2, view.getHeight() / 2);
                    sa.setDuration(500);
                    sa.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            view.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    view.startAnimation(sa);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(sa);
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int id = v.getId();

            if (id == R.id.btn_camera_light) {

                // The light button's selected state is flipped alongside the camera change so its
                // drawable can reflect the current light setting.
                v.setSelected(!v.isSelected());
                CameraView cv = (CameraView)findViewById(R.id.cv);
                cv.changeLight();
            } else if (id == R.id.btn_sysimage) {

                Intent intent = new Intent(TakePhotoActivity.this, AlbumActivity.class);
                // The limit passed on is sysimageCount, which defaults to 1 when the caller set
                // none.
                intent.putExtra("extra_count", sysimageCount);
                startActivityForResult(intent, REQUEST_SYSIMAGE);
            } else if (id == R.id.btn_take_photo) {

                // Ignores taps while a capture is already in progress or a captured shot is still
                // on screen.
                if (!takePhotoing) {

                    takePhotoing = true;
                    CameraView cv = (CameraView) findViewById(R.id.cv);
                    cv.takePhoto();
                }
            } else if (id == R.id.btn_cancel) {

                cancel();
            } else if (id == R.id.btn_complete) {

                complete();
            } else if (id == R.id.btn_camera_change) {

                CameraView cv = (CameraView)findViewById(R.id.cv);
                cv.changeCamera();
            }
        }
    };

    private void refreshButtons(boolean takePhotoComplete) {

        View v = findViewById(R.id.btn_take_photo);
        v.setVisibility(takePhotoComplete ? View.GONE : View.VISIBLE);

        v = findViewById(R.id.btn_camera_light);
        v.setVisibility(takePhotoComplete ? View.GONE : View.VISIBLE);

        v = findViewById(R.id.btn_sysimage);
        // While live, the album button still follows the sysimage flag so it stays hidden when the
        // caller did not ask for it.
        v.setVisibility(takePhotoComplete ? View.GONE : (sysimage ? View.VISIBLE : View.GONE));

        v = findViewById(R.id.btn_complete);
        v.setVisibility(takePhotoComplete ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case REQUEST_SYSIMAGE: {

                    // The album picker's path list is forwarded unchanged as this activity's
                    // result. No EXTRA_ACTION is added here.
                    ArrayList<String> paths = data.getStringArrayListExtra(ViewImageActivity.EXTRA_URLS);
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra(ViewImageActivity.EXTRA_URLS, paths);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Always returns a one-element list holding the last written path.
     */
    private void complete() {

        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        Intent intent = new Intent();
        intent.putStringArrayListExtra(ViewImageActivity.EXTRA_URLS, paths);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void cancel() {

        CameraView cv = (CameraView)findViewById(R.id.cv);

        // A stopped preview means a shot is on screen. The shot is thrown away and the camera goes
        // live again, so takePhotoing must be cleared for the shutter to work. Otherwise the
        // screen closes with no result set.
        if (cv.isStopPreview()) {

            takePhotoing = false;
            IOUtil.deleteFile(path);
            cv.startPreview();
            refreshButtons(false);
        } else {

            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // Back behaves exactly like the cancel button: the first press discards a captured shot,
        // and a press while live closes the screen.
        cancel();
    }
}
