/*
 * Concrete binding for the courseware item. It writes the courseware name into the name view and
 * installs one click listener on the root layout. Setters record a bit in a dirty mask, notify
 * property observers and request a rebind. executeBindings later takes and clears the mask under
 * the object lock and applies only the updates those bits select. A click on the root comes back
 * through the generated listener into _internalCallbackOnClick, which reads the current handler
 * and courseware at that moment.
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
import com.renrarix.android.eduonline.generated.callback.OnClickListener;
import com.renrarix.android.eduonline.view.course.adapter.CoursewareAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CoursewareEntity;

public class CourseItemCoursewareBindingImpl extends CourseItemCoursewareBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the right-hand image is found by id and goes to slot 2; slot 0 is the root and slot 1
    // the name view, as the constructor casts them.
    sViewsWithIds.put(R.id.iv_right, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final View.OnClickListener mCallback7;

  /**
   * Bit 0x1 means courseware changed, 0x2 handler changed, 0x4 full invalidation; the initial -1
   * sets every bit until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;

  public CourseItemCoursewareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 is the size of the bindings array: root, name view and image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CourseItemCoursewareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
        (AppCompatTextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    ((ConstraintLayout) mboundView0).setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Source id 1 is passed back to _internalCallbackOnClick so the callback can tell which
    // listener fired.
    mCallback7 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x4, which executeBindings tests both alone and inside mask 0x5, so a full
      // invalidation redoes the click listener and the name text.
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
    // Unknown ids leave this false, so callers can tell the variable does not belong to this
    // layout.
    boolean variableSet = true;
    // 21: courseware, 72: coursewareHandler
    if (21 == variableId) {
      setCourseware((CoursewareEntity) variable);
    }
    else if (72 == variableId) {
      setCoursewareHandler((CoursewareAdapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCourseware(@Nullable CoursewareEntity Courseware) {
    this.mCourseware = Courseware;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the binding are told that property 21 changed, apart from the view rebind that
    // follows.
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public void setCoursewareHandler(@Nullable CoursewareAdapter CoursewareHandler) {
    this.mCoursewareHandler = CoursewareHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the mask under the lock means a setter running during binding adds its
      // bit for the next pass instead of being wiped.
      mDirtyFlags = 0;
    }
    java.lang.String courseName = null;
    com.renrarix.android.eduonline.vm.course.entity.CoursewareEntity courseware = mCourseware;
    com.renrarix.android.eduonline.view.course.adapter.CoursewareAdapter coursewareHandler = mCoursewareHandler;

    // 0x5 is courseware (0x1) plus full invalidation (0x4). After only setCoursewareHandler the
    // mask is 0x2, so neither the text nor the listener is touched.
    if ((dirtyFlags & 0x5L) != 0) {


        // A null courseware leaves courseName null, and the text view is then set with null.
        if (courseware != null) {
          // read courseware.name
          courseName = courseware.getName();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The listener is set only on full invalidation. It looks up the handler at click time, so
      // replacing the handler needs no rebind.
      this.mboundView0.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.tvName, courseName);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.renrarix.android.eduonline.view.course.adapter.CoursewareAdapter coursewareHandler = mCoursewareHandler;
    com.renrarix.android.eduonline.vm.course.entity.CoursewareEntity courseware = mCourseware;
    // coursewareHandler != null
    boolean coursewareHandlerJavaLangObjectNull = false;



    // Both fields are read when the click happens, not when the binding last ran.
    coursewareHandlerJavaLangObjectNull = (coursewareHandler) != (null);
    if (coursewareHandlerJavaLangObjectNull) {




      // The clicked view and the current courseware, possibly null, are passed; with no handler
      // the click is dropped.
      coursewareHandler.onClick(callbackArg_0, courseware);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and there is nothing to
    // react to.
    return false;
  }
}
