/*
 * Fills a teacher-detail series-course item from a series course. The name goes into tvName, and
 * the teacherNames field of its OtherInfo goes into tvTeacher. The subscribe button, cover, price
 * and the two plain views are only looked up. setSeriesCourse stores the value, sets dirty bit 0x1
 * and asks for a rebind, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the object lock and writes both texts when either bit is set. The constructor finds all
 * views once through mapBindings and ends with invalidateAll, so a first pass always runs.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class DiscoverItemTeacherDetailSeriesCourseBindingImpl extends DiscoverItemTeacherDetailSeriesCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view found by resource id to its slot. Slots 1 and 2, tvName and tvTeacher,
        // are left out because those views are found by binding tags, like the root in slot 0.
        sViewsWithIds.put(R.id.v_bg, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.ib_subscribe, 6);
        sViewsWithIds.put(R.id.v_bottom, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public DiscoverItemTeacherDetailSeriesCourseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, slots 0 to 7, covering v_bottom at slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiscoverItemTeacherDetailSeriesCourseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the base constructor's order: ibSubscribe 6, ivCover 4, tvName 1,
        // tvPrice 5, tvTeacher 2, vBg 3, vBottom 7. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageButton) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[7]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tags on the three views that were found by tag.
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvTeacher.setTag(null);
        setRootTag(root);
        // Leaves one binding pass pending, so the texts are written even before setSeriesCourse is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits with 0x2, which the 0x3 mask in
                // executeBindings still counts as dirty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, meaning the views lag behind mSeriesCourse.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setSeriesCourse reports to notifyPropertyChanged; any other id
        // returns false.
        if (48 == variableId) {
            setSeriesCourse((com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSeriesCourse(@Nullable com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity SeriesCourse) {
        this.mSeriesCourse = SeriesCourse;
        synchronized(this) {
            // OR keeps a pending 0x2, so right after construction the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        // Only schedules the pass; several calls before it runs share one executeBindings that
        // reads the latest value.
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
            // Copying and clearing under one lock keeps a bit set during the write for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherTeacherNames = null;
        com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity seriesCourse = mSeriesCourse;
        com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity.OtherInfo seriesCourseOtherInfo = null;
        java.lang.String seriesCourseName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null series course leaves both the name and OtherInfo null, so both views
                // receive null.
                if (seriesCourse != null) {
                    // read seriesCourse.name
                    seriesCourseName = seriesCourse.getName();
                    // read seriesCourse.otherInfo
                    seriesCourseOtherInfo = seriesCourse.getOtherInfo();
                }


                // teacherNames is read as a field of OtherInfo. A series course without OtherInfo
                // still shows its name, while tvTeacher gets null.
                if (seriesCourseOtherInfo != null) {
                    // read seriesCourse.otherInfo.teacherNames
                    teacherTeacherNames = seriesCourseOtherInfo.teacherNames;
                }
        }
        // The views are written only when a bit under 0x3 was taken from mDirtyFlags.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, seriesCourseName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, teacherTeacherNames);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seriesCourse
        flag 1 (0x2L): null
    flag mapping end*/
}
