/*
 * Binds a CourseRecordEntity to a list row, showing its duration and start time, and routes clicks
 * on the row's button to a RecordAdapter along with the current record. mDirtyFlags uses bit 0x1
 * for the handler, 0x2 for the record and 0x4 for a full invalidate. executeBindings rewrites the
 * two text views under mask 0x6 and installs the click listener only under 0x4. The click callback
 * reads mRecordHandler and mRecord when the click happens, so a handler change needs no view
 * update.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class CourseItemRecordBindingImpl extends CourseItemRecordBinding implements com.renrarix.android.eduonline.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Unbound views go to slots 4 to 9, including the name view at 6, which gets no value
        // here; slots 1 to 3 are the time view, the duration view and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 4);
        sViewsWithIds.put(R.id.tv_name_prompt, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_time_prompt, 7);
        sViewsWithIds.put(R.id.tv_duration_prompt, 8);
        sViewsWithIds.put(R.id.v_bottom, 9);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * The single listener for the button, built with source id 1 and dispatching to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public CourseItemRecordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CourseItemRecordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Clears the tags on the button, the root and the two bound text views once they have been
        // located.
        this.btnRecord.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDuration.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener already exists when the 0x4 pass installs
        // it on the button.
        mCallback14 = new com.renrarix.android.eduonline.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which passes both the 0x4 and the 0x6 masks, so the next pass
                // writes the listener and the text views.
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
        // Id 13 selects the handler and 15 the record; any other id returns false, and a value of
        // the wrong type fails its cast.
        boolean variableSet = true;
        // 13: recordHandler, 15: record
        if (13 == variableId) {
            setRecordHandler((com.renrarix.android.eduonline.view.course.adapter.RecordAdapter) variable);
        }
        else if (15 == variableId) {
            setRecord((com.renrarix.android.eduonline.vm.course.entity.CourseRecordEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordHandler(@Nullable com.renrarix.android.eduonline.view.course.adapter.RecordAdapter RecordHandler) {
        this.mRecordHandler = RecordHandler;
        synchronized(this) {
            // Bit 0x1 is outside both masks tested in executeBindings, so a handler change alone
            // redraws nothing; the new handler takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setRecord(@Nullable com.renrarix.android.eduonline.vm.course.entity.CourseRecordEntity Record) {
        this.mRecord = Record;
        synchronized(this) {
            // Bit 0x2 falls within mask 0x6, so duration and start time are rewritten, but the
            // listener is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change made during binding schedules a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long recordDuration = 0;
        com.renrarix.android.eduonline.vm.course.entity.CourseRecordEntity record = mRecord;
        com.renrarix.android.eduonline.view.course.adapter.RecordAdapter recordHandler = mRecordHandler;
        long courseRecordStartTime = 0;

        // Example: flags 0x2 give 0x2 & 0x6 = 0x2, so both values are read; flags 0x1 give 0, so
        // the reads are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null record leaves duration and start time at 0, and those zeros still reach
                // the adapters when the mask matches.
                if (record != null) {
                    // read Record.duration
                    recordDuration = record.getDuration();
                    // read Record.startTime
                    courseRecordStartTime = record.getStartTime();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidate installs the listener; because the handler is looked up on
            // each click, the listener never has to be reinstalled.
            this.btnRecord.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.renrarix.android.eduonline.view.course.adapter.RecordAdapter.duration(this.tvDuration, recordDuration);
            com.renrarix.android.eduonline.view.course.adapter.TCourseAdapter.time(this.tvTime, courseRecordStartTime);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not consulted because only one callback exists; a null handler makes the
        // click do nothing, and a null record is passed to onClick as null.
        com.renrarix.android.eduonline.vm.course.entity.CourseRecordEntity record = mRecord;
        boolean recordHandlerJavaLangObjectNull = false;
        com.renrarix.android.eduonline.view.course.adapter.RecordAdapter recordHandler = mRecordHandler;

        recordHandlerJavaLangObjectNull = (recordHandler) != (null);
        if (recordHandlerJavaLangObjectNull) {
            recordHandler.onClick(callbackArg_0, record);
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
        flag 0 (0x1L): recordHandler
        flag 1 (0x2L): Record
        flag 2 (0x4L): null
    flag mapping end*/
}
