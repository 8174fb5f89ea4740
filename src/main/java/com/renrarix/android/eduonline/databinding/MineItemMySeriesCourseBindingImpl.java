/*
 * Fills a series course row's name and teacher texts from its SeriesCourseEntity. setSeriesCourse
 * stores the entity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock. When either bit is set, it reads the
 * name and the teacher names from getOtherInfo() and writes both texts. The views without
 * expressions are found by id and are never written here.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;

/**
 * 我的，我的系列课程界面，系列课程列表数据显示界面数据适配器，数据绑定UI实现类
 */
public class MineItemMySeriesCourseBindingImpl extends MineItemMySeriesCourseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.v_bg, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.v_bottom, 6);
    }

    public MineItemMySeriesCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root and slots 1 to 6 are the child views located by tag or
        // by the static map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MineItemMySeriesCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the superclass constructor's parameter order; for example, slot
        // 4 becomes ivCover and slot 2 becomes tvTeacher.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the tag-located views have their tags cleared; setRootTag registers this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTeacher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, so the constructor's call makes the first
            // executeBindings write both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 48 matches the id that setSeriesCourse notifies; any other id returns false.
        if (48 == variableId) {
            setSeriesCourse((SeriesCourseEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSeriesCourse(@Nullable SeriesCourseEntity SeriesCourse) {
        this.mSeriesCourse = SeriesCourse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // SeriesCourse
        final SeriesCourseEntity SeriesCourse = mSeriesCourse;
        // seriesCourse != null
        boolean seriesCourseJavaLangObjectNull = false;
        // seriesCourse.name
        java.lang.String seriesCourseName = null;
        // seriesCourse.getOtherInfo()
        SeriesCourseEntity.OtherInfo seriesCourseGetOtherInfo = null;
        // seriesCourse.getOtherInfo().teacherNames
        java.lang.String seriesCourseGetOtherInfoTeacherNames = null;

        // Mask 0x3 covers both a new entity and a full refresh. With a null entity both locals
        // stay null. With an entity whose getOtherInfo() returns null, the name is shown and the
        // teacher text gets null.
        if ((dirtyFlags & 0x3L) != 0) {
            seriesCourseJavaLangObjectNull = (SeriesCourse) != (null);
            if (seriesCourseJavaLangObjectNull) {


                seriesCourseName = SeriesCourse.getName();
                seriesCourseGetOtherInfo = SeriesCourse.getOtherInfo();
            }
            if (seriesCourseGetOtherInfo != null) {
                seriesCourseGetOtherInfoTeacherNames = seriesCourseGetOtherInfo.teacherNames;
            }
        }
        // Both texts are written together, even when only one of their source values changed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, seriesCourseName);
            TextViewBindingAdapter.setText(this.tvTeacher, seriesCourseGetOtherInfoTeacherNames);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): seriesCourse
        flag 1 (0x2L): null
    flag mapping end*/
}
