/*
 * Binds the room screen's pad layout to its view models, list adapters and click handler through
 * Android data binding. Setters and LiveData change callbacks only set bits in a shared dirty-flag
 * word and then ask for a rebind. executeBindings later takes a snapshot of that word, reads only
 * the observables whose bits are set, re-registers their observers and pushes the values into the
 * views. Bits 0x1 through 0x8000 stand for the sixteen observed LiveData slots, 0x10000 through
 * 0x1000000 for the nine variables, and 0x2000000 for a full invalidation, which every update mask
 * in executeBindings includes. All the buttons share one click listener that forwards to the bound
 * activity.
 */
package com.renrarix.android.eduonline.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.room.activity.RoomActivity;
import com.renrarix.android.eduonline.view.room.adapter.CoursewareAdapter;
import com.renrarix.android.eduonline.view.room.adapter.MemberAdapter;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMAudio;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMCourseware;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMMember;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMOperation;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMWhiteboard;

import renrarix.mq.entity.MQWhiteboard;

import java.util.List;

/**
 * Concrete binding for the pad layout; the view and variable fields it writes (btnPen, mVmGlobal
 * and so on) are declared in the superclass, while the dirty word and the cached listener live
 * here.
 */
public class RoomActivityRoomPadBindingImpl extends RoomActivityRoomPadBinding  {

    /**
     * Null because the layout has no included layouts that carry their own bindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed after the 32 tagged views
        // (indices 0 to 31), so they take slots 32 to 35 of the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_split_time, 32);
        sViewsWithIds.put(R.id.rl_wbv, 33);
        sViewsWithIds.put(R.id.wbv, 34);
        sViewsWithIds.put(R.id.fl_video, 35);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Index 31 is bound here and not handed to the superclass constructor, so this class keeps its
     * own reference; its visibility follows the joined flag.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView31;
    // variables
    private OnClickListenerImpl mHandleRoomOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root once and fills a 36-slot array: 32 tagged views plus the
     * 4 id-only views listed in sViewsWithIds.
     */
    public RoomActivityRoomPadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Each array index must line up with the parameter order of the superclass constructor; a
     * wrong index would cast the wrong view or fail the cast at inflation.
     */
    private RoomActivityRoomPadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local observable slots, matching cases 0 to 15 in onFieldChange and
        // the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 16
            , (android.support.v7.widget.AppCompatTextView) bindings[25]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[23]
            , (android.support.v7.widget.AppCompatTextView) bindings[21]
            , (android.support.v7.widget.AppCompatTextView) bindings[14]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[22]
            , (android.support.v7.widget.AppCompatTextView) bindings[16]
            , (android.support.v7.widget.AppCompatTextView) bindings[18]
            , (android.support.v7.widget.AppCompatTextView) bindings[15]
            , (android.support.v7.widget.AppCompatTextView) bindings[19]
            , (android.support.v7.widget.AppCompatTextView) bindings[17]
            , (android.support.v7.widget.AppCompatTextView) bindings[26]
            , (android.support.v7.widget.AppCompatButton) bindings[30]
            , (android.support.v7.widget.AppCompatTextView) bindings[20]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatButton) bindings[28]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ListView) bindings[24]
            , (android.widget.ListView) bindings[27]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.support.v7.widget.AppCompatTextView) bindings[29]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[32]
            , (com.renrarix.android.eduonline.view.room.widget.WBView) bindings[34]
            );
        // Clears the layout tags that mapBindings used to find each bound view, leaving the tag
        // slot free for other code.
        this.btnAddCourseware.setTag(null);
        this.btnAddWhiteboard.setTag(null);
        this.btnAlbum.setTag(null);
        this.btnCamera.setTag(null);
        this.btnCourseware.setTag(null);
        this.btnEraser.setTag(null);
        this.btnEraserClear.setTag(null);
        this.btnEraserLarge.setTag(null);
        this.btnEraserNormal.setTag(null);
        this.btnEraserSmall.setTag(null);
        this.btnExit.setTag(null);
        this.btnGraph.setTag(null);
        this.btnGraphCircle.setTag(null);
        this.btnGraphCoordinateAxis.setTag(null);
        this.btnGraphLine.setTag(null);
        this.btnGraphNumberAxis.setTag(null);
        this.btnGraphRect.setTag(null);
        this.btnMember.setTag(null);
        this.btnNextPage.setTag(null);
        this.btnPen.setTag(null);
        this.btnPenBlack.setTag(null);
        this.btnPenBlue.setTag(null);
        this.btnPenPurple.setTag(null);
        this.btnPenRed.setTag(null);
        this.btnPrePage.setTag(null);
        this.btnVoice.setTag(null);
        this.lvCoursewares.setTag(null);
        this.lvMembers.setTag(null);
        // The root and index 31 are read from the array here because the superclass constructor
        // took neither of them.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView31 = (android.support.v7.widget.AppCompatTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.tvPageInfo.setTag(null);
        this.tvTime.setTag(null);
        // Attaches this binding to the root view so the data binding library can find it again
        // from that view.
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, every view shows only its
        // layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value of mDirtyFlags is
                // replaced by the single full-invalidation bit; since 0x2000000 is in every mask,
                // one pass still refreshes every view.
                mDirtyFlags = 0x2000000L;
        }
        // The rebind runs later rather than inside this call, so several setters called in a row
        // are merged into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits set by a setter or LiveData change that no pass
            // has consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for a matching id throws ClassCastException at the cast,
        // before any field or flag is touched.
        if (20 == variableId) {
            setMemberAdapter((MemberAdapter) variable);
        }
        else if (12 == variableId) {
            setCoursewareAdapter((CoursewareAdapter) variable);
        }
        else if (33 == variableId) {
            setVmAudio((VMAudio) variable);
        }
        else if (32 == variableId) {
            setVmCourseware((VMCourseware) variable);
        }
        else if (24 == variableId) {
            setVmGlobal((VMGlobal) variable);
        }
        else if (50 == variableId) {
            setVmOperation((VMOperation) variable);
        }
        else if (44 == variableId) {
            setVmMember((VMMember) variable);
        }
        else if (51 == variableId) {
            setVmWhiteboard((VMWhiteboard) variable);
        }
        else if (57 == variableId) {
            setHandleRoom((RoomActivity) variable);
        }
        else {
            // Returning false tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberAdapter(@Nullable MemberAdapter MemberAdapter) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new adapter; 0x10000 reaches only the lvMembers adapter block.
        this.mMemberAdapter = MemberAdapter;
        synchronized(this) {
            // The lock guards only the dirty word; the field assignment above is outside it.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies observers of this binding that the variable changed, then requests the rebind
        // that actually applies it.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCoursewareAdapter(@Nullable CoursewareAdapter CoursewareAdapter) {
        // Bit 0x20000 reaches only the lvCoursewares adapter block, so swapping this adapter
        // leaves every other view alone.
        this.mCoursewareAdapter = CoursewareAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVmAudio(@Nullable VMAudio VmAudio) {
        // Bit 0x40000 re-reads voiceStatus and, through the 0x2dc8a25 and 0x2548024 masks, also
        // the account type and student status that btnVoice combines with it.
        this.mVmAudio = VmAudio;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setVmCourseware(@Nullable VMCourseware VmCourseware) {
        // Bit 0x80000 re-reads coursewareId, which feeds the add-whiteboard button, both page
        // buttons and the page info text.
        this.mVmCourseware = VmCourseware;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setVmGlobal(@Nullable VMGlobal VmGlobal) {
        // Bit 0x100000 is in the mask of every vmGlobal read (account type, members and
        // coursewares visibility, joined, time), so replacing the global model refreshes all of
        // them together.
        this.mVmGlobal = VmGlobal;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setVmOperation(@Nullable VMOperation VmOperation) {
        // Bit 0x200000 re-reads all four operation values: line type, pen color, graph type and
        // eraser width.
        this.mVmOperation = VmOperation;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setVmMember(@Nullable VMMember VmMember) {
        // Bit 0x400000 re-reads member count, online count and student status.
        this.mVmMember = VmMember;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setVmWhiteboard(@Nullable VMWhiteboard VmWhiteboard) {
        // Bit 0x800000 re-reads the whiteboard list and the current whiteboard id used by the page
        // buttons and page info.
        this.mVmWhiteboard = VmWhiteboard;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setHandleRoom(@Nullable RoomActivity HandleRoom) {
        // Bit 0x1000000 is checked only by the 0x3000000 blocks, so it rebuilds the shared click
        // listener and reassigns it to every button without touching visibility or text.
        this.mHandleRoom = HandleRoom;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when an observed LiveData in slot localFieldId emits; the slot
        // number picks the handler and the handler decides which dirty bit to set.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is coursewareId; the unchecked cast relies on
                // updateLiveDataRegistration(0, ...) having been given only this LiveData.
                return onChangeVmCoursewareCoursewareId((android.arch.lifecycle.MutableLiveData<Long>) object, fieldId);
            case 1 :
                return onChangeVmOperationLineType((android.arch.lifecycle.MutableLiveData<Short>) object, fieldId);
            case 2 :
                return onChangeVmGlobalAccountType((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmMemberMemberCount((android.arch.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeVmOperationPenColor((android.arch.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeVmAudioVoiceStatus((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeVmGlobalMembersVisible((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeVmOperationGraphType((android.arch.lifecycle.MutableLiveData<Short>) object, fieldId);
            case 8 :
                return onChangeVmGlobalCoursewaresVisible((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeVmWhiteboardWhiteboards((android.arch.lifecycle.MutableLiveData<java.util.List<renrarix.mq.entity.MQWhiteboard>>) object, fieldId);
            case 10 :
                return onChangeVmMemberOnlineCount((android.arch.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeVmWhiteboardWhiteboardId((android.arch.lifecycle.MutableLiveData<Long>) object, fieldId);
            case 12 :
                return onChangeVmGlobalJoined((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeVmOperationEraserWidth((android.arch.lifecycle.MutableLiveData<Float>) object, fieldId);
            case 14 :
                return onChangeVmGlobalTime((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeVmMemberStudentStatus((android.arch.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        // Unknown slots return false, so no rebind is requested for them.
        return false;
    }
    private boolean onChangeVmCoursewareCoursewareId(android.arch.lifecycle.MutableLiveData<Long> VmCoursewareCoursewareId, int fieldId) {
        // A LiveData change arrives with fieldId 0; returning true makes the base class schedule a
        // rebind, while any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Each slot owns bit 1 << slot: slot 0 is 0x1, slot 15 is 0x8000, keeping the
                    // LiveData bits below the variable bits that start at 0x10000.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOperationLineType(android.arch.lifecycle.MutableLiveData<Short> VmOperationLineType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 triggers the line-type block, which redraws the three tool buttons and
                    // all of their sub-buttons together.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGlobalAccountType(android.arch.lifecycle.MutableLiveData<String> VmGlobalAccountType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is part of most masks because the account type is an input to the
                    // add-whiteboard, courseware, page and voice updates.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberMemberCount(android.arch.lifecycle.MutableLiveData<Integer> VmMemberMemberCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 and the online-count bit 0x400 share one block, since btnMember needs
                    // both counts at once.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOperationPenColor(android.arch.lifecycle.MutableLiveData<Integer> VmOperationPenColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAudioVoiceStatus(android.arch.lifecycle.MutableLiveData<Boolean> VmAudioVoiceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 re-reads only the voice status, but the voice block also reruns the
                    // account type and student status reads so btnVoice gets all three current
                    // values.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGlobalMembersVisible(android.arch.lifecycle.MutableLiveData<Boolean> VmGlobalMembersVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOperationGraphType(android.arch.lifecycle.MutableLiveData<Short> VmOperationGraphType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGlobalCoursewaresVisible(android.arch.lifecycle.MutableLiveData<Boolean> VmGlobalCoursewaresVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x100 changes the visibility of btnAddCourseware and lvCoursewares together.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWhiteboardWhiteboards(android.arch.lifecycle.MutableLiveData<java.util.List<renrarix.mq.entity.MQWhiteboard>> VmWhiteboardWhiteboards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x200 changes the whiteboard list, which both page buttons and the page info
                    // text read.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberOnlineCount(android.arch.lifecycle.MutableLiveData<Integer> VmMemberOnlineCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWhiteboardWhiteboardId(android.arch.lifecycle.MutableLiveData<Long> VmWhiteboardWhiteboardId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGlobalJoined(android.arch.lifecycle.MutableLiveData<Boolean> VmGlobalJoined, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1000 drives only the visibility of the index 31 text view.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOperationEraserWidth(android.arch.lifecycle.MutableLiveData<Float> VmOperationEraserWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2000 refreshes the selection state of the three eraser size buttons.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGlobalTime(android.arch.lifecycle.MutableLiveData<String> VmGlobalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4000 drives only the tvTime text.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberStudentStatus(android.arch.lifecycle.MutableLiveData<Integer> VmMemberStudentStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8000 feeds btnVoice together with the account type and voice status.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local snapshot of the dirty word, so the extra bits ORed in below stay local
        // and never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Variables are read into locals once, so a setter running concurrently cannot hand this
        // pass a mix of old and new objects.
        MemberAdapter memberAdapter = mMemberAdapter;
        CoursewareAdapter coursewareAdapter = mCoursewareAdapter;
        VMAudio vmAudio = mVmAudio;
        VMCourseware vmCourseware = mVmCourseware;
        VMGlobal vmGlobal = mVmGlobal;
        VMOperation vmOperation = mVmOperation;
        VMMember vmMember = mVmMember;
        VMWhiteboard vmWhiteboard = mVmWhiteboard;
        RoomActivity handleRoom = mHandleRoom;
        // All value locals start at null, false or 0; a block that is skipped leaves its local at
        // that default, and only view updates guarded by the same bits read it.
        OnClickListenerImpl handleRoomOnClickAndroidViewViewOnClickListener = null;
        MutableLiveData<Boolean> vmAudioVoiceStatus = null;
        boolean vmAudioVoiceStatusGetValue = false;
        MutableLiveData<Long> vmCoursewareCoursewareId = null;
        long vmCoursewareCoursewareIdGetValue = 0;
        MutableLiveData<List<MQWhiteboard>> vmWhiteboardWhiteboards = null;
        List<MQWhiteboard> vmWhiteboardWhiteboardsGetValue = null;
        MutableLiveData<Long> vmWhiteboardWhiteboardId = null;
        long vmWhiteboardWhiteboardIdGetValue = 0;
        MutableLiveData<String> vmGlobalAccountType = null;
        String vmGlobalAccountTypeGetValue = null;
        MutableLiveData<Boolean> vmGlobalMembersVisible = null;
        boolean vmGlobalMembersVisibleGetValue = false;
        int vmGlobalMembersVisibleViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> vmGlobalCoursewaresVisible = null;
        boolean vmGlobalCoursewaresVisibleGetValue = false;
        int vmGlobalCoursewaresVisibleViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> vmGlobalJoined = null;
        boolean vmGlobalJoinedGetValue = false;
        int vmGlobalJoinedViewGONEViewVISIBLE = 0;
        MutableLiveData<String> vmGlobalTime = null;
        String vmGlobalTimeGetValue = null;
        MutableLiveData<Short> vmOperationLineType = null;
        short vmOperationLineTypeGetValue = 0;
        boolean vmOperationLineTypeErase = false;
        boolean vmOperationLineTypePencil = false;
        boolean vmOperationLineTypeExam = false;
        int vmOperationLineTypeEraseViewVISIBLEViewINVISIBLE = 0;
        int vmOperationLineTypePencilViewVISIBLEViewINVISIBLE = 0;
        int vmOperationLineTypeExamViewVISIBLEViewINVISIBLE = 0;
        MutableLiveData<Integer> vmOperationPenColor = null;
        int vmOperationPenColorGetValue = 0;
        MutableLiveData<Short> vmOperationGraphType = null;
        short vmOperationGraphTypeGetValue = 0;
        MutableLiveData<Float> vmOperationEraserWidth = null;
        float vmOperationEraserWidthGetValue = 0;
        MutableLiveData<Integer> vmMemberMemberCount = null;
        int vmMemberMemberCountGetValue = 0;
        MutableLiveData<Integer> vmMemberOnlineCount = null;
        int vmMemberOnlineCountGetValue = 0;
        MutableLiveData<Integer> vmMemberStudentStatus = null;
        int vmMemberStudentStatusGetValue = 0;

        // Mask 0x2548024 is the voice button's input set: invalidation, the vmMember, vmGlobal and
        // vmAudio variables, and the studentStatus, voiceStatus and accountType slots.
        if ((dirtyFlags & 0x2548024L) != 0) {

                if (vmAudio != null) {
                    // read vm.audio.voiceStatus
                    vmAudioVoiceStatus = vmAudio.getVoiceStatus();
                }
                // Re-points slot 5 at the current LiveData, or drops the observer when it is null,
                // so later emissions of the new object reach onFieldChange as slot 5.
                updateLiveDataRegistration(5, vmAudioVoiceStatus);

            // safeUnbox turns a missing model, a missing LiveData or a null value into false; for
            // example, with vmAudio unset the voice status is treated as off.
            vmAudioVoiceStatusGetValue = ViewDataBinding.safeUnbox(vmAudioVoiceStatus != null ? vmAudioVoiceStatus.getValue() : null);
        }
        // Mask 0x2980a05 covers the inputs of the page buttons: vmWhiteboard, vmGlobal and
        // vmCourseware plus the whiteboardId, whiteboards, accountType and coursewareId slots.
        if ((dirtyFlags & 0x2980a05L) != 0) {

                if (vmCourseware != null) {
                    // read vm.courseware.coursewareId
                    vmCoursewareCoursewareId = vmCourseware.getCoursewareId();
                }
                // Registration happens even when the model is null, which unhooks the observer
                // left from a previous model.
                updateLiveDataRegistration(0, vmCoursewareCoursewareId);

                if (vmWhiteboard != null) {
                    // read vm.whiteboard.whiteboards
                    vmWhiteboardWhiteboards = vmWhiteboard.getWhiteboards();
                    // read vm.whiteboard.whiteboardId
                    vmWhiteboardWhiteboardId = vmWhiteboard.getWhiteboardId();
                }
                // Both whiteboard LiveData objects are registered in the same pass because every
                // view that reads one also reads the other.
                updateLiveDataRegistration(9, vmWhiteboardWhiteboards);
                updateLiveDataRegistration(11, vmWhiteboardWhiteboardId);

                // The list is left as a reference and not unboxed, so the helpers that receive it
                // get null when the whiteboard model or its list is absent.
                if (vmWhiteboardWhiteboards != null) {
                    // read vm.whiteboard.whiteboards.getValue()
                    vmWhiteboardWhiteboardsGetValue = vmWhiteboardWhiteboards.getValue();
                }
            // Ids default to 0 when the model or value is missing, and that 0 is what the page and
            // whiteboard helpers receive.
            vmCoursewareCoursewareIdGetValue = ViewDataBinding.safeUnbox(vmCoursewareCoursewareId != null ? vmCoursewareCoursewareId.getValue() : null);
            vmWhiteboardWhiteboardIdGetValue = ViewDataBinding.safeUnbox(vmWhiteboardWhiteboardId != null ? vmWhiteboardWhiteboardId.getValue() : null);
        }
        // Outer mask 0x2dcdb65 is the union of the five vmGlobal sub-blocks below, so the inner
        // checks run only when at least one of them is needed.
        if ((dirtyFlags & 0x2dcdb65L) != 0) {

            // The account type is re-read whenever any consumer of it is dirty, including
            // whiteboard, courseware, member and audio changes, because it is passed to the
            // helpers in those blocks.
            if ((dirtyFlags & 0x2dc8a25L) != 0) {

                    if (vmGlobal != null) {
                        // read vm.global.accountType
                        vmGlobalAccountType = vmGlobal.getAccountType();
                    }
                    updateLiveDataRegistration(2, vmGlobalAccountType);

                    if (vmGlobalAccountType != null) {
                        // read vm.global.accountType.getValue()
                        vmGlobalAccountTypeGetValue = vmGlobalAccountType.getValue();
                    }
            }
            // Mask 0x2100040: full invalidation, vmGlobal, or the membersVisible slot.
            if ((dirtyFlags & 0x2100040L) != 0) {

                    if (vmGlobal != null) {
                        // read vm.global.membersVisible
                        vmGlobalMembersVisible = vmGlobal.getMembersVisible();
                    }
                    updateLiveDataRegistration(6, vmGlobalMembersVisible);

                    // With no value the members list defaults to false and so becomes GONE.
                    vmGlobalMembersVisibleGetValue = ViewDataBinding.safeUnbox(vmGlobalMembersVisible != null ? vmGlobalMembersVisible.getValue() : null);

                if((dirtyFlags & 0x2100040L) != 0) {
                    if(vmGlobalMembersVisibleGetValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                    // read vm.global.membersVisible.getValue() ? View.VISIBLE : View.GONE
                    vmGlobalMembersVisibleViewVISIBLEViewGONE = vmGlobalMembersVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            // Mask 0x2100100: full invalidation, vmGlobal, or the coursewaresVisible slot.
            if ((dirtyFlags & 0x2100100L) != 0) {

                    if (vmGlobal != null) {
                        // read vm.global.coursewaresVisible
                        vmGlobalCoursewaresVisible = vmGlobal.getCoursewaresVisible();
                    }
                    updateLiveDataRegistration(8, vmGlobalCoursewaresVisible);

                    vmGlobalCoursewaresVisibleGetValue = ViewDataBinding.safeUnbox(vmGlobalCoursewaresVisible != null ? vmGlobalCoursewaresVisible.getValue() : null);

                if((dirtyFlags & 0x2100100L) != 0) {
                    if(vmGlobalCoursewaresVisibleGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                    // read vm.global.coursewaresVisible.getValue() ? View.VISIBLE : View.GONE
                    vmGlobalCoursewaresVisibleViewVISIBLEViewGONE = vmGlobalCoursewaresVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            // Mask 0x2101000: full invalidation, vmGlobal, or the joined slot.
            if ((dirtyFlags & 0x2101000L) != 0) {

                    if (vmGlobal != null) {
                        // read vm.global.joined
                        vmGlobalJoined = vmGlobal.getJoined();
                    }
                    updateLiveDataRegistration(12, vmGlobalJoined);

                    // The visibility is inverted here: joined true gives GONE and a missing or
                    // false value gives VISIBLE.
                    vmGlobalJoinedGetValue = ViewDataBinding.safeUnbox(vmGlobalJoined != null ? vmGlobalJoined.getValue() : null);

                if((dirtyFlags & 0x2101000L) != 0) {
                    if(vmGlobalJoinedGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // read vm.global.joined.getValue() ? View.GONE : View.VISIBLE
                    vmGlobalJoinedViewGONEViewVISIBLE = vmGlobalJoinedGetValue ? View.GONE : View.VISIBLE;
            }
            // Mask 0x2104000: full invalidation, vmGlobal, or the time slot.
            if ((dirtyFlags & 0x2104000L) != 0) {

                    if (vmGlobal != null) {
                        // read vm.global.time
                        vmGlobalTime = vmGlobal.getTime();
                    }
                    updateLiveDataRegistration(14, vmGlobalTime);

                    // Time stays null when the model or LiveData is missing, and that null is what
                    // tvTime receives.
                    if (vmGlobalTime != null) {
                        // read vm.global.time.getValue()
                        vmGlobalTimeGetValue = vmGlobalTime.getValue();
                    }
            }
        }
        // Outer mask 0x2202092 covers the four vmOperation reads: invalidation, the vmOperation
        // variable and slots 1, 4, 7 and 13.
        if ((dirtyFlags & 0x2202092L) != 0) {

            if ((dirtyFlags & 0x2200002L) != 0) {

                    if (vmOperation != null) {
                        // read vm.operation.lineType
                        vmOperationLineType = vmOperation.getLineType();
                    }
                    updateLiveDataRegistration(1, vmOperationLineType);

                // A missing line type unboxes to 0, which matches none of the three tool values,
                // so all three sub-button rows become INVISIBLE.
                vmOperationLineTypeGetValue = ViewDataBinding.safeUnbox(vmOperationLineType != null ? vmOperationLineType.getValue() : null);

                // line types: 1 pen, 2 eraser, 3 graph
                vmOperationLineTypeErase = vmOperationLineTypeGetValue == 2;
                vmOperationLineTypePencil = vmOperationLineTypeGetValue == 1;
                vmOperationLineTypeExam = vmOperationLineTypeGetValue == 3;

                // Worked case: line type 2 sets erase true and the other two false, so only the
                // eraser size and clear buttons become VISIBLE.
                if((dirtyFlags & 0x2200002L) != 0) {
                    if(vmOperationLineTypeErase) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x2200002L) != 0) {
                    if(vmOperationLineTypePencil) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0x2200002L) != 0) {
                    if(vmOperationLineTypeExam) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                    // INVISIBLE rather than GONE keeps the hidden sub-buttons' space in the
                    // layout, so toolbar positions do not shift when switching tools.
                    vmOperationLineTypeEraseViewVISIBLEViewINVISIBLE = vmOperationLineTypeErase ? View.VISIBLE : View.INVISIBLE;
                    vmOperationLineTypePencilViewVISIBLEViewINVISIBLE = vmOperationLineTypePencil ? View.VISIBLE : View.INVISIBLE;
                    vmOperationLineTypeExamViewVISIBLEViewINVISIBLE = vmOperationLineTypeExam ? View.VISIBLE : View.INVISIBLE;
            }
            // Mask 0x2200010: full invalidation, vmOperation, or the penColor slot; a missing
            // color unboxes to 0.
            if ((dirtyFlags & 0x2200010L) != 0) {

                    if (vmOperation != null) {
                        // read vm.operation.penColor
                        vmOperationPenColor = vmOperation.getPenColor();
                    }
                    updateLiveDataRegistration(4, vmOperationPenColor);

                vmOperationPenColorGetValue = ViewDataBinding.safeUnbox(vmOperationPenColor != null ? vmOperationPenColor.getValue() : null);
            }
            // Mask 0x2200080: full invalidation, vmOperation, or the graphType slot; a missing
            // type unboxes to 0, which equals none of the five graph values passed below.
            if ((dirtyFlags & 0x2200080L) != 0) {

                    if (vmOperation != null) {
                        // read vm.operation.graphType
                        vmOperationGraphType = vmOperation.getGraphType();
                    }
                    updateLiveDataRegistration(7, vmOperationGraphType);

                vmOperationGraphTypeGetValue = ViewDataBinding.safeUnbox(vmOperationGraphType != null ? vmOperationGraphType.getValue() : null);
            }
            // Mask 0x2202000: full invalidation, vmOperation, or the eraserWidth slot; a missing
            // width unboxes to 0.0.
            if ((dirtyFlags & 0x2202000L) != 0) {

                    if (vmOperation != null) {
                        // read vm.operation.eraserWidth
                        vmOperationEraserWidth = vmOperation.getEraserWidth();
                    }
                    updateLiveDataRegistration(13, vmOperationEraserWidth);

                vmOperationEraserWidthGetValue = ViewDataBinding.safeUnbox(vmOperationEraserWidth != null ? vmOperationEraserWidth.getValue() : null);
            }
        }
        // Outer mask 0x254842c is the union of the two member sub-blocks.
        if ((dirtyFlags & 0x254842cL) != 0) {

            // Both counts are read and registered together because btnMember is updated from the
            // pair.
            if ((dirtyFlags & 0x2400408L) != 0) {

                    if (vmMember != null) {
                        // read vm.member.memberCount
                        vmMemberMemberCount = vmMember.getMemberCount();
                        // read vm.member.onlineCount
                        vmMemberOnlineCount = vmMember.getOnlineCount();
                    }
                    updateLiveDataRegistration(3, vmMemberMemberCount);
                    updateLiveDataRegistration(10, vmMemberOnlineCount);

                    vmMemberMemberCountGetValue = ViewDataBinding.safeUnbox(vmMemberMemberCount != null ? vmMemberMemberCount.getValue() : null);
                    vmMemberOnlineCountGetValue = ViewDataBinding.safeUnbox(vmMemberOnlineCount != null ? vmMemberOnlineCount.getValue() : null);
            }
            // Same mask as the voice-status block, so student status, voice status and account
            // type are all fresh whenever btnVoice is updated.
            if ((dirtyFlags & 0x2548024L) != 0) {

                    if (vmMember != null) {
                        // read vm.member.studentStatus
                        vmMemberStudentStatus = vmMember.getStudentStatus();
                    }
                    updateLiveDataRegistration(15, vmMemberStudentStatus);

                    vmMemberStudentStatusGetValue = ViewDataBinding.safeUnbox(vmMemberStudentStatus != null ? vmMemberStudentStatus.getValue() : null);
            }
        }
        // Mask 0x3000000: full invalidation or a new handleRoom.
        if ((dirtyFlags & 0x3000000L) != 0) {

                // One listener instance is created lazily and kept in a field, so later passes
                // only repoint it at the current activity; with no activity the local stays null.
                if (handleRoom != null) {
                    // read (handleRoom)::onClick
                    handleRoomOnClickAndroidViewViewOnClickListener = (((mHandleRoomOnClickAndroidViewViewOnClickListener == null) ? (mHandleRoomOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleRoomOnClickAndroidViewViewOnClickListener).setValue(handleRoom));
                }
        }
        // Every button in the layout gets the same listener, so the activity tells them apart by
        // the view passed to its onClick; a null activity installs a null listener on all of them.
        if ((dirtyFlags & 0x3000000L) != 0) {

            this.btnAddCourseware.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnAddWhiteboard.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnAlbum.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnCamera.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnCourseware.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnEraser.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnEraserClear.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnEraserLarge.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnEraserNormal.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnEraserSmall.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnExit.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnGraph.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnGraphCircle.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnGraphCoordinateAxis.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnGraphLine.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnGraphNumberAxis.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnGraphRect.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnMember.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnNextPage.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnPen.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnPenBlack.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnPenBlue.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnPenPurple.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnPenRed.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnPrePage.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
            this.btnVoice.setOnClickListener(handleRoomOnClickAndroidViewViewOnClickListener);
        }
        // The add-courseware button and the courseware list appear and disappear together; GONE
        // frees their layout space.
        if ((dirtyFlags & 0x2100100L) != 0) {

            this.btnAddCourseware.setVisibility(vmGlobalCoursewaresVisibleViewVISIBLEViewGONE);
            this.lvCoursewares.setVisibility(vmGlobalCoursewaresVisibleViewVISIBLEViewGONE);
        }
        // Mask 0x2180005 reruns this on vmGlobal, vmCourseware, account type or courseware id, the
        // two values the helper receives.
        if ((dirtyFlags & 0x2180005L) != 0) {

            VMWhiteboard.whiteboardVisiableElseGone(this.btnAddWhiteboard, vmGlobalAccountTypeGetValue, vmCoursewareCoursewareIdGetValue);
        }
        // The courseware button and the page info share one helper and one input, the account
        // type.
        if ((dirtyFlags & 0x2100004L) != 0) {

            VMGlobal.teacherVisiableElseGone(this.btnCourseware, vmGlobalAccountTypeGetValue);
            VMGlobal.teacherVisiableElseGone(this.tvPageInfo, vmGlobalAccountTypeGetValue);
        }
        // Each tool button is passed its own line-type value (eraser 2, graph 3, pen 1) together
        // with the current one, and its sub-buttons take the matching VISIBLE or INVISIBLE value
        // computed above.
        if ((dirtyFlags & 0x2200002L) != 0) {

            RoomActivity.selectedLineType(this.btnEraser, 2, vmOperationLineTypeGetValue);
            this.btnEraserClear.setVisibility(vmOperationLineTypeEraseViewVISIBLEViewINVISIBLE);
            this.btnEraserLarge.setVisibility(vmOperationLineTypeEraseViewVISIBLEViewINVISIBLE);
            this.btnEraserNormal.setVisibility(vmOperationLineTypeEraseViewVISIBLEViewINVISIBLE);
            this.btnEraserSmall.setVisibility(vmOperationLineTypeEraseViewVISIBLEViewINVISIBLE);
            RoomActivity.selectedLineType(this.btnGraph, 3, vmOperationLineTypeGetValue);
            this.btnGraphCircle.setVisibility(vmOperationLineTypeExamViewVISIBLEViewINVISIBLE);
            this.btnGraphCoordinateAxis.setVisibility(vmOperationLineTypeExamViewVISIBLEViewINVISIBLE);
            this.btnGraphLine.setVisibility(vmOperationLineTypeExamViewVISIBLEViewINVISIBLE);
            this.btnGraphNumberAxis.setVisibility(vmOperationLineTypeExamViewVISIBLEViewINVISIBLE);
            this.btnGraphRect.setVisibility(vmOperationLineTypeExamViewVISIBLEViewINVISIBLE);
            RoomActivity.selectedLineType(this.btnPen, 1, vmOperationLineTypeGetValue);
            this.btnPenBlack.setVisibility(vmOperationLineTypePencilViewVISIBLEViewINVISIBLE);
            this.btnPenBlue.setVisibility(vmOperationLineTypePencilViewVISIBLEViewINVISIBLE);
            this.btnPenPurple.setVisibility(vmOperationLineTypePencilViewVISIBLEViewINVISIBLE);
            this.btnPenRed.setVisibility(vmOperationLineTypePencilViewVISIBLEViewINVISIBLE);
        }
        // Each size button is passed its own width constant (large 0.04, normal 0.02, small 0.01)
        // together with the current width.
        if ((dirtyFlags & 0x2202000L) != 0) {

            RoomActivity.selectedEraserWidth(this.btnEraserLarge, 0.04F, vmOperationEraserWidthGetValue);
            RoomActivity.selectedEraserWidth(this.btnEraserNormal, 0.02F, vmOperationEraserWidthGetValue);
            RoomActivity.selectedEraserWidth(this.btnEraserSmall, 0.01F, vmOperationEraserWidthGetValue);
        }
        if ((dirtyFlags & 0x2200080L) != 0) {

            RoomActivity.selectedGraph(this.btnGraphCircle, 3, vmOperationGraphTypeGetValue);
            RoomActivity.selectedGraph(this.btnGraphCoordinateAxis, 5, vmOperationGraphTypeGetValue);
            RoomActivity.selectedGraph(this.btnGraphLine, 1, vmOperationGraphTypeGetValue);
            RoomActivity.selectedGraph(this.btnGraphNumberAxis, 4, vmOperationGraphTypeGetValue);
            RoomActivity.selectedGraph(this.btnGraphRect, 2, vmOperationGraphTypeGetValue);
        }
        // Runs on vmMember, online count or member count, so the helper always gets both counts
        // from the same pass.
        if ((dirtyFlags & 0x2400408L) != 0) {

            RoomActivity.onlineCountChanged(this.btnMember, vmMemberOnlineCountGetValue, vmMemberMemberCountGetValue);
        }
        // Both page buttons get the same four values: account type, courseware id, whiteboard id
        // and whiteboard list.
        if ((dirtyFlags & 0x2980a05L) != 0) {

            VMWhiteboard.nextButtonVisiableOrInvisiable(this.btnNextPage, vmGlobalAccountTypeGetValue, vmCoursewareCoursewareIdGetValue, vmWhiteboardWhiteboardIdGetValue, vmWhiteboardWhiteboardsGetValue);
            VMWhiteboard.previousButtonVisiableOrInvisiable(this.btnPrePage, vmGlobalAccountTypeGetValue, vmCoursewareCoursewareIdGetValue, vmWhiteboardWhiteboardIdGetValue, vmWhiteboardWhiteboardsGetValue);
        }
        // Each color button is passed its own color constant together with the current pen color,
        // in the same form as the tool and shape buttons.
        if ((dirtyFlags & 0x2200010L) != 0) {

            // ARGB pen colors: black, blue, purple, red
            RoomActivity.selectedPenColor(this.btnPenBlack, -12829636, vmOperationPenColorGetValue);
            RoomActivity.selectedPenColor(this.btnPenBlue, -13261105, vmOperationPenColorGetValue);
            RoomActivity.selectedPenColor(this.btnPenPurple, -2149514, vmOperationPenColorGetValue);
            RoomActivity.selectedPenColor(this.btnPenRed, -900261, vmOperationPenColorGetValue);
        }
        // btnVoice's helper combines account type, student status and voice status; missing values
        // arrive as null, 0 and false.
        if ((dirtyFlags & 0x2548024L) != 0) {

            VMMember.studentStatus(this.btnVoice, vmGlobalAccountTypeGetValue, vmMemberStudentStatusGetValue, vmAudioVoiceStatusGetValue);
        }
        // The adapter is set only when its own bit or a full invalidation is present, so
        // courseware list changes alone do not reset the list.
        if ((dirtyFlags & 0x2020000L) != 0) {

            this.lvCoursewares.setAdapter(coursewareAdapter);
        }
        if ((dirtyFlags & 0x2010000L) != 0) {

            this.lvMembers.setAdapter(memberAdapter);
        }
        // Visibility of the members list is separate from its adapter, so toggling it keeps the
        // list contents.
        if ((dirtyFlags & 0x2100040L) != 0) {

            this.lvMembers.setVisibility(vmGlobalMembersVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2101000L) != 0) {

            this.mboundView31.setVisibility(vmGlobalJoinedViewGONEViewVISIBLE);
        }
        // Mask 0x2880a01 leaves out the account type and vmGlobal, since the page info helper here
        // takes only the courseware id, whiteboard id and whiteboard list.
        if ((dirtyFlags & 0x2880a01L) != 0) {

            VMWhiteboard.pageInfo(this.tvPageInfo, vmCoursewareCoursewareIdGetValue, vmWhiteboardWhiteboardIdGetValue, vmWhiteboardWhiteboardsGetValue);
        }
        // Runs on vmGlobal or its time slot; the text comes straight from the LiveData value with
        // no formatting in this class.
        if ((dirtyFlags & 0x2104000L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, vmGlobalTimeGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity currently receiving clicks; it is written only through setValue.
         */
        private com.renrarix.android.eduonline.view.room.activity.RoomActivity value;
        /**
         * Returning null for a null activity lets the caller install no listener while the cached
         * instance stays available for reuse.
         */
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.room.activity.RoomActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click with the clicked view to the activity's onClick, so one handler
            // serves every button.
            this.value.onClick(arg0); 
        }
    }
}
