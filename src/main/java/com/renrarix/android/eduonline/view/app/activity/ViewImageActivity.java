/*
 * Previews a list of image paths in a swipeable LoopView and lets the user mark images as chosen,
 * then returns the chosen paths to the caller. Intent extras supply the paths, the start position
 * and the crop options. VMViewImage holds the current position and a list of per-image chosen
 * flags, and LiveData observers redraw the title counter, choose button and complete button
 * whenever either changes. Paging updates the position, and the choose button toggles the flag at
 * that position. Leaving by back or complete ends in completeFinal, going through CropActivity
 * first when cropping is on and exactly one image is chosen.
 */
package com.renrarix.android.eduonline.view.app.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.TextView;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.base.java.FileUtil;
import com.common.app.ViewEventUtil;
import library.androidbase.widget.LoopView;
import com.renrarix.android.eduonline.app.view.activity.CropActivity;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.app.adapter.ViewImageAdapter;
import com.renrarix.android.eduonline.vm.app.viewmodel.VMViewImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 图片预览
 */
public class ViewImageActivity extends EOActivity {

    /**
     * Result extras: EXTRA_ACTION tells the caller whether the user completed or backed out.
     * EXTRA_URLS is read both on entry (all paths) and in the result (the chosen paths).
     */
    public static final String EXTRA_POS = "extra_pos";
    public static final String EXTRA_URLS = "extra_urls";

    public static final String EXTRA_ACTION = "extra_action";
    public static final int ACTION_CANCEL = 1;
    public static final int ACTION_OK = 2;

    private VMViewImage vmViewImage;

    /**
     * Read from "extra_crop" and "extra_square". crop defaults to false and square to true, and
     * both matter only when complete() finds a single chosen image.
     */
    private boolean crop;
    private boolean square;

    private int position;
    private List<String> urls=new ArrayList<>();

    private static final int REQUEST_CROP = 1;

    @Override
    protected void initDatas() {
        crop = getIntent().getBooleanExtra("extra_crop", false);
        square = getIntent().getBooleanExtra("extra_square", true);


        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        position = getIntent().getIntExtra(EXTRA_POS, 0);
    }

    @Override
    protected void initDataBinding() {
        // The layout's generated binding is the program's (other types): its expressions are set here.
        setContentView(R.layout.app_activity_view_image);
        // The three buttons share onClick, which dispatches on the view id.
        for (int id : new int[]{R.id.ib_back, R.id.ib_choose, R.id.btn_complete}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
        vmViewImage = ViewModelProviders.of(this).get(VMViewImage.class);
        // Each page change rewrites the title as position plus one over the total, and shows
        // whether the image now on screen is chosen.
        vmViewImage.getPositionData().observe(this, position -> {
            positionChanged((TextView) findViewById(R.id.tv_title), position, vmViewImage.getUrls().size());
            positionChanged(findViewById(R.id.ib_choose), position, vmViewImage.getChooseImages().getValue());
        });
        // A change to the chosen flags updates the complete button count and re-reads the current
        // position, so the choose button stays in step.
        vmViewImage.getChooseImages().observe(this, chooseImages -> {
            chooseImagesChanged((TextView) findViewById(R.id.btn_complete), chooseImages);
            positionChanged(findViewById(R.id.ib_choose), vmViewImage.getPositionData().getValue(), chooseImages);
        });
    }

    @Override
    protected void initViews() {

        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        LoopView lpv= (LoopView) findViewById(R.id.lpv);

        lpv.setAutoScroll(false);
        ViewImageAdapter viewImageAdapter = new ViewImageAdapter();
        viewImageAdapter.setUrls(urls);
        // Page changes reach VMViewImage through onSelectedPositionListener, which writes the new
        // position into its LiveData.
        lpv.setAdapter(viewImageAdapter, SystemUIUtil.getScreenWidth(this));
        lpv.setOnSelectedPositionListener(onSelectedPositionListener);
    }

    @Override
    protected void doAction() {

        // Fills the view model before positioning the LoopView. The start position is read back
        // from the LiveData, so the LoopView and the title counter begin on the same page.
        vmViewImage.setUrls(urls);
        vmViewImage.initChooseData(urls.size());
        vmViewImage.initPosition(position);


        LoopView lpv= (LoopView) findViewById(R.id.lpv);
        lpv.setPosition(vmViewImage.getPositionData().getValue());
    }


    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);// 状态栏透明
        SystemUIUtil.setLightMode(getWindow());
    }

    /**
     * The hardware back key does the same as the on-screen back button: it returns the chosen
     * paths with ACTION_CANCEL.
     */
    @Override
    public void onBackPressed() {
        back();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop that is cancelled or fails returns here with nothing done, leaving the viewer
        // open so the user can choose again.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            // A finished crop replaces the selection with the single cropped file path, taken from
            // "extra_path", and closes with ACTION_OK.
            case REQUEST_CROP:
                String path=data.getStringExtra("extra_path");
                ArrayList<String> urls = new ArrayList<>();
                urls.add(path);
                completeFinal(ACTION_OK, urls);
                break;
        }
    }

    /**
     * Formats the counter as position plus one, the virgule string, then size. For position 0 of 5
     * images it shows 1, the separator, then 5.
     */
    @BindingAdapter({"position", "size"})
    public static void positionChanged(TextView tvPosition, int position, int size) {

        tvPosition.setText((position + 1) + tvPosition.getContext().getString(R.string.virgule) + size);
    }

    /**
     * The choose button's selected state mirrors the flag at the given position, so position must
     * be a valid index into chooseImages.
     */
    @BindingAdapter({"position", "chooseImages"})
    public static void positionChanged(View ibChoose, int position, List<Boolean> chooseImages) {

        ibChoose.setSelected(chooseImages.get(position));
    }

    /**
     * Counts the true flags. For [true, false, true] it enables the button and formats complete1
     * with "2"; with zero chosen the button is disabled.
     */
    @BindingAdapter({"android:chooseImages"})
    public static void chooseImagesChanged(TextView btnComplete, List<Boolean> chooseImages) {

        int numberChosen = 0;
        for (Boolean chooseImage : chooseImages) {
            if (chooseImage) {
                numberChosen++;
            }
        }
        btnComplete.setEnabled(numberChosen> 0);
        btnComplete.setText(btnComplete.getContext().getString(R.string.complete1, numberChosen + ""));
    }

    private LoopView.OnSelectedPositionListener onSelectedPositionListener=new LoopView.OnSelectedPositionListener() {

        @Override
        public void onSelectPosition(int pos) {
            vmViewImage.getPositionData().setValue(pos);
        }
    };

    /**
     * Walks urls by index alongside the chosen flags, so the flag list must hold at least
     * urls.size() entries. Chosen entries that FileUtil.isEmptyFile reports are skipped, and the
     * original order is kept.
     */
    private ArrayList<String> getChooseImagePaths() {
        List<Boolean> chooseImages = vmViewImage.getChooseImages().getValue();
        ArrayList<String> chooseImagePaths = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            if (chooseImages.get(i) && !FileUtil.isEmptyFile(urls.get(i))) {
                chooseImagePaths.add(urls.get(i));
            }
        }
        return chooseImagePaths;
    }

    private void back() {
        ArrayList<String> urls=getChooseImagePaths();
        completeFinal(ACTION_CANCEL, urls);
    }

    private void complete() {
        ArrayList<String> urls=getChooseImagePaths();

       // Only a single chosen image goes to CropActivity, and only when crop was requested; its
       // result arrives in onActivityResult under REQUEST_CROP. Any other count, including zero,
       // returns the paths directly.
       if (urls.size() == 1 && crop) {

           Intent intent = new Intent(this, CropActivity.class);
           intent.putExtra("extra_path", urls.get(0));
           intent.putExtra("extra_square", square);
           startActivityForResult(intent, REQUEST_CROP);

        } else {
            completeFinal(ACTION_OK, urls);
        }
    }


    /**
     * Both outcomes report RESULT_OK, so callers must read EXTRA_ACTION to tell ACTION_CANCEL from
     * ACTION_OK. EXTRA_URLS carries the paths in either case.
     */
    private void completeFinal(int action, ArrayList<String> urls) {

        Intent intent = new Intent();
        intent.putExtra(ViewImageActivity.EXTRA_ACTION, action);
        intent.putStringArrayListExtra(ViewImageActivity.EXTRA_URLS, urls);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onClick(View v) {

        // Clicks pass through ViewEventUtil.click, which receives the real handler as a listener.
        ViewEventUtil.click(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                    case R.id.ib_back:

                        back();
                        break;
                    case R.id.ib_choose:
                        // 选择

                        int position = vmViewImage.getPositionData().getValue();

                        // The flag list is changed in place and then set again, because setValue
                        // is what notifies the observers; without it the buttons would not redraw.
                        List<Boolean> images = vmViewImage.getChooseImages().getValue();
                        images.set(position, !images.get(position));
                        vmViewImage.getChooseImages().setValue(images);

                        break;

                    case R.id.btn_complete:

                        complete();
                        break;
                }
            }
        });

    }
}
