/*
 * Lists documents through a data-bound row layout and reports taps to an optional
 * OnClickDocumentListener. It also supplies a binding adapter for the custom "android:thumbnail"
 * attribute, which loads an image path into an AppCompatImageView with Glide. The list given to
 * setDocuments is kept as is and redrawn at once.
 */
package com.renrarix.android.eduonline.view.room.adapter;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomItemHuantuoDocumentBinding;
import com.zalrerex.cloudlivepublish.model.bean.DocDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢拓文档列表
 *
 */
public class HuanTuoDocumentAdapter extends BaseAdapter {

    /**
     * Callback for a tapped row; it receives the bean that row was last bound to.
     */
    public static interface OnClickDocumentListener
    {
        /**
         * 点击文档
         *
         * @param documentBean
         */
        void onClickDocument(DocDataBean documentBean);
    }

    /**
     * 文档列表
     */
    private List<DocDataBean> documents = new ArrayList<>();

    /**
     * 设置文档列表
     *
     * @param documents
     */
    public void setDocuments(List<DocDataBean> documents)
    {
        // Stored by reference, not copied.
        this.documents = documents;
        notifyDataSetChanged();
    }

    /**
     * 事件监听器
     */
    public OnClickDocumentListener onClickDocumentListener;

    /**
     * 获取事件监听器
     */
    public OnClickDocumentListener getOnClickDocumentListener() {
        return onClickDocumentListener;
    }

    /**
     * 设置事件监听器
     *
     * @param onClickDocumentListener
     */
    public void setOnClickDocumentListener(OnClickDocumentListener onClickDocumentListener) {
        // Replaces any earlier listener. Null turns tap reporting off, because the click handler
        // checks for it.
        this.onClickDocumentListener = onClickDocumentListener;
    }

    @Override
    public int getCount()
    {
        return documents.size();
    }

    @Override
    public Object getItem(int position)
    {
        return documents.get(position);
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
        RoomItemHuantuoDocumentBinding binding;
        if (convertView == null)
        {
            // Inflates only for a new row; recycled rows reuse their stored binding.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_huantuo_document, parent, false);
            item = binding.getRoot();
        }
        else
        {
            item = convertView;
            binding = DataBindingUtil.getBinding(convertView);
        }

        // 【获取】文档
        DocDataBean document = documents.get(position);
        // 【关联】（数据绑定变量 42）
        binding.setVariable(42, document);

        // 【设置】文档事件监听器
        item.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The listener field is read at click time, so a listener set after rows were
                // drawn still gets taps.
                if (onClickDocumentListener != null)
                    onClickDocumentListener.onClickDocument(document);
            }
        });

        return item;
    }

    // ===============================================================================================
    //【转换】数据绑定自定义属性和方法【注意：android:thumbnail】
    // ===============================================================================================

    @BindingAdapter("android:thumbnail")
    public static void loadThumbnail(AppCompatImageView view,
                                     String thumbnailPath)
    {
        // 防止第一次使用控件绑定事件控件宽高为0的问题
        if (view.getWidth() <= 0)
            return;

        // An image loads only once the view has a positive width. A binding call made before
        // layout does nothing, and the thumbnail appears only if binding runs again later.
        Glide.with(view.getContext()).load(thumbnailPath).into(view);
    }
}
