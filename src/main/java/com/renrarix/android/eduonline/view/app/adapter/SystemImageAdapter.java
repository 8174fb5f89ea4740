/*
 * Shows a fixed list of image paths as a grid of square thumbnails, each bound through
 * app_item_system_image with its path, a chosen flag and the SystemImageActivity as handler. The
 * activity owns the selection: it passes a path-to-Boolean map through setChooseImages, and every
 * getView reads that map to decide whether the checked mark shows. Static binding adapters load
 * each thumbnail with Glide and switch the check icon on or off.
 */
package com.renrarix.android.eduonline.view.app.adapter;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import library.androidbase.util.android.SystemUIUtil;
import com.base.java.FileUtil;
import library.androidbase.util.java.StringUtil;
import com.bumptech.glide.Glide;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.AppItemSystemImageBinding;
import com.renrarix.android.eduonline.view.app.activity.SystemImageActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemImageAdapter extends BaseAdapter {

    private List<String> images = new ArrayList<>();

    /**
     * Keys are image paths; a path counts as chosen only when it is present and mapped to true.
     */
    private Map<String, Boolean> chooseImages = new HashMap<>();

    private SystemImageActivity systemImageActivity;

    /**
     * The images list is kept by reference and never replaced afterwards, so the grid size is set
     * here.
     */
    public SystemImageAdapter(SystemImageActivity systemImageActivity, List<String> images) {
        this.systemImageActivity = systemImageActivity;
        this.images = images;
    }

    /**
     * Replacing the map and notifying redraws every visible cell with its new checked state.
     */
    public void setChooseImages(Map<String, Boolean> chooseImages) {
        this.chooseImages = chooseImages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since paths have no numeric id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        AppItemSystemImageBinding binding;
        if (convertView == null) {
            binding = (AppItemSystemImageBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.app_item_system_image, parent, false);
            view = binding.getRoot();

            // Sizing happens only when a row is first inflated; recycled rows keep the params set
            // here.
            AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.iv_image);
            int size3 = imageView.getContext().getResources().getDimensionPixelSize(R.dimen.size3);
            // Three columns with four size3 gaps: for a 1080 px screen and a size3 of 12 px, (1080
            // - 48) / 3 = 344 px per side. The height equals the width, so each cell is square.
            int width = (SystemUIUtil.getScreenWidth(imageView.getContext()) - size3 * 4) / 3;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            params.width = width;
            params.height = width;
        } else {
            binding = (AppItemSystemImageBinding) DataBindingUtil.getBinding(convertView);
            view = convertView;
        }

        // The path is used both as the selection key and as the image to load.
        String url = images.get(position);
        binding.setChoose(chooseImages.containsKey(url) && chooseImages.get(url));
        binding.setPath(url);
        binding.setSystemImageHandler(systemImageActivity);

        return view;
    }

    @BindingAdapter("android:image")
    public static void loadImage(AppCompatImageView imageView, String image) {
        // Empty paths are skipped before any file is created.
        if (StringUtil.isEmpty(image)) {
            return;
        }

        try {
            File file = FileUtil.createFile(image);
            Glide.with(imageView.getContext())
                    .load(file)
                    .into(imageView);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter("android:choose")
    public static void choose(AppCompatImageView imageView, boolean choose) {
        // Unchecked cells clear the image instead of setting a blank resource, so no overlay is
        // drawn.
        if (choose) {
            imageView.setImageResource(R.mipmap.app_checked);
        } else {
            imageView.setImageBitmap(null);
        }
    }

}
