package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Dirty bits: 0x1 handlePersonInfo, 0x2 full invalidation; both rewire back and the avatar button.
 */
public class AccountActivityPersonInfoBindingImpl extends AccountActivityPersonInfoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.v_split, 5);
    sViewsWithIds.put(R.id.sv, 6);
    sViewsWithIds.put(R.id.iv_avatar, 7);
    sViewsWithIds.put(R.id.tv_mobile_name, 8);
    sViewsWithIds.put(R.id.tv_mobile, 9);
    sViewsWithIds.put(R.id.tv_name_name, 10);
    sViewsWithIds.put(R.id.tv_name, 11);
    sViewsWithIds.put(R.id.tv_gender_name, 12);
    sViewsWithIds.put(R.id.tv_gender, 13);
    sViewsWithIds.put(R.id.tv_school_name, 14);
    sViewsWithIds.put(R.id.tv_school, 15);
    sViewsWithIds.put(R.id.tv_education_name, 16);
    sViewsWithIds.put(R.id.tv_education, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mHandlePersonInfoOnClickAndroidViewViewOnClickListener;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public AccountActivityPersonInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private AccountActivityPersonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.ScrollView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[3]
        );
    this.btnAvatar.setTag(null);
    this.ibBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (27 == variableId) {
      setHandlePersonInfo((com.renrarix.android.eduonline.account.view.activity.PersonInfoActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandlePersonInfo(@Nullable com.renrarix.android.eduonline.account.view.activity.PersonInfoActivity HandlePersonInfo) {
    this.mHandlePersonInfo = HandlePersonInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnClickListenerImpl handlePersonInfoOnClickAndroidViewViewOnClickListener = null;
    com.renrarix.android.eduonline.account.view.activity.PersonInfoActivity handlePersonInfo = mHandlePersonInfo;

    if ((dirtyFlags & 0x3L) != 0) {

        if (handlePersonInfo != null) {
            // read handlePersonInfo::onClick
            handlePersonInfoOnClickAndroidViewViewOnClickListener = (((mHandlePersonInfoOnClickAndroidViewViewOnClickListener == null) ? (mHandlePersonInfoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlePersonInfoOnClickAndroidViewViewOnClickListener).setValue(handlePersonInfo));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.btnAvatar.setOnClickListener(handlePersonInfoOnClickAndroidViewViewOnClickListener);
        this.ibBack.setOnClickListener(handlePersonInfoOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.account.view.activity.PersonInfoActivity value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.account.view.activity.PersonInfoActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handlePersonInfo
      flag 1 (0x2L): null
  flag mapping end*/
}
