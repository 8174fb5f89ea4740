/*
 * Lets the user frame part of an image file and saves that part, returning the saved file's path
 * to the caller. The two custom views reach each other only through this activity: CropImageView
 * reports the loaded bitmap's size, which is passed to CropOperateView, and each corner change in
 * the operate view is passed back so the image view redraws its rectangle. Glide decodes the file
 * named by EXTRA_PATH. Pressing complete asks the image view to write the region between the
 * operate view's start and end points. Full-screen mode is applied again on resume and on every
 * system UI visibility change.
 */
package com.renrarix.android.eduonline.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.widget.CropImageView;
import com.renrarix.android.eduonline.app.view.widget.CropOperateView;
import com.renrarix.android.eduonline.databinding.AppActivityCropBinding;

import java.io.File;
import java.io.IOException;

import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import com.base.java.FileUtil;

public class CropActivity extends EOActivity
{

    public static final String EXTRA_PATH = "extra_path";
    public static final String EXTRA_SQUARE = "extra_square";
    public static final String EXTRA_LANDSCAPE = "extra_landscape";

    private String path;
    private boolean square;
    private boolean landscape;

    @Override
    protected void initDatas(Intent intent)
    {
        path = intent.getStringExtra(EXTRA_PATH);
        // Defaults when the extras are absent: square frame, no forced landscape.
        square = intent.getBooleanExtra(EXTRA_SQUARE, true);
        landscape = intent.getBooleanExtra(EXTRA_LANDSCAPE, false);
    }

    @Override
    protected void initDataBinding()
    {
        AppActivityCropBinding binding = DataBindingUtil.setContentView(this, R.layout.app_activity_crop);
        binding.setHandleCrop(this);
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void initViews()
    {
        if(landscape)
        {
            // Orientation is only forced when landscape is requested; otherwise it is left as is.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Applying FULL_SCREEN again on each visibility change brings the screen back to
        // full-screen mode whenever the system bars reappear.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener()
        {
            @Override
            public void onSystemUiVisibilityChange(int visibility)
            {
                ScreenDisplayModel.FULL_SCREEN.init(CropActivity.this);
            }
        });

        CropImageView civ = findViewById(R.id.civ);
        // Both listeners are wired here, before doAction starts the load, so the size report from
        // the loaded bitmap already has a receiver.
        civ.setBitmapSizeListener(bitmapSizeListener);
        civ.setScaleType(ImageView.ScaleType.FIT_CENTER);
        CropOperateView cov = findViewById(R.id.cov);
        cov.setSquare(square);
        cov.setCropOperateListener(cropOperateListener);
    }

    @Override
    protected void doAction()
    {
        try
        {
            // If createFile throws IOException, no load is started and only the stack trace is
            // printed.
            File file = FileUtil.createFile(path);
            final CropImageView civ = findViewById(R.id.civ);
            // submit() loads off the main thread and calls the listener there; the bitmap is set
            // on the view on the main thread.
            Glide.with(this)
                    .asBitmap()
                    .load(file)
                    .listener(new RequestListener<Bitmap>()
                    {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                boolean isFirstResource)
                        {
                            // Returning false leaves the failure to Glide's own handling; nothing
                            // is shown on this screen.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target,
                                DataSource dataSource, boolean isFirstResource)
                        {
                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    civ.setImageBitmap(resource);
                                }
                            });
                            // Returning false leaves Glide's normal delivery in place; the bitmap
                            // has already been handed to the view through runOnUiThread.
                            return false;
                        }
                    })
                    .submit();

        }
        catch(IOException e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Full screen is set again on every resume, because returning to the activity can bring
        // the bars back.
        ScreenDisplayModel.FULL_SCREEN.init(this);
    }

    private CropOperateView.CropOperateListener cropOperateListener = new CropOperateView.CropOperateListener()
    {
        @Override
        public void notifyImageViewChanged(PointF leftTopPoint, PointF rightTopPoint, PointF leftBottomPoint,
                PointF rightBottomPoint)
        {
            CropImageView civ = findViewById(R.id.civ);
            // The four corner points from the operate view are passed to the image view unchanged.
            civ.refreshRect(leftTopPoint, rightTopPoint, leftBottomPoint, rightBottomPoint);
        }
    };

    private CropImageView.BitmapSizeListener bitmapSizeListener = new CropImageView.BitmapSizeListener()
    {
        @Override
        public void notifyBitmapSize(int bitmapWidth, int bitmapHeight)
        {
            CropOperateView cov = findViewById(R.id.cov);
            // This relay is the only path by which the operate view learns the bitmap's width and
            // height.
            cov.setBitmapSize(bitmapWidth, bitmapHeight);
        }
    };

    public void onClick(View view)
    {
        ViewEventUtil.click(view, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch(v.getId())
                {
                    case R.id.btn_cancel:
                        finish();
                        break;
                    case R.id.btn_complete:
                        final CropOperateView cov = findViewById(R.id.cov);
                        // The touch-enable flag doubles as a guard: it is cleared before the save,
                        // so a second tap on complete skips this block.
                        if(cov.isTouchEnable())
                        {
                            //防止重复点击
                            cov.setTouchEnable(false);
                            try
                            {
                                CropImageView civ = findViewById(R.id.civ);
                                // The crop is taken between the operate view's start and end
                                // points. The result reuses EXTRA_PATH, the same key the input
                                // path was read from.
                                String path = civ.getCropImageFilePath(cov.getStartPoint(), cov.getEndPoint());
                                Intent intent = new Intent();
                                intent.putExtra(EXTRA_PATH, path);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                            catch(IOException e)
                            {
                                e.printStackTrace();
                                //文件保存错误，请稍后再试
                                ToastUtil.showToast(CropActivity.this, R.string.file_save_discover_exception);
                            }
                        }
                        break;

                }
            }
        });
    }
}
