/*
 * Feeds a list of AlbumEntity items into an AdapterView, inflating the app_item_album data-binding
 * layout for each row and giving each binding its album plus the AlbumActivity as the album
 * handler. Recycled rows are reused by pulling the existing binding back out of convertView. Two
 * static binding adapters serve the layout's android:image and android:imageCount attributes: one
 * loads an album's first image with Glide, the other shows a bracketed count.
 */
package com.renrarix.android.eduonline.view.app.adapter;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.base.java.FileUtil;
import com.bumptech.glide.Glide;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.AppItemAlbumBinding;
import com.renrarix.android.eduonline.view.app.activity.AlbumActivity;
import com.renrarix.android.eduonline.vm.app.entity.AlbumEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 before setAlbums is called; setAlbums keeps the caller's
     * list by reference, and that list must not be null.
     */
    private List<AlbumEntity> albums = new ArrayList<>();

    private AlbumActivity albumActivity;

    public AlbumAdapter(AlbumActivity albumActivity) {
        this.albumActivity = albumActivity;
    }

    /**
     * Replaces the list and refreshes the attached view; later edits to the passed list appear
     * only after another notifyDataSetChanged.
     */
    public void setAlbums(List<AlbumEntity> albums) {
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
        // Uses the entity's own id, so ids follow the album and not its position.
        return albums.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppItemAlbumBinding binding;
        View view;
        // A null convertView means no recycled row exists, so a new binding is inflated; otherwise
        // the row must have come from this adapter so that getBinding finds its binding.
        if (convertView == null) {
            binding = (AppItemAlbumBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.app_item_album, parent, false);
            view = binding.getRoot();
        } else {
            binding = (AppItemAlbumBinding) DataBindingUtil.getBinding(convertView);
            view = convertView;
        }
        // Both variables are set on every call because a recycled binding still holds the previous
        // row's album.
        binding.setAlbum(albums.get(position));
        binding.setAlbumHandler(albumActivity);
        return view;
    }

    @BindingAdapter("android:image")
    public static void loadImage(AppCompatImageView imageView, AlbumEntity album) {
        // Albums with no images are skipped; only the first image path is used as the cover.
        if (album.getImages().size() <= 0) {
            return;
        }

        try {
            // FileUtil.createFile may throw IOException; the failure is only printed and the image
            // stays unloaded.
            File file = FileUtil.createFile(album.getImages().get(0));
            Glide.with(imageView.getContext())
                    .load(file)
                    .into(imageView);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter("android:imageCount")
    public static void imageCount(AppCompatTextView textView, int count) {
        // For a count of 12 the text is the left_bracket string, then 12, then the right_bracket
        // string.
        textView.setText(textView.getContext().getString(R.string.left_bracket) + count + textView.getContext().getString(R.string.right_bracket));
    }

}
