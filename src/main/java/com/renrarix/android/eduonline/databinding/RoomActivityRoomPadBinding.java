/*
 * Declares the binding for the room_activity_room_pad layout. It holds fields for the room view
 * models, two list adapters and the room activity, plus a final reference to each view with an id.
 * Setters are abstract, so a generated subclass applies new values to the views, while getters
 * only return the stored fields. The static inflate and bind methods create or attach an instance
 * through DataBindingUtil; overloads without a DataBindingComponent use the default component.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Callers work with this abstract type, while DataBindingUtil supplies the subclass generated for
 * the layout.
 */
public abstract class RoomActivityRoomPadBinding extends ViewDataBinding {

    @Bindable
    protected com.renrarix.android.eduonline.vm.room.viewmodel.VMAudio mVmAudio;
    @Bindable
    protected com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal mVmGlobal;
    /**
     * Like every variable field here, this one starts null and its getter returns null until the
     * matching setter runs.
     */
    @Bindable
    protected com.renrarix.android.eduonline.vm.room.viewmodel.VMMember mVmMember;
    @Bindable
    protected com.renrarix.android.eduonline.vm.room.viewmodel.VMCourseware mVmCourseware;
    @Bindable
    protected com.renrarix.android.eduonline.vm.room.viewmodel.VMWhiteboard mVmWhiteboard;
    @Bindable
    protected com.renrarix.android.eduonline.vm.room.viewmodel.VMOperation mVmOperation;
    @Bindable
    protected com.renrarix.android.eduonline.view.room.adapter.MemberAdapter mMemberAdapter;
    @Bindable
    protected com.renrarix.android.eduonline.view.room.adapter.CoursewareAdapter mCoursewareAdapter;
    /**
     * The setter for this field is setHandleRoom, not a name built from the field.
     */
    @Bindable 
    protected com.renrarix.android.eduonline.view.room.activity.RoomActivity mHandleRoom;

    // views
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnAddCourseware;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnAddWhiteboard;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnAlbum;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnCamera;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnCourseware;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnEraser;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnEraserClear;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnEraserLarge;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnEraserNormal;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnEraserSmall;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnExit;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnGraph;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnGraphCircle;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnGraphCoordinateAxis;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnGraphLine;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnGraphNumberAxis;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnGraphRect;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnMember;
    /**
     * Unlike the other btn fields, which are AppCompatTextView, this field and btnPrePage are
     * AppCompatButton.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnNextPage;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnPen;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnPenBlack;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnPenBlue;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnPenPurple;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnPenRed;
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnPrePage;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnVoice;
    @NonNull
    public final android.widget.FrameLayout flVideo;
    @NonNull
    public final android.widget.ListView lvCoursewares;
    @NonNull
    public final android.widget.ListView lvMembers;
    @NonNull
    public final android.widget.RelativeLayout rlWbv;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvPageInfo;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTime;
    @NonNull
    public final android.view.View vSplitTime;
    /**
     * wbv has the app's own WBView type, so changing that element's class in the layout also means
     * changing this field and the constructor parameter.
     */
    @NonNull
    public final com.renrarix.android.eduonline.view.room.widget.WBView wbv;

    /**
     * localFieldCount goes straight to the base class and sizes its table of observed fields; the
     * subclass passes the views by position in this parameter order.
     */
    protected RoomActivityRoomPadBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.support.v7.widget.AppCompatTextView btnAddCourseware
        , android.support.v7.widget.AppCompatTextView btnAddWhiteboard
        , android.support.v7.widget.AppCompatTextView btnAlbum
        , android.support.v7.widget.AppCompatTextView btnCamera
        , android.support.v7.widget.AppCompatTextView btnCourseware
        , android.support.v7.widget.AppCompatTextView btnEraser
        , android.support.v7.widget.AppCompatTextView btnEraserClear
        , android.support.v7.widget.AppCompatTextView btnEraserLarge
        , android.support.v7.widget.AppCompatTextView btnEraserNormal
        , android.support.v7.widget.AppCompatTextView btnEraserSmall
        , android.support.v7.widget.AppCompatTextView btnExit
        , android.support.v7.widget.AppCompatTextView btnGraph
        , android.support.v7.widget.AppCompatTextView btnGraphCircle
        , android.support.v7.widget.AppCompatTextView btnGraphCoordinateAxis
        , android.support.v7.widget.AppCompatTextView btnGraphLine
        , android.support.v7.widget.AppCompatTextView btnGraphNumberAxis
        , android.support.v7.widget.AppCompatTextView btnGraphRect
        , android.support.v7.widget.AppCompatTextView btnMember
        , android.support.v7.widget.AppCompatButton btnNextPage
        , android.support.v7.widget.AppCompatTextView btnPen
        , android.support.v7.widget.AppCompatTextView btnPenBlack
        , android.support.v7.widget.AppCompatTextView btnPenBlue
        , android.support.v7.widget.AppCompatTextView btnPenPurple
        , android.support.v7.widget.AppCompatTextView btnPenRed
        , android.support.v7.widget.AppCompatButton btnPrePage
        , android.support.v7.widget.AppCompatTextView btnVoice
        , android.widget.FrameLayout flVideo
        , android.widget.ListView lvCoursewares
        , android.widget.ListView lvMembers
        , android.widget.RelativeLayout rlWbv
        , android.support.v7.widget.AppCompatTextView tvPageInfo
        , android.support.v7.widget.AppCompatTextView tvTime
        , android.view.View vSplitTime
        , com.renrarix.android.eduonline.view.room.widget.WBView wbv
    ) {
        super(bindingComponent, root, localFieldCount);
        // Each parameter goes into the field of the same name. Many parameters share a type, so
        // swapping two of them in the subclass's call still compiles but wires the wrong view to a
        // field.
        this.btnAddCourseware = btnAddCourseware;
        this.btnAddWhiteboard = btnAddWhiteboard;
        this.btnAlbum = btnAlbum;
        this.btnCamera = btnCamera;
        this.btnCourseware = btnCourseware;
        this.btnEraser = btnEraser;
        this.btnEraserClear = btnEraserClear;
        this.btnEraserLarge = btnEraserLarge;
        this.btnEraserNormal = btnEraserNormal;
        this.btnEraserSmall = btnEraserSmall;
        this.btnExit = btnExit;
        this.btnGraph = btnGraph;
        this.btnGraphCircle = btnGraphCircle;
        this.btnGraphCoordinateAxis = btnGraphCoordinateAxis;
        this.btnGraphLine = btnGraphLine;
        this.btnGraphNumberAxis = btnGraphNumberAxis;
        this.btnGraphRect = btnGraphRect;
        this.btnMember = btnMember;
        this.btnNextPage = btnNextPage;
        this.btnPen = btnPen;
        this.btnPenBlack = btnPenBlack;
        this.btnPenBlue = btnPenBlue;
        this.btnPenPurple = btnPenPurple;
        this.btnPenRed = btnPenRed;
        this.btnPrePage = btnPrePage;
        this.btnVoice = btnVoice;
        this.flVideo = flVideo;
        this.lvCoursewares = lvCoursewares;
        this.lvMembers = lvMembers;
        this.rlWbv = rlWbv;
        this.tvPageInfo = tvPageInfo;
        this.tvTime = tvTime;
        this.vSplitTime = vSplitTime;
        this.wbv = wbv;
    }
    /**
     * The setter is abstract, so the subclass decides how the new value reaches the views; the
     * getter below only returns the stored field and touches no view.
     */
    public abstract void setVmAudio(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMAudio VmAudio);
    @Nullable
    public com.renrarix.android.eduonline.vm.room.viewmodel.VMAudio getVmAudio() {
        return mVmAudio;
    }
    public abstract void setVmGlobal(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal VmGlobal);
    @Nullable
    public com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal getVmGlobal() {
        return mVmGlobal;
    }
    public abstract void setVmMember(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMMember VmMember);
    @Nullable
    public com.renrarix.android.eduonline.vm.room.viewmodel.VMMember getVmMember() {
        return mVmMember;
    }
    public abstract void setVmCourseware(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMCourseware VmCourseware);
    @Nullable
    public com.renrarix.android.eduonline.vm.room.viewmodel.VMCourseware getVmCourseware() {
        return mVmCourseware;
    }
    public abstract void setVmWhiteboard(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMWhiteboard VmWhiteboard);
    @Nullable
    public com.renrarix.android.eduonline.vm.room.viewmodel.VMWhiteboard getVmWhiteboard() {
        return mVmWhiteboard;
    }

    /**
     * As with the other variables, only the subclass's setter stores into mVmOperation; the getter
     * just reads it.
     */
    public abstract void setVmOperation(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMOperation VmOperation);

    @Nullable
    public com.renrarix.android.eduonline.vm.room.viewmodel.VMOperation getVmOperation() {
        return mVmOperation;
    }

    /**
     * This adapter field is separate from any adapter held by the view models; the subclass
     * decides which list view receives it.
     */
    public abstract void setMemberAdapter(@Nullable com.renrarix.android.eduonline.view.room.adapter.MemberAdapter MemberAdapter);

    @Nullable
    public com.renrarix.android.eduonline.view.room.adapter.MemberAdapter getMemberAdapter() {
        return mMemberAdapter;
    }

    public abstract void setCoursewareAdapter(@Nullable com.renrarix.android.eduonline.view.room.adapter.CoursewareAdapter CoursewareAdapter);

    @Nullable
    public com.renrarix.android.eduonline.view.room.adapter.CoursewareAdapter getCoursewareAdapter() {
        return mCoursewareAdapter;
    }

    public abstract void setHandleRoom(@Nullable com.renrarix.android.eduonline.view.room.activity.RoomActivity HandleRoom);

    @Nullable
    public com.renrarix.android.eduonline.view.room.activity.RoomActivity getHandleRoom() {
        return mHandleRoom;
    }

    /**
     * Inflates room_activity_room_pad with the default binding component; root and attachToRoot
     * are used as in LayoutInflater.
     */
    @NonNull
    public static RoomActivityRoomPadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoomActivityRoomPadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class generated for this layout
        // id.
        return (RoomActivityRoomPadBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.room_activity_room_pad, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the new root is not attached anywhere and gets no layout params
     * from its XML.
     */
    @NonNull
    public static RoomActivityRoomPadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoomActivityRoomPadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null root and false for attachToRoot, so the caller must add the returned root
        // view to a parent itself.
        return (RoomActivityRoomPadBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.room_activity_room_pad, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from this layout, using the default component.
     */
    public static RoomActivityRoomPadBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoomActivityRoomPadBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up the binding by this layout id and casts it the same way the inflate methods do.
        return (RoomActivityRoomPadBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.room_activity_room_pad);
    }
}
