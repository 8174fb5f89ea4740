/*
 * Lists member entries through data binding, with each row bound to its MemberInfoBean. It also
 * supplies an "android:avatar" binding adapter that loads a URL into a circular avatar with Glide.
 * setMembers keeps the given list as is and redraws.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomItemHuantuoMemberBinding;
import com.zalrerex.cloudlivepublish.model.bean.MemberInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢拓成员列表
 *
 */
public class HuanTuoMemberAdapter extends BaseAdapter {

    /**
     * 成员列表
     */
    private List<MemberInfoBean> members = new ArrayList<>();

    /**
     * 设置成员列表
     *
     * @param members
     */
    public void setMembers(List<MemberInfoBean> members)
    {
        // Stored by reference, not copied.
        this.members = members;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return members.size();
    }

    @Override
    public Object getItem(int position)
    {
        return members.get(position);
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
        RoomItemHuantuoMemberBinding binding;
        if (convertView == null)
        {
            // Inflates only for a new row; recycled rows reuse their stored binding.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_huantuo_member, parent, false);
            item = binding.getRoot();
        }
        else
        {
            item = convertView;
            binding = DataBindingUtil.getBinding(convertView);
        }

        // 【关联】（数据绑定变量 60）
        MemberInfoBean member = members.get(position);
        // Binds the member through the generated variable id; the layout reads its fields from
        // there.
        binding.setVariable(60, member);

        return item;
    }

    // ===============================================================================================
    //【转换】数据绑定自定义属性和方法【注意：android:avatar】
    // ===============================================================================================

    @BindingAdapter("android:avatar")
    public static void loadAvatar(AppCompatImageView view,
                                  String avatarUrl)
    {
        // 防止第一次使用控件绑定事件控件宽高为0的问题
        if (view.getWidth() <= 0)
            return;

        // 使用圆角显示
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(),
                        new RoundedCorners(view.getWidth() / 2)).placeholder(R.mipmap.app_avatar);

        // Nothing loads until the view has a positive width. CenterCrop followed by RoundedCorners
        // with a radius of half the width makes a square view circular: a 96-pixel view gets
        // radius 48. The placeholder shows while loading.
        Glide.with(view.getContext()).load(avatarUrl).apply(requestOptions).into(view);
    }
}
