/*
 * Keeps the buttons, lists and text views of a phone room layout in step with nine bindable
 * variables: two list adapters, six view models and the room activity. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, reads only the LiveData values whose inputs changed, and
 * pushes the results into the views, so one change touches only the views that depend on it. Each
 * of the sixteen LiveData values has a fixed observer slot from 0 to 15, and that number is both
 * its bit in mDirtyFlags and the localFieldId passed to onFieldChange. One shared
 * OnClickListenerImpl forwards every button click to the bound activity.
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

public class RoomActivityRoomPhoneBindingImpl extends RoomActivityRoomPhoneBinding  {

    /**
     * No layouts are included into this one, so there is no included-binding table and mapBindings
     * receives null for it.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found by id and stored in slots 32 to 37
     * of the bindings array, after the slots that mapBindings fills from layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, the view with id wbv lands in bindings[36], and the constructor then passes
        // it to the base class as the WBView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_split_time, 32);
        sViewsWithIds.put(R.id.v_split_pen_color, 33);
        sViewsWithIds.put(R.id.v_split_pen, 34);
        sViewsWithIds.put(R.id.rl_wbv, 35);
        sViewsWithIds.put(R.id.wbv, 36);
        sViewsWithIds.put(R.id.fl_video, 37);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * mboundView2 receives the global time text, and the visibility of mboundView31 follows the
     * joined flag; both are taken straight from the bindings array in the constructor.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView31;
    // listener
    private OnClickListenerImpl mHandleRoomOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree from root and fills a 38-element array, covering indexes
     * 0 to 37, which the private constructor then unpacks.
     */
    public RoomActivityRoomPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the array by index. A slot number used in sViewsWithIds must match the index read
     * here, otherwise the wrong view reaches a field or a cast fails with ClassCastException.
     */
    private RoomActivityRoomPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed here is the number of LiveData observer slots, which matches the
        // localFieldId cases 0 to 15 handled in onFieldChange.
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
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.ListView) bindings[24]
            , (android.widget.ListView) bindings[27]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.support.v7.widget.AppCompatTextView) bindings[29]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[32]
            , (com.renrarix.android.eduonline.view.room.widget.WBView) bindings[36]
            );
        // Clears the tag that mapBindings used to find each bound view, so the placeholder no
        // longer sits on the view.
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
        // The root layout is bindings[0]. Its tag is cleared too, before setRootTag stores this
        // binding on the root view.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView31 = (android.support.v7.widget.AppCompatTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.tvPageInfo.setTag(null);
        // Storing the binding on the root lets the data binding library return this same instance
        // when asked for the binding of that view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view even if no
        // variable is ever set. Before this call mDirtyFlags holds -1L, so hasPendingBindings
        // already reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 25 (0x2000000) appears in every mask that
                // executeBindings tests, so this bit alone makes every block run, and any bits set
                // earlier add nothing.
                mDirtyFlags = 0x2000000L;
        }
        // The rebind is scheduled rather than run inline, so the views change only when
        // executeBindings next runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and change handlers use. Any set bit means a pass
        // is still due; with no included layouts, this binding's own flags give the whole answer.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id to the matching typed setter. A value of the wrong type throws
     * ClassCastException at the cast. An id this layout does not declare changes nothing and
     * returns false, so the caller can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setMemberAdapter((com.renrarix.android.eduonline.view.room.adapter.MemberAdapter) variable);
        }
        else if (12 == variableId) {
            setCoursewareAdapter((com.renrarix.android.eduonline.view.room.adapter.CoursewareAdapter) variable);
        }
        else if (33 == variableId) {
            setVmAudio((com.renrarix.android.eduonline.vm.room.viewmodel.VMAudio) variable);
        }
        else if (32 == variableId) {
            setVmCourseware((com.renrarix.android.eduonline.vm.room.viewmodel.VMCourseware) variable);
        }
        else if (24 == variableId) {
            setVmGlobal((com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal) variable);
        }
        else if (50 == variableId) {
            setVmOperation((com.renrarix.android.eduonline.vm.room.viewmodel.VMOperation) variable);
        }
        else if (44 == variableId) {
            setVmMember((com.renrarix.android.eduonline.vm.room.viewmodel.VMMember) variable);
        }
        else if (51 == variableId) {
            setVmWhiteboard((com.renrarix.android.eduonline.vm.room.viewmodel.VMWhiteboard) variable);
        }
        else if (57 == variableId) {
            setHandleRoom((com.renrarix.android.eduonline.view.room.activity.RoomActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberAdapter(@Nullable com.renrarix.android.eduonline.view.room.adapter.MemberAdapter MemberAdapter) {
        // Each setter takes the same three steps: store the reference, set the variable's own bit
        // under the lock, then notify property listeners and request a rebind. Bit 16 (0x10000)
        // appears only in the mask guarding the setAdapter call on lvMembers, so a new member
        // adapter triggers nothing else.
        this.mMemberAdapter = MemberAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Lets callbacks registered on this binding through addOnPropertyChangedCallback react to
        // the change by its variable id, 20.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCoursewareAdapter(@Nullable com.renrarix.android.eduonline.view.room.adapter.CoursewareAdapter CoursewareAdapter) {
        // Bit 17 (0x20000) reaches only the setAdapter call on lvCoursewares.
        this.mCoursewareAdapter = CoursewareAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setVmAudio(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMAudio VmAudio) {
        // Bit 18 (0x40000) re-reads the voice status. Because the accountType and student-status
        // masks also contain it, it refreshes the studentStatus call on btnVoice, which needs all
        // three values.
        this.mVmAudio = VmAudio;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setVmCourseware(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMCourseware VmCourseware) {
        // Bit 19 (0x80000) re-reads the courseware id together with the whiteboard list and id.
        // These feed the add-whiteboard button, both page buttons and the page info text.
        this.mVmCourseware = VmCourseware;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setVmGlobal(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal VmGlobal) {
        // Bit 20 (0x100000) is in every vmGlobal block's mask and in every view mask that uses the
        // account type. Replacing vmGlobal therefore re-reads all five of its LiveData values and
        // re-applies the time, the list visibilities, the joined view and the account-dependent
        // controls.
        this.mVmGlobal = VmGlobal;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setVmOperation(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMOperation VmOperation) {
        // Bit 21 (0x200000) is in all four vmOperation masks. Line type, pen color, graph type and
        // eraser width are all re-read, and every drawing-tool button is refreshed.
        this.mVmOperation = VmOperation;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setVmMember(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMMember VmMember) {
        // Bit 22 (0x400000) re-reads the member and online counts for btnMember and the student
        // status for btnVoice.
        this.mVmMember = VmMember;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setVmWhiteboard(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMWhiteboard VmWhiteboard) {
        // Bit 23 (0x800000) re-reads the whiteboard list and the current whiteboard id for both
        // page buttons and the page info. The add-whiteboard mask, 0x2180005, does not contain
        // this bit.
        this.mVmWhiteboard = VmWhiteboard;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setHandleRoom(@Nullable com.renrarix.android.eduonline.view.room.activity.RoomActivity HandleRoom) {
        // Bit 24 (0x1000000) appears only in the 0x3000000 masks, so a new activity just rewires
        // the click listener on the twenty-six buttons.
        this.mHandleRoom = HandleRoom;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when the LiveData registered in slot localFieldId emits. Each
        // case number must match the first argument of the corresponding
        // updateLiveDataRegistration call in executeBindings. Returning true makes the base class
        // request a rebind; an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCoursewareCoursewareId((android.arch.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeVmOperationLineType((android.arch.lifecycle.MutableLiveData<java.lang.Short>) object, fieldId);
            case 2 :
                return onChangeVmGlobalAccountType((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMemberMemberCount((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmOperationPenColor((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmAudioVoiceStatus((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmGlobalMembersVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmOperationGraphType((android.arch.lifecycle.MutableLiveData<java.lang.Short>) object, fieldId);
            case 8 :
                return onChangeVmGlobalCoursewaresVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmWhiteboardWhiteboards((android.arch.lifecycle.MutableLiveData<java.util.List<renrarix.mq.entity.MQWhiteboard>>) object, fieldId);
            case 10 :
                return onChangeVmMemberOnlineCount((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeVmWhiteboardWhiteboardId((android.arch.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 12 :
                return onChangeVmGlobalJoined((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVmOperationEraserWidth((android.arch.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 14 :
                return onChangeVmGlobalTime((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmMemberStudentStatus((android.arch.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCoursewareCoursewareId(android.arch.lifecycle.MutableLiveData<java.lang.Long> VmCoursewareCoursewareId, int fieldId) {
        // A LiveData emission arrives with fieldId 0 for the whole value, so only that id sets
        // this slot's bit. The other handlers follow the same pattern, each with its own bit from
        // 0x2 to 0x8000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOperationLineType(android.arch.lifecycle.MutableLiveData<java.lang.Short> VmOperationLineType, int fieldId) {
        // Bit 0x2 for the line type drives the selected state of the three tool buttons and which
        // option row is visible.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGlobalAccountType(android.arch.lifecycle.MutableLiveData<java.lang.String> VmGlobalAccountType, int fieldId) {
        // Bit 0x4 for the account type is in the masks of the add-whiteboard button, the
        // account-gated views, both page buttons and the voice button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberMemberCount(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmMemberMemberCount, int fieldId) {
        // Bit 0x8 for the member count is read only for the btnMember call, together with the
        // online count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOperationPenColor(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmOperationPenColor, int fieldId) {
        // Bit 0x10 for the pen color refreshes only the four pen-color buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAudioVoiceStatus(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmAudioVoiceStatus, int fieldId) {
        // Bit 0x20 for the voice status is in mask 0x2548024, which refreshes btnVoice.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGlobalMembersVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmGlobalMembersVisible, int fieldId) {
        // Bit 0x40 for members-visible is in mask 0x2100040, which refreshes only the visibility
        // of lvMembers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOperationGraphType(android.arch.lifecycle.MutableLiveData<java.lang.Short> VmOperationGraphType, int fieldId) {
        // Bit 0x80 for the graph type refreshes the five graph-shape buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGlobalCoursewaresVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmGlobalCoursewaresVisible, int fieldId) {
        // Bit 0x100 for coursewares-visible drives lvCoursewares and btnAddCourseware together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWhiteboardWhiteboards(android.arch.lifecycle.MutableLiveData<java.util.List<renrarix.mq.entity.MQWhiteboard>> VmWhiteboardWhiteboards, int fieldId) {
        // Bit 0x200 for the whiteboard list feeds both page buttons and the page info.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberOnlineCount(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmMemberOnlineCount, int fieldId) {
        // Bit 0x400 for the online count shares mask 0x2400408 with the member count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWhiteboardWhiteboardId(android.arch.lifecycle.MutableLiveData<java.lang.Long> VmWhiteboardWhiteboardId, int fieldId) {
        // Bit 0x800 for the whiteboard id goes to the same three consumers as the whiteboard list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGlobalJoined(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmGlobalJoined, int fieldId) {
        // Bit 0x1000 for joined refreshes only the visibility of mboundView31.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOperationEraserWidth(android.arch.lifecycle.MutableLiveData<java.lang.Float> VmOperationEraserWidth, int fieldId) {
        // Bit 0x2000 for the eraser width refreshes the three eraser-size buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGlobalTime(android.arch.lifecycle.MutableLiveData<java.lang.String> VmGlobalTime, int fieldId) {
        // Bit 0x4000 for the time refreshes only the text of mboundView2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMemberStudentStatus(android.arch.lifecycle.MutableLiveData<java.lang.Integer> VmMemberStudentStatus, int fieldId) {
        // Bit 0x8000 for the student status is in the voice mask 0x2548024.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock. A change that arrives while the views are
        // being updated then sets a bit in the freshly cleared field and schedules another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses a single reference per
        // variable even if a setter replaces the field meanwhile.
        MemberAdapter memberAdapter = mMemberAdapter;
        CoursewareAdapter coursewareAdapter = mCoursewareAdapter;
        VMAudio vmAudio = mVmAudio;
        VMCourseware vmCourseware = mVmCourseware;
        VMGlobal vmGlobal = mVmGlobal;
        VMOperation vmOperation = mVmOperation;
        VMMember vmMember = mVmMember;
        VMWhiteboard vmWhiteboard = mVmWhiteboard;
        RoomActivity handleRoom = mHandleRoom;
        OnClickListenerImpl handleRoomOnClickAndroidViewViewOnClickListener = null;
        // These defaults (false, 0, 0f or null) are what the views receive when a view model or
        // its LiveData is null.
        boolean vmAudioVoiceStatusGetValue = false;
        long vmCoursewareCoursewareIdGetValue = 0;
        long vmWhiteboardWhiteboardIdGetValue = 0;
        List<MQWhiteboard> vmWhiteboardWhiteboardsGetValue = null;
        String vmGlobalAccountTypeGetValue = null;
        String vmGlobalTimeGetValue = null;
        int membersVisibility = 0;
        int coursewaresVisibility = 0;
        int joinedVisibility = 0;
        short vmOperationLineTypeGetValue = 0;
        int eraserOptionsVisibility = 0;
        int graphOptionsVisibility = 0;
        int penOptionsVisibility = 0;
        int vmOperationPenColorGetValue = 0;
        short vmOperationGraphTypeGetValue = 0;
        float vmOperationEraserWidthGetValue = 0f;
        int vmMemberMemberCountGetValue = 0;
        int vmMemberOnlineCountGetValue = 0;
        int vmMemberStudentStatusGetValue = 0;

        // Worked example: after only setVmMember, the snapshot is 0x400000. It matches this mask
        // 0x2548024, the accountType and student-status masks, and the count mask 0x2400408, but
        // no other view mask, so only btnVoice and btnMember are touched.
        if ((dirtyFlags & 0x2548024L) != 0) {
            MutableLiveData<Boolean> vmAudioVoiceStatus = null;
            if (vmAudio != null) {
                vmAudioVoiceStatus = vmAudio.getVoiceStatus();
            }
            // Registers the LiveData in observer slot 5, replacing whatever the slot held before,
            // or dropping it when the value is null. The value is observed only after a lifecycle
            // owner has been set on this binding.
            updateLiveDataRegistration(5, vmAudioVoiceStatus);
            // safeUnbox turns a null value or a missing LiveData into false.
            vmAudioVoiceStatusGetValue = ViewDataBinding.safeUnbox(vmAudioVoiceStatus != null ? vmAudioVoiceStatus.getValue() : null);
        }
        // The courseware id and the two whiteboard values are read together because both page
        // buttons need all of them. The mask is the union of the inputs of those buttons, the page
        // info and the add-whiteboard button.
        if ((dirtyFlags & 0x2980a05L) != 0) {
            MutableLiveData<Long> vmCoursewareCoursewareId = null;
            if (vmCourseware != null) {
                vmCoursewareCoursewareId = vmCourseware.getCoursewareId();
            }
            updateLiveDataRegistration(0, vmCoursewareCoursewareId);
            MutableLiveData<List<MQWhiteboard>> vmWhiteboardWhiteboards = null;
            MutableLiveData<Long> vmWhiteboardWhiteboardId = null;
            if (vmWhiteboard != null) {
                vmWhiteboardWhiteboards = vmWhiteboard.getWhiteboards();
                vmWhiteboardWhiteboardId = vmWhiteboard.getWhiteboardId();
            }
            updateLiveDataRegistration(9, vmWhiteboardWhiteboards);
            updateLiveDataRegistration(11, vmWhiteboardWhiteboardId);
            Long vmCoursewareCoursewareIdGetValue1 = vmCoursewareCoursewareId != null ? vmCoursewareCoursewareId.getValue() : null;
            if (vmWhiteboardWhiteboards != null) {
                vmWhiteboardWhiteboardsGetValue = vmWhiteboardWhiteboards.getValue();
            }
            Long vmWhiteboardWhiteboardIdGetValue1 = vmWhiteboardWhiteboardId != null ? vmWhiteboardWhiteboardId.getValue() : null;
            vmCoursewareCoursewareIdGetValue = ViewDataBinding.safeUnbox(vmCoursewareCoursewareIdGetValue1);
            vmWhiteboardWhiteboardIdGetValue = ViewDataBinding.safeUnbox(vmWhiteboardWhiteboardIdGetValue1);
        }
        // The outer guard is the union of the five inner vmGlobal masks. Each inner block checks
        // its own narrower mask again, so a change to one vmGlobal value re-reads only what
        // depends on it.
        if ((dirtyFlags & 0x2dcdb65L) != 0) {
            // This mask contains every view mask that passes vmGlobalAccountTypeGetValue:
            // 0x2180005, 0x2100004, 0x2980a05 and 0x2548024. Whenever one of those views is
            // refreshed, the account type has just been re-read and never falls back to the null
            // default.
            if ((dirtyFlags & 0x2dc8a25L) != 0) {
                MutableLiveData<String> vmGlobalAccountType = null;
                if (vmGlobal != null) {
                    vmGlobalAccountType = vmGlobal.getAccountType();
                }
                updateLiveDataRegistration(2, vmGlobalAccountType);
                if (vmGlobalAccountType != null) {
                    vmGlobalAccountTypeGetValue = vmGlobalAccountType.getValue();
                }
            }
            if ((dirtyFlags & 0x2100040L) != 0) {
                MutableLiveData<Boolean> vmGlobalMembersVisible = null;
                if (vmGlobal != null) {
                    vmGlobalMembersVisible = vmGlobal.getMembersVisible();
                }
                updateLiveDataRegistration(6, vmGlobalMembersVisible);
                boolean vmGlobalMembersVisibleGetValue = ViewDataBinding.safeUnbox(vmGlobalMembersVisible != null ? vmGlobalMembersVisible.getValue() : null);
                if((dirtyFlags & 0x2100040L) != 0) {
                    if(vmGlobalMembersVisibleGetValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // GONE removes the list from the layout. A null LiveData or a null value unboxes
                // to false, which hides the list.
                membersVisibility = vmGlobalMembersVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2100100L) != 0) {
                MutableLiveData<Boolean> vmGlobalCoursewaresVisible = null;
                if (vmGlobal != null) {
                    vmGlobalCoursewaresVisible = vmGlobal.getCoursewaresVisible();
                }
                updateLiveDataRegistration(8, vmGlobalCoursewaresVisible);
                boolean vmGlobalCoursewaresVisibleGetValue = ViewDataBinding.safeUnbox(vmGlobalCoursewaresVisible != null ? vmGlobalCoursewaresVisible.getValue() : null);
                if((dirtyFlags & 0x2100100L) != 0) {
                    if(vmGlobalCoursewaresVisibleGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // The same true/false mapping is used for the courseware list, and the result also
                // controls btnAddCourseware.
                coursewaresVisibility = vmGlobalCoursewaresVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2101000L) != 0) {
                MutableLiveData<Boolean> vmGlobalJoined = null;
                if (vmGlobal != null) {
                    vmGlobalJoined = vmGlobal.getJoined();
                }
                updateLiveDataRegistration(12, vmGlobalJoined);
                boolean vmGlobalJoinedGetValue = ViewDataBinding.safeUnbox(vmGlobalJoined != null ? vmGlobalJoined.getValue() : null);
                if((dirtyFlags & 0x2101000L) != 0) {
                    if(vmGlobalJoinedGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // shown only until the room has been joined
                joinedVisibility = vmGlobalJoinedGetValue ? View.GONE : View.VISIBLE;
            }
            // The time string is passed on unconverted; a missing vmGlobal or LiveData leaves it
            // null.
            if ((dirtyFlags & 0x2104000L) != 0) {
                MutableLiveData<String> vmGlobalTime = null;
                if (vmGlobal != null) {
                    vmGlobalTime = vmGlobal.getTime();
                }
                updateLiveDataRegistration(14, vmGlobalTime);
                if (vmGlobalTime != null) {
                    vmGlobalTimeGetValue = vmGlobalTime.getValue();
                }
            }
        }
        // The outer guard is the union of the four vmOperation masks.
        if ((dirtyFlags & 0x2202092L) != 0) {
            if ((dirtyFlags & 0x2200002L) != 0) {
                MutableLiveData<Short> vmOperationLineType = null;
                if (vmOperation != null) {
                    vmOperationLineType = vmOperation.getLineType();
                }
                updateLiveDataRegistration(1, vmOperationLineType);
                // Example: a line type of 3 makes isGraph true, so the graph options become
                // VISIBLE and the pen and eraser options INVISIBLE. A null line type unboxes to 0,
                // which matches none of 1, 2 or 3 and hides all three rows.
                vmOperationLineTypeGetValue = ViewDataBinding.safeUnbox(vmOperationLineType != null ? vmOperationLineType.getValue() : null);
                // line types: 1 = pen, 2 = eraser, 3 = graph
                boolean isEraser = vmOperationLineTypeGetValue == 2;
                boolean isPen = vmOperationLineTypeGetValue == 1;
                boolean isGraph = vmOperationLineTypeGetValue == 3;
                if((dirtyFlags & 0x2200002L) != 0) {
                    if(isEraser) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x2200002L) != 0) {
                    if(isPen) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0x2200002L) != 0) {
                    if(isGraph) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Unlike the GONE used for the lists, INVISIBLE keeps each hidden option button's
                // space, so the surrounding views keep their positions when the tool changes.
                eraserOptionsVisibility = isEraser ? View.VISIBLE : View.INVISIBLE;
                penOptionsVisibility = isPen ? View.VISIBLE : View.INVISIBLE;
                graphOptionsVisibility = isGraph ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x2200010L) != 0) {
                MutableLiveData<Integer> vmOperationPenColor = null;
                if (vmOperation != null) {
                    vmOperationPenColor = vmOperation.getPenColor();
                }
                updateLiveDataRegistration(4, vmOperationPenColor);
                // A null pen color unboxes to 0, which equals none of the four pen constants
                // passed below.
                vmOperationPenColorGetValue = ViewDataBinding.safeUnbox(vmOperationPenColor != null ? vmOperationPenColor.getValue() : null);
            }
            if ((dirtyFlags & 0x2200080L) != 0) {
                MutableLiveData<Short> vmOperationGraphType = null;
                if (vmOperation != null) {
                    vmOperationGraphType = vmOperation.getGraphType();
                }
                updateLiveDataRegistration(7, vmOperationGraphType);
                vmOperationGraphTypeGetValue = ViewDataBinding.safeUnbox(vmOperationGraphType != null ? vmOperationGraphType.getValue() : null);
            }
            if ((dirtyFlags & 0x2202000L) != 0) {
                MutableLiveData<Float> vmOperationEraserWidth = null;
                if (vmOperation != null) {
                    vmOperationEraserWidth = vmOperation.getEraserWidth();
                }
                updateLiveDataRegistration(13, vmOperationEraserWidth);
                // A null eraser width unboxes to 0f, which equals none of the three width
                // constants passed below.
                vmOperationEraserWidthGetValue = ViewDataBinding.safeUnbox(vmOperationEraserWidth != null ? vmOperationEraserWidth.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x254842cL) != 0) {
            // The member and online counts share one mask because btnMember takes both.
            if ((dirtyFlags & 0x2400408L) != 0) {
                MutableLiveData<Integer> vmMemberMemberCount = null;
                MutableLiveData<Integer> vmMemberOnlineCount = null;
                if (vmMember != null) {
                    vmMemberMemberCount = vmMember.getMemberCount();
                    vmMemberOnlineCount = vmMember.getOnlineCount();
                }
                updateLiveDataRegistration(3, vmMemberMemberCount);
                updateLiveDataRegistration(10, vmMemberOnlineCount);
                Integer memberCount = vmMemberMemberCount != null ? vmMemberMemberCount.getValue() : null;
                Integer onlineCount = vmMemberOnlineCount != null ? vmMemberOnlineCount.getValue() : null;
                vmMemberMemberCountGetValue = ViewDataBinding.safeUnbox(memberCount);
                vmMemberOnlineCountGetValue = ViewDataBinding.safeUnbox(onlineCount);
            }
            // This mask equals the voice-status mask, since both values feed the single
            // studentStatus call on btnVoice.
            if ((dirtyFlags & 0x2548024L) != 0) {
                MutableLiveData<Integer> vmMemberStudentStatus = null;
                if (vmMember != null) {
                    vmMemberStudentStatus = vmMember.getStudentStatus();
                }
                updateLiveDataRegistration(15, vmMemberStudentStatus);
                vmMemberStudentStatusGetValue = ViewDataBinding.safeUnbox(vmMemberStudentStatus != null ? vmMemberStudentStatus.getValue() : null);
            }
        }
        // The listener object is created once and reused; setValue points it at the current
        // activity. When handleRoom is null, the local stays null and the block below installs
        // null listeners, so the buttons stop forwarding clicks.
        if ((dirtyFlags & 0x3000000L) != 0 && handleRoom != null) {
            handleRoomOnClickAndroidViewViewOnClickListener = (((mHandleRoomOnClickAndroidViewViewOnClickListener == null) ? (mHandleRoomOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleRoomOnClickAndroidViewViewOnClickListener).setValue(handleRoom));
        }
        // All twenty-six buttons share one listener, so the activity's onClick receives every
        // click along with the clicked view.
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
        // The add-courseware button and the courseware list share one visibility value, so they
        // appear and disappear together.
        if ((dirtyFlags & 0x2100100L) != 0) {
            this.btnAddCourseware.setVisibility(coursewaresVisibility);
            this.lvCoursewares.setVisibility(coursewaresVisibility);
        }
        if ((dirtyFlags & 0x2180005L) != 0) {
            // Receives the account type and the current courseware id. Its mask covers those two
            // LiveData bits, their owning view models and bit 25.
            VMWhiteboard.whiteboardVisiableElseGone(this.btnAddWhiteboard, vmGlobalAccountTypeGetValue, vmCoursewareCoursewareIdGetValue);
        }
        if ((dirtyFlags & 0x2100004L) != 0) {
            // btnCourseware and tvPageInfo both depend only on the account type, so they are
            // refreshed when it or vmGlobal changes.
            VMGlobal.teacherVisiableElseGone(this.btnCourseware, vmGlobalAccountTypeGetValue);
            VMGlobal.teacherVisiableElseGone(this.tvPageInfo, vmGlobalAccountTypeGetValue);
        }
        if ((dirtyFlags & 0x2200002L) != 0) {
            // Each tool button gets its own line-type constant (eraser 2, graph 3, pen 1) along
            // with the current line type. This is the same numbering that sets the option-row
            // visibilities above.
            RoomActivity.selectedLineType(this.btnEraser, 2, vmOperationLineTypeGetValue);
            this.btnEraserClear.setVisibility(eraserOptionsVisibility);
            this.btnEraserLarge.setVisibility(eraserOptionsVisibility);
            this.btnEraserNormal.setVisibility(eraserOptionsVisibility);
            this.btnEraserSmall.setVisibility(eraserOptionsVisibility);
            RoomActivity.selectedLineType(this.btnGraph, 3, vmOperationLineTypeGetValue);
            this.btnGraphCircle.setVisibility(graphOptionsVisibility);
            this.btnGraphCoordinateAxis.setVisibility(graphOptionsVisibility);
            this.btnGraphLine.setVisibility(graphOptionsVisibility);
            this.btnGraphNumberAxis.setVisibility(graphOptionsVisibility);
            this.btnGraphRect.setVisibility(graphOptionsVisibility);
            RoomActivity.selectedLineType(this.btnPen, 1, vmOperationLineTypeGetValue);
            this.btnPenBlack.setVisibility(penOptionsVisibility);
            this.btnPenBlue.setVisibility(penOptionsVisibility);
            this.btnPenPurple.setVisibility(penOptionsVisibility);
            this.btnPenRed.setVisibility(penOptionsVisibility);
        }
        if ((dirtyFlags & 0x2202000L) != 0) {
            // Each eraser-size button is passed its own width constant together with the current
            // eraser width.
            RoomActivity.selectedEraserWidth(this.btnEraserLarge, 0.04f, vmOperationEraserWidthGetValue);
            RoomActivity.selectedEraserWidth(this.btnEraserNormal, 0.02f, vmOperationEraserWidthGetValue);
            RoomActivity.selectedEraserWidth(this.btnEraserSmall, 0.01f, vmOperationEraserWidthGetValue);
        }
        if ((dirtyFlags & 0x2200080L) != 0) {
            RoomActivity.selectedGraph(this.btnGraphCircle, 3, vmOperationGraphTypeGetValue);
            RoomActivity.selectedGraph(this.btnGraphCoordinateAxis, 5, vmOperationGraphTypeGetValue);
            RoomActivity.selectedGraph(this.btnGraphLine, 1, vmOperationGraphTypeGetValue);
            RoomActivity.selectedGraph(this.btnGraphNumberAxis, 4, vmOperationGraphTypeGetValue);
            RoomActivity.selectedGraph(this.btnGraphRect, 2, vmOperationGraphTypeGetValue);
        }
        if ((dirtyFlags & 0x2400408L) != 0) {
            // Passes the online count first and the member count second.
            RoomActivity.onlineCountChanged(this.btnMember, vmMemberOnlineCountGetValue, vmMemberMemberCountGetValue);
        }
        if ((dirtyFlags & 0x2980a05L) != 0) {
            // Both page buttons receive the same four inputs: account type, courseware id,
            // whiteboard id and whiteboard list.
            VMWhiteboard.nextButtonVisiableOrInvisiable(this.btnNextPage, vmGlobalAccountTypeGetValue, vmCoursewareCoursewareIdGetValue, vmWhiteboardWhiteboardIdGetValue, vmWhiteboardWhiteboardsGetValue);
            VMWhiteboard.previousButtonVisiableOrInvisiable(this.btnPrePage, vmGlobalAccountTypeGetValue, vmCoursewareCoursewareIdGetValue, vmWhiteboardWhiteboardIdGetValue, vmWhiteboardWhiteboardsGetValue);
        }
        if ((dirtyFlags & 0x2200010L) != 0) {
            // Each pen-color button gets its own color constant along with the current pen color.
            RoomActivity.selectedPenColor(this.btnPenBlack, 0xff3c3c3c, vmOperationPenColorGetValue);
            RoomActivity.selectedPenColor(this.btnPenBlue, 0xff35a6cf, vmOperationPenColorGetValue);
            RoomActivity.selectedPenColor(this.btnPenPurple, 0xffdf3376, vmOperationPenColorGetValue);
            RoomActivity.selectedPenColor(this.btnPenRed, 0xfff2435b, vmOperationPenColorGetValue);
        }
        if ((dirtyFlags & 0x2548024L) != 0) {
            // Needs the account type, the student status and the voice status. A change to any of
            // them, or to vmGlobal, vmMember or vmAudio, refreshes btnVoice.
            VMMember.studentStatus(this.btnVoice, vmGlobalAccountTypeGetValue, vmMemberStudentStatusGetValue, vmAudioVoiceStatusGetValue);
        }
        if ((dirtyFlags & 0x2020000L) != 0) {
            // Runs only on bit 17 or a full invalidate, so unrelated changes never call setAdapter
            // again on the list.
            this.lvCoursewares.setAdapter(coursewareAdapter);
        }
        if ((dirtyFlags & 0x2010000L) != 0) {
            this.lvMembers.setAdapter(memberAdapter);
        }
        if ((dirtyFlags & 0x2100040L) != 0) {
            this.lvMembers.setVisibility(membersVisibility);
        }
        if ((dirtyFlags & 0x2104000L) != 0) {
            // TextViewBindingAdapter compares the new value with the current text and calls
            // setText only when the contents differ.
            TextViewBindingAdapter.setText(this.mboundView2, vmGlobalTimeGetValue);
        }
        if ((dirtyFlags & 0x2101000L) != 0) {
            // The visibility comes from the joined value computed above.
            this.mboundView31.setVisibility(joinedVisibility);
        }
        if ((dirtyFlags & 0x2880a01L) != 0) {
            // pageInfo takes no account type, so its mask 0x2880a01 leaves out the accountType and
            // vmGlobal bits that the page-button mask includes.
            VMWhiteboard.pageInfo(this.tvPageInfo, vmCoursewareCoursewareIdGetValue, vmWhiteboardWhiteboardIdGetValue, vmWhiteboardWhiteboardsGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to. setValue replaces it on each pass that has a
         * non-null activity.
         */
        private com.renrarix.android.eduonline.view.room.activity.RoomActivity value;
        /**
         * Returns this for a non-null activity and null otherwise, so the caller can use the
         * result directly as the listener and a null activity yields no listener.
         */
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.room.activity.RoomActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view unchanged. The instance is installed only after setValue has
         * received a non-null activity.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vmCourseware.coursewareId
        flag 1 (0x2L): vmOperation.lineType
        flag 2 (0x4L): vmGlobal.accountType
        flag 3 (0x8L): vmMember.memberCount
        flag 4 (0x10L): vmOperation.penColor
        flag 5 (0x20L): vmAudio.voiceStatus
        flag 6 (0x40L): vmGlobal.membersVisible
        flag 7 (0x80L): vmOperation.graphType
        flag 8 (0x100L): vmGlobal.coursewaresVisible
        flag 9 (0x200L): vmWhiteboard.whiteboards
        flag 10 (0x400L): vmMember.onlineCount
        flag 11 (0x800L): vmWhiteboard.whiteboardId
        flag 12 (0x1000L): vmGlobal.joined
        flag 13 (0x2000L): vmOperation.eraserWidth
        flag 14 (0x4000L): vmGlobal.time
        flag 15 (0x8000L): vmMember.studentStatus
        flag 16 (0x10000L): memberAdapter
        flag 17 (0x20000L): coursewareAdapter
        flag 18 (0x40000L): vmAudio
        flag 19 (0x80000L): vmCourseware
        flag 20 (0x100000L): vmGlobal
        flag 21 (0x200000L): vmOperation
        flag 22 (0x400000L): vmMember
        flag 23 (0x800000L): vmWhiteboard
        flag 24 (0x1000000L): handleRoom
        flag 25 (0x2000000L): invalidate all
        flag 26 (0x4000000L): vmGlobal.joined ? View.GONE : View.VISIBLE
        flag 27 (0x8000000L): vmGlobal.joined ? View.GONE : View.VISIBLE
        flag 28 (0x10000000L): vmGlobal.membersVisible ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): vmGlobal.membersVisible ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): vmOperation.lineType == 2 ? View.VISIBLE : View.INVISIBLE
        flag 31 (0x80000000L): vmOperation.lineType == 2 ? View.VISIBLE : View.INVISIBLE
        flag 32 (0x100000000L): vmGlobal.coursewaresVisible ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): vmGlobal.coursewaresVisible ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): vmOperation.lineType == 3 ? View.VISIBLE : View.INVISIBLE
        flag 35 (0x800000000L): vmOperation.lineType == 3 ? View.VISIBLE : View.INVISIBLE
        flag 36 (0x1000000000L): vmOperation.lineType == 1 ? View.VISIBLE : View.INVISIBLE
        flag 37 (0x2000000000L): vmOperation.lineType == 1 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
