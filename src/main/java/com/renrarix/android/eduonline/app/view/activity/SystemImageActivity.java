/*
 * Lets the user pick images from an album grid and returns the chosen paths to the caller. Intent
 * extras set the maximum count, whether to crop and whether crops are square, and the album
 * itself. The adapter shows the album's images and reports taps to customOnClickListener, which
 * edits the VMSystemImage choose-map; an observer then redraws the grid. Preview opens
 * ViewImageActivity and complete may open CropActivity, both for a result. Every confirmed or
 * cancelled path ends in completeFinal, which returns an action code plus a path list and
 * finishes.
 */
package com.renrarix.android.eduonline.app.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.adapter.SystemImageAdapter;
import com.renrarix.android.eduonline.app.vm.pojo.Album;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMSystemImage;
import com.renrarix.android.eduonline.databinding.AppActivitySystemImageBinding;

import java.util.ArrayList;
import java.util.Map;

import library.androidbase.app.CustomOnClickListener;
import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;

public class SystemImageActivity extends EOActivity {

    public static final String EXTRA_ALBUM = "extra_album";

    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_CROP = 2;

    /**
     * Maximum number of selectable images, 1 by default. A value of 1 makes a tap replace the
     * selection instead of adding to it.
     */
    private int imageCount;
    /**
     * Both crop and square are only forwarded to the preview and crop screens; this activity never
     * crops itself.
     */
    private boolean crop;
    private boolean square;

    private Album album;

    /**图片适配器*/
    private SystemImageAdapter systemImageAdapter = new SystemImageAdapter();

    /**viewModel*/
    private VMSystemImage vmSystemImage;

    @Override
    protected void initDatas(Intent intent) {
        imageCount = intent.getIntExtra("extra_image_count", 1);
        crop = intent.getBooleanExtra("extra_crop", false);
        square = intent.getBooleanExtra("extra_square", true);
        // Must be present, because initDataBinding calls album.getImages() without a null check.
        album = (Album) intent.getSerializableExtra(EXTRA_ALBUM);
    }

    @Override
    protected void initDataBinding() {

        systemImageAdapter.setCustomOnClickListener(customOnClickListener);
        systemImageAdapter.setImages(album.getImages());

        vmSystemImage = ViewModelProviders.of(this).get(VMSystemImage.class);

        AppActivitySystemImageBinding binding = DataBindingUtil.setContentView(this, R.layout.app_activity_system_image);
        binding.setLifecycleOwner(this);
        binding.setHandleSystemImage(this);
        binding.setVmSystemImage(vmSystemImage);
        binding.setSystemImageAdapter(systemImageAdapter);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));
    }

    @Override
    protected void doAction() {
        /**适配器值初始化*/
        systemImageAdapter.setChooseImages(vmSystemImage.getChooseImages().getValue());

        vmSystemImage.getChooseImages().observe(this, new Observer<Map<String, Boolean>>() {
            @Override
            public void onChanged(Map<String, Boolean> stringBooleanMap) {
                systemImageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a child screen is backed out without a result, the current selection stays as it
        // was.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_IMAGE) {
            int action = data.getIntExtra(ViewImageActivity.EXTRA_ACTION, ViewImageActivity.ACTION_CANCEL);
            ArrayList<String> imagePaths = data.getStringArrayListExtra(ViewImageActivity.EXTRA_URLS);
            // ACTION_CANCEL from the preview means the user went back, so its list replaces the
            // local selection and the picker stays open. Example: with {a, b} chosen, unticking b
            // in the preview and going back leaves {a}. Any other action finishes this screen with
            // the returned paths.
            if (action == ViewImageActivity.ACTION_CANCEL) {
                Map<String, Boolean> chooseImages = vmSystemImage.getChooseImages().getValue();
                chooseImages.clear();
                for (String url : imagePaths) {
                    chooseImages.put(url, true);
                }
                vmSystemImage.getChooseImages().setValue(chooseImages);
            } else {
                completeFinal(ViewImageActivity.ACTION_OK, imagePaths);
            }
        } else if (requestCode == REQUEST_CROP) {
            // The crop screen returns one path, which is wrapped in a list so callers always read
            // the same list format.
            String imagePath = data.getStringExtra("extra_path");
            ArrayList<String> imagePaths = new ArrayList<>();
            imagePaths.add(imagePath);
            completeFinal(ViewImageActivity.ACTION_OK, imagePaths);
        }
    }

    /**预览图片*/
    private void preview() {
        Intent intent = new Intent(this, ViewImageActivity.class);
        // The preview receives the chosen paths plus the crop flags, so it can finish cropping
        // itself.
        intent.putStringArrayListExtra(ViewImageActivity.EXTRA_URLS,vmSystemImage.getImagePaths());
        intent.putExtra("extra_crop",crop);
        intent.putExtra("extra_square",square);
        startActivityForResult(intent,REQUEST_IMAGE);
    }

    /**完成*/
    private void complete() {
        /**当一张图片且需要裁剪*/
        if(vmSystemImage.getChooseImages().getValue().size() == 1 && crop) {
            // Crop only runs when exactly one image is chosen. With two or more, the crop flag is
            // ignored and all paths are returned uncropped.
            Intent intent = new Intent(this,CropActivity.class);
            intent.putExtra("extra_path",vmSystemImage.getImagePaths().get(0));
            intent.putExtra("extra_square",square);
            startActivityForResult(intent,REQUEST_CROP);

        } else {
            completeFinal(ViewImageActivity.ACTION_OK, vmSystemImage.getImagePaths());
        }
    }

    /**
     * 编辑完图片以后最终数据
     * @param imagePaths
     */
    private void completeFinal(int action,ArrayList<String> imagePaths) {
        // The result code is always RESULT_OK, so callers tell cancel from confirm by
        // EXTRA_ACTION. ViewImageActivity returns results under the same keys.
        Intent intent = new Intent();
        intent.putExtra(ViewImageActivity.EXTRA_ACTION, action);
        intent.putStringArrayListExtra(ViewImageActivity.EXTRA_URLS, imagePaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 选择图片改变时
     * @param btn
     */
    @BindingAdapter("ack_choose_images")
    public static void chooseImages(AppCompatTextView btn,Map<String, Boolean> chooseImages) {
        // Shared by the preview and complete buttons through their ids, and both are enabled only
        // while at least one image is chosen. For example, with 3 chosen the complete button shows
        // complete1 formatted with "3". Any other id is left unchanged.
        int id = btn.getId();
        switch (id) {
            case R.id.btn_preview:
                btn.setEnabled(chooseImages.size() > 0);
                break;
            case R.id.btn_complete:
                btn.setEnabled(chooseImages.size() > 0);
                btn.setText(btn.getContext().getString(R.string.complete1,"" + chooseImages.size()));
                break;
        }
    }

    public void onClick(View v) {
        // ib_back finishes without setting a result, so the caller sees RESULT_CANCELED.
        // btn_cancel instead returns RESULT_OK with ACTION_CANCEL and an empty list.
        ViewEventUtil.click(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.ib_back:
                        finish();
                        break;
                    case R.id.btn_cancel:
                        completeFinal(ViewImageActivity.ACTION_CANCEL,new ArrayList<String>());
                        break;
                    case R.id.btn_preview:
                        preview();
                        break;
                    case R.id.btn_complete:
                        complete();
                        break;
                }
            }
        });
    }

    /**自定义点击事件*/
    private CustomOnClickListener<String> customOnClickListener = new CustomOnClickListener<String>() {
        @Override
        public void onClick(String url) {
            // A tap on a chosen image removes it. With imageCount 1, a tap on any other image
            // replaces the selection. Otherwise the image is added until the limit; for example,
            // with imageCount 3 and 3 already chosen, a toast appears and the method returns
            // before setValue, so nothing redraws.
            Map<String,Boolean> chooseImages = vmSystemImage.getChooseImages().getValue();
            if(chooseImages.containsKey(url)) {
                chooseImages.remove(url);
            } else {
                if(imageCount == 1) {
                    chooseImages.clear();
                    chooseImages.put(url,true);
                } else {
                    if (chooseImages.size() >= imageCount) {
                        String string = getString(R.string.most_choose_x_images,"" + imageCount);
                        ToastUtil.showToast(SystemImageActivity.this,string);
                        return;
                    }
                    chooseImages.put(url,true);
                }
            }
            // LiveData notifies observers even when the same map instance is set again, which
            // triggers the grid redraw and the ack_choose_images binding.
            vmSystemImage.getChooseImages().setValue(chooseImages);
        }
    };
}
