/*
 * Fills a teacher-detail live item from a course: the course title goes into tvName and the
 * course's teacher name into tvTeacher. The cover, live status, price, online count and the two
 * plain views are only looked up. setCourse stores the course, sets dirty bit 0x1 and asks for a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * object lock, then writes both texts when either bit is set. The constructor resolves all views
 * through mapBindings once and ends with invalidateAll, so the first pass always runs.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class DiscoverItemTeacherDetailLiveBindingImpl extends DiscoverItemTeacherDetailLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view found by resource id to its slot. Slots 1 and 2, tvTeacher and tvName,
        // are absent because those views are found by binding tags, like the root in slot 0.
        sViewsWithIds.put(R.id.v_bg, 3);
        sViewsWithIds.put(R.id.tciv_cover, 4);
        sViewsWithIds.put(R.id.tv_live_status, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_online_person_count, 7);
        sViewsWithIds.put(R.id.v_bottom, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public DiscoverItemTeacherDetailLiveBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, slots 0 to 8, covering v_bottom at slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DiscoverItemTeacherDetailLiveBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the base constructor's order: tcivCover 4, tvLiveStatus 5, tvName 2,
        // tvOnlinePersonCount 7, tvPrice 6, tvTeacher 1, vBg 3, vBottom 8. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.common.widget.TopCornerImageView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (View) bindings[3]
            , (View) bindings[8]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tags on the three tag-found views, so none of them keeps a leftover
        // tag.
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvTeacher.setTag(null);
        setRootTag(root);
        // Guarantees that one binding pass is pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops any pending 0x1, but 0x2 alone still passes the 0x3 mask,
                // so the next pass rewrites both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means the views have not yet caught up with mCourse.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setCourse reports; any other id returns false and leaves the
        // state untouched.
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
            // OR keeps a pending invalidate bit; for example 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        // Calls made before the scheduled pass runs are merged, and that pass reads whatever
        // mCourse holds then.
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
            // Copying and clearing under one lock means a setCourse made during the write keeps
            // its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherName = null;
        java.lang.String name = null;
        com.renrarix.android.eduonline.vm.course.entity.CourseEntity course = mCourse;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both texts come straight from the course, so one null check is enough; a null
                // course sends null to both views.
                if (course != null) {
                    // read course.teacherName
                    teacherName = course.getTeacherName();
                    // read course.title
                    name = course.getTitle();
                }
        }
        // The views are written only when a bit under 0x3 was taken from mDirtyFlags.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, teacherName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
