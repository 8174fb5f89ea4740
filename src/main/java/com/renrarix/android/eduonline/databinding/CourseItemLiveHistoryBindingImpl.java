/*
 * Binds one CourseEntity to a list row, writing its title, its teacher's name and its reserve
 * start time into three text views. setCourse and invalidateAll each raise a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * and rewrites the three views when bit 0x1 or 0x2 is set. The root ConstraintLayout and the bound
 * views sit at binding indices 0 to 3, and the remaining views at 4 to 9.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class CourseItemLiveHistoryBindingImpl extends CourseItemLiveHistoryBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are found by id and placed at slots 4 to 9 of the
        // ten-slot bindings array; slots 0 to 3 hold the root and the views written by
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 4);
        sViewsWithIds.put(R.id.tv_name_prompt, 5);
        sViewsWithIds.put(R.id.tv_time_prompt, 6);
        sViewsWithIds.put(R.id.tv_teacher_prompt, 7);
        sViewsWithIds.put(R.id.btn_play, 8);
        sViewsWithIds.put(R.id.v_bottom, 9);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public CourseItemLiveHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a ten-entry array, so every cast in the
        // private constructor depends on the index order fixed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CourseItemLiveHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the three bound views once mapBindings has located
        // them.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTeacher.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so the first pass writes all three views even before a
        // course is set, leaving title and teacher null and time 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x2 passes the 0x3 mask in
                // executeBindings, so every bound view is rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 61 is the only one this layout accepts; any other id returns false and
        // changes nothing, and a value under 61 that is not a CourseEntity fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 61: course
        if (61 == variableId) {
            setCourse((com.renrarix.android.eduonline.vm.course.entity.CourseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.renrarix.android.eduonline.vm.course.entity.CourseEntity Course) {
        this.mCourse = Course;
        synchronized(this) {
            // Bit 0x1 records a course change, which executeBindings picks up through its 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter called while binding runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseTitle = null;
        com.renrarix.android.eduonline.vm.mine.entity.AccountEntity courseTeacher = null;
        long courseReserveStartTime = 0;
        com.renrarix.android.eduonline.vm.course.entity.CourseEntity course = mCourse;
        java.lang.String courseTeacherName = null;

        // Example: after setCourse the flags are 0x1 and 0x1 & 0x3 is nonzero, so the values are
        // read; after invalidateAll, 0x2 & 0x3 passes as well.
        if ((dirtyFlags & 0x3L) != 0) {
                if (course != null) {
                    // read Course.teacher
                    courseTeacher = course.getTeacher();
                    // read Course.reserveStartTime
                    courseReserveStartTime = course.getReserveStartTime();
                    // read Course.title
                    courseTitle = course.getTitle();
                }


                // read Course.teacher.name
                if (courseTeacher != null) {
                    // A course without a teacher leaves the name null, so the teacher view gets
                    // null text instead of throwing.
                    courseTeacherName = courseTeacher.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, courseTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, courseTeacherName);
            // With a null course the time adapter still runs and receives 0, the default of
            // courseReserveStartTime.
            com.renrarix.android.eduonline.view.course.adapter.TCourseAdapter.time(this.tvTime, courseReserveStartTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched and there is nothing to
        // react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
