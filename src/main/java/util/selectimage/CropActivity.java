package util.selectimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renrarix.android.eduonline.R;

import java.io.FileOutputStream;
import java.io.IOException;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import util.base.IOUtil;
import util.baseui.BaseActivity;
import util.image.BitmapDecodeEntity;
import util.widget.DynamicImageView;

/**
 * Square crop of the image at "extra_path": the screen shows the square the crop keeps (the
 * middle of the image); OK saves it as a JPEG and returns its path as "extra_path".
 */
public class CropActivity extends BaseActivity {

    public static final String EXTRA_PATH = "extra_path";
    private static final String TAG = "CropActivity";

    private String path;

    @Override
    protected String getHttpCallbackTag() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectimage_activity_crop);
        path = getIntent().getStringExtra(EXTRA_PATH);

        int size = MobilePhoneUtil.getScreenWidth(this);
        DynamicImageView div = (DynamicImageView) findViewById(R.id.div);
        div.getLayoutParams().width = size;
        div.getLayoutParams().height = size;
        div.setScaleTypes(ImageView.ScaleType.CENTER_CROP);
        div.setImageType(BitmapDecodeEntity.ImageType.CENTER_CROP);
        div.requestLocalImage(path);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    /** Saves the middle square of the image; null when it cannot be read or written. */
    private String crop() {
        int size = MobilePhoneUtil.getScreenWidth(this);
        Bitmap bitmap = new BitmapDecodeEntity(path, size, size, BitmapDecodeEntity.ImageType.CENTER_CROP).decode();
        if (bitmap == null) {
            return null;
        }
        String cropPath = ApplicationUtil.getAppFilePath(this) + "/selectimage/crop/" + System.currentTimeMillis() + ".jpg";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(IOUtil.createFile(cropPath));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            return cropPath;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            finish();
        } else if (v.getId() == R.id.btn_ok) {
            String cropPath = crop();
            if (cropPath != null) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_PATH, cropPath);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }
}
