/*
 * Binds one series-course row: setSeriesCourse stores the entity and flags a rebind, and
 * executeBindings copies the course name into tvName and the other info's teacherNames into
 * tvTeacher. Nothing inside the entity is observed, so later changes to its fields show only after
 * the entity is set again or invalidateAll runs. The remaining views are only mapped by id and
 * handed to the parent, with no values bound to them.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;

public class SubscribeItemSeriesCourseBindingImpl extends SubscribeItemSeriesCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views reached by id in slots 3 to 10; slots 0 to 2 (the root, tvName and
        // tvTeacher) come from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_prompt, 3);
        sViewsWithIds.put(R.id.v_left, 4);
        sViewsWithIds.put(R.id.v_right, 5);
        sViewsWithIds.put(R.id.v_bg, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.ib_subscribe, 9);
        sViewsWithIds.put(R.id.v_bottom, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SubscribeItemSeriesCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10, one per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SubscribeItemSeriesCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, because the entity is a plain value rather than LiveData or an
        // observable.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[9]
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These two text views carry binding tags, so the tags are cleared once they are captured.
        this.tvName.setTag(null);
        this.tvTeacher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the no-source flag; it and the entity flag 0x1 together make up mask 0x3,
                // so either one refreshes both texts.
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
        // Only id 48 is accepted; any other id returns false and is left unconsumed.
        if (48 == variableId) {
            setSeriesCourse((SeriesCourseEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeriesCourse(@Nullable SeriesCourseEntity SeriesCourse) {
        this.mSeriesCourse = SeriesCourse;
        synchronized(this) {
            // Flag 0x1 is OR-ed in, so a pending full invalidate (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity is not observed, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together, so a setter racing with binding schedules a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeriesCourseEntity seriesCourse = mSeriesCourse;
        java.lang.String seriesCourseOtherInfoTeacherNames = null;
        java.lang.String seriesCourseName = null;
        SeriesCourseEntity.OtherInfo seriesCourseOtherInfo = null;

        // Mask 0x3 covers both flags. For example, with flags 0x1 after setSeriesCourse, 0x1 & 0x3
        // = 0x1, so both texts are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves name and otherInfo null, so both text views are set to null
                // below.
                if (seriesCourse != null) {
                    // read seriesCourse.name
                    seriesCourseName = seriesCourse.getName();
                    // read seriesCourse.otherInfo
                    seriesCourseOtherInfo = seriesCourse.getOtherInfo();
                }


                // teacherNames is read only when otherInfo exists; a missing otherInfo leaves the
                // teacher text null without throwing.
                if (seriesCourseOtherInfo != null) {
                    // read seriesCourse.otherInfo.teacherNames
                    seriesCourseOtherInfoTeacherNames = seriesCourseOtherInfo.teacherNames;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares against the current text and skips the
            // update when nothing changed.
            TextViewBindingAdapter.setText(this.tvName, seriesCourseName);
            TextViewBindingAdapter.setText(this.tvTeacher, seriesCourseOtherInfoTeacherNames);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seriesCourse
        flag 1 (0x2L): null
    flag mapping end*/
}
