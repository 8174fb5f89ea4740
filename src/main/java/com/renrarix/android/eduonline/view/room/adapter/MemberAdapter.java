/*
 * Lists online accounts taken from a Set. When the logged-in account's type is "t", rows for
 * type-0 accounts show a voice button that requests a status change through IChangeStudentStatus.
 * The set is copied into a list, so row order is the set's iteration order at the moment
 * setOnlines was called. The button label and the status sent are both derived from the account's
 * current student status. An "android:avatar" binding adapter prefixes the stored photo path with
 * a fixed image host and loads the result as a circle.
 */
package com.renrarix.android.eduonline.view.room.adapter;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomItemMemberBinding;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import renrarix.mq.entity.MQAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 成员列表
 *
 */
public class MemberAdapter extends BaseAdapter {

    /**
     * Receives the account id and the status the button requests.
     */
    public static interface IChangeStudentStatus
    {
        /**
         * 更改学生状态
         *
         * @param accountId
         * @param status
         */
        void changeStudentStatus(long accountId, int status);
    }

    /**
     * 教师更改学生状态
     */
    private IChangeStudentStatus iChangeStudentStatus;

    public IChangeStudentStatus getIChangeStudentStatus() {
        return iChangeStudentStatus;
    }

    public void setIChangeStudentStatus(IChangeStudentStatus iChangeStudentStatus) {
        // With null the voice button does nothing when tapped, because the click handler checks
        // for it.
        this.iChangeStudentStatus = iChangeStudentStatus;
    }

    /**
     * 在线列表
     */
    private List<MQAccount> onlines = new ArrayList<>();

    /**
     * 设置在线列表
     *
     * @param onlines
     */
    public void setOnlines(Set<MQAccount> onlines)
    {
        // Null gives an empty list. Otherwise the set is copied, so later changes to it appear
        // only after another setOnlines call.
        if (onlines == null)
            this.onlines = new ArrayList<>();
        else
            this.onlines = new ArrayList<>(onlines);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return onlines.size();
    }

    @Override
    public Object getItem(int position)
    {
        return onlines.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Item ids are account ids.
        return onlines.get(position).getAccountId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View item;
        RoomItemMemberBinding binding;
        if (convertView == null)
        {
            // Inflates only for a new row; recycled rows reuse their stored binding.
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_member, parent, false);
            item = binding.getRoot();
        }
        else
        {
            item = convertView;
            binding = DataBindingUtil.getBinding(convertView);
        }

        // 【关联】成员（数据绑定变量 80）
        MQAccount account = onlines.get(position);
        // Binds the account through the generated variable id for the layout's fields.
        binding.setVariable(80, account);

        // 【获取】语音按钮
        Button btnVoice = item.findViewById(R.id.btn_voice);
        // Only this branch can make the button visible. Every other path sets it INVISIBLE, which
        // also resets recycled rows.
        if ("t".equals(AccountManager.getInstance().getAccountEntity().getType()))
        {
            // 教师端只对学生显示（类型 0）
            if (account.getType() == 0)
            {
                btnVoice.setVisibility(View.VISIBLE);
                // 状态：0 静音，1 举手，其他 发言
                if (account.getStudentStatus() == 0)
                    btnVoice.setText("静");
                else if (account.getStudentStatus() == 1)
                    btnVoice.setText("举");
                else
                    btnVoice.setText("说");
            }
            else
                btnVoice.setVisibility(View.INVISIBLE);
        }
        else
            btnVoice.setVisibility(View.INVISIBLE);

        // The listener is attached on every row, but an invisible button receives no taps.
        btnVoice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (iChangeStudentStatus != null)
                {
                    // 静音或举手时允许发言，发言时改为静音
                    int status = account.getStudentStatus() == 0 || account.getStudentStatus() == 1 ? 2 : 0;
                    // The account object is not changed here; the label changes only after the
                    // caller supplies new data and the list redraws.
                    iChangeStudentStatus.changeStudentStatus(account.getAccountId(), status);
                }
            }
        });

        return item;
    }

    // ===============================================================================================
    //【转换】数据绑定自定义属性和方法【注意：android:avatar】
    // ===============================================================================================

    @BindingAdapter("android:avatar")
    public static void loadAvatar(AppCompatImageView view,
                                  String photoSrc)
    {
        // 防止第一次使用控件绑定事件控件宽高为0的问题
        if (view.getWidth() <= 0)
            return;

        // 使用圆角显示
        String avatarUrl = "http://images.cdn.example/" + photoSrc;
        // The loaded URL is the fixed host prefix followed by photoSrc. CenterCrop plus a radius
        // of half the width gives a circular avatar, and the placeholder shows while loading.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(),
                        new RoundedCorners(view.getWidth() / 2)).placeholder(R.mipmap.app_avatar);
        Glide.with(view.getContext()).load(avatarUrl).apply(requestOptions).into(view);
    }
}
