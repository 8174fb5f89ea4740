/*
 * Builds one two-section form list, courseware rows first and then student rows, held together in
 * a single list of mixed objects. setCoursewareAndStudent rebuilds that list and inserts an empty
 * placeholder entity for a section with no data, so each section always has at least one row.
 * getView picks the section by the item's runtime type, shows the section title only on its first
 * row, and hands taps on the v_click view back to a listener as the raw item.
 */
package com.renrarix.android.eduonline.view.course.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import library.androidbase.util.java.StringUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseItemCreateCourseBinding;
import com.renrarix.android.eduonline.vm.course.entity.CoursewareEntity;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;

import java.util.ArrayList;
import java.util.List;

public class CreateCourseAdapter extends BaseAdapter {

    /**
     * Holds CoursewareEntity objects followed by AccountEntity objects, never interleaved; getView
     * depends on this order to find each section's first row.
     */
    private List<Object> items = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCoursewareAndStudent(List<CoursewareEntity> coursewares, List<AccountEntity> students) {
        // Cleared before refilling so repeated calls replace the rows instead of appending. For
        // two coursewares and an empty student list the result is [c1, c2, new AccountEntity()],
        // giving a count of 3.
        items.clear();
        if (coursewares != null && coursewares.size() > 0) {
            items.addAll(coursewares);
        } else {
            items.add(new CoursewareEntity());
        }
        if (students != null && students.size() > 0) {
            items.addAll(students);
        } else {
            items.add(new AccountEntity());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            CourseItemCreateCourseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_create_course, parent, false);
            convertView = binding.getRoot();
        } else {
            CourseItemCreateCourseBinding binding = DataBindingUtil.getBinding(convertView);
        }

        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvMobile = convertView.findViewById(R.id.tv_mobile);

        final Object item = items.get(position);
        if (item instanceof CoursewareEntity) {
            CoursewareEntity courseware = (CoursewareEntity) item;

            tvTitle.setText(R.string.courseware_choose2);
            // Courseware rows always start at position 0, so only that row gets the title; the
            // please-choose hint appears there only when its name is empty, as it is for the
            // placeholder.
            if (position <= 0) {
                tvTitle.setVisibility(View.VISIBLE);
                if (StringUtil.isEmpty(courseware.getName())) {
                    tvName.setHint(R.string.please_choose);
                } else {
                    tvName.setHint("");
                }
            } else {
                tvTitle.setVisibility(View.INVISIBLE);
                // A recycled view may still carry a title or hint from another row, so both are
                // reset in every branch.
                tvName.setHint("");
            }
            tvName.setText(courseware.getName());
            tvMobile.setVisibility(View.INVISIBLE);
        } else {
            AccountEntity student = (AccountEntity) item;

            // At least one courseware row, real or placeholder, always comes first, so a student
            // row is never at position 0 and position - 1 stays in range; a courseware just before
            // it marks the first student row.
            Object object = items.get(position - 1);

            tvTitle.setText(R.string.student_choose);
            if (object instanceof CoursewareEntity) {
                tvTitle.setVisibility(View.VISIBLE);
                if (StringUtil.isEmpty(student.getName())) {
                    tvName.setHint(R.string.please_choose);
                } else {
                    tvName.setHint("");
                }
            } else {
                tvTitle.setVisibility(View.INVISIBLE);
                tvName.setHint("");
            }
            tvName.setText(student.getName());
            tvMobile.setVisibility(View.VISIBLE);
            if (StringUtil.isEmpty(student.getMobile())) {
                tvMobile.setText("");
            } else {
                // Wraps the mobile number in the left and right bracket strings from resources;
                // with no number the text is cleared so a recycled row shows none.
                tvMobile.setText(parent.getContext().getString(R.string.left_bracket) + student.getMobile() + parent.getContext().getString(R.string.right_bracket));
            }
        }

        View vClick = convertView.findViewById(R.id.v_click);
        vClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // When a section was empty the item passed is the placeholder itself, so the
                    // listener can tell which section was tapped by the item's type.
                    onItemClickListener.onClickItem(item);
                }
            }
        });

        return convertView;
    }

    public interface OnItemClickListener {

        void onClickItem(Object item);

    }

}
