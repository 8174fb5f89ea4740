/*
 * Lists plain strings as rows, each showing one name in tv_name, and reports a tapped row to an
 * optional listener by its position. Callers fill the rows with setNames and register the listener
 * separately; the listener is read at tap time, so one set after rows are drawn still receives
 * taps.
 */
package com.renrarix.android.eduonline.view.course.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseItemChooseTypeBinding;

public class ChooseTypeAdapter extends BaseAdapter {

    /**
     * Starts as an empty array so getCount returns 0 before setNames is called; setNames must not
     * be given null, since getCount reads the array's length.
     */
    private String[] names = new String[0];

    private OnClickItemListener onClickItemListener;

    public void setNames(String[] names) {
        this.names = names;
        notifyDataSetChanged();
    }

    public OnClickItemListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            CourseItemChooseTypeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_choose_type, parent, false);
            convertView = binding.getRoot();
        } else {
            CourseItemChooseTypeBinding binding = DataBindingUtil.getBinding(convertView);
        }
        // Recycled rows reach this line too, so the text is set on every call and a reused view
        // never keeps a previous row's name.
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(names[position]);

        // A new listener is attached on every bind so the captured position is the current row's,
        // not the one the recycled view first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(position);
                }
            }
        });

        return convertView;
    }

    public interface OnClickItemListener {

        void onClick(int position);

    }

}
