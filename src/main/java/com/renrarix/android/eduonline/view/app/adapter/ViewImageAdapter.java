/*
 * Supplies full-screen, zoomable image pages for a LoopView: each position gets a DragImageView on
 * a black background showing the local file at that path, loaded with Glide. While the user drags
 * inside an image, the DragImageView callback turns off the LoopView's scrolling so paging and
 * panning don't compete.
 */
package com.renrarix.android.eduonline.view.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.base.java.FileUtil;
import com.bumptech.glide.Glide;
import com.common.widget.DragImageView;
import library.androidbase.widget.LoopView;
import com.renrarix.android.eduonline.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ViewImageAdapter extends BaseAdapter {

    private List<String> urls = new ArrayList<>();

    /**
     * Keeps the caller's list by reference and refreshes; the list must not be null.
     */
    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // Rows are plain DragImageViews, so a recycled convertView can be cast back directly.
        final DragImageView imageView;
        if (convertView == null) {
            imageView = new DragImageView(parent.getContext());
        } else {
            imageView = (DragImageView) convertView;
        }
        // Style is reapplied on every call, whatever state the recycled view was in.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(parent.getContext().getResources().getColor(R.color.color_black));

        try {
            File file = FileUtil.createFile(urls.get(position));
            Glide.with(parent.getContext())
                    .load(file)
                    .into(imageView);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The parent must be a LoopView, or the cast throws ClassCastException when a drag is
        // reported. A drag of true disables LoopView scrolling and false enables it again.
        imageView.setOnDragedListener(new DragImageView.OnDragedListener() {
            @Override
            public void drag(boolean drag) {
                ((LoopView) parent).setScrollEnable(!drag);
            }
        });

        return imageView;
    }

}
