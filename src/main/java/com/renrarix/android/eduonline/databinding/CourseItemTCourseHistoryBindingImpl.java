/*
 * Binds one course-history list row: it copies a CourseEntity's title, teacher name and reserve
 * start time into three text views, and sends the record button's clicks to a
 * TCourseHistoryAdapter handler. Each setter stores its variable, sets that variable's bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, then refreshes only the views whose inputs changed. The click callback reads the handler
 * and course fields at click time, so replacing either one takes effect for clicks without waiting
 * for a rebind.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.generated.callback.OnClickListener;

public class CourseItemTCourseHistoryBindingImpl extends CourseItemTCourseHistoryBinding implements OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array. They take slots 5 to 9, after the root at 0 and the bound views at 1 to 4, and
        // the 10 passed to mapBindings covers slots 0 through 9.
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
    private final android.view.View.OnClickListener mCallback0;

    public CourseItemTCourseHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 10-element array indexed by those
        // slots, which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CourseItemTCourseHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched here. Each cast index
        // must agree with the slot the view received, so moving a view means changing both the
        // slot and the argument order.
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
        // Clearing these tags removes the markers that mapBindings used to locate the bound views.
        this.btnRecord.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTeacher.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings both attaches the click
        // listener and fills the text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x4 is enough: executeBindings tests mask 0x6 for the text
                // views and 0x4 for the listener, so both branches run.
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
        // Only ids 64 and 61 are handled; any other id returns false, so the caller learns that
        // the variable was not applied.
        if (64 == variableId) {
            setTCourseHistoryHandler((com.renrarix.android.eduonline.view.course.adapter.TCourseHistoryAdapter) variable);
        }
        else if (61 == variableId) {
            setCourse((com.renrarix.android.eduonline.vm.course.entity.CourseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTCourseHistoryHandler(@Nullable com.renrarix.android.eduonline.view.course.adapter.TCourseHistoryAdapter TCourseHistoryHandler) {
        this.mTCourseHistoryHandler = TCourseHistoryHandler;
        synchronized(this) {
            // Bit 0x1 alone triggers no view update in executeBindings, because the click callback
            // reads mTCourseHistoryHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setCourse(@Nullable com.renrarix.android.eduonline.vm.course.entity.CourseEntity Course) {
        this.mCourse = Course;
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
        // The flags are copied and zeroed together under the lock, so a setter that runs during
        // binding sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseTeacherName = null;
        long courseReserveStartTime = 0;
        java.lang.String courseTitle = null;
        com.renrarix.android.eduonline.view.course.adapter.TCourseHistoryAdapter tCourseHistoryHandler = mTCourseHistoryHandler;
        com.renrarix.android.eduonline.vm.course.entity.CourseEntity course = mCourse;

        // Mask 0x6 means the course changed (0x2) or a full invalidate (0x4). With a null course,
        // the defaults null, 0 and null are pushed to the views, which blanks the row.
        if ((dirtyFlags & 0x6L) != 0) {



                if (course != null) {
                    // read course.teacherName
                    courseTeacherName = course.getTeacherName();
                    // read course.reserveStartTime
                    courseReserveStartTime = course.getReserveStartTime();
                    // read course.title
                    courseTitle = course.getTitle();
                }
        }
        // The listener is attached only on a full invalidate, since mCallback0 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRecord.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, courseTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, courseTeacherName);
            // The start time is shown through TCourseAdapter.time rather than setText, so its
            // display format is decided in that adapter.
            com.renrarix.android.eduonline.view.course.adapter.TCourseAdapter.time(this.tvTime, courseReserveStartTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tCourseHistoryHandler
        com.renrarix.android.eduonline.view.course.adapter.TCourseHistoryAdapter tCourseHistoryHandler = mTCourseHistoryHandler;
        // course
        com.renrarix.android.eduonline.vm.course.entity.CourseEntity course = mCourse;
        // tCourseHistoryHandler != null
        boolean tCourseHistoryHandlerJavaLangObjectNull = false;



        // Clicks are ignored while no handler is set; the course is passed on even when it is
        // null.
        tCourseHistoryHandlerJavaLangObjectNull = (tCourseHistoryHandler) != (null);
        if (tCourseHistoryHandlerJavaLangObjectNull) {




            tCourseHistoryHandler.onClick(callbackArg_0, course);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tCourseHistoryHandler
        flag 1 (0x2L): course
        flag 2 (0x4L): null
    flag mapping end*/
}
