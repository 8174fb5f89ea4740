/*
 * Shows a fixed list of choice labels loaded from a string-array resource and reports which row
 * was tapped. The constructor reads the labels once, getView binds one label per row, and a tap
 * passes that row's index to the listener as the chosen type.
 */
package com.renrarix.android.eduonline.ui.adapter.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;

public class ChooseTypeAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount returns 0 until the constructor replaces it with the resource
     * array.
     */
    private String[] names = new String[0];

    private LayoutInflater layoutInflater;
    private ChooseTypeListener chooseTypeListener;

    public ChooseTypeAdapter(Context context, ChooseTypeListener chooseTypeListener) {
        layoutInflater = LayoutInflater.from(context);
        names = context.getResources().getStringArray(R.array.course_courseware_choose_path_name);
        this.chooseTypeListener=chooseTypeListener;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed; callers work from the position passed to chooseType
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.course_layout_courseware_choose_type, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.tvName.setText(names[position]);
        // The listener is set again on every bind, so a recycled row reports the position it
        // currently shows, not the one it was first created for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(chooseTypeListener!=null){
                    chooseTypeListener.chooseType(position);
                }
            }
        });
        return convertView;
    }

    public static final class ViewHolder {
        public TextView tvName;
    }

    public interface ChooseTypeListener {

        /**
         * type is the zero-based index into the label array, so tapping the third row passes 2.
         */
        void chooseType(int type);

    }

}
