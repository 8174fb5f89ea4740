/*
 * Concrete binding for the netless answer layout. It turns a teacher question status into view
 * visibility and wires one shared click listener to the answer options. Setting either variable
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, reads the view model's status LiveData and registers it as observable slot 0. It then
 * applies visibilities and listeners only for the parts whose bits are set. A change in that
 * LiveData reaches onFieldChange, which sets its own bit so the next pass recomputes visibility.
 */
package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.room.view.fragment.NetlessAnswerFragment;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessQuestion;

public class RoomFragmentNetlessAnswerBindingImpl extends RoomFragmentNetlessAnswerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      // A null id map means mapBindings finds every view through its binding tag, which is why the
      // constructor clears each tag afterwards.
      sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private OnClickListenerImpl mHandleNetlessAnswerOnClickAndroidViewViewOnClickListener;

  public RoomFragmentNetlessAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root at index 0 and the eleven tagged text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private RoomFragmentNetlessAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed fields, which is the status LiveData in slot 0. Slot indexes
    // follow the layout's tags rather than the field order: tvA to tvF are 5 to 10, and the commit
    // button is 11.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clearing the binding tags frees each view's tag once it has been located.
    this.btnCommit.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvA.setTag(null);
    this.tvB.setTag(null);
    this.tvC.setTag(null);
    this.tvD.setTag(null);
    this.tvE.setTag(null);
    this.tvF.setTag(null);
    this.tvPrompt.setTag(null);
    this.tvRightAnswer.setTag(null);
    this.tvTimePrompt.setTag(null);
    this.tvYourAnswer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone makes every mask in executeBindings match, since both 0xb and 0xc include it.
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
    // 24 and 25 are the variable ids this layout uses for the view model and the handler. Any
    // other id leaves state untouched and returns false.
    if (24 == variableId) {
      setVmNetlessQuestion((com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessQuestion) variable);
    }
    else if (25 == variableId) {
      setHandleNetlessAnswer((com.renrarix.android.eduonline.room.view.fragment.NetlessAnswerFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setVmNetlessQuestion(@Nullable com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessQuestion VmNetlessQuestion) {
    this.mVmNetlessQuestion = VmNetlessQuestion;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Property listeners are notified with the same id before the rebind is scheduled.
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  public void setHandleNetlessAnswer(@Nullable com.renrarix.android.eduonline.room.view.fragment.NetlessAnswerFragment HandleNetlessAnswer) {
    this.mHandleNetlessAnswer = HandleNetlessAnswer;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the LiveData registered in executeBindings, so its changes arrive here.
        return onChangeVmNetlessQuestionTeacherQuestionStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmNetlessQuestionTeacherQuestionStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmNetlessQuestionTeacherQuestionStatus, int fieldId) {
    // Only fieldId 0 counts as a change. Its bit 0x1 makes the next executeBindings recompute the
    // visibilities.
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
    NetlessAnswerFragment handleNetlessAnswer = mHandleNetlessAnswer;
    OnClickListenerImpl handleNetlessAnswerOnClick = null;
    int commitVisibility = 0;
    int answerVisibility = 0;
    int timePromptVisibility = 0;

    // 0xb covers the status LiveData, the view model and invalidateAll; any of them means the
    // visibilities must be recomputed.
    if ((dirtyFlags & 0xbL) != 0) {
        MutableLiveData<Integer> vmNetlessQuestionTeacherQuestionStatus = null;
        if (vmNetlessQuestion != null) {
            vmNetlessQuestionTeacherQuestionStatus = vmNetlessQuestion.getTeacherQuestionStatus();
        }
        // Registering again on every pass moves observation to the current view model's LiveData,
        // or drops it when there is none.
        updateLiveDataRegistration(0, vmNetlessQuestionTeacherQuestionStatus);

        // A null view model, LiveData or value unboxes to 0, which is handled like status 0.
        int teacherQuestionStatus = ViewDataBinding.safeUnbox(vmNetlessQuestionTeacherQuestionStatus != null
                ? vmNetlessQuestionTeacherQuestionStatus.getValue() : null);
        boolean statusIsZero = teacherQuestionStatus == 0;
        boolean statusIsTwo = teacherQuestionStatus == 2;
        boolean statusIsOne = teacherQuestionStatus == 1;

        if (statusIsZero) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (statusIsTwo) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (statusIsOne) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }

        // Status 2 shows the time prompt and both answer labels and hides the commit button and
        // prompt. Status 1 shows the time prompt, commit button and prompt and hides the answers.
        // Status 0 hides all five. Any other value shows only the time prompt.
        timePromptVisibility = statusIsZero ? View.INVISIBLE : View.VISIBLE;
        answerVisibility = statusIsTwo ? View.VISIBLE : View.INVISIBLE;
        commitVisibility = statusIsOne ? View.VISIBLE : View.INVISIBLE;
    }
    // 0xc covers the handler and invalidateAll. The listener object is created once and reused;
    // only its target is swapped.
    if ((dirtyFlags & 0xcL) != 0) {
        // With a null handler the local listener stays null, so the calls below remove any
        // existing click listeners.
        if (handleNetlessAnswer != null) {
            if(mHandleNetlessAnswerOnClickAndroidViewViewOnClickListener == null) {
                mHandleNetlessAnswerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handleNetlessAnswerOnClick = mHandleNetlessAnswerOnClickAndroidViewViewOnClickListener.setValue(handleNetlessAnswer);
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
        this.btnCommit.setVisibility(commitVisibility);
        this.tvPrompt.setVisibility(commitVisibility);
        this.tvRightAnswer.setVisibility(answerVisibility);
        this.tvTimePrompt.setVisibility(timePromptVisibility);
        this.tvYourAnswer.setVisibility(answerVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
            // One listener serves all seven views and forwards the tapped View to the handler.
            this.btnCommit.setOnClickListener(handleNetlessAnswerOnClick);
            this.tvA.setOnClickListener(handleNetlessAnswerOnClick);
            this.tvB.setOnClickListener(handleNetlessAnswerOnClick);
            this.tvC.setOnClickListener(handleNetlessAnswerOnClick);
            this.tvD.setOnClickListener(handleNetlessAnswerOnClick);
            this.tvE.setOnClickListener(handleNetlessAnswerOnClick);
            this.tvF.setOnClickListener(handleNetlessAnswerOnClick);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.room.view.fragment.NetlessAnswerFragment value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.room.view.fragment.NetlessAnswerFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // value is non-null here because setValue is only reached with a non-null handler, and a
      // null target would make it return null instead of attaching.
      this.value.onClick(view); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: vmNetlessQuestion.teacherQuestionStatus
      0x2L: vmNetlessQuestion
      0x4L: handleNetlessAnswer
      0x8L: invalidateAll
  */
}
