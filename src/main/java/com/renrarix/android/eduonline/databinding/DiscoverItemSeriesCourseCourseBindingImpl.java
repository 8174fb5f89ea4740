/*
 * Binds a course object to a list item whose root is a ConstraintLayout. The course title goes
 * into tvName and the name of the course's teacher goes into tvTeacherName; none of the other
 * three views is written here. setCourse stores the course, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the bits under
 * the object lock and writes both texts when either bit is set. The constructor finds every view
 * once through mapBindings and ends with invalidateAll, so a first binding pass runs even if no
 * course is ever set.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class DiscoverItemSeriesCourseCourseBindingImpl extends DiscoverItemSeriesCourseCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found by resource id to its slot in the bindings array. Slots 0 to 2 are
        // not listed because the root and the two bound text views are found by their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.btn_share, 4);
        sViewsWithIds.put(R.id.tv_play, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public DiscoverItemSeriesCourseCourseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5, which must reach the highest slot in
        // sViewsWithIds (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiscoverItemSeriesCourseCourseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these three views, so none of them
        // keeps a leftover tag.
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvTeacherName.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first executeBindings writes both texts, with
        // nulls if setCourse has not been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x2; the
                // 0x3 mask in executeBindings still counts 0x2 as dirty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, 0x1 from setCourse or 0x2 from invalidateAll, means the views have
            // not yet caught up with the state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setCourse also reports to notifyPropertyChanged is accepted. Any other
        // id changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (61 == variableId) {
            setCourse((com.renrarix.android.eduonline.vm.course.entity.CourseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourse(@Nullable com.renrarix.android.eduonline.vm.course.entity.CourseEntity Course) {
        this.mCourse = Course;
        synchronized(this) {
            // OR keeps a pending 0x2. For example, right after construction the flags are 0x2, and
            // setCourse turns them into 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        // The rebind is only scheduled, so several setCourse calls before it runs share one
        // executeBindings pass, and that pass reads the latest mCourse.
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
            // The bits are copied and then cleared under the same lock, so a setCourse that
            // arrives while the views are being written sets a fresh bit for the next pass instead
            // of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherName = null;
        java.lang.String name = null;
        com.renrarix.android.eduonline.vm.mine.entity.AccountEntity teacher = null;
        com.renrarix.android.eduonline.vm.course.entity.CourseEntity course = mCourse;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null course leaves name, teacher and teacherName null, and both text views are
                // then set with null.
                if (course != null) {
                    // read course.title
                    name = course.getTitle();
                    // read course.teacher
                    teacher = course.getTeacher();
                }


                // The teacher gets its own check, so a course with no teacher still shows its
                // title while tvTeacherName receives null.
                if (teacher != null) {
                    // read course.teacher.name
                    teacherName = teacher.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacherName, teacherName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
