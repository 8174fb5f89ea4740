/*
 * Shows courseware entries through data binding and, in select mode, marks chosen entries with the
 * iv_right icon. The selection lives in a map keyed by entry: onClick toggles an entry's key in
 * that map and redraws, and getView reads the same map to set each icon. setSelectCoursewares
 * stores the caller's map object itself, so toggles made here are seen by whoever passed it in.
 */
package com.renrarix.android.eduonline.view.course.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.common.app.CustomOnClickListener;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseItemCoursewareBinding;
import com.renrarix.android.eduonline.vm.course.entity.CoursewareEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoursewareAdapter extends BaseAdapter {

    private List<CoursewareEntity> coursewares = new ArrayList<>();

    /**
     * When false, every row hides the icon whatever the map holds; setSelect does not redraw, so a
     * change shows at the list's next refresh.
     */
    private boolean select;

    /**
     * Only key presence matters, and stored values are always true; lookups follow
     * CoursewareEntity's own key equality.
     */
    private Map<CoursewareEntity, Boolean> selectCoursewares = new HashMap<>();

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSelectCoursewares(Map<CoursewareEntity, Boolean> selectCoursewares) {
        this.selectCoursewares = selectCoursewares;
    }

    public void setCoursewares(List<CoursewareEntity> coursewares) {
        this.coursewares = coursewares;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coursewares.size();
    }

    @Override
    public Object getItem(int position) {
        return coursewares.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseItemCoursewareBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_courseware, parent, false);
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }

        CoursewareEntity courseware = coursewares.get(position);

        binding.setCourseware(courseware);
        // Hands this adapter to the layout as its handler so the layout can call onClick with the
        // row's entry.
        binding.setCoursewareHandler(this);

        ImageView ivRight = convertView.findViewById(R.id.iv_right);
        if (select) {
            if (selectCoursewares.containsKey(courseware)) {
                ivRight.setVisibility(View.VISIBLE);
            } else {
                ivRight.setVisibility(View.INVISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same layout
            // whether or not they are marked.
            ivRight.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Passes the tap to ViewEventUtil.click, whose callback adds the entry if absent or removes it
     * if present, so tapping one entry twice leaves the map as before; it then redraws every row
     * so the icons follow the map.
     */
    public void onClick(View view, final CoursewareEntity courseware) {
        ViewEventUtil.click(courseware, new CustomOnClickListener<CoursewareEntity>() {
            @Override
            public void onClick(CoursewareEntity entity) {
                if (selectCoursewares.containsKey(entity)) {
                    selectCoursewares.remove(entity);
                } else {
                    selectCoursewares.put(entity, true);
                }
                notifyDataSetChanged();
            }
        });
    }

}
