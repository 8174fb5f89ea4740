/*
 * Shows a swipeable full-size preview of image paths, each with a tick, and returns the ticked
 * ones. Extras give the paths, the start position and the crop flags. VMViewImage holds the
 * current position and a Boolean list that runs parallel to urls; the LoopView listener, the tick
 * button and the binding adapters read and write both. Back returns the ticks as ACTION_CANCEL so
 * the caller can keep them. Complete returns them as ACTION_OK, going through CropActivity first
 * when exactly one is ticked and crop is on.
 */
package com.renrarix.android.eduonline.app.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.adapter.ViewImageAdapter;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMViewImage;
import com.renrarix.android.eduonline.databinding.AppActivityViewImageBinding;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.base.java.FileUtil;
import library.androidbase.widget.LoopView;

public class ViewImageActivity extends EOActivity {

    /**
     * These keys and action codes are also read and written by SystemImageActivity, so both sides
     * must agree on their values.
     */
    public static final String EXTRA_URLS = "extra_urls";
    public static final String EXTRA_POS = "extra_pos";
    public static final String EXTRA_ACTION = "extra_action";

    public static final int ACTION_CANCEL = 1;
    public static final int ACTION_OK = 2;

    /**
     * Shares its value with SystemImageActivity's REQUEST_IMAGE, but each activity only receives
     * the results of requests it started itself.
     */
    private static final int REQUEST_CROP = 1;

    /**图片路径*/
    private List<String> urls = new ArrayList<>();

    /**位置*/
    private int position;
    private boolean crop;
    private boolean square;

    /**
     * 列表滚动监听器
     */
    private LoopView.OnSelectedPositionListener onSelectedPositionListener = new LoopView.OnSelectedPositionListener() {
        @Override
        public void onSelectPosition(int pos) {
            // Keeps the view model's position in step with swiping, so the tick button and the
            // counter follow the visible image.
            vmViewImage.getPositionData().setValue(pos);
        }
    };

    /**vm*/
    private VMViewImage vmViewImage;

    @Override
    protected void initDatas(Intent intent) {
        crop = intent.getBooleanExtra("extra_crop", false);
        square = intent.getBooleanExtra("extra_square", true);
        // Replaces the empty default list with the caller's paths; initViews and doAction use its
        // size, so the extra must be present.
        urls = intent.getStringArrayListExtra(EXTRA_URLS);
        position = intent.getIntExtra(EXTRA_POS,0);
    }

    @Override
    protected void initDataBinding() {
        vmViewImage = ViewModelProviders.of(this).get(VMViewImage.class);

        AppActivityViewImageBinding binding = DataBindingUtil.setContentView(this, R.layout.app_activity_view_image);
        binding.setLifecycleOwner(this);
        binding.setHandleViewImage(this);
        binding.setVmViewImage(vmViewImage);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        LoopView loopView = findViewById(R.id.lpv);
        loopView.setAutoScroll(false);

        ViewImageAdapter viewImageAdapter = new ViewImageAdapter();
        viewImageAdapter.setUrls(urls);

        loopView.setAdapter(viewImageAdapter, SystemUIUtil.getScreenWidth(this));

        loopView.setOnSelectedPositionListener(onSelectedPositionListener);
    }

    @Override
    protected void doAction() {
        vmViewImage.setUrls(urls);
        // Called with urls.size(). getChooseImagePaths indexes the tick list and urls with the
        // same i, so the list must cover every url.
        vmViewImage.initChooseData(urls.size());
        vmViewImage.initPosition(position);

        LoopView loopView = findViewById(R.id.lpv);
        // The view starts at the position the view model holds after initPosition.
        loopView.setPosition(vmViewImage.getPositionData().getValue());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CROP) {
            String imagePath = data.getStringExtra("extra_path");
            ArrayList<String> imagePaths = new ArrayList<>();
            imagePaths.add(imagePath);
            completeFinal(ACTION_OK, imagePaths);
        }
    }

    /**位置改变时*/
    @BindingAdapter({"ack_view_image_position", "ack_view_image_size"})
    public static void positionChanged(AppCompatTextView tv, int pos, int size) {
        // pos is zero-based. For example, pos 0 with size 5 shows "1", the virgule string, then
        // "5".
        tv.setText((pos + 1) + tv.getContext().getString(R.string.virgule) + size);
    }

    @BindingAdapter({"ack_view_image_position", "ack_view_image_choose_images"})
    public static void positionChanged(AppCompatImageButton ib, int pos, List<Boolean> chooseImages) {
        // The button's selected state mirrors the tick of the current image, so pos must be a
        // valid index into chooseImages.
        ib.setSelected(chooseImages.get(pos));
    }

    /**选择图片改变*/
    @BindingAdapter("ack_view_image_choose_images")
    public static void chooseImagesChanged(AppCompatTextView tv,List<Boolean> chooseImages) {
        // Counts the true entries; for example, [true, false, true] gives 2 and enables the
        // button.
        int chooseCount = 0;
        for(boolean check : chooseImages) {
            if(check) {
                chooseCount++;
            }
        }
        tv.setEnabled(chooseCount > 0);
        tv.setText(tv.getContext().getString(R.string.complete1,"" + chooseCount));
    }

    /**
     * Walks urls in order and keeps the ticked paths. A ticked path that FileUtil.isEmptyFile
     * flags is skipped, so the list can be shorter than the count shown on the button.
     */
    private ArrayList<String> getChooseImagePaths() {
        List<Boolean> images = vmViewImage.getChooseImages().getValue();
        ArrayList<String> chooseImages = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            if (images.get(i)) {
                if(FileUtil.isEmptyFile(urls.get(i))) {
                    continue;
                }
                chooseImages.add(urls.get(i));
            }
        }
        return chooseImages;
    }

    /**返回*/
    private void back() {
        ArrayList<String> chooseImages = getChooseImagePaths();

        // Back still sends RESULT_OK with ACTION_CANCEL. SystemImageActivity then replaces its
        // selection with these paths and stays open.
        completeFinal(ACTION_CANCEL, chooseImages);
    }

    /**完成*/
    private void complete() {
        ArrayList<String> chooseImages = getChooseImagePaths();

        // Crop is decided after empty files are dropped, so it needs exactly one usable ticked
        // path.
        if(chooseImages.size() == 1 && crop) {
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("extra_path",chooseImages.get(0));
            intent.putExtra("extra_square",square);
            startActivityForResult(intent,REQUEST_CROP);

        } else {
            completeFinal(ACTION_OK, chooseImages);
        }
    }

    /**
     * 编辑完图片以后最终数据
     * @param chooseImages
     */
    private void completeFinal(int action,ArrayList<String> chooseImages) {
        Intent data = new Intent();
        data.putExtra(EXTRA_ACTION, action);
        data.putStringArrayListExtra(EXTRA_URLS, chooseImages);
        setResult(RESULT_OK, data);
        finish();
    }

    public void onClick(View v) {
        ViewEventUtil.click(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.ib_back:
                        back();
                        break;
                    case R.id.ib_choose:
                        // Flips the tick at the visible position and re-posts the same list, so
                        // the tick button and the complete counter refresh.
                        int position = vmViewImage.getPositionData().getValue();
                        List<Boolean> chooseImages = vmViewImage.getChooseImages().getValue();
                        chooseImages.set(position,!chooseImages.get(position));
                        vmViewImage.getChooseImages().setValue(chooseImages);
                        break;
                    case R.id.btn_complete:
                        complete();
                        break;
                }
            }
        });
    }
}
