/*
 * Shows local image paths in a grid of square cells and marks the chosen ones. getView binds each
 * row's path, its chosen flag and the adapter itself. The layout's binding adapters then load the
 * file with Glide and draw or clear a check mark, and taps come back through onClick with the
 * path. Selection state is a path-to-Boolean map supplied by the caller. setChooseImages swaps
 * that map in and redraws, but setImages swaps the list without redrawing. A new list therefore
 * appears only after a later setChooseImages call or another notify.
 */
package com.renrarix.android.eduonline.app.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.AppItemSystemImageBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.androidbase.app.CustomOnClickListener;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.SystemUIUtil;
import com.base.java.FileUtil;
import library.androidbase.util.java.StringUtil;

public class SystemImageAdapter extends BaseAdapter {
    private List<String> images = new ArrayList<>();
    /**
     * Paths missing from the map count as not chosen.
     */
    private Map<String, Boolean> chooseImages = new HashMap<>();
    private CustomOnClickListener<String> customOnClickListener;

    public void setCustomOnClickListener(CustomOnClickListener<String> customOnClickListener) {
        this.customOnClickListener = customOnClickListener;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AppItemSystemImageBinding binding;
        if (view == null) {
            // Cell sizing runs only on inflation; recycled views keep the size already set.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.app_item_system_image, parent, false);
            view = binding.getRoot();
            AppCompatImageView iv = view.findViewById(R.id.iv_image);

            int imageMargin = iv.getContext().getResources().getDimensionPixelSize(R.dimen.size3);
            // Three cells and four margins span the screen width. For example, a 1080 px screen
            // with a 9 px margin gives (1080 - 36) / 3 = 348 px per side.
            int size = (SystemUIUtil.getScreenWidth(iv.getContext()) - imageMargin * 4) / 3;

            // Assumes the image sits in a ConstraintLayout. Setting width and height to the same
            // value makes the cell square.
            ConstraintLayout.LayoutParams llp = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
            llp.width = size;
            llp.height = size;
        } else {
            binding = (AppItemSystemImageBinding) DataBindingUtil.getBinding(view);
        }

        String path = images.get(position);

        // containsKey is checked first, so a path absent from the map gives false instead of
        // unboxing a null.
        binding.setChoose(chooseImages.containsKey(path) && chooseImages.get(path));
        binding.setPath(path);
        binding.setHandlerSystemImage(this);

        return view;
    }

    /**************************************************************************
     * binding adapter
     **************************************************************************/

    @BindingAdapter({"bindSystemImagePath"})
    public static void loadImage(AppCompatImageView iv, String path) {
        // An empty path leaves the view as it is.
        if (StringUtil.isEmpty(path)) {
            return;
        }

        try {
            // If creating the File throws IOException, the trace is printed and the image is
            // skipped.
            File file = FileUtil.createFile(path);
            Glide.with(iv.getContext()).load(file).into(iv);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter(value = {"bindSystemImageChoose"}, requireAll = false)
    public static void choose(AppCompatImageView iv, boolean choose) {
        // Clearing the image for an unchosen cell stops a recycled cell from keeping an old check
        // mark.
        if (choose) {
            iv.setImageResource(R.mipmap.app_checked);
        } else {
            iv.setImageBitmap(null);
        }
    }

    /**************************************************************************
     * binding event
     **************************************************************************/

    public void onClick(String image) {
        // Taps that arrive before a listener is set are dropped.
        if (customOnClickListener != null) {
            ViewEventUtil.click(image, customOnClickListener);
        }
    }
}
