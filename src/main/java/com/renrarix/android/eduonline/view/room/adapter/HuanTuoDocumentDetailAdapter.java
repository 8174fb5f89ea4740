/*
 * Lists the pages of a document as numbered thumbnails and highlights the page at currentPosition.
 * setPictures sets the list and the highlighted index together. A tap moves the highlight to the
 * tapped row and then reports the index and page to the listener. Highlight, number and image are
 * reset on every getView, so a recycled row does not keep an older row's state.
 */
package com.renrarix.android.eduonline.view.room.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import library.androidbase.util.android.LogUtil;
import library.androidbase.util.java.StringUtil;
import com.bumptech.glide.Glide;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomItemHuantuoDocumentPictureBinding;
import com.zalrerex.whiteboard.model.PageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢拓文档详细列表
 *
 */
public class HuanTuoDocumentDetailAdapter extends BaseAdapter {

    /**
     * Receives the zero-based index and the page that was tapped.
     */
    public static interface OnClickDocumentPictureListener
    {
        /**
         * 点击文档图片
         * @param index
         * @param documentPicture
         */
        void onClickDocumentPicture(int index, PageBean documentPicture);
    }

    /**
     * 当前图片位置
     */
    private int currentPosition;

    /**
     * 图片列表
     */
    private List<PageBean> pictures = new ArrayList<>();

    /**
     * 设置图片列表
     *
     * @param currentPosition
     * @param pictures
     */
    public void setPictures(int currentPosition, List<PageBean> pictures)
    {
        // The index is not checked against the list size; a value outside 0 to size-1 highlights
        // no row.
        this.currentPosition = currentPosition;
        // Stored by reference, not copied.
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    /**
     * 事件监听器
     */
    public OnClickDocumentPictureListener onClickDocumentPictureListener;

    /**
     * 设置事件监听器
     *
     * @param onClickDocumentPictureListener
     */
    public void setOnClickDocumentPictureListener(OnClickDocumentPictureListener onClickDocumentPictureListener) {
        // Tap handling depends on this: with no listener set, taps neither move the highlight nor
        // report anything.
        this.onClickDocumentPictureListener = onClickDocumentPictureListener;
    }

    @Override
    public int getCount()
    {
        return pictures.size();
    }

    @Override
    public Object getItem(int position)
    {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View item;
        RoomItemHuantuoDocumentPictureBinding binding;
        if (convertView == null)
        {
            // Inflates only for a new row; recycled rows reuse their stored binding.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_huantuo_document_picture, parent, false);
            item = binding.getRoot();
        }
        else
        {
            item = convertView;
            binding = DataBindingUtil.getBinding(convertView);
        }

        // 【获取】文档
        PageBean documentPicture = pictures.get(position);
        // 【关联】（数据绑定变量 68）
        binding.setVariable(68, documentPicture);

        // 【设置】是否选中
        if (currentPosition == position)
            item.findViewById(R.id.v_picture).setBackgroundResource(R.color.color15);
        else
            item.findViewById(R.id.v_picture).setBackground(null);

        // 【设置】位置
        TextView name = item.findViewById(R.id.tv_name);
        // Labels are one-based: position 0 shows "1".
        name.setText("" + (position + 1));

        // Logs the page type, URL and thumbnail URI at error level each time a row is drawn.
        LogUtil.e("getType", "" + documentPicture.getType());
        LogUtil.e("getUrl", "" + documentPicture.getUrl());
        LogUtil.e("getThumbUri", "" + documentPicture.getThumbUri());
        // 【设置】缩略图
        ImageView image = item.findViewById(R.id.iv_image);
        // An empty thumbnail URI clears the image, so a recycled row does not show the previous
        // page's picture.
        if (StringUtil.isEmpty(documentPicture.getThumbUri()))
            image.setImageBitmap(null);
        else
            Glide.with(image.getContext()).load(documentPicture.getThumbUri()).into(image);

        // 【设置】事件监听器
        item.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (onClickDocumentPictureListener != null)
                {
                    // The highlight index is updated and all rows redrawn before the listener
                    // runs, so the old highlight clears and the new one appears for the tapped
                    // position.
                    HuanTuoDocumentDetailAdapter.this.currentPosition = position;
                    HuanTuoDocumentDetailAdapter.this.notifyDataSetChanged();
                    onClickDocumentPictureListener.onClickDocumentPicture(position, documentPicture);
                }
            }
        });

        return item;
    }
}
