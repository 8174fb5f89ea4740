/*
 * Shows a list of File entries as rows for browsing folders and picking a file. Each row shows the
 * name, plus a folder icon for directories. A right-hand icon shows an arrow for directories, a
 * check mark for the file whose path equals checkPath, and nothing otherwise. A tap reports
 * whether the entry is a directory, along with its path. The caller then decides whether to
 * descend or to mark the file by calling setCheckPath, which redraws every row.
 */
package com.renrarix.android.eduonline.app.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.AppItemFolderBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {
    private List<File> files = new ArrayList<>();
    /**
     * An empty string means no file is checked until setCheckPath is given a path.
     */
    private String checkPath = "";
    private OnClickItemListener onClickItemListener;

    public OnClickItemListener getOnClickItemListener() {
        return onClickItemListener;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setFiles(List<File> files) {
        this.files = files;

        notifyDataSetChanged();
    }

    public void setCheckPath(String checkPath) {
        this.checkPath = checkPath;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.app_item_folder, parent, false).getRoot();
        } else {
            AppItemFolderBinding binding = (AppItemFolderBinding) DataBindingUtil.getBinding(view);
        }

        final File file = files.get(position);

        TextView tv = (TextView) view.findViewById(R.id.tv_name);
        tv.setText(file.getName());

        ImageView iv = view.findViewById(R.id.iv_folder);
        // Files hide the folder icon, so a recycled directory row does not keep showing it.
        iv.setVisibility(file.isDirectory() ? View.VISIBLE : View.GONE);

        iv = view.findViewById(R.id.iv_right);
        // Directories get the arrow even when their path equals checkPath, so only files can
        // appear checked.
        if (file.isDirectory()) {
            iv.setVisibility(View.VISIBLE);
            iv.setBackgroundResource(R.mipmap.app_arrow_right);
        } else if (checkPath.equals(file.getPath())) {
            iv.setBackgroundResource(R.mipmap.app_checked);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    // isDirectory is checked again at tap time, not taken from when the row was
                    // drawn.
                    onClickItemListener.onClick(file.isDirectory(), file.getPath());
                }
            }
        });

        return view;
    }

    public interface OnClickItemListener {
        public void onClick(boolean isDirectory, String path);
    }
}
