/*
 * Concrete binding for course_item_s_course_history. It locates the row's views and keeps a bit
 * mask of what changed; on each rebind it copies the course's title, teacher name and reserve
 * start time into three text views. The setters raise bits and request a rebind, and
 * executeBindings consumes the mask so it touches only views whose inputs changed. The record
 * button gets one reusable click listener that forwards to _internalCallbackOnClick, which passes
 * the clicked view and the current course to the handler as read at click time.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.course.adapter.SCourseHistoryAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

public class CourseItemSCourseHistoryBindingImpl extends CourseItemSCourseHistoryBinding implements com.renrarix.android.eduonline.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go to slots 5–9 of the bindings array.
        // Slots 0–4 hold the root and the views tagged for binding, ten slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 5);
        sViewsWithIds.put(R.id.tv_name_prompt, 6);
        sViewsWithIds.put(R.id.tv_time_prompt, 7);
        sViewsWithIds.put(R.id.tv_teacher_prompt, 8);
        sViewsWithIds.put(R.id.v_bottom, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public CourseItemSCourseHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills a 10-element array by slot number, so the
        // index in each cast below must match these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CourseItemSCourseHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            );
        // Bound views carry tags only so mapBindings can find them, and the tags are cleared once
        // the fields hold the views.
        this.btnRecord.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTeacher.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.renrarix.android.eduonline.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to set every view, even though no variable has been assigned yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough for a full refresh, because the 0x6 test in
                // executeBindings includes that bit, so both branches run.
                mDirtyFlags = 0x4L;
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
        // 7: sCourseHistoryHandler, 61: course
        if (7 == variableId) {
            setSCourseHistoryHandler((SCourseHistoryAdapter) variable);
        }
        else if (61 == variableId) {
            setCourse((CourseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSCourseHistoryHandler(@Nullable SCourseHistoryAdapter SCourseHistoryHandler) {
        this.mSCourseHistoryHandler = SCourseHistoryHandler;
        synchronized(this) {
            // No branch of executeBindings tests 0x1 alone. The handler is read when the button is
            // clicked, so the pass this triggers changes no view, and the next click uses the new
            // handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCourse(@Nullable CourseEntity course) {
        this.mCourse = course;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Snapshotting and resetting the mask under the lock means a setter that runs during
            // this pass raises fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseTeacherName = null;
        com.renrarix.android.eduonline.view.course.adapter.SCourseHistoryAdapter sCourseHistoryHandler = mSCourseHistoryHandler;
        com.renrarix.android.eduonline.vm.course.entity.CourseEntity course = mCourse;
        long courseStartAtLong = 0;
        java.lang.String courseTitle = null;

        // Runs for a course change or a full invalidation. With course null, title and teacher
        // stay null and the time stays 0, so the texts are cleared. Example: setCourse alone
        // leaves 0x2; 0x2 & 0x6 is nonzero, while 0x2 & 0x4 is zero, so the listener is not
        // reattached.
        if ((dirtyFlags & 0x6L) != 0) {



                if (course != null) {
                    // read course.teacherName
                    courseTeacherName = course.getTeacherName();
                    // read course.reserveStartTime
                    courseStartAtLong = course.getReserveStartTime();
                    // read course.title
                    courseTitle = course.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRecord.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, courseTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, courseTeacherName);
            // The long start time is formatted by TCourseAdapter.time rather than written as text
            // directly.
            com.renrarix.android.eduonline.view.course.adapter.TCourseAdapter.time(this.tvTime, courseStartAtLong);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.renrarix.android.eduonline.view.course.adapter.SCourseHistoryAdapter sCourseHistoryHandler = mSCourseHistoryHandler;
        java.lang.Boolean sCourseHistoryHandlerCourseDetailBoolean = null;
        com.renrarix.android.eduonline.vm.course.entity.CourseEntity course = mCourse;

        // Only a null handler suppresses the call; course may be null and is passed as is.
        // sourceId is not checked because this binding has a single callback.
        sCourseHistoryHandlerCourseDetailBoolean = (sCourseHistoryHandler) != (null);
        if (sCourseHistoryHandlerCourseDetailBoolean) {

            sCourseHistoryHandler.onClick(callbackArg_0, course);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sCourseHistoryHandler
        flag 1 (0x2L): course
        flag 2 (0x4L): null
    flag mapping end*/
}
