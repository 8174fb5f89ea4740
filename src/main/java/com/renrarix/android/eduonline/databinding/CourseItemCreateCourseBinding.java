/*
 * Abstract binding for the course_item_create_course layout. It exposes four views as final
 * fields: three text views and one plain view. It declares no bindable variables, so callers set
 * the views' contents directly. The static inflate and bind factories pass the layout resource to
 * DataBindingUtil and cast the result to this type. Overloads without a component use the default
 * component.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;

public abstract class CourseItemCreateCourseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, not a text view, so only View methods are available on it.
   */
  @NonNull
  public final View vClick;

  protected CourseItemCreateCourseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvMobile, AppCompatTextView tvName,
      AppCompatTextView tvTitle, View vClick) {
    // The local field count comes from the subclass; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vClick = vClick;
  }

  @NonNull
  public static CourseItemCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root; the returned binding is the same
    // either way.
    return (CourseItemCreateCourseBinding)DataBindingUtil.inflate(inflater, R.layout.course_item_create_course, root, attachToRoot, component);
  }

  @NonNull
  public static CourseItemCreateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false mean the returned root is detached and gets no layout
    // params from a parent.
    return (CourseItemCreateCourseBinding)DataBindingUtil.inflate(inflater, R.layout.course_item_create_course, null, false, component);
  }

  public static CourseItemCreateCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CourseItemCreateCourseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (CourseItemCreateCourseBinding)bind(component, view, R.layout.course_item_create_course);
  }
}
