/*
 * Supplies the list rows for a course list, and binds each row through data binding to one
 * CourseEntity. Each row has an edit button and an enter button, both set up by hand. The owner
 * passes in the list with setCourses and registers an OnCourseListener. getView reads that list on
 * every call and sends button clicks to the listener, which may be null, in which case clicks are
 * dropped. Type 3 courses show the edit button and the "come in" style. Other types show a
 * not-started or live label, chosen by the status string. The static time binding formats
 * millisecond timestamps for layouts that use android:time.
 */
package com.renrarix.android.eduonline.view.course.adapter;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.base.java.TimeUtil;
import com.common.app.ToastUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseItemTCourseBinding;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;

public class TCourseAdapter extends BaseAdapter{

    /**
     * Starts empty, so getCount returns 0 until setCourses is called.
     */
    private List<CourseEntity> courses = new ArrayList<>();

    private OnCourseListener onCourseListener;

    /**
     * The caller's list is kept by reference, not copied. A null list would make getCount throw on
     * the next layout pass. notifyDataSetChanged makes the list view ask for its count and rows
     * again.
     */
    public void setCourses(List<CourseEntity> courses){
        this.courses = courses;
        this.notifyDataSetChanged();
    }

    public OnCourseListener getOnCourseListener() {
        return onCourseListener;
    }

    public void setOnCourseListener(OnCourseListener onCourseListener) {
        this.onCourseListener = onCourseListener;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int i) {
        return courses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across setCourses calls.
        return i;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View v;
        CourseItemTCourseBinding courseItemTCourseBinding;
        // A new row is inflated through data binding. A recycled row already carries the binding
        // made here, which getBinding returns, so the same binding object is reused.
        if(convertView == null){
            courseItemTCourseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.course_item_t_course, parent, false);
            v = courseItemTCourseBinding.getRoot();
        }
        else{
            v = convertView;
            courseItemTCourseBinding = DataBindingUtil.getBinding(v);
        }
        final CourseEntity course = courses.get(position);
        // Binding the course fills the layout's own fields. The two buttons below are configured
        // in code.
        courseItemTCourseBinding.setCourse(course);

        // Visibility and listeners are set again on every call, because a recycled row still holds
        // the previous course's setup. INVISIBLE keeps the button's space in the row.
        Button btnEdit = v.findViewById(R.id.btn_edit);
        btnEdit.setVisibility(course.getType() == 3 ? View.VISIBLE : View.INVISIBLE);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing is passed on only when the status is exactly "1". Any other status,
                // including null, shows the can-not-edit toast instead.
                if("1".equals(course.getStatus())){
                    if(onCourseListener != null){
                        onCourseListener.onEditCourse(course);
                    }
                }else{
                    ToastUtil.showToast(parent.getContext(), R.string.this_course_have_start_can_not_edit);
                }
            }
        });
        Button btnComeIn = v.findViewById(R.id.btn_come_in);
        // For a type 3 course, the label and style are fixed. For any other type, the status picks
        // the label: a type 1 course with status "2" gets the living text, with the app_btn2
        // colour and the bg_btn7 background.
        if(course.getType() == 3){
            btnComeIn.setText(R.string.come_in_class);
            btnComeIn.setTextColor(btnComeIn.getContext().getResources().getColorStateList(R.color.app_btn1));
            btnComeIn.setBackgroundResource(R.drawable.bg_btn4);
        }else{
            if("1".equals(course.getStatus())){
                btnComeIn.setText(R.string.not_start_living);
            }
            else{
                btnComeIn.setText(R.string.living);
            }
            btnComeIn.setTextColor(btnComeIn.getContext().getResources().getColorStateList(R.color.app_btn2));
            btnComeIn.setBackgroundResource(R.drawable.bg_btn7);
        }
        // Every click forwards this row's course, whatever its type or status.
        btnComeIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCourseListener != null){
                    onCourseListener.onClickCourse(course);
                }
            }
        });
        return v;
    }

    /**
     * Formats the long millisecond value with the pattern held in the time_format1 string
     * resource.
     */
    @BindingAdapter({"android:time"})
    public static void time(final AppCompatTextView textView, final long time){
        String timeString = TimeUtil.getFormatTimeByTimeMillis(time, textView.getContext().getString(R.string.time_format1));
        textView.setText(timeString);
    }

    /**
     * onEditCourse fires only from the edit button when the status is "1". onClickCourse fires on
     * each click of the enter button.
     */
    public interface OnCourseListener{
        void onEditCourse(CourseEntity course);
        void onClickCourse(CourseEntity course);
    }
}
