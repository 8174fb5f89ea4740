/*
 * Lists File objects for browsing: directories show a folder icon and a right arrow, while plain
 * files show a check mark only when their path equals checkPath. A tap reports whether the row is
 * a directory, together with its path, to the listener, which can then load another list through
 * setFiles or mark a file through setCheckPath. Both setters redraw the list at once.
 */
package com.renrarix.android.eduonline.view.course.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseItemFolderBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {

    private OnClickItemListener onClickItemListener;

    private List<File> files = new ArrayList<>();

    /**
     * Path of the currently checked file, compared with File.getPath by exact string equality; it
     * only affects rows that are not directories.
     */
    private String checkPath = "";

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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            CourseItemFolderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_folder, parent, false);
            convertView = binding.getRoot();
        } else {
            CourseItemFolderBinding binding = DataBindingUtil.getBinding(convertView);
        }
        final File file = files.get(position);

        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(file.getName());

        ImageView ivFolder = convertView.findViewById(R.id.iv_folder);
        if (file.isDirectory()) {
            ivFolder.setVisibility(View.VISIBLE);
        } else {
            ivFolder.setVisibility(View.GONE);
        }

        ImageView ivRight = convertView.findViewById(R.id.iv_right);
        // The image is set in both branches because one recycled ImageView serves as the arrow for
        // folders and as the check mark for files; folders always get the arrow whatever checkPath
        // holds.
        if (file.isDirectory()) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setBackgroundResource(R.mipmap.app_arrow_right);
        } else {
            if (checkPath.equals(file.getPath())) {
                ivRight.setBackgroundResource(R.mipmap.app_checked);
                ivRight.setVisibility(View.VISIBLE);
            } else {
                // GONE, not INVISIBLE, so unchecked file rows give up the icon's space.
                ivRight.setVisibility(View.GONE);
            }
        }

        // The final file captured here is the one bound on this call, so a recycled row reports
        // the file it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(file.isDirectory(), file.getPath());
                }
            }
        });

        return convertView;
    }

    public interface OnClickItemListener {

        void onClick(boolean isFolder, String path);

    }

}
