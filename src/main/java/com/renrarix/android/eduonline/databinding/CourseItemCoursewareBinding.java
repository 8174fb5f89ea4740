/*
 * Abstract binding for the course_item_courseware layout. It exposes the layout's image view and
 * name text view as final fields, and it holds two bindable variables: a courseware entity and a
 * handler. Their setters are left to a subclass. The static inflate and bind factories pass the
 * layout resource to DataBindingUtil, which picks the concrete binding, and the result is cast to
 * this type. Overloads without a component fall back to the default component.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.course.adapter.CoursewareAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CoursewareEntity;

public abstract class CourseItemCoursewareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvName;

  @Bindable
  protected CoursewareEntity mCourseware;

  @Bindable
  protected CoursewareAdapter mCoursewareHandler;

  protected CourseItemCoursewareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivRight, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.tvName = tvName;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind rather than updating
   * the view at once.
   */
  public abstract void setCourseware(@Nullable CoursewareEntity courseware);

  @Nullable
  public CoursewareEntity getCourseware() {
    return mCourseware;
  }

  public abstract void setCoursewareHandler(@Nullable CoursewareAdapter coursewareHandler);

  @Nullable
  public CoursewareAdapter getCoursewareHandler() {
    return mCoursewareHandler;
  }

  @NonNull
  public static CourseItemCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because DataBindingUtil builds the binding registered for this layout
    // resource.
    return (CourseItemCoursewareBinding)DataBindingUtil.inflate(inflater, R.layout.course_item_courseware, root, attachToRoot, component);
  }

  @NonNull
  public static CourseItemCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false mean the returned root is detached and gets no layout
    // params from a parent.
    return (CourseItemCoursewareBinding)DataBindingUtil.inflate(inflater, R.layout.course_item_courseware, null, false, component);
  }

  public static CourseItemCoursewareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CourseItemCoursewareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view already inflated from this layout; it reuses or creates the binding for that view
    // instead of inflating.
    return (CourseItemCoursewareBinding)bind(component, view, R.layout.course_item_courseware);
  }
}
