/*
 * Feeds a list of Album objects into an AdapterView, one data-bound row per album. getView gives
 * each row its album and the adapter itself. The row layout then uses the static binding adapters
 * below to load the first image and format the image count, and sends taps back through onClick.
 * setAlbums and setCustomOnClickListener can be called in either order, because the listener is
 * read only when a tap arrives.
 */
package com.renrarix.android.eduonline.app.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.vm.pojo.Album;
import com.renrarix.android.eduonline.databinding.AppItemAlbumBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import library.androidbase.app.CustomOnClickListener;
import library.androidbase.app.ViewEventUtil;
import com.base.java.FileUtil;

public class AlbumAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until setAlbums is called. setAlbums keeps the caller's
     * list rather than a copy.
     */
    private List<Album> albums = new ArrayList<>();
    private CustomOnClickListener<Album> customOnClickListener;

    public void setCustomOnClickListener(CustomOnClickListener<Album> customOnClickListener) {
        this.customOnClickListener = customOnClickListener;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the album's own id, not from its position.
        return albums.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AppItemAlbumBinding binding;
        // A null view means there is no recycled row, so the layout is inflated. Otherwise the
        // binding already attached to the recycled view is fetched and reused.
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.app_item_album, parent, false);
            view = binding.getRoot();
        } else {
            binding = (AppItemAlbumBinding) DataBindingUtil.getBinding(view);
        }

        binding.setAlbum(albums.get(position));
        // Passing the adapter lets the layout call onClick with the bound album.
        binding.setHandlerAlbum(this);

        return view;
    }

    /**************************************************************************
     * binding adapter
     **************************************************************************/

    @BindingAdapter({"bindAlbumImage"})
    public static void loadImage(AppCompatImageView iv, Album album) {
        // An album with no images returns without loading anything into the view.
        if (album.getImages().size() <= 0) {
            return;
        }

        try {
            // Only the first image path is shown. If creating the File throws IOException, the
            // stack trace is printed and the view is left unchanged.
            File file = FileUtil.createFile(album.getImages().get(0));
            Glide.with(iv.getContext()).load(file).into(iv);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter({"bindImageCount"})
    public static void imageCount(AppCompatTextView tv, int count) {
        // Wraps the count in the two bracket strings, so a count of 5 becomes the left bracket,
        // "5", then the right bracket.
        tv.setText(tv.getContext().getString(R.string.left_bracket) + count + tv.getContext().getString(R.string.right_bracket));
    }

    /**************************************************************************
     * binding event
     **************************************************************************/

    public void onClick(Album album) {
        // Taps that arrive before a listener is set are dropped.
        if (customOnClickListener != null) {
            ViewEventUtil.click(album, customOnClickListener);
        }
    }
}
