/*
 * Shows a list of image names as center-cropped thumbnails fetched over HTTP. Each entry is
 * appended to a fixed base URL and loaded with Glide into the row's iv view. A solid placeholder
 * color shows while the request is pending.
 */
package com.renrarix.android.eduonline.app.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.AppItemImageBinding;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
    /**
     * Empty by default; setImages keeps the caller's list and redraws.
     */
    private List<String> images = new ArrayList<>();

    public void setImages(List<String> images) {
        this.images = images;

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
        if (view == null) {
            view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.app_item_image, parent, false).getRoot();
        } else {
            AppItemImageBinding binding = (AppItemImageBinding) DataBindingUtil.getBinding(view);
        }
        // Entries are relative names, so "a.jpg" becomes the base URL followed directly by
        // "a.jpg". No separator is added.
        String url = "http://images.example/" + images.get(position);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);

        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop()) //设置为centerCrop样式铺满
                .placeholder(R.color.app_image_bg);

        // A new Glide request into the same recycled ImageView replaces the earlier one, so a
        // reused row does not end up showing the image of the position it held before.
        Glide.with(parent.getContext()).load(url)
                .apply(options)
                .into(iv);

        return view;
    }
}
