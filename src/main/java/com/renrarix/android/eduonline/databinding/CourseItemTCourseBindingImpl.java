/*
 * Concrete binding for course_item_t_course that copies a course's title, teacher name and reserve
 * start time into three text views. setCourse sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask, and when either bit is
 * set it reads the course and rewrites all three texts. No listeners are attached and no field of
 * the course is observed, so changes made inside a course that is already set show only after
 * setCourse or invalidateAll.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

public class CourseItemTCourseBindingImpl extends CourseItemTCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids with no binding expression take slots 4–10, including both buttons and the prompt
        // labels. Slots 0–3 are the root, tvName, tvTime and tvTeacher.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 4);
        sViewsWithIds.put(R.id.tv_name_prompt, 5);
        sViewsWithIds.put(R.id.tv_time_prompt, 6);
        sViewsWithIds.put(R.id.tv_teacher_prompt, 7);
        sViewsWithIds.put(R.id.btn_edit, 8);
        sViewsWithIds.put(R.id.btn_come_in, 9);
        sViewsWithIds.put(R.id.v_bottom, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public CourseItemTCourseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-element array by slot number, and the casts in the private
        // constructor depend on those numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CourseItemTCourseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[9]
            , (android.support.v7.widget.AppCompatButton) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the bound views carried tags to clear; the buttons and the other views in
        // sViewsWithIds were found by id.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTeacher.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the texts are written even before any course is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 test, so on its own it makes the next pass rewrite all
                // three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 61: course
        if (61 == variableId) {
            setCourse((CourseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable CourseEntity course) {
        this.mCourse = course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask inside the lock means a setCourse call during the pass
            // raises a fresh bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseTeacherName = null;
        long courseStartAtLong = 0;
        java.lang.String courseTitle = null;
        com.renrarix.android.eduonline.vm.course.entity.CourseEntity course = mCourse;

        // Example: after setCourse the mask is 0x1, and 0x1 & 0x3 is nonzero, so the course is
        // read. With course null, title and teacher stay null and the start time stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (course != null) {
                    // read course.teacherName
                    courseTeacherName = course.getTeacherName();
                    // read course.reserveStartTime
                    courseStartAtLong = course.getReserveStartTime();
                    // read course.title
                    courseTitle = course.getTitle();
                }
        }
        // Same condition as the read above, so views are written exactly when fresh values were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, courseTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, courseTeacherName);
            com.renrarix.android.eduonline.view.course.adapter.TCourseAdapter.time(this.tvTime, courseStartAtLong);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
