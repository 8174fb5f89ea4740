package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Dirty bits: 0x1 handleMine, 0x2 full invalidation; both rewire the clickable head and rows.
 */
public class AccountFragmentMineBindingImpl extends AccountFragmentMineBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 9);
    sViewsWithIds.put(R.id.sv, 10);
    sViewsWithIds.put(R.id.iv_avatar, 11);
    sViewsWithIds.put(R.id.tv_name, 12);
    sViewsWithIds.put(R.id.tv_version, 13);
    sViewsWithIds.put(R.id.iv_new_version, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mHandleMineOnClickAndroidViewViewOnClickListener;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public AccountFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private AccountFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (android.widget.ScrollView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[9]
        );
    this.btnAboutUs.setTag(null);
    this.btnFeedback.setTag(null);
    this.btnHelpCenter.setTag(null);
    this.btnLogout.setTag(null);
    this.btnPrivacyPolicy.setTag(null);
    this.btnServiceTerms.setTag(null);
    this.btnVersionInfo.setTag(null);
    this.vHead.setTag(null);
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
    if (32 == variableId) {
      setHandleMine((com.renrarix.android.eduonline.account.view.fragment.MineFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandleMine(@Nullable com.renrarix.android.eduonline.account.view.fragment.MineFragment HandleMine) {
    this.mHandleMine = HandleMine;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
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
    OnClickListenerImpl handleMineOnClickAndroidViewViewOnClickListener = null;
    com.renrarix.android.eduonline.account.view.fragment.MineFragment handleMine = mHandleMine;

    if ((dirtyFlags & 0x3L) != 0) {

        if (handleMine != null) {
            // read handleMine::onClick
            handleMineOnClickAndroidViewViewOnClickListener = (((mHandleMineOnClickAndroidViewViewOnClickListener == null) ? (mHandleMineOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleMineOnClickAndroidViewViewOnClickListener).setValue(handleMine));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.btnAboutUs.setOnClickListener(handleMineOnClickAndroidViewViewOnClickListener);
        this.btnFeedback.setOnClickListener(handleMineOnClickAndroidViewViewOnClickListener);
        this.btnHelpCenter.setOnClickListener(handleMineOnClickAndroidViewViewOnClickListener);
        this.btnLogout.setOnClickListener(handleMineOnClickAndroidViewViewOnClickListener);
        this.btnPrivacyPolicy.setOnClickListener(handleMineOnClickAndroidViewViewOnClickListener);
        this.btnServiceTerms.setOnClickListener(handleMineOnClickAndroidViewViewOnClickListener);
        this.btnVersionInfo.setOnClickListener(handleMineOnClickAndroidViewViewOnClickListener);
        this.vHead.setOnClickListener(handleMineOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.account.view.fragment.MineFragment value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.account.view.fragment.MineFragment value) {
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
      flag 0 (0x1L): handleMine
      flag 1 (0x2L): null
  flag mapping end*/
}
