/*
 * Lists teacher logins one per row, showing each teacher's round avatar, name and mobile number.
 * setLogins replaces the whole list and refreshes, and getView reads the entry at its position
 * directly, with no grouping.
 */
package com.renrarix.android.eduonline.ui.adapter.user;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.LoginEntity;
import com.renrarix.android.eduonline.entity.user.TeacherEntity;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.util.android.ApplicationUtil;
import util.image.BitmapDecodeEntity;
import util.widget.DynamicImageView;

public class TeacherAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater layoutInflater;

    private List<LoginEntity> logins = new ArrayList<LoginEntity>();

    public TeacherAdapter(Context context)
    {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes by the caller show up on
     * the next refresh; it must not be null, because getCount reads its size.
     */
    public void setLogins(List<LoginEntity> logins)
    {
        this.logins = logins;

        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return logins.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            ViewHolder viewHolder = new ViewHolder();

            // Views are looked up once per inflated row and kept in the tag for reuse.
            convertView = layoutInflater.inflate(R.layout.user_layout_myteachers, null);
            viewHolder.div = (DynamicImageView) convertView.findViewById(R.id.div);
            viewHolder.tvName = (AppCompatTextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvMobile = (AppCompatTextView) convertView.findViewById(R.id.tv_mobile);

            convertView.setTag(viewHolder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        LoginEntity loginEntity = logins.get(position);

        // Every entry must carry a TeacherEntity, or this cast throws ClassCastException.
        TeacherEntity item = (TeacherEntity) loginEntity.getAccountEntity().getUserEntity();

        holder.div.setScaleTypes(ImageView.ScaleType.CENTER_CROP);
        holder.div.setImageType(BitmapDecodeEntity.ImageType.CIRCLE);
        // The image settings are reapplied on every bind because a recycled row may come from any
        // position. The avatar path is appended to a fixed base address and cached under the app's
        // file directory.
        holder.div.requestImage("http://media.example/" + item.getAvatar(), ApplicationUtil.getAppFilePath(context) + "/acme/eduonline/image/");

        holder.tvName.setText(item.getName());
        holder.tvMobile.setText(item.getMobile());

        return convertView;
    }

    public final static class ViewHolder {

        public DynamicImageView div;

        public AppCompatTextView tvName;

        public AppCompatTextView tvMobile;

    }
}
