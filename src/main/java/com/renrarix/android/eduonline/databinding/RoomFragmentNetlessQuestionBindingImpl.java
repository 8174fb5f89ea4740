package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.fragment.NetlessQuestionFragment;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessQuestion;

public class RoomFragmentNetlessQuestionBindingImpl extends RoomFragmentNetlessQuestionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ptrlv, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private OnClickListenerImpl mHandleNetlessQuestionOnClickAndroidViewViewOnClickListener;

  public RoomFragmentNetlessQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private RoomFragmentNetlessQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (library.androidbase.widget.ptrllv.PullToRefreshListView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    this.btnAddAnswer.setTag(null);
    this.btnCommit.setTag(null);
    this.btnDeleteAnswer.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvA.setTag(null);
    this.tvB.setTag(null);
    this.tvC.setTag(null);
    this.tvD.setTag(null);
    this.tvE.setTag(null);
    this.tvF.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    if (24 == variableId) {
      setVmNetlessQuestion((com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessQuestion) variable);
    }
    else if (33 == variableId) {
      setHandleNetlessQuestion((com.renrarix.android.eduonline.room.view.fragment.NetlessQuestionFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVmNetlessQuestion(@Nullable com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessQuestion VmNetlessQuestion) {
    this.mVmNetlessQuestion = VmNetlessQuestion;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setHandleNetlessQuestion(@Nullable com.renrarix.android.eduonline.room.view.fragment.NetlessQuestionFragment HandleNetlessQuestion) {
    this.mHandleNetlessQuestion = HandleNetlessQuestion;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmNetlessQuestionTeacherQuestionStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmNetlessQuestionTeacherQuestionStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmNetlessQuestionTeacherQuestionStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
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
    VMNetlessQuestion vmNetlessQuestion = mVmNetlessQuestion;
    NetlessQuestionFragment handleNetlessQuestion = mHandleNetlessQuestion;
    OnClickListenerImpl handleNetlessQuestionOnClick = null;
    int editVisibility = 0;

    // 0xb is status, view model or invalidateAll.
    if ((dirtyFlags & 0xbL) != 0) {
        MutableLiveData<Integer> vmNetlessQuestionTeacherQuestionStatus = null;
        if (vmNetlessQuestion != null) {
            // read vmNetlessQuestion.teacherQuestionStatus
            vmNetlessQuestionTeacherQuestionStatus = vmNetlessQuestion.getTeacherQuestionStatus();
        }
        updateLiveDataRegistration(0, vmNetlessQuestionTeacherQuestionStatus);

        // read vmNetlessQuestion.teacherQuestionStatus.getValue() == 0 ? View.VISIBLE : View.INVISIBLE
        int teacherQuestionStatus = ViewDataBinding.safeUnbox(vmNetlessQuestionTeacherQuestionStatus != null
                ? vmNetlessQuestionTeacherQuestionStatus.getValue() : null);
        boolean statusIsZero = teacherQuestionStatus == 0;
        if ((dirtyFlags & 0xbL) != 0) {
            if (statusIsZero) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        editVisibility = statusIsZero ? View.VISIBLE : View.INVISIBLE;
    }
    // 0xc is the handler or invalidateAll.
    if ((dirtyFlags & 0xcL) != 0) {
        if (handleNetlessQuestion != null) {
            // read handleNetlessQuestion::onClick
            if (mHandleNetlessQuestionOnClickAndroidViewViewOnClickListener == null) {
                mHandleNetlessQuestionOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handleNetlessQuestionOnClick = mHandleNetlessQuestionOnClickAndroidViewViewOnClickListener.setValue(handleNetlessQuestion);
        }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {
        // api target 1

        this.btnAddAnswer.setVisibility(editVisibility);
        this.btnDeleteAnswer.setVisibility(editVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // api target 1

        this.btnAddAnswer.setOnClickListener(handleNetlessQuestionOnClick);
        this.btnCommit.setOnClickListener(handleNetlessQuestionOnClick);
        this.btnDeleteAnswer.setOnClickListener(handleNetlessQuestionOnClick);
        this.tvA.setOnClickListener(handleNetlessQuestionOnClick);
        this.tvB.setOnClickListener(handleNetlessQuestionOnClick);
        this.tvC.setOnClickListener(handleNetlessQuestionOnClick);
        this.tvD.setOnClickListener(handleNetlessQuestionOnClick);
        this.tvE.setOnClickListener(handleNetlessQuestionOnClick);
        this.tvF.setOnClickListener(handleNetlessQuestionOnClick);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.room.view.fragment.NetlessQuestionFragment value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.room.view.fragment.NetlessQuestionFragment value) {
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
      flag 0 (0x1L): vmNetlessQuestion.teacherQuestionStatus
      flag 1 (0x2L): vmNetlessQuestion
      flag 2 (0x4L): handleNetlessQuestion
      flag 3 (0x8L): null
      flag 4 (0x10L): vmNetlessQuestion.teacherQuestionStatus.getValue() == 0 ? View.VISIBLE : View.INVISIBLE
      flag 5 (0x20L): vmNetlessQuestion.teacherQuestionStatus.getValue() == 0 ? View.VISIBLE : View.INVISIBLE
  flag mapping end*/
  //end
}
