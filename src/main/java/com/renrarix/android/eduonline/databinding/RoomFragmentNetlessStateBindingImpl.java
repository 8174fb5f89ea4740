/*
 * Keeps one prompt text view in sync with six LiveData strings: an error and a connect message
 * from each of the message, video and whiteboard view models. Setting a view model, or a change in
 * any watched LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, re-reads every model's LiveData, re-registers observers on
 * them, and hands all six strings to NetlessStateFragment.message. The dirty flags are the state
 * shared by the setters, the change callbacks and the rebind pass, so each read and write of them
 * after initialization is synchronized on this.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideo;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard;

public class RoomFragmentNetlessStateBindingImpl extends RoomFragmentNetlessStateBinding {

  /**
   * Both stay null because the layout has no included layouts and no views looked up only by id,
   * so mapBindings finds the two bound views by their binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * The root ConstraintLayout is kept only so its tag can be cleared; nothing is bound to it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RoomFragmentNetlessStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of views to collect: index 0 is the root and index 1 is the prompt text
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RoomFragmentNetlessStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 allocates one observer slot per LiveData, and slots 0 to 5 must match the ids used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 6
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tags are cleared once mapBindings has located the views, so the views no longer carry
    // binding markers.
    this.mboundView0.setTag(null);
    this.tvStatePrompt.setTag(null);
    // Links the root view back to this binding so the binding can later be found from the view.
    setRootTag(root);
    // Forces a first full binding pass, and in doing so replaces the all-ones initial value of
    // mDirtyFlags with 0x200.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Bit 0x200 alone is enough because executeBindings tests
        // the 0x3ff mask, so one bit triggers a re-read of every view model.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the all-ones start value, means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false, so a caller can tell the variable does not belong to this layout;
    // a value of the wrong class fails at the cast.
    boolean variableSet = true;
    if (36 == variableId) {
      setVmNetlessWhiteboard((com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard) variable);
    }
    else if (23 == variableId) {
      setVmNetlessMessage((com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage) variable);
    }
    else if (8 == variableId) {
      setVmNetlessVideo((com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the reference first, then sets bit 0x40 so the next pass re-reads the whiteboard
   * LiveData. notifyPropertyChanged(36) informs property listeners and requestRebind schedules
   * executeBindings. A null model is allowed and yields null whiteboard strings.
   */
  @Override
  public void setVmNetlessWhiteboard(@Nullable VMNetlessWhiteboard VmNetlessWhiteboard) {
    this.mVmNetlessWhiteboard = VmNetlessWhiteboard;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  /**
   * Same sequence as the whiteboard setter, with bit 0x80 and property id 23.
   */
  @Override
  public void setVmNetlessMessage(@Nullable VMNetlessMessage VmNetlessMessage) {
    this.mVmNetlessMessage = VmNetlessMessage;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  /**
   * Same sequence again, with bit 0x100 and property id 8.
   */
  @Override
  public void setVmNetlessVideo(@Nullable VMNetlessVideo VmNetlessVideo) {
    this.mVmNetlessVideo = VmNetlessVideo;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. For
    // example, slot 4 is the whiteboard connect LiveData, so its change ORs 0x10 into the flags.
    // Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeVmNetlessVideoConnectMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVmNetlessMessageErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeVmNetlessMessageConnectMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeVmNetlessWhiteboardErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeVmNetlessWhiteboardConnectMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeVmNetlessVideoErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmNetlessVideoConnectMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VmNetlessVideoConnectMessage, int fieldId) {
    // A LiveData reports its changes with field id 0, and any other id returns false so the base
    // class requests no rebind for it.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmNetlessMessageErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VmNetlessMessageErrorMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmNetlessMessageConnectMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VmNetlessMessageConnectMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmNetlessWhiteboardErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VmNetlessWhiteboardErrorMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmNetlessWhiteboardConnectMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VmNetlessWhiteboardConnectMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmNetlessVideoErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> VmNetlessVideoErrorMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and then cleared under the lock. A setter or LiveData change
      // that arrives during this pass sets fresh bits and schedules another pass instead of being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard vmNetlessWhiteboard = mVmNetlessWhiteboard;
    com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage vmNetlessMessage = mVmNetlessMessage;
    com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideo vmNetlessVideo = mVmNetlessVideo;
    // All locals start null, so a missing view model or LiveData produces null arguments to
    // message rather than stale values.
    java.lang.String vmNetlessWhiteboardErrorMessage = null;
    java.lang.String vmNetlessVideoErrorMessage = null;
    java.lang.String vmNetlessMessageErrorMessage = null;
    java.lang.String vmNetlessVideoConnectMessage = null;
    java.lang.String vmNetlessWhiteboardConnectMessage = null;
    java.lang.String vmNetlessMessageConnectMessage = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmNetlessVideoErrorMessageJavaLangStringVmNetlessVideoErrorMessage = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmNetlessWhiteboardConnectMessageJavaLangStringVmNetlessWhiteboardConnectMessage = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmNetlessVideoConnectMessageJavaLangStringVmNetlessVideoConnectMessage = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmNetlessWhiteboardErrorMessageJavaLangStringVmNetlessWhiteboardErrorMessage = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmNetlessMessageConnectMessageJavaLangStringVmNetlessMessageConnectMessage = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> vmNetlessMessageErrorMessageJavaLangStringVmNetlessMessageErrorMessage = null;

    // The mask 0x3ff covers flags 0 through 9, so any change re-reads all six values. For example,
    // setting only the video model gives 0x100 & 0x3ff = 0x100, which is non-zero, so the
    // whiteboard and message values are fetched too.
    if ((dirtyFlags & 0x3ffL) != 0) {

            if (vmNetlessWhiteboard != null) {
              // read vmNetlessWhiteboard.errorMessage
              vmNetlessWhiteboardErrorMessageJavaLangStringVmNetlessWhiteboardErrorMessage = vmNetlessWhiteboard.getErrorMessage();
            }
        // Points slot 3 at the current LiveData and drops the observer on any previous one. With
        // null it only unregisters, so a cleared view model stops delivering changes.
        updateLiveDataRegistration(3, vmNetlessWhiteboardErrorMessageJavaLangStringVmNetlessWhiteboardErrorMessage);

                if (vmNetlessWhiteboardErrorMessageJavaLangStringVmNetlessWhiteboardErrorMessage != null) {
                    // read vmNetlessWhiteboard.errorMessage.getValue()
                    vmNetlessWhiteboardErrorMessage = vmNetlessWhiteboardErrorMessageJavaLangStringVmNetlessWhiteboardErrorMessage.getValue();
                }

                if (vmNetlessWhiteboard != null) {
                    // read vmNetlessWhiteboard.connectMessage
                    vmNetlessWhiteboardConnectMessageJavaLangStringVmNetlessWhiteboardConnectMessage = vmNetlessWhiteboard.getConnectMessage();
                }
            updateLiveDataRegistration(4, vmNetlessWhiteboardConnectMessageJavaLangStringVmNetlessWhiteboardConnectMessage);

                    if (vmNetlessWhiteboardConnectMessageJavaLangStringVmNetlessWhiteboardConnectMessage != null) {
                        // read vmNetlessWhiteboard.connectMessage.getValue()
                        vmNetlessWhiteboardConnectMessage = vmNetlessWhiteboardConnectMessageJavaLangStringVmNetlessWhiteboardConnectMessage.getValue();
                    }

                if (vmNetlessMessage != null) {
                    // read vmNetlessMessage.errorMessage
                    vmNetlessMessageErrorMessageJavaLangStringVmNetlessMessageErrorMessage = vmNetlessMessage.getErrorMessage();
                }
            updateLiveDataRegistration(1, vmNetlessMessageErrorMessageJavaLangStringVmNetlessMessageErrorMessage);

                    if (vmNetlessMessageErrorMessageJavaLangStringVmNetlessMessageErrorMessage != null) {
                        // read vmNetlessMessage.errorMessage.getValue()
                        vmNetlessMessageErrorMessage = vmNetlessMessageErrorMessageJavaLangStringVmNetlessMessageErrorMessage.getValue();
                    }

                if (vmNetlessMessage != null) {
                    // read vmNetlessMessage.connectMessage
                    vmNetlessMessageConnectMessageJavaLangStringVmNetlessMessageConnectMessage = vmNetlessMessage.getConnectMessage();
                }
            updateLiveDataRegistration(2, vmNetlessMessageConnectMessageJavaLangStringVmNetlessMessageConnectMessage);

                    if (vmNetlessMessageConnectMessageJavaLangStringVmNetlessMessageConnectMessage != null) {
                        // read vmNetlessMessage.connectMessage.getValue()
                        vmNetlessMessageConnectMessage = vmNetlessMessageConnectMessageJavaLangStringVmNetlessMessageConnectMessage.getValue();
                    }

                if (vmNetlessVideo != null) {
                    // read vmNetlessVideo.connectMessage
                    vmNetlessVideoConnectMessageJavaLangStringVmNetlessVideoConnectMessage = vmNetlessVideo.getConnectMessage();
                }
            // Slots 0 and 5 hold the video LiveData. Each slot number must stay equal to its case
            // in onFieldChange and to its bit position in the flag mapping.
            updateLiveDataRegistration(0, vmNetlessVideoConnectMessageJavaLangStringVmNetlessVideoConnectMessage);

                    if (vmNetlessVideoConnectMessageJavaLangStringVmNetlessVideoConnectMessage != null) {
                        // read vmNetlessVideo.connectMessage.getValue()
                        vmNetlessVideoConnectMessage = vmNetlessVideoConnectMessageJavaLangStringVmNetlessVideoConnectMessage.getValue();
                    }

                if (vmNetlessVideo != null) {
                    // read vmNetlessVideo.errorMessage
                    vmNetlessVideoErrorMessageJavaLangStringVmNetlessVideoErrorMessage = vmNetlessVideo.getErrorMessage();
                }
            updateLiveDataRegistration(5, vmNetlessVideoErrorMessageJavaLangStringVmNetlessVideoErrorMessage);

                    if (vmNetlessVideoErrorMessageJavaLangStringVmNetlessVideoErrorMessage != null) {
                        // read vmNetlessVideo.errorMessage.getValue()
                        vmNetlessVideoErrorMessage = vmNetlessVideoErrorMessageJavaLangStringVmNetlessVideoErrorMessage.getValue();
                    }
    }
    // Uses the same mask as above, so the prompt is refreshed on every pass that had any dirty
    // bit.
    if ((dirtyFlags & 0x3ffL) != 0) {

        // The arguments go in the order message error, message connect, video error, video
        // connect, whiteboard error, whiteboard connect, which differs from the order the values
        // were read. Reordering them changes which string the fragment method sees in each
        // position.
        com.renrarix.android.eduonline.room.view.fragment.NetlessStateFragment.message(this.tvStatePrompt, vmNetlessMessageErrorMessage, vmNetlessMessageConnectMessage, vmNetlessVideoErrorMessage, vmNetlessVideoConnectMessage, vmNetlessWhiteboardErrorMessage, vmNetlessWhiteboardConnectMessage);
    }
  }
  /**
   * All bits stay set until the constructor's invalidateAll overwrites them, so hasPendingBindings
   * reports true from the start.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vmNetlessVideo.connectMessage
      flag 1 (0x2L): vmNetlessMessage.errorMessage
      flag 2 (0x4L): vmNetlessMessage.connectMessage
      flag 3 (0x8L): vmNetlessWhiteboard.errorMessage
      flag 4 (0x10L): vmNetlessWhiteboard.connectMessage
      flag 5 (0x20L): vmNetlessVideo.errorMessage
      flag 6 (0x40L): vmNetlessWhiteboard
      flag 7 (0x80L): vmNetlessMessage
      flag 8 (0x100L): vmNetlessVideo
      flag 9 (0x200L): null
    flag mapping end*/
}
