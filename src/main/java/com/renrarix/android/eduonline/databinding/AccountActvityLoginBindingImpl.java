package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Dirty bits: 0x1 handleLogin, 0x2 full invalidation; both rewire the two clickable views.
 */
public class AccountActvityLoginBindingImpl extends AccountActvityLoginBinding  {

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
    sViewsWithIds.put(R.id.v_bg, 7);
    sViewsWithIds.put(R.id.tv_welcome, 8);
    sViewsWithIds.put(R.id.et_mobile, 9);
    sViewsWithIds.put(R.id.et_password, 10);
    sViewsWithIds.put(R.id.v_bottom, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mHandleLoginOnClickAndroidViewViewOnClickListener;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public AccountActvityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private AccountActvityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
        , (android.widget.ScrollView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[3]
        );
    this.btnForgetPassword.setTag(null);
    this.btnLogin.setTag(null);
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
    if (15 == variableId) {
      setHandleLogin((com.renrarix.android.eduonline.account.view.activity.LoginActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandleLogin(@Nullable com.renrarix.android.eduonline.account.view.activity.LoginActivity HandleLogin) {
    this.mHandleLogin = HandleLogin;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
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
    OnClickListenerImpl handleLoginOnClickAndroidViewViewOnClickListener = null;
    com.renrarix.android.eduonline.account.view.activity.LoginActivity handleLogin = mHandleLogin;

    if ((dirtyFlags & 0x3L) != 0) {

        if (handleLogin != null) {
            // read handleLogin::onClick
            handleLoginOnClickAndroidViewViewOnClickListener = (((mHandleLoginOnClickAndroidViewViewOnClickListener == null) ? (mHandleLoginOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleLoginOnClickAndroidViewViewOnClickListener).setValue(handleLogin));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.btnForgetPassword.setOnClickListener(handleLoginOnClickAndroidViewViewOnClickListener);
        this.btnLogin.setOnClickListener(handleLoginOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.account.view.activity.LoginActivity value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.account.view.activity.LoginActivity value) {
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
      flag 0 (0x1L): handleLogin
      flag 1 (0x2L): null
  flag mapping end*/
}
