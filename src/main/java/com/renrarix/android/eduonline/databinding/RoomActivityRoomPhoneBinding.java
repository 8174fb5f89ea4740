/*
 * Holds the views of the room_activity_room_phone layout together with the variables that layout
 * binds: six view models, a member adapter, a courseware adapter and the RoomActivity itself. A
 * concrete subclass resolves the views and passes them to the constructor, which stores them in
 * final fields, so they cannot be swapped later. The subclass must also implement the abstract
 * setters; the getters here only read the protected fields those setters fill. The static inflate
 * and bind overloads pass this layout's id to DataBindingUtil, use the default
 * DataBindingComponent when none is given, and cast the result to this type.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.room.activity.RoomActivity;
import com.renrarix.android.eduonline.view.room.adapter.CoursewareAdapter;
import com.renrarix.android.eduonline.view.room.adapter.MemberAdapter;
import com.renrarix.android.eduonline.view.room.widget.WBView;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMAudio;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMCourseware;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMMember;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMOperation;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMWhiteboard;

public abstract class RoomActivityRoomPhoneBinding extends ViewDataBinding
{

    protected RoomActivityRoomPhoneBinding ( DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatTextView btnAddCourseware, AppCompatTextView btnAddWhiteboard, AppCompatTextView btnAlbum, AppCompatTextView btnCamera,
                                             AppCompatTextView btnCourseware, AppCompatTextView btnEraser, AppCompatTextView btnEraserClear, AppCompatTextView btnEraserLarge, AppCompatTextView btnEraserNormal,
                                             AppCompatTextView btnEraserSmall, AppCompatTextView btnExit, AppCompatTextView btnGraph, AppCompatTextView btnGraphCircle, AppCompatTextView btnGraphCoordinateAxis,
                                             AppCompatTextView btnGraphLine, AppCompatTextView btnGraphNumberAxis, AppCompatTextView btnGraphRect, AppCompatTextView btnMember, AppCompatButton btnNextPage, AppCompatTextView btnPen,
                                             AppCompatTextView btnPenBlack, AppCompatTextView btnPenBlue, AppCompatTextView btnPenPurple, AppCompatTextView btnPenRed, AppCompatButton btnPrePage, AppCompatTextView btnVoice, FrameLayout flVideo,
                                             ListView lvCoursewares, ListView lvMembers, RelativeLayout rlWbv, AppCompatTextView tvPageInfo, View vSplitPen, View vSplitPenColor, View vSplitTime, WBView wbv )
    {
        // The base class takes the component, the root view and localFieldCount, which sizes its
        // table of observed fields; the view arguments after those are kept only by this class.
        super ( bindingComponent, root, localFieldCount );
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
        this.vSplitPen = vSplitPen;
        this.vSplitPenColor = vSplitPenColor;
        this.vSplitTime = vSplitTime;
        this.wbv = wbv;
    }

    /**
     * Bindable variables are protected so that a subclass setter can assign them directly; each
     * field holds null until something assigns it, and the getters below return whatever is there.
     */
    @Bindable
    protected VMAudio mVmAudio;

    /**
     * The getter has no side effect and does not trigger a rebind; a caller that needs the views
     * refreshed must go through the setter.
     */
    @Nullable
    public VMAudio getVmAudio ( )
    {
        return mVmAudio;
    }

    @Bindable
    protected VMGlobal mVmGlobal;

    @Nullable
    public VMGlobal getVmGlobal ( )
    {
        return mVmGlobal;
    }

    @Bindable
    protected VMMember mVmMember;

    @Nullable
    public VMMember getVmMember ( )
    {
        return mVmMember;
    }

    @Bindable
    protected VMCourseware mVmCourseware;

    @Nullable
    public VMCourseware getVmCourseware ( )
    {
        return mVmCourseware;
    }

    @Bindable
    protected VMWhiteboard mVmWhiteboard;

    @Nullable
    public VMWhiteboard getVmWhiteboard ( )
    {
        return mVmWhiteboard;
    }

    @Bindable
    protected VMOperation mVmOperation;

    @Nullable
    public VMOperation getVmOperation ( )
    {
        return mVmOperation;
    }

    /**
     * The two adapters are layout variables just like the view models, so their values can be
     * replaced through the setters after inflation.
     */
    @Bindable
    protected MemberAdapter mMemberAdapter;

    @Nullable
    public MemberAdapter getMemberAdapter ( )
    {
        return mMemberAdapter;
    }

    @Bindable
    protected CoursewareAdapter mCoursewareAdapter;

    @Nullable
    public CoursewareAdapter getCoursewareAdapter ( )
    {
        return mCoursewareAdapter;
    }

    /**
     * Holds the activity itself as a layout variable, separate from the view models, so the layout
     * can refer to it.
     */
    @Bindable
    protected RoomActivity mHandleRoom;

    @Nullable
    public RoomActivity getHandleRoom ( )
    {
        return mHandleRoom;
    }

    /**
     * The setters are left to the concrete subclass; for the take-exercise layout the matching
     * setter stores the value, sets a dirty bit, notifies property listeners and requests a
     * rebind.
     */
    public abstract void setVmAudio ( @Nullable VMAudio vmAudio );

    public abstract void setVmGlobal ( @Nullable VMGlobal viewModel );

    public abstract void setVmMember ( @Nullable VMMember vmMember );

    public abstract void setVmCourseware ( @Nullable VMCourseware vmCourseware );

    public abstract void setVmWhiteboard ( @Nullable VMWhiteboard vmWhiteboard );

    public abstract void setVmOperation ( @Nullable VMOperation vmOperation );

    public abstract void setMemberAdapter ( @Nullable MemberAdapter memberAdapter );

    public abstract void setCoursewareAdapter ( @Nullable CoursewareAdapter coursewareAdapter );

    public abstract void setHandleRoom ( @Nullable RoomActivity handleRoom );

    /**
     * View references are final and marked non-null, so they point into the inflated hierarchy
     * under the root view for the whole life of the binding.
     */
    @NonNull
    public final AppCompatTextView btnAddCourseware;
    @NonNull
    public final AppCompatTextView btnAddWhiteboard;
    @NonNull
    public final AppCompatTextView btnAlbum;
    @NonNull
    public final AppCompatTextView btnCamera;
    @NonNull
    public final AppCompatTextView btnCourseware;
    @NonNull
    public final AppCompatTextView btnEraser;
    @NonNull
    public final AppCompatTextView btnEraserClear;
    @NonNull
    public final AppCompatTextView btnEraserLarge;
    @NonNull
    public final AppCompatTextView btnEraserNormal;
    @NonNull
    public final AppCompatTextView btnEraserSmall;
    @NonNull
    public final AppCompatTextView btnExit;
    @NonNull
    public final AppCompatTextView btnGraph;
    @NonNull
    public final AppCompatTextView btnGraphCircle;
    @NonNull
    public final AppCompatTextView btnGraphCoordinateAxis;
    @NonNull
    public final AppCompatTextView btnGraphLine;
    @NonNull
    public final AppCompatTextView btnGraphNumberAxis;
    @NonNull
    public final AppCompatTextView btnGraphRect;
    @NonNull
    public final AppCompatTextView btnMember;
    /**
     * Both page buttons are AppCompatButton, while the other controls named btn are
     * AppCompatTextView; a subclass must cast each view to the matching type.
     */
    @NonNull
    public final AppCompatButton btnNextPage;
    @NonNull
    public final AppCompatTextView btnPen;
    @NonNull
    public final AppCompatTextView btnPenBlack;
    @NonNull
    public final AppCompatTextView btnPenBlue;
    @NonNull
    public final AppCompatTextView btnPenPurple;
    @NonNull
    public final AppCompatTextView btnPenRed;
    @NonNull
    public final AppCompatButton btnPrePage;
    @NonNull
    public final AppCompatTextView btnVoice;
    @NonNull
    public final FrameLayout flVideo;
    @NonNull
    public final ListView lvCoursewares;
    @NonNull
    public final ListView lvMembers;
    @NonNull
    public final RelativeLayout rlWbv;
    @NonNull
    public final AppCompatTextView tvPageInfo;
    @NonNull
    public final View vSplitPen;
    @NonNull
    public final View vSplitPenColor;
    @NonNull
    public final View vSplitTime;
    @NonNull
    public final WBView wbv;

    /**
     * Convenience overload that fills in the default component from DataBindingUtil.
     */
    @NonNull
    public static RoomActivityRoomPhoneBinding inflate ( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot )
    {
        return inflate ( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent ( ) );
    }

    /**
     * Inflates room_activity_room_phone; when attachToRoot is true the new tree is added to root,
     * and when root is null no parent layout parameters are applied.
     */
    @NonNull
    public static RoomActivityRoomPhoneBinding inflate ( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent )
    {
        // The cast succeeds only if DataBindingUtil maps this layout id to a subclass of this
        // type.
        return (RoomActivityRoomPhoneBinding) DataBindingUtil.inflate ( inflater, R.layout.room_activity_room_phone, root, attachToRoot, bindingComponent );
    }

    /**
     * Inflates without a parent, the same as passing null and false to the four-argument overload.
     */
    @NonNull
    public static RoomActivityRoomPhoneBinding inflate ( @NonNull LayoutInflater inflater )
    {
        return inflate ( inflater, DataBindingUtil.getDefaultComponent ( ) );
    }

    @NonNull
    public static RoomActivityRoomPhoneBinding inflate ( @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent )
    {
        return (RoomActivityRoomPhoneBinding) DataBindingUtil.inflate ( inflater, R.layout.room_activity_room_phone, null, false, bindingComponent );
    }

    /**
     * Attaches a binding to a view tree that is already inflated, using the default component.
     */
    public static RoomActivityRoomPhoneBinding bind ( @NonNull View view )
    {
        return bind ( view, DataBindingUtil.getDefaultComponent ( ) );
    }

    public static RoomActivityRoomPhoneBinding bind ( @NonNull View view, @Nullable DataBindingComponent bindingComponent )
    {
        // Passing the layout id lets the base bind find the binding class that matches this view.
        return (RoomActivityRoomPhoneBinding) bind ( bindingComponent, view, R.layout.room_activity_room_phone );
    }

}
