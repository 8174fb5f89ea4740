/*
 * Pages through local image paths at full size, one draggable image view per position, inside a
 * LoopView parent. Each page loads its file with Glide onto a black background. While the image is
 * being dragged, the LoopView's scrolling is turned off so the drag does not also flip pages.
 */
package com.renrarix.android.eduonline.app.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renrarix.android.eduonline.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.base.java.FileUtil;
import library.androidbase.widget.DragImageView;
import library.androidbase.widget.LoopView;

public class ViewImageAdapter extends BaseAdapter {
    private List<String> urls = new ArrayList<>();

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
    public View getView(int position, View view, final ViewGroup parent) {
        DragImageView imageView;
        if (view == null) {
            // Built in code with no layout file; a recycled view is assumed to be a DragImageView
            // created here.
            imageView = new DragImageView(parent.getContext());
        } else {
            imageView = (DragImageView) view;
        }

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(parent.getContext().getResources().getColor(R.color.color_black));

        try {
            // If creating the File throws IOException, the trace is printed and no new image is
            // loaded for this page.
            File file = FileUtil.createFile(urls.get(position));
            Glide.with(parent.getContext()).load(file).into(imageView);
        } catch (IOException e) {
            e.printStackTrace();
        }

        imageView.setOnDragedListener(new DragImageView.OnDragedListener() {
            @Override
            public void drag(boolean dragged) {
                // The cast requires the adapter to be attached to a LoopView; any other parent
                // fails here when a drag is reported.
                LoopView lv = (LoopView) parent;
                // Scrolling comes back on when the listener reports false.
                lv.setScrollEnable(!dragged);
            }
        });

        return imageView;
    }
}
