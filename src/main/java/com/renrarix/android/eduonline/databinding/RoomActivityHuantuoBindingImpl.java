/*
 * Binds a layout to a view model exposing sixteen LiveData values, four list adapters and an
 * activity that receives clicks. Setters and LiveData callbacks only set bits in one shared dirty
 * mask under a lock and request a rebind. executeBindings later snapshots and clears that mask,
 * re-reads and re-observes just the values whose bits are set, then writes visibility constants,
 * adapters, click listeners, text and static helper calls into the views. Bits 0x1 to 0x8000
 * belong to LiveData slots 0 to 15, 0x10000 to 0x200000 to the six variables, and 0x400000 forces
 * every section to run.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

/**
 * The view fields and variable fields used here are declared by the superclass; this class adds
 * the dirty-bit tracking, the observation of the view model's LiveData and the code that copies
 * values into views.
 */
public class RoomActivityHuantuoBindingImpl extends RoomActivityHuantuoBinding  {

    /**
     * No other layouts are included, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; mapBindings stores each one at the array
     * index given here so the constructor can hand it to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 66 is read back in the constructor as the first FrameLayout argument to the
        // superclass.
        sViewsWithIds.put(R.id.fl_video, 66);
        // Index 67 becomes the second FrameLayout argument; both indices are the last two of the
        // 68 slots requested by the public constructor.
        sViewsWithIds.put(R.id.fl_whiteboard, 67);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mHuanTuoHandleOnClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Walks the inflated tree once with mapBindings into a 68-slot array (indices 0 to 67) and
     * passes that array on, so every later lookup is an array index rather than a view search.
     */
    public RoomActivityHuantuoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the cast arguments must match the superclass constructor's parameter order
     * exactly; swapping two casts of the same type compiles but binds each field to the wrong
     * view.
     */
    private RoomActivityHuantuoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 matches the sixteen local field slots 0 to 15 used by onFieldChange and
        // updateLiveDataRegistration below, so adding another observed LiveData means raising this
        // count and adding a case and a dirty bit.
        super(bindingComponent, root, 16
            , (android.support.v7.widget.AppCompatTextView) bindings[64]
            , (android.support.v7.widget.AppCompatTextView) bindings[65]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[16]
            , (android.support.v7.widget.AppCompatImageView) bindings[52]
            , (android.support.v7.widget.AppCompatImageView) bindings[50]
            , (android.support.v7.widget.AppCompatImageView) bindings[13]
            , (android.support.v7.widget.AppCompatImageView) bindings[23]
            , (android.support.v7.widget.AppCompatImageView) bindings[28]
            , (android.support.v7.widget.AppCompatImageView) bindings[27]
            , (android.support.v7.widget.AppCompatImageView) bindings[29]
            , (android.support.v7.widget.AppCompatImageView) bindings[25]
            , (android.support.v7.widget.AppCompatImageView) bindings[24]
            , (android.support.v7.widget.AppCompatImageView) bindings[26]
            , (android.support.v7.widget.AppCompatImageView) bindings[14]
            , (android.support.v7.widget.AppCompatImageView) bindings[59]
            , (android.support.v7.widget.AppCompatImageView) bindings[58]
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[43]
            , (android.support.v7.widget.AppCompatImageView) bindings[42]
            , (android.support.v7.widget.AppCompatImageView) bindings[35]
            , (android.support.v7.widget.AppCompatImageView) bindings[31]
            , (android.support.v7.widget.AppCompatImageView) bindings[32]
            , (android.support.v7.widget.AppCompatImageView) bindings[33]
            , (android.support.v7.widget.AppCompatImageView) bindings[34]
            , (android.support.v7.widget.AppCompatImageView) bindings[15]
            , (android.support.v7.widget.AppCompatTextView) bindings[19]
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.support.v7.widget.AppCompatImageView) bindings[40]
            , (android.support.v7.widget.AppCompatImageView) bindings[39]
            , (android.support.v7.widget.AppCompatImageView) bindings[38]
            , (android.support.v7.widget.AppCompatImageView) bindings[37]
            , (android.support.v7.widget.AppCompatTextView) bindings[18]
            , (android.support.v7.widget.AppCompatImageView) bindings[17]
            , (android.support.v7.widget.AppCompatImageView) bindings[12]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[10]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[11]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[45]
            , (android.support.v7.widget.AppCompatImageView) bindings[46]
            , (android.support.v7.widget.AppCompatImageView) bindings[47]
            , (android.support.v7.widget.AppCompatEditText) bindings[51]
            , (android.widget.FrameLayout) bindings[66]
            , (android.widget.FrameLayout) bindings[67]
            , (android.widget.ListView) bindings[49]
            , (android.widget.ListView) bindings[60]
            , (android.widget.ListView) bindings[56]
            , (android.widget.ListView) bindings[54]
            , (android.support.v7.widget.AppCompatTextView) bindings[63]
            , (android.support.v7.widget.AppCompatTextView) bindings[22]
            , (android.support.v7.widget.AppCompatTextView) bindings[41]
            , (android.support.v7.widget.AppCompatTextView) bindings[30]
            , (android.support.v7.widget.AppCompatTextView) bindings[36]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[44]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[48]
            );
        // Each bound view's tag is cleared once mapping is done; mapBindings finds views through
        // these tags, so the clearing has to follow it, and it leaves each tag free for other use.
        this.btnAddWhiteboard.setTag(null);
        this.btnAlbum.setTag(null);
        this.btnAudio.setTag(null);
        this.btnChat.setTag(null);
        this.btnChatSend.setTag(null);
        this.btnChatShutup.setTag(null);
        this.btnClear.setTag(null);
        this.btnColorBlack.setTag(null);
        this.btnColorBlue.setTag(null);
        this.btnColorGreen.setTag(null);
        this.btnColorPurple.setTag(null);
        this.btnColorRed.setTag(null);
        this.btnColorWhite.setTag(null);
        this.btnColorYellow.setTag(null);
        this.btnDocument.setTag(null);
        this.btnDocumentAdd.setTag(null);
        this.btnDocumentBack.setTag(null);
        this.btnEraser.setTag(null);
        this.btnExit.setTag(null);
        this.btnGraph.setTag(null);
        this.btnGraphCircle.setTag(null);
        this.btnGraphRect.setTag(null);
        this.btnLineWitdh10.setTag(null);
        this.btnLineWitdh2.setTag(null);
        this.btnLineWitdh4.setTag(null);
        this.btnLineWitdh6.setTag(null);
        this.btnLineWitdh8.setTag(null);
        this.btnMember.setTag(null);
        this.btnNext.setTag(null);
        this.btnPen.setTag(null);
        this.btnPenArrow.setTag(null);
        this.btnPenDottedline.setTag(null);
        this.btnPenLine.setTag(null);
        this.btnPenNormal.setTag(null);
        this.btnPrevious.setTag(null);
        this.btnQuestion.setTag(null);
        this.btnRedo.setTag(null);
        this.btnStart.setTag(null);
        this.btnText.setTag(null);
        this.btnTool.setTag(null);
        this.btnUndo.setTag(null);
        this.btnVideo.setTag(null);
        this.btnWordsize10.setTag(null);
        this.btnWordsize14.setTag(null);
        this.btnWordsize18.setTag(null);
        this.etChat.setTag(null);
        this.lvChats.setTag(null);
        this.lvDocumentDetail.setTag(null);
        this.lvDocuments.setTag(null);
        this.lvMembers.setTag(null);
        // Index 0 is the root of the mapped tree; in this class the field is used only to clear
        // its tag.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddFilePrompt.setTag(null);
        this.tvColor.setTag(null);
        this.tvGraph.setTag(null);
        this.tvLineWitdh.setTag(null);
        this.tvPen.setTag(null);
        this.tvTime.setTag(null);
        this.tvWordsize.setTag(null);
        this.vBgAddFile.setTag(null);
        this.vBgAddFileAll.setTag(null);
        this.vBgDocument.setTag(null);
        this.vBgMember.setTag(null);
        this.vBgTool.setTag(null);
        this.vBgToolBox.setTag(null);
        this.vDocumentDetail.setTag(null);
        this.vToolSize.setTag(null);
        // Links this binding to its root view so that library lookups starting from the root can
        // find this instance.
        setRootTag(root);
        // Must come last, because the pass it schedules writes to every view field assigned above;
        // it also replaces the all-ones start value of mDirtyFlags with the single force bit.
        invalidateAll();
    }

    /**
     * Sets only bit 0x400000, which every mask tested in executeBindings contains, so the next
     * pass refreshes every view; the plain assignment drops any narrower bits, which loses nothing
     * because this bit covers all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: 0x400000 & 0x410080 is nonzero, so the input-type section runs even
                // though its own bit 0x80 is clear.
                mDirtyFlags = 0x400000L;
        }
        // Only schedules the pass; views do not change until executeBindings runs.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including bits set after the last pass took its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        // The read is locked because setters and LiveData callbacks write the mask inside the same
        // monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its typed setter; each id equals the one that setter passes
     * to notifyPropertyChanged, for example 41 for the click handler. An object of the wrong type
     * fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setVmHuanTuoGlobal((com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal) variable);
        }
        else if (20 == variableId) {
            setMemberAdapter((com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter) variable);
        }
        else if (34 == variableId) {
            setChatAdapter((com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter) variable);
        }
        else if (22 == variableId) {
            setDocumentAdapter((com.renrarix.android.eduonline.view.room.adapter.HuanTuoDocumentAdapter) variable);
        }
        else if (53 == variableId) {
            setDocumentDetailAdapter((com.renrarix.android.eduonline.view.room.adapter.HuanTuoDocumentDetailAdapter) variable);
        }
        else if (41 == variableId) {
            setHuanTuoHandle((com.renrarix.android.eduonline.view.room.activity.HuanTuoActivity) variable);
        }
        else {
            // An unknown id is not an error here; the false result tells the caller that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10000, which every LiveData mask in executeBindings includes, so all sixteen values
     * are re-read and re-observed from the new object. Null is accepted and makes every read fall
     * back to false, 0 or null.
     */
    @Override
    public void setVmHuanTuoGlobal(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal VmHuanTuoGlobal) {
        this.mVmHuanTuoGlobal = VmHuanTuoGlobal;
        synchronized(this) {
            // The field is written before the bit is set under the lock, so a pass that takes this
            // bit in its snapshot also sees the new object when it reads the field afterwards.
            mDirtyFlags |= 0x10000L;
        }
        // Tells property listeners on this binding that the variable changed, then schedules the
        // pass instead of binding at once.
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 is tested only by mask 0x420000, so a new member adapter reassigns lvMembers'
     * adapter and touches nothing else.
     */
    @Override
    public void setMemberAdapter(@Nullable com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter MemberAdapter) {
        this.mMemberAdapter = MemberAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 is tested only by mask 0x440000, limiting the pass to lvChats.setAdapter; null
     * detaches the current adapter.
     */
    @Override
    public void setChatAdapter(@Nullable com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter ChatAdapter) {
        this.mChatAdapter = ChatAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 is tested only by mask 0x480000, which reassigns lvDocuments' adapter.
     */
    @Override
    public void setDocumentAdapter(@Nullable com.renrarix.android.eduonline.view.room.adapter.HuanTuoDocumentAdapter DocumentAdapter) {
        this.mDocumentAdapter = DocumentAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 is tested only by mask 0x500000, which reassigns lvDocumentDetail's adapter.
     */
    @Override
    public void setDocumentDetailAdapter(@Nullable com.renrarix.android.eduonline.view.room.adapter.HuanTuoDocumentDetailAdapter DocumentDetailAdapter) {
        this.mDocumentDetailAdapter = DocumentDetailAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Bit 0x200000 joins the force bit in mask 0x600000, which retargets the shared click listener
     * and reattaches it to every clickable view.
     */
    @Override
    public void setHuanTuoHandle(@Nullable com.renrarix.android.eduonline.view.room.activity.HuanTuoActivity HuanTuoHandle) {
        this.mHuanTuoHandle = HuanTuoHandle;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Called when the LiveData observed in slot localFieldId emits; slots are the ids passed to
     * updateLiveDataRegistration, so slot 4 is the living value. Returning true lets the base
     * class schedule a pass; a slot outside 0 to 15 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast relies on the slot holding the LiveData type registered for it; moving
                // a registration to another slot without moving its case here breaks the cast or
                // marks the wrong bit.
                return onChangeVmHuanTuoGlobalAddFilesVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmHuanTuoGlobalPicturesVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmHuanTuoGlobalDocumentsVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmHuanTuoGlobalMembersVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmHuanTuoGlobalLiving((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmHuanTuoGlobalGraph((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmHuanTuoGlobalStrokeSize((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmHuanTuoGlobalInputType((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmHuanTuoGlobalVideoOpen((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmHuanTuoGlobalPenColor((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeVmHuanTuoGlobalTextSize((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeVmHuanTuoGlobalPenType((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeVmHuanTuoGlobalTime((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmHuanTuoGlobalConfigerOpen((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeVmHuanTuoGlobalChatVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeVmHuanTuoGlobalAudioOpen((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 1 << 0 = 0x1; each handler below follows the same rule, bit 1 << slot,
     * ending at 0x8000 for slot 15.
     */
    private boolean onChangeVmHuanTuoGlobalAddFilesVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmHuanTuoGlobalAddFilesVisible, int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the mask untouched and returns
        // false, so no pass is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which reaches two write sections: the document-detail helpers (mask
     * 0x410006) and the add-file helpers (mask 0x410007).
     */
    private boolean onChangeVmHuanTuoGlobalPicturesVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmHuanTuoGlobalPicturesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which reaches three write sections: document list visibility (0x410004),
     * the document-detail helpers (0x410006) and the add-file helpers (0x410007).
     */
    private boolean onChangeVmHuanTuoGlobalDocumentsVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmHuanTuoGlobalDocumentsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which updates the visibility of lvMembers and vBgMember.
     */
    private boolean onChangeVmHuanTuoGlobalMembersVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmHuanTuoGlobalMembersVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which updates only btnStart's visibility.
     */
    private boolean onChangeVmHuanTuoGlobalLiving(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmHuanTuoGlobalLiving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which re-runs the checks on the circle and rectangle buttons.
     */
    private boolean onChangeVmHuanTuoGlobalGraph(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmHuanTuoGlobalGraph, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which re-runs the checks on the five line-width buttons.
     */
    private boolean onChangeVmHuanTuoGlobalStrokeSize(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmHuanTuoGlobalStrokeSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which re-runs the draw-type checks on the eraser, graph, pen and text
     * buttons.
     */
    private boolean onChangeVmHuanTuoGlobalInputType(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmHuanTuoGlobalInputType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, which updates btnVideo through a helper.
     */
    private boolean onChangeVmHuanTuoGlobalVideoOpen(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmHuanTuoGlobalVideoOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, which re-runs the checks on the seven color buttons.
     */
    private boolean onChangeVmHuanTuoGlobalPenColor(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmHuanTuoGlobalPenColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which re-runs the checks on the three word-size buttons.
     */
    private boolean onChangeVmHuanTuoGlobalTextSize(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmHuanTuoGlobalTextSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800, which re-runs the checks on the four pen-type buttons.
     */
    private boolean onChangeVmHuanTuoGlobalPenType(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmHuanTuoGlobalPenType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, which resets tvTime's text.
     */
    private boolean onChangeVmHuanTuoGlobalTime(android.arch.lifecycle.MutableLiveData<java.lang.String> VmHuanTuoGlobalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which sets the visibility of the whole tool panel and updates btnTool.
     */
    private boolean onChangeVmHuanTuoGlobalConfigerOpen(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmHuanTuoGlobalConfigerOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets 0x4000, which updates the chat input, buttons and list.
     */
    private boolean onChangeVmHuanTuoGlobalChatVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmHuanTuoGlobalChatVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets 0x8000, which updates btnAudio through a helper.
     */
    private boolean onChangeVmHuanTuoGlobalAudioOpen(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmHuanTuoGlobalAudioOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * First copies the mask and the variable fields into locals, then in one phase re-reads and
     * re-observes each LiveData group whose mask meets the snapshot, and in a second phase writes
     * only to views whose mask meets it. Each read mask is the group's own bits plus 0x10000 and
     * 0x400000; each write mask equals or narrows the mask of the read that feeds it, so no view
     * is set from an unread default.
     */
    @Override
    protected void executeBindings() {
        // The snapshot-and-clear under the lock means a change arriving mid-pass sets a fresh bit
        // and schedules another pass instead of being erased when this one ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable field is read once into a local, so a setter running during the pass
        // cannot mix two view models into one update.
        com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal vmHuanTuoGlobal = mVmHuanTuoGlobal;
        // These defaults are the fallbacks: with no view model or no LiveData, booleans stay
        // false, ints 0 and references null.
        boolean vmHuanTuoGlobalAddFilesVisibleGetValue = false;
        boolean vmHuanTuoGlobalPicturesVisibleGetValue = false;
        boolean vmHuanTuoGlobalDocumentsVisibleGetValue = false;
        int vmHuanTuoGlobalDocumentsVisibleViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmHuanTuoGlobalAddFilesVisible = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmHuanTuoGlobalPicturesVisible = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmHuanTuoGlobalDocumentsVisible = null;
        com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter memberAdapter = mMemberAdapter;
        boolean vmHuanTuoGlobalMembersVisibleGetValue = false;
        int vmHuanTuoGlobalMembersVisibleViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmHuanTuoGlobalMembersVisible = null;
        boolean vmHuanTuoGlobalLivingGetValue = false;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmHuanTuoGlobalLiving = null;
        int vmHuanTuoGlobalLivingViewGONEViewVISIBLE = 0;
        int vmHuanTuoGlobalGraphGetValue = 0;
        int vmHuanTuoGlobalStrokeSizeGetValue = 0;
        int vmHuanTuoGlobalInputTypeGetValue = 0;
        boolean vmHuanTuoGlobalVideoOpenGetValue = false;
        int vmHuanTuoGlobalPenColorGetValue = 0;
        int vmHuanTuoGlobalTextSizeGetValue = 0;
        int vmHuanTuoGlobalPenTypeGetValue = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmHuanTuoGlobalGraph = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmHuanTuoGlobalStrokeSize = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmHuanTuoGlobalInputType = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmHuanTuoGlobalVideoOpen = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmHuanTuoGlobalPenColor = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmHuanTuoGlobalTextSize = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmHuanTuoGlobalTime = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Integer> vmHuanTuoGlobalPenType = null;
        java.lang.String vmHuanTuoGlobalTimeGetValue = null;
        boolean vmHuanTuoGlobalConfigerOpenGetValue = false;
        int vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmHuanTuoGlobalConfigerOpen = null;
        boolean vmHuanTuoGlobalChatVisibleGetValue = false;
        int vmHuanTuoGlobalChatVisibleViewVISIBLEViewINVISIBLE = 0;
        int vmHuanTuoGlobalChatVisibleViewVISIBLEViewGONE = 0;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmHuanTuoGlobalChatVisible = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmHuanTuoGlobalAudioOpen = null;
        boolean vmHuanTuoGlobalAudioOpenGetValue = false;
        com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter chatAdapter = mChatAdapter;
        com.renrarix.android.eduonline.view.room.adapter.HuanTuoDocumentAdapter documentAdapter = mDocumentAdapter;
        com.renrarix.android.eduonline.view.room.adapter.HuanTuoDocumentDetailAdapter documentDetailAdapter = mDocumentDetailAdapter;
        com.renrarix.android.eduonline.view.room.activity.HuanTuoActivity huanTuoHandle = mHuanTuoHandle;
        // Stays null unless a handler is set, so with no handler every click listener below is
        // cleared.
        OnClickListenerImpl huanTuoHandleOnClickAndroidViewViewOnClickListener = null;

        // The add-files, pictures and documents values are read together because the helpers below
        // combine them; for example a pictures change (0x2) re-reads all three since 0x2 &
        // 0x410007 is nonzero.
        if ((dirtyFlags & 0x410007L) != 0) {


                // With a null view model the three references stay null and every value below
                // falls back to false.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.addFilesVisible
                    vmHuanTuoGlobalAddFilesVisible = vmHuanTuoGlobal.getAddFilesVisible();
                    // read vmHuanTuoGlobal.picturesVisible
                    vmHuanTuoGlobalPicturesVisible = vmHuanTuoGlobal.getPicturesVisible();
                    // read vmHuanTuoGlobal.documentsVisible
                    vmHuanTuoGlobalDocumentsVisible = vmHuanTuoGlobal.getDocumentsVisible();
                }
                // Each call moves the slot's observer to the current LiveData; a null argument
                // drops any earlier observer for that slot, so a replaced view model's values stop
                // triggering passes.
                updateLiveDataRegistration(0, vmHuanTuoGlobalAddFilesVisible);
                updateLiveDataRegistration(1, vmHuanTuoGlobalPicturesVisible);
                updateLiveDataRegistration(2, vmHuanTuoGlobalDocumentsVisible);


                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                // counts as false.
                if (vmHuanTuoGlobalAddFilesVisible != null) {
                    // read vmHuanTuoGlobal.addFilesVisible.getValue()
                    vmHuanTuoGlobalAddFilesVisibleGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalAddFilesVisible.getValue());
                }
                if (vmHuanTuoGlobalPicturesVisible != null) {
                    // read vmHuanTuoGlobal.picturesVisible.getValue()
                    vmHuanTuoGlobalPicturesVisibleGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalPicturesVisible.getValue());
                }
                // A true documentsVisible gives VISIBLE and a false or missing value gives GONE,
                // which also frees the layout space of the two views it drives.
                if (vmHuanTuoGlobalDocumentsVisible != null) {
                    // read vmHuanTuoGlobal.documentsVisible.getValue()
                    vmHuanTuoGlobalDocumentsVisibleGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalDocumentsVisible.getValue());
                }


                // read vmHuanTuoGlobal.documentsVisible ? View.VISIBLE : View.GONE
            vmHuanTuoGlobalDocumentsVisibleViewVISIBLEViewGONE = ((vmHuanTuoGlobalDocumentsVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x410008L) != 0) {


                // Members value, observed in slot 3, read the same way as the group above.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.membersVisible
                    vmHuanTuoGlobalMembersVisible = vmHuanTuoGlobal.getMembersVisible();
                }
                updateLiveDataRegistration(3, vmHuanTuoGlobalMembersVisible);


                // A false or missing value maps to GONE, removing both the list and its background
                // from layout.
                if (vmHuanTuoGlobalMembersVisible != null) {
                    // read vmHuanTuoGlobal.membersVisible.getValue()
                    vmHuanTuoGlobalMembersVisibleGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalMembersVisible.getValue());
                }


                // read vmHuanTuoGlobal.membersVisible ? View.VISIBLE : View.GONE
            vmHuanTuoGlobalMembersVisibleViewVISIBLEViewGONE = ((vmHuanTuoGlobalMembersVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x410010L) != 0) {


                // Living value, observed in slot 4.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.living
                    vmHuanTuoGlobalLiving = vmHuanTuoGlobal.getLiving();
                }
                updateLiveDataRegistration(4, vmHuanTuoGlobalLiving);


                // The mapping is inverted: living true makes btnStart GONE, while false or unset
                // shows it.
                if (vmHuanTuoGlobalLiving != null) {
                    // read vmHuanTuoGlobal.living.getValue()
                    vmHuanTuoGlobalLivingGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalLiving.getValue());
                }


                // read vmHuanTuoGlobal.living ? View.GONE : View.VISIBLE
            vmHuanTuoGlobalLivingViewGONEViewVISIBLE = ((vmHuanTuoGlobalLivingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0x410020L) != 0) {


                // Graph value, observed in slot 5; it stays a raw int for the helpers below and is
                // 0 when unset.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.graph
                    vmHuanTuoGlobalGraph = vmHuanTuoGlobal.getGraph();
                }
                updateLiveDataRegistration(5, vmHuanTuoGlobalGraph);


                // safeUnbox maps a null Integer to 0, so an unset graph compares as 0.
                if (vmHuanTuoGlobalGraph != null) {
                    // read vmHuanTuoGlobal.graph.getValue()
                    vmHuanTuoGlobalGraphGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalGraph.getValue());
                }
        }
        // batch finished

        if ((dirtyFlags & 0x410040L) != 0) {


                // Stroke size, observed in slot 6; a raw int, 0 when unset.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.strokeSize
                    vmHuanTuoGlobalStrokeSize = vmHuanTuoGlobal.getStrokeSize();
                }
                updateLiveDataRegistration(6, vmHuanTuoGlobalStrokeSize);


                if (vmHuanTuoGlobalStrokeSize != null) {
                    // read vmHuanTuoGlobal.strokeSize.getValue()
                    vmHuanTuoGlobalStrokeSizeGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalStrokeSize.getValue());
                }
        }
        // batch finished

        if ((dirtyFlags & 0x410080L) != 0) {


                // Input type, observed in slot 7; a raw int shared by four button checks.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.inputType
                    vmHuanTuoGlobalInputType = vmHuanTuoGlobal.getInputType();
                }
                updateLiveDataRegistration(7, vmHuanTuoGlobalInputType);


                if (vmHuanTuoGlobalInputType != null) {
                    // read vmHuanTuoGlobal.inputType.getValue()
                    vmHuanTuoGlobalInputTypeGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalInputType.getValue());
                }
        }
        // batch finished

        if ((dirtyFlags & 0x410100L) != 0) {


                // Video flag, observed in slot 8; passed as a raw boolean to a helper rather than
                // turned into a visibility.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.videoOpen
                    vmHuanTuoGlobalVideoOpen = vmHuanTuoGlobal.getVideoOpen();
                }
                updateLiveDataRegistration(8, vmHuanTuoGlobalVideoOpen);


                if (vmHuanTuoGlobalVideoOpen != null) {
                    // read vmHuanTuoGlobal.videoOpen.getValue()
                    vmHuanTuoGlobalVideoOpenGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalVideoOpen.getValue());
                }
        }
        // batch finished

        if ((dirtyFlags & 0x410200L) != 0) {


                // Pen color, observed in slot 9; a raw int, 0 when unset.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.penColor
                    vmHuanTuoGlobalPenColor = vmHuanTuoGlobal.getPenColor();
                }
                updateLiveDataRegistration(9, vmHuanTuoGlobalPenColor);


                if (vmHuanTuoGlobalPenColor != null) {
                    // read vmHuanTuoGlobal.penColor.getValue()
                    vmHuanTuoGlobalPenColorGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalPenColor.getValue());
                }
        }
        // batch finished

        if ((dirtyFlags & 0x410400L) != 0) {


                // Text size, observed in slot 10; a raw int, 0 when unset.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.textSize
                    vmHuanTuoGlobalTextSize = vmHuanTuoGlobal.getTextSize();
                }
                updateLiveDataRegistration(10, vmHuanTuoGlobalTextSize);


                if (vmHuanTuoGlobalTextSize != null) {
                    // read vmHuanTuoGlobal.textSize.getValue()
                    vmHuanTuoGlobalTextSizeGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalTextSize.getValue());
                }
        }
        // batch finished

        if ((dirtyFlags & 0x410800L) != 0) {


                // Pen type, observed in slot 11; a raw int, 0 when unset.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.penType
                    vmHuanTuoGlobalPenType = vmHuanTuoGlobal.getPenType();
                }
                updateLiveDataRegistration(11, vmHuanTuoGlobalPenType);


                if (vmHuanTuoGlobalPenType != null) {
                    // read vmHuanTuoGlobal.penType.getValue()
                    vmHuanTuoGlobalPenTypeGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalPenType.getValue());
                }
        }
        // batch finished

        if ((dirtyFlags & 0x411000L) != 0) {


                // Time text, observed in slot 12.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.time
                    vmHuanTuoGlobalTime = vmHuanTuoGlobal.getTime();
                }
                updateLiveDataRegistration(12, vmHuanTuoGlobalTime);


                // No unboxing here: a missing value stays null and reaches setText as null.
                if (vmHuanTuoGlobalTime != null) {
                    // read vmHuanTuoGlobal.time.getValue()
                    vmHuanTuoGlobalTimeGetValue = vmHuanTuoGlobalTime.getValue();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x412000L) != 0) {


                // Tool-panel flag, observed in slot 13.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.configerOpen
                    vmHuanTuoGlobalConfigerOpen = vmHuanTuoGlobal.getConfigerOpen();
                }
                updateLiveDataRegistration(13, vmHuanTuoGlobalConfigerOpen);


                // Converted to VISIBLE or INVISIBLE rather than GONE, so the hidden tool controls
                // keep their layout space and nearby views do not shift.
                if (vmHuanTuoGlobalConfigerOpen != null) {
                    // read vmHuanTuoGlobal.configerOpen.getValue()
                    vmHuanTuoGlobalConfigerOpenGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalConfigerOpen.getValue());
                }


                // read vmHuanTuoGlobal.configerOpen ? View.VISIBLE : View.INVISIBLE
            vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE = ((vmHuanTuoGlobalConfigerOpenGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished

        if ((dirtyFlags & 0x414000L) != 0) {


                // Chat flag, observed in slot 14.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.chatVisible
                    vmHuanTuoGlobalChatVisible = vmHuanTuoGlobal.getChatVisible();
                }
                updateLiveDataRegistration(14, vmHuanTuoGlobalChatVisible);


                // One value yields two visibilities: INVISIBLE for the send button and input
                // field, which keep their space, and GONE for the shutup button and chat list.
                if (vmHuanTuoGlobalChatVisible != null) {
                    // read vmHuanTuoGlobal.chatVisible.getValue()
                    vmHuanTuoGlobalChatVisibleGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalChatVisible.getValue());
                }


                // read vmHuanTuoGlobal.chatVisible ? View.VISIBLE : View.INVISIBLE
            vmHuanTuoGlobalChatVisibleViewVISIBLEViewINVISIBLE = ((vmHuanTuoGlobalChatVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read vmHuanTuoGlobal.chatVisible ? View.VISIBLE : View.GONE
            vmHuanTuoGlobalChatVisibleViewVISIBLEViewGONE = ((vmHuanTuoGlobalChatVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x418000L) != 0) {


                // Audio flag, observed in slot 15; passed as a raw boolean to a helper.
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.audioOpen
                    vmHuanTuoGlobalAudioOpen = vmHuanTuoGlobal.getAudioOpen();
                }
                updateLiveDataRegistration(15, vmHuanTuoGlobalAudioOpen);


                if (vmHuanTuoGlobalAudioOpen != null) {
                    // read vmHuanTuoGlobal.audioOpen.getValue()
                    vmHuanTuoGlobalAudioOpenGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalAudioOpen.getValue());
                }
        }
        // batch finished

        if ((dirtyFlags & 0x600000L) != 0) {

                // A null handler skips this block, leaving the local listener null.
                if (huanTuoHandle != null) {
                    // The listener object is created once and reused by later passes; only its
                    // target changes.
                    if (mHuanTuoHandleOnClickAndroidViewViewOnClickListener == null) {
                        huanTuoHandleOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mHuanTuoHandleOnClickAndroidViewViewOnClickListener = huanTuoHandleOnClickAndroidViewViewOnClickListener;
                    }
                    // setValue returns the listener itself because the handler is non-null inside
                    // this branch.
                    huanTuoHandleOnClickAndroidViewViewOnClickListener = mHuanTuoHandleOnClickAndroidViewViewOnClickListener.setValue(huanTuoHandle);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x600000L) != 0) {

            // One listener instance goes on every clickable view, so the handler receives all
            // these clicks and can only tell them apart by the View passed to it; with no handler
            // each listener is set to null.
            this.btnAddWhiteboard.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnAlbum.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnAudio.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnChat.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnChatSend.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnChatShutup.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnClear.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnColorBlack.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnColorBlue.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnColorGreen.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnColorPurple.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnColorRed.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnColorWhite.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnColorYellow.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnDocument.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnDocumentAdd.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnDocumentBack.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnEraser.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnExit.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnGraph.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnGraphCircle.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnGraphRect.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnLineWitdh10.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnLineWitdh2.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnLineWitdh4.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnLineWitdh6.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnLineWitdh8.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnMember.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnPen.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnPenArrow.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnPenDottedline.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnPenLine.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnPenNormal.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnPrevious.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnQuestion.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnRedo.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnStart.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnText.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnTool.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnUndo.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnVideo.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnWordsize10.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnWordsize14.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnWordsize18.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.vBgAddFile.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.vBgAddFileAll.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.vBgDocument.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.vBgMember.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.vBgTool.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.vBgToolBox.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
        }
        // Runs for a new document adapter (0x80000) or the force bit.
        if ((dirtyFlags & 0x480000L) != 0) {

            // The adapter may be null, which detaches the list.
            this.lvDocuments.setAdapter(documentAdapter);
        }
        // Runs for a new document-detail adapter (0x100000) or the force bit.
        if ((dirtyFlags & 0x500000L) != 0) {

            this.lvDocumentDetail.setAdapter(documentDetailAdapter);
        }
        // Runs for a new chat adapter (0x40000) or the force bit.
        if ((dirtyFlags & 0x440000L) != 0) {

            this.lvChats.setAdapter(chatAdapter);
        }
        // Runs for a new member adapter (0x20000) or the force bit.
        if ((dirtyFlags & 0x420000L) != 0) {

            this.lvMembers.setAdapter(memberAdapter);
        }
        // Each of the four tool buttons is compared against the current input type through a
        // static helper on the view model class.
        if ((dirtyFlags & 0x410080L) != 0) {

                // Every button passes its own fixed constant; with no view model the input type is
                // 0 and is still passed to each check.
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedDrawType(this.btnEraser, 15, vmHuanTuoGlobalInputTypeGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedDrawType(this.btnGraph, 2, vmHuanTuoGlobalInputTypeGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedDrawType(this.btnPen, 0, vmHuanTuoGlobalInputTypeGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedDrawType(this.btnText, 5, vmHuanTuoGlobalInputTypeGetValue);
        }
        // Runs for a documents (0x4) or pictures (0x2) change; an add-files change alone (0x1)
        // skips it, since 0x1 & 0x410006 is zero.
        if ((dirtyFlags & 0x410006L) != 0) {

                // The helper receives both flags, documents first and pictures second, for each of
                // the four views.
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isPicturesVisible(this.btnDocumentAdd, vmHuanTuoGlobalDocumentsVisibleGetValue, vmHuanTuoGlobalPicturesVisibleGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isPicturesVisible(this.btnDocumentBack, vmHuanTuoGlobalDocumentsVisibleGetValue, vmHuanTuoGlobalPicturesVisibleGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isPicturesVisible(this.lvDocumentDetail, vmHuanTuoGlobalDocumentsVisibleGetValue, vmHuanTuoGlobalPicturesVisibleGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isPicturesVisible(this.vDocumentDetail, vmHuanTuoGlobalDocumentsVisibleGetValue, vmHuanTuoGlobalPicturesVisibleGetValue);
        }
        // Runs for a graph change (0x20), a new view model or the force bit.
        if ((dirtyFlags & 0x410020L) != 0) {

                // Each button passes its own fixed constant alongside the current graph value.
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedGraph(this.btnGraphCircle, 3, vmHuanTuoGlobalGraphGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedGraph(this.btnGraphRect, 2, vmHuanTuoGlobalGraphGetValue);
        }
        // Runs for a stroke-size change (0x40), a new view model or the force bit.
        if ((dirtyFlags & 0x410040L) != 0) {

                // Passes a dimension resource id, not a pixel size, together with the stored
                // stroke size.
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedStrokeSize(this.btnLineWitdh10, R.dimen.size10, vmHuanTuoGlobalStrokeSizeGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedStrokeSize(this.btnLineWitdh2, R.dimen.size2, vmHuanTuoGlobalStrokeSizeGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedStrokeSize(this.btnLineWitdh4, R.dimen.size4, vmHuanTuoGlobalStrokeSizeGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedStrokeSize(this.btnLineWitdh6, R.dimen.size6, vmHuanTuoGlobalStrokeSizeGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedStrokeSize(this.btnLineWitdh8, R.dimen.size8, vmHuanTuoGlobalStrokeSizeGetValue);
        }
        // Runs for a members change (0x8); the list and its background always get the same
        // visibility.
        if ((dirtyFlags & 0x410008L) != 0) {

            this.lvMembers.setVisibility(((int) vmHuanTuoGlobalMembersVisibleViewVISIBLEViewGONE));
            this.vBgMember.setVisibility(((int) vmHuanTuoGlobalMembersVisibleViewVISIBLEViewGONE));
        }
        // Runs for a pen-type change (0x800), a new view model or the force bit.
        if ((dirtyFlags & 0x410800L) != 0) {

                // Each button passes its own fixed constant alongside the current pen type.
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedPenType(this.btnPenArrow, 4, vmHuanTuoGlobalPenTypeGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedPenType(this.btnPenDottedline, 6, vmHuanTuoGlobalPenTypeGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedPenType(this.btnPenLine, 1, vmHuanTuoGlobalPenTypeGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedPenType(this.btnPenNormal, 0, vmHuanTuoGlobalPenTypeGetValue);
        }
        // Runs for a pen-color change (0x200), a new view model or the force bit.
        if ((dirtyFlags & 0x410200L) != 0) {

                // Passes a color resource id, not a resolved color value, together with the stored
                // pen color.
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedPenColor(this.btnColorBlack, R.color.color3, vmHuanTuoGlobalPenColorGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedPenColor(this.btnColorBlue, R.color.color15, vmHuanTuoGlobalPenColorGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedPenColor(this.btnColorGreen, R.color.color14, vmHuanTuoGlobalPenColorGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedPenColor(this.btnColorPurple, R.color.color16, vmHuanTuoGlobalPenColorGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedPenColor(this.btnColorRed, R.color.color12, vmHuanTuoGlobalPenColorGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedPenColor(this.btnColorWhite, R.color.color_white, vmHuanTuoGlobalPenColorGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedPenColor(this.btnColorYellow, R.color.color13, vmHuanTuoGlobalPenColorGetValue);
        }
        // Runs for a text-size change (0x400), a new view model or the force bit.
        if ((dirtyFlags & 0x410400L) != 0) {

                // Passes a dimension resource id together with the stored text size.
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedTextSize(this.btnWordsize10, R.dimen.size10, vmHuanTuoGlobalTextSizeGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedTextSize(this.btnWordsize14, R.dimen.size14, vmHuanTuoGlobalTextSizeGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isCheckedTextSize(this.btnWordsize18, R.dimen.size18, vmHuanTuoGlobalTextSizeGetValue);
        }
        // Narrower than its read mask: only a documents change (0x4) updates these two views,
        // although the first group also re-reads for pictures or add-files changes.
        if ((dirtyFlags & 0x410004L) != 0) {

            this.lvDocuments.setVisibility(((int) vmHuanTuoGlobalDocumentsVisibleViewVISIBLEViewGONE));
            this.vBgDocument.setVisibility(((int) vmHuanTuoGlobalDocumentsVisibleViewVISIBLEViewGONE));
        }
        // Runs for a video change (0x100); the helper gets the raw boolean.
        if ((dirtyFlags & 0x410100L) != 0) {

                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.videoOpen(this.btnVideo, vmHuanTuoGlobalVideoOpenGetValue);
        }
        // Runs for a living change (0x10); btnStart uses the inverted visibility computed above.
        if ((dirtyFlags & 0x410010L) != 0) {

            this.btnStart.setVisibility(((int) vmHuanTuoGlobalLivingViewGONEViewVISIBLE));
        }
        // Any of the three flags changing reruns these five calls, each receiving all three values
        // in the order add-files, documents, pictures.
        if ((dirtyFlags & 0x410007L) != 0) {

                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isAddFileVisible(this.btnAddWhiteboard, vmHuanTuoGlobalAddFilesVisibleGetValue, vmHuanTuoGlobalDocumentsVisibleGetValue, vmHuanTuoGlobalPicturesVisibleGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isAddFileVisible(this.btnAlbum, vmHuanTuoGlobalAddFilesVisibleGetValue, vmHuanTuoGlobalDocumentsVisibleGetValue, vmHuanTuoGlobalPicturesVisibleGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isAddFileVisible(this.tvAddFilePrompt, vmHuanTuoGlobalAddFilesVisibleGetValue, vmHuanTuoGlobalDocumentsVisibleGetValue, vmHuanTuoGlobalPicturesVisibleGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isAddFileVisible(this.vBgAddFile, vmHuanTuoGlobalAddFilesVisibleGetValue, vmHuanTuoGlobalDocumentsVisibleGetValue, vmHuanTuoGlobalPicturesVisibleGetValue);
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.isAddFileVisible(this.vBgAddFileAll, vmHuanTuoGlobalAddFilesVisibleGetValue, vmHuanTuoGlobalDocumentsVisibleGetValue, vmHuanTuoGlobalPicturesVisibleGetValue);
        }
        // Runs for an audio change (0x8000); the helper gets the raw boolean.
        if ((dirtyFlags & 0x418000L) != 0) {

                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.audioOpen(this.btnAudio, vmHuanTuoGlobalAudioOpenGetValue);
        }
        // One visibility value is applied to the whole tool panel, so all these views show or hide
        // together.
        if ((dirtyFlags & 0x412000L) != 0) {

            this.btnColorBlack.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnColorBlue.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnColorGreen.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnColorPurple.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnColorRed.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnColorWhite.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnColorYellow.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnGraphCircle.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnGraphRect.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnLineWitdh10.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnLineWitdh2.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnLineWitdh4.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnLineWitdh6.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnLineWitdh8.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnPenArrow.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnPenDottedline.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnPenLine.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnPenNormal.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
                // btnTool is the only view in this group that goes through a helper, receiving the
                // raw boolean instead of a visibility constant.
                com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal.configerOpen(this.btnTool, vmHuanTuoGlobalConfigerOpenGetValue);
            this.btnWordsize10.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnWordsize14.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.btnWordsize18.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.tvColor.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.tvGraph.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.tvLineWitdh.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.tvPen.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.tvWordsize.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.vBgTool.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.vBgToolBox.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
            this.vToolSize.setVisibility(((int) vmHuanTuoGlobalConfigerOpenViewVISIBLEViewINVISIBLE));
        }
        // Runs for a chat change (0x4000), applying the two visibilities computed from the same
        // flag.
        if ((dirtyFlags & 0x414000L) != 0) {

            this.btnChatSend.setVisibility(((int) vmHuanTuoGlobalChatVisibleViewVISIBLEViewINVISIBLE));
            // The shutup button and the chat list use the GONE variant, while the send button and
            // input field use INVISIBLE.
            this.btnChatShutup.setVisibility(((int) vmHuanTuoGlobalChatVisibleViewVISIBLEViewGONE));
            this.etChat.setVisibility(((int) vmHuanTuoGlobalChatVisibleViewVISIBLEViewINVISIBLE));
            this.lvChats.setVisibility(((int) vmHuanTuoGlobalChatVisibleViewVISIBLEViewGONE));
        }
        // Runs for a time change (0x1000), a new view model or the force bit.
        if ((dirtyFlags & 0x411000L) != 0) {

            // The library's TextViewBindingAdapter leaves the view untouched when the new text
            // equals the current one, so repeating the same value does not reset the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmHuanTuoGlobalTimeGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target activity for every click; replaced each time a pass rebuilds the listener.
         */
        private com.renrarix.android.eduonline.view.room.activity.HuanTuoActivity value;
        /**
         * Returns null for a null target, so the caller installs no listener at all instead of one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.room.activity.HuanTuoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards each click, with the clicked view, to the activity's onClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
