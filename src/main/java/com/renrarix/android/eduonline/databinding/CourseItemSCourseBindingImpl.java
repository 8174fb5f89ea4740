/*
 * Binds a CourseEntity to the course_item_s_course row, writing its title, teacher name and
 * reserve start time into three text views; the button and the other views are held but not bound.
 * setCourse sets bit 0x1 in mDirtyFlags, invalidateAll sets 0x2, and both request a rebind.
 * executeBindings takes and clears the bits under the lock and rewrites the views when either bit
 * is set. The teacher name comes directly from the course's getTeacherName, with no nested teacher
 * object.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class CourseItemSCourseBindingImpl extends CourseItemSCourseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Unbound views, including the come-in button at 8, go to slots 4 to 9; slots 0 to 3 hold
        // the root and the views written by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 4);
        sViewsWithIds.put(R.id.tv_name_prompt, 5);
        sViewsWithIds.put(R.id.tv_time_prompt, 6);
        sViewsWithIds.put(R.id.tv_teacher_prompt, 7);
        sViewsWithIds.put(R.id.btn_come_in, 8);
        sViewsWithIds.put(R.id.v_bottom, 9);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public CourseItemSCourseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-entry array, so each cast in the private constructor depends on
        // the index order fixed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CourseItemSCourseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[8]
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
        // Forces a first pass, which writes null texts and time 0 if no course has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than ORing them; that bit passes the 0x3
                // mask, so all three views are rewritten.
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
        // Only variable id 61 is accepted; other ids return false and change nothing, and a value
        // under 61 that is not a CourseEntity fails the cast.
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
            // Bit 0x1 marks a course change for the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter called during binding
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseTitle = null;
        long courseReserveStartTime = 0;
        com.renrarix.android.eduonline.vm.course.entity.CourseEntity course = mCourse;
        java.lang.String courseTeacherName = null;

        // Example: flags 0x1 or 0x2 each give a nonzero result with 0x3, so the values are read
        // whenever either a course change or a full invalidate is pending.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null course leaves title and teacher name null and the start time 0, and those
                // defaults are still written to the views.
                if (course != null) {
                    // read Course.teacherName
                    courseTeacherName = course.getTeacherName();
                    // read Course.reserveStartTime
                    courseReserveStartTime = course.getReserveStartTime();
                    // read Course.title
                    courseTitle = course.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, courseTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, courseTeacherName);
            // The time adapter formats the long start time into tvTime; it receives 0 when no
            // course is set.
            com.renrarix.android.eduonline.view.course.adapter.TCourseAdapter.time(this.tvTime, courseReserveStartTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
