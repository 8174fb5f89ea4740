/*
 * Lists coursewares by name and reports the id of the one tapped. setCoursewares swaps in a new
 * list and refreshes, and getView binds the name and a click listener for each row.
 */
package com.renrarix.android.eduonline.ui.adapter.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CoursewareEntity;

import java.util.ArrayList;
import java.util.List;

public class CoursewareOperationAdapter extends BaseAdapter {

    /**
     * Starts empty; setCoursewares replaces it with the caller's list, which must not be null
     * because getCount calls size on it.
     */
    private List<CoursewareEntity> coursewares = new ArrayList<CoursewareEntity>();

    private LayoutInflater layoutInflater;
    private OnCoursewareClickListener onCoursewareClickListener;

    public CoursewareOperationAdapter(Context context, OnCoursewareClickListener listener) {
        layoutInflater = LayoutInflater.from(context);
        this.onCoursewareClickListener = listener;
    }

    public void setCoursewares(List<CoursewareEntity> coursewares) {
        this.coursewares = coursewares;
        // Refreshing after the swap makes the list read the new size and rebind every row.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coursewares.size();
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
            convertView = layoutInflater.inflate(R.layout.course_layout_courseware_operation, null);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();

        // The entry is captured at bind time, so a recycled row reports the courseware it
        // currently shows.
        final CoursewareEntity courseware = coursewares.get(position);
        viewHolder.tvName.setText(courseware.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCoursewareClickListener != null) {
                    onCoursewareClickListener.onCoursewareClick(courseware.getId());
                }
            }
        });
        return convertView;
    }

    public static final class ViewHolder {
        public TextView tvName;
    }

    public interface OnCoursewareClickListener {
        /**
         * Receives only the id of the tapped courseware, not the entity.
         */
        public void onCoursewareClick(String coursewareId);
    }

}
