/*
 * Browses the device file system one directory at a time, listing subfolders and document files
 * with a doc, docx, pdf, ppt or pptx suffix and letting the user mark one file. setCoursewarePath
 * loads a directory, sorts its entries and tells the callback the new path; tapping a folder row
 * calls it again to go deeper, and back moves to the parent until a given stop path is reached.
 * Each directory change clears the checked path, so at most one file in the shown directory is
 * marked.
 */
package com.renrarix.android.eduonline.ui.adapter.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CoursewareChooseAdapter extends BaseAdapter {

    private Context context;
    /**
     * Rebuilt on each directory change; holds only the subdirectories and matching files of the
     * current directory.
     */
    private List<File> coursewarePaths = new ArrayList<File>();
    /**
     * Empty at start, so the first call with any non-empty path loads it.
     */
    private String coursewarePath = "";
    /**
     * An empty value means no file is marked; getView compares it with File.getPath of each row.
     */
    private String coursewareCheckedPath="";

    private LayoutInflater layoutInflater;
    private CoursewareChooseCallback coursewareChooseCallback;

    public CoursewareChooseAdapter(Context context, CoursewareChooseCallback callback) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.coursewareChooseCallback = callback;
    }

    public String getCoursewareCheckedPath() {
        return coursewareCheckedPath;
    }

    public void setCoursewarePath(String path) {
        // Setting the same path again does nothing, so the list and the current mark are kept.
        if (!coursewarePath.equals(path)) {
            coursewarePath = path;

            if (coursewareChooseCallback != null) {
                coursewareChooseCallback.updatePath(path);
            }

            // Cleared before listing because the old mark belongs to the previous directory.
            coursewareCheckedPath="";
            coursewarePaths.clear();
            File fileFolder = new File(path);

            // A path that is not a directory leaves the list empty but still reports the path and
            // refreshes.
            if (fileFolder.isDirectory()) {
                File[] files = fileFolder.listFiles();
                // listFiles returns null when the folder cannot be read
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        File file = files[i];
                        if (file.isDirectory()) {
                            coursewarePaths.add(files[i]);
                        } else {
                            String fileName = file.getName();
                            // Files with no dot in the name are skipped.
                            if (fileName.contains(".")) {
                                // Only the text after the last dot counts and the match is
                                // case-sensitive: "a.b.pdf" gives "pdf" and is kept, while "a.PDF"
                                // is dropped.
                                String[] strings = fileName.split("\\.");
                                String suffix = strings[strings.length - 1];
                                if ("doc".equals(suffix) || "docx".equals(suffix) || "pdf".equals(suffix) ||
                                        "ppt".equals(suffix) || "pptx".equals(suffix)) {
                                    coursewarePaths.add(file);
                                }
                            }
                        }
                    }
                }
            }

            Collections.sort(coursewarePaths, comparator);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns false when the current directory already equals path, so the caller can handle the
     * back action itself; otherwise it loads the parent directory and returns true. The match uses
     * File.getPath, so path must be written in the same form File produces.
     */
    public boolean back(String path) {
        File file = new File(coursewarePath);

        if (file.getPath().equals(path)) {
            return false;
        } else {
            setCoursewarePath(file.getParent());
            return true;
        }
    }

    @Override
    public int getCount() {
        return coursewarePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.course_layout_courseware_choose, null);
            viewHolder.ivFolder = (ImageView) convertView.findViewById(R.id.iv_folder);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();

        final File file = coursewarePaths.get(position);
        viewHolder.tvName.setText(file.getName());
        // Directories get the folder icon and a right arrow; a file shows the check icon only when
        // it matches the checked path. Visibility is set in every branch because recycled rows
        // keep the state of the row they last showed.
        viewHolder.ivFolder.setVisibility(file.isDirectory() ? View.VISIBLE : View.GONE);
        if(file.isDirectory()){
            viewHolder.ivArrow.setVisibility(View.VISIBLE);
            viewHolder.ivArrow.setBackgroundResource(R.mipmap.user_ic_arrow_right);
        }else {
            if(coursewareCheckedPath.equals(file.getPath())){
                viewHolder.ivArrow.setBackgroundResource(R.mipmap.course_ic_checked);
                viewHolder.ivArrow.setVisibility(View.VISIBLE);
            }else {
                viewHolder.ivArrow.setVisibility(View.GONE);
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (file.isDirectory()) {
                    setCoursewarePath(file.getPath());
                }else {
                    // Replaces any earlier mark, and the refresh rebinds every row so the old
                    // check icon disappears.
                    coursewareCheckedPath=file.getPath();
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    /**
     * A directory compares greater than a file, so files sort before folders; within the same kind
     * the larger lastModified comes first, e.g. files modified at 100 and 200 are ordered 200,
     * then 100.
     */
    private Comparator<File> comparator = new Comparator<File>() {
        @Override
        public int compare(File oldFile, File newFile) {
            int result = 1;
            if (oldFile.isDirectory() && !newFile.isDirectory()) {
                return result;
            }

            if (newFile.isDirectory() && !oldFile.isDirectory()) {
                return -1;
            }

            if (oldFile.lastModified() < newFile.lastModified()) {
                result = 1;
            } else if (oldFile.lastModified() > newFile.lastModified()) {
                result = -1;
            } else {
                result = 0;
            }

            return result;
        }
    };

    public static final class ViewHolder {
        public ImageView ivFolder;
        public TextView tvName;
        public ImageView ivArrow;
    }

    public interface CoursewareChooseCallback {
        /**
         * Called with the new path each time the directory actually changes, before the list is
         * rebuilt.
         */
        public void updatePath(String path);
    }

}
