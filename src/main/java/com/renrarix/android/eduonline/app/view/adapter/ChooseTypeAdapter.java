/*
 * Lists an array of strings as plain rows and reports taps by row position. Each row's text is set
 * directly on its tv_name view rather than through data binding. Every call to getView attaches a
 * fresh click listener that captures the row's position.
 */
package com.renrarix.android.eduonline.app.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.AppItemChooseTypeBinding;

public class ChooseTypeAdapter extends BaseAdapter {
    /**
     * An empty array by default, so the list shows no rows until setNames is called.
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
        // Ids are just positions, so they shift whenever the array changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            // Only the root view is kept; the text and click handling below work through plain
            // view lookups.
            view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.app_item_choose_type, parent, false).getRoot();
        } else {
            AppItemChooseTypeBinding binding = (AppItemChooseTypeBinding) DataBindingUtil.getBinding(view);
        }

        TextView tv = (TextView) view.findViewById(R.id.tv_name);
        tv.setText(names[position]);

        // Reassigned on every call, so a recycled row reports its current position rather than the
        // one it was first built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the rows were drawn still
                // receives taps.
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(position);
                }
            }
        });

        return view;
    }

    public interface OnClickItemListener {
        public void onClick(int position);
    }
}
