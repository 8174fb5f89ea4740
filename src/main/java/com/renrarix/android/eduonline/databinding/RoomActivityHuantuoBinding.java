/*
 * Declares the binding for the room_activity_huantuo layout. It keeps a final reference to each
 * named view of that layout and six bindable slots: a HuanTuoActivity handle, a VMHuanTuoGlobal
 * and four adapter objects. A concrete subclass supplies the views through the protected
 * constructor and implements the six setters, while the getters here only read back the protected
 * fields those setters fill. Callers get an instance from the static inflate overloads, which
 * build the view tree from the layout, or from bind, which wraps a tree that already exists. Each
 * overload ends in DataBindingUtil or the superclass bind with the same layout id.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.room.activity.HuanTuoActivity;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoDocumentAdapter;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoDocumentDetailAdapter;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal;

/**
 * Abstract, so it cannot be created directly; the inflate and bind factories return a concrete
 * subclass cast to this type.
 */
public abstract class RoomActivityHuantuoBinding extends ViewDataBinding {
    /**
     * Each public view field below is final and marked NonNull. The constructor assigns it once
     * from the argument of the same name, so it stays fixed for the life of the binding and
     * callers reach the view without a lookup or a null check.
     */
    @NonNull
    public final AppCompatTextView btnAddWhiteboard;
    @NonNull
    public final AppCompatTextView btnAlbum;
    @NonNull
    public final AppCompatImageView btnAudio;
    @NonNull
    public final AppCompatImageView btnChat;
    @NonNull
    public final AppCompatImageView btnChatSend;
    @NonNull
    public final AppCompatImageView btnChatShutup;
    @NonNull
    public final AppCompatImageView btnClear;
    @NonNull
    public final AppCompatImageView btnColorBlack;
    @NonNull
    public final AppCompatImageView btnColorBlue;
    @NonNull
    public final AppCompatImageView btnColorGreen;
    @NonNull
    public final AppCompatImageView btnColorPurple;
    @NonNull
    public final AppCompatImageView btnColorRed;
    @NonNull
    public final AppCompatImageView btnColorWhite;
    @NonNull
    public final AppCompatImageView btnColorYellow;
    @NonNull
    public final AppCompatImageView btnDocument;
    @NonNull
    public final AppCompatImageView btnDocumentAdd;
    @NonNull
    public final AppCompatImageView btnDocumentBack;
    @NonNull
    public final AppCompatImageView btnEraser;
    @NonNull
    public final AppCompatImageView btnExit;
    @NonNull
    public final AppCompatImageView btnGraph;
    @NonNull
    public final AppCompatImageView btnGraphCircle;
    @NonNull
    public final AppCompatImageView btnGraphRect;
    @NonNull
    public final AppCompatImageView btnLineWitdh10;
    @NonNull
    public final AppCompatImageView btnLineWitdh2;
    @NonNull
    public final AppCompatImageView btnLineWitdh4;
    @NonNull
    public final AppCompatImageView btnLineWitdh6;
    @NonNull
    public final AppCompatImageView btnLineWitdh8;
    @NonNull
    public final AppCompatImageView btnMember;
    @NonNull
    public final AppCompatTextView btnNext;
    @NonNull
    public final AppCompatImageView btnPen;
    @NonNull
    public final AppCompatImageView btnPenArrow;
    @NonNull
    public final AppCompatImageView btnPenDottedline;
    @NonNull
    public final AppCompatImageView btnPenLine;
    @NonNull
    public final AppCompatImageView btnPenNormal;
    @NonNull
    public final AppCompatTextView btnPrevious;
    @NonNull
    public final AppCompatImageView btnQuestion;
    @NonNull
    public final AppCompatImageView btnRedo;
    @NonNull
    public final AppCompatTextView btnStart;
    @NonNull
    public final AppCompatImageView btnText;
    @NonNull
    public final AppCompatImageView btnTool;
    @NonNull
    public final AppCompatImageView btnUndo;
    @NonNull
    public final AppCompatImageView btnVideo;
    @NonNull
    public final AppCompatImageView btnWordsize10;
    @NonNull
    public final AppCompatImageView btnWordsize14;
    @NonNull
    public final AppCompatImageView btnWordsize18;
    /**
     * etChat is the only edit-text field. The others are image views, text views, frame
     * containers, list views and plain View objects, each typed as its exact class so call sites
     * need no cast.
     */
    @NonNull
    public final AppCompatEditText etChat;
    @NonNull
    public final FrameLayout flVideo;
    @NonNull
    public final FrameLayout flWhiteboard;
    @NonNull
    public final ListView lvChats;
    @NonNull
    public final ListView lvDocumentDetail;
    @NonNull
    public final ListView lvDocuments;
    @NonNull
    public final ListView lvMembers;
    @NonNull
    public final AppCompatTextView tvAddFilePrompt;
    @NonNull
    public final AppCompatTextView tvColor;
    @NonNull
    public final AppCompatTextView tvGraph;
    @NonNull
    public final AppCompatTextView tvLineWitdh;
    @NonNull
    public final AppCompatTextView tvPen;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvWordsize;
    @NonNull
    public final View vBgAddFile;
    @NonNull
    public final View vBgAddFileAll;
    @NonNull
    public final View vBgDocument;
    @NonNull
    public final View vBgMember;
    @NonNull
    public final View vBgTool;
    @NonNull
    public final View vBgToolBox;
    @NonNull
    public final View vDocumentDetail;
    @NonNull
    public final View vToolSize;
    /**
     * These six bindable fields are protected and start as null; they change only through the
     * setters a subclass implements. The Bindable mark gives each property an id in the library's
     * BR class so observers can be told which one changed.
     */
    @Bindable
    protected HuanTuoActivity mHuanTuoHandle;
    @Bindable
    protected VMHuanTuoGlobal mVmHuanTuoGlobal;
    @Bindable
    protected HuanTuoMemberAdapter mMemberAdapter;
    @Bindable
    protected HuanTuoDocumentAdapter mDocumentAdapter;
    @Bindable
    protected HuanTuoDocumentDetailAdapter mDocumentDetailAdapter;
    @Bindable
    protected HuanTuoChatAdapter mChatAdapter;

    /**
     * The view arguments must arrive in exactly this order. Many share one type, for example
     * btnUndo and btnRedo are both AppCompatImageView, so swapping two would still compile yet
     * leave fields pointing at the wrong views. _localFieldCount goes to ViewDataBinding, which
     * sizes its tracking of observable fields from it.
     */
    protected RoomActivityHuantuoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView btnAddWhiteboard
        , AppCompatTextView btnAlbum
        , AppCompatImageView btnAudio
        , AppCompatImageView btnChat
        , AppCompatImageView btnChatSend
        , AppCompatImageView btnChatShutup
        , AppCompatImageView btnClear
        , AppCompatImageView btnColorBlack
        , AppCompatImageView btnColorBlue
        , AppCompatImageView btnColorGreen
        , AppCompatImageView btnColorPurple
        , AppCompatImageView btnColorRed
        , AppCompatImageView btnColorWhite
        , AppCompatImageView btnColorYellow
        , AppCompatImageView btnDocument
        , AppCompatImageView btnDocumentAdd
        , AppCompatImageView btnDocumentBack
        , AppCompatImageView btnEraser
        , AppCompatImageView btnExit
        , AppCompatImageView btnGraph
        , AppCompatImageView btnGraphCircle
        , AppCompatImageView btnGraphRect
        , AppCompatImageView btnLineWitdh10
        , AppCompatImageView btnLineWitdh2
        , AppCompatImageView btnLineWitdh4
        , AppCompatImageView btnLineWitdh6
        , AppCompatImageView btnLineWitdh8
        , AppCompatImageView btnMember
        , AppCompatTextView btnNext
        , AppCompatImageView btnPen
        , AppCompatImageView btnPenArrow
        , AppCompatImageView btnPenDottedline
        , AppCompatImageView btnPenLine
        , AppCompatImageView btnPenNormal
        , AppCompatTextView btnPrevious
        , AppCompatImageView btnQuestion
        , AppCompatImageView btnRedo
        , AppCompatTextView btnStart
        , AppCompatImageView btnText
        , AppCompatImageView btnTool
        , AppCompatImageView btnUndo
        , AppCompatImageView btnVideo
        , AppCompatImageView btnWordsize10
        , AppCompatImageView btnWordsize14
        , AppCompatImageView btnWordsize18
        , AppCompatEditText etChat
        , FrameLayout flVideo
        , FrameLayout flWhiteboard
        , ListView lvChats
        , ListView lvDocumentDetail
        , ListView lvDocuments
        , ListView lvMembers
        , AppCompatTextView tvAddFilePrompt
        , AppCompatTextView tvColor
        , AppCompatTextView tvGraph
        , AppCompatTextView tvLineWitdh
        , AppCompatTextView tvPen
        , AppCompatTextView tvTime
        , AppCompatTextView tvWordsize
        , View vBgAddFile
        , View vBgAddFileAll
        , View vBgDocument
        , View vBgMember
        , View vBgTool
        , View vBgToolBox
        , View vDocumentDetail
        , View vToolSize
    ) {
        // Java requires the ViewDataBinding setup to run before any field is assigned; the
        // assignments after it only copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddWhiteboard = btnAddWhiteboard;
        this.btnAlbum = btnAlbum;
        this.btnAudio = btnAudio;
        this.btnChat = btnChat;
        this.btnChatSend = btnChatSend;
        this.btnChatShutup = btnChatShutup;
        this.btnClear = btnClear;
        this.btnColorBlack = btnColorBlack;
        this.btnColorBlue = btnColorBlue;
        this.btnColorGreen = btnColorGreen;
        this.btnColorPurple = btnColorPurple;
        this.btnColorRed = btnColorRed;
        this.btnColorWhite = btnColorWhite;
        this.btnColorYellow = btnColorYellow;
        this.btnDocument = btnDocument;
        this.btnDocumentAdd = btnDocumentAdd;
        this.btnDocumentBack = btnDocumentBack;
        this.btnEraser = btnEraser;
        this.btnExit = btnExit;
        this.btnGraph = btnGraph;
        this.btnGraphCircle = btnGraphCircle;
        this.btnGraphRect = btnGraphRect;
        this.btnLineWitdh10 = btnLineWitdh10;
        this.btnLineWitdh2 = btnLineWitdh2;
        this.btnLineWitdh4 = btnLineWitdh4;
        this.btnLineWitdh6 = btnLineWitdh6;
        this.btnLineWitdh8 = btnLineWitdh8;
        this.btnMember = btnMember;
        this.btnNext = btnNext;
        this.btnPen = btnPen;
        this.btnPenArrow = btnPenArrow;
        this.btnPenDottedline = btnPenDottedline;
        this.btnPenLine = btnPenLine;
        this.btnPenNormal = btnPenNormal;
        this.btnPrevious = btnPrevious;
        this.btnQuestion = btnQuestion;
        this.btnRedo = btnRedo;
        this.btnStart = btnStart;
        this.btnText = btnText;
        this.btnTool = btnTool;
        this.btnUndo = btnUndo;
        this.btnVideo = btnVideo;
        this.btnWordsize10 = btnWordsize10;
        this.btnWordsize14 = btnWordsize14;
        this.btnWordsize18 = btnWordsize18;
        this.etChat = etChat;
        this.flVideo = flVideo;
        this.flWhiteboard = flWhiteboard;
        this.lvChats = lvChats;
        this.lvDocumentDetail = lvDocumentDetail;
        this.lvDocuments = lvDocuments;
        this.lvMembers = lvMembers;
        this.tvAddFilePrompt = tvAddFilePrompt;
        this.tvColor = tvColor;
        this.tvGraph = tvGraph;
        this.tvLineWitdh = tvLineWitdh;
        this.tvPen = tvPen;
        this.tvTime = tvTime;
        this.tvWordsize = tvWordsize;
        this.vBgAddFile = vBgAddFile;
        this.vBgAddFileAll = vBgAddFileAll;
        this.vBgDocument = vBgDocument;
        this.vBgMember = vBgMember;
        this.vBgTool = vBgTool;
        this.vBgToolBox = vBgToolBox;
        this.vDocumentDetail = vDocumentDetail;
        this.vToolSize = vToolSize;
    }

    /**
     * Left abstract so the implementing class decides how a new handle is stored and rebound;
     * getHuanTuoHandle returns mHuanTuoHandle, which stays null until that setter fills it.
     */
    public abstract void setHuanTuoHandle(@Nullable HuanTuoActivity huanTuoHandle);

    @Nullable
    public HuanTuoActivity getHuanTuoHandle() {
        return mHuanTuoHandle;
    }

    /**
     * The view model follows the same pattern: its setter is implemented elsewhere and the getter
     * below reads mVmHuanTuoGlobal, which may be null.
     */
    public abstract void setVmHuanTuoGlobal(@Nullable VMHuanTuoGlobal vmHuanTuoGlobal);

    @Nullable
    public VMHuanTuoGlobal getVmHuanTuoGlobal() {
        return mVmHuanTuoGlobal;
    }

    /**
     * The four adapter setters follow the same pattern, each paired with a getter over its own
     * protected field; nothing in this class links an adapter to one of the list views above.
     */
    public abstract void setMemberAdapter(@Nullable HuanTuoMemberAdapter memberAdapter);

    @Nullable
    public HuanTuoMemberAdapter getMemberAdapter() {
        return mMemberAdapter;
    }

    public abstract void setDocumentAdapter(@Nullable HuanTuoDocumentAdapter documentAdapter);

    @Nullable
    public HuanTuoDocumentAdapter getDocumentAdapter() {
        return mDocumentAdapter;
    }

    public abstract void setDocumentDetailAdapter(@Nullable HuanTuoDocumentDetailAdapter documentDetailAdapter);

    @Nullable
    public HuanTuoDocumentDetailAdapter getDocumentDetailAdapter() {
        return mDocumentDetailAdapter;
    }

    public abstract void setChatAdapter(@Nullable HuanTuoChatAdapter chatAdapter);

    @Nullable
    public HuanTuoChatAdapter getChatAdapter() {
        return mChatAdapter;
    }

    /**
     * Fills in DataBindingUtil's default component and defers to the four-argument form, so
     * inflate(inflater, parent, false) gives the same result as passing getDefaultComponent()
     * explicitly.
     */
    @NonNull
    public static RoomActivityHuantuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates room_activity_huantuo against root and binds it. With attachToRoot false, root only
     * supplies layout parameters and the caller must add the returned view itself.
     */
    @NonNull
    public static RoomActivityHuantuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (RoomActivityHuantuoBinding) DataBindingUtil.<RoomActivityHuantuoBinding>inflate(inflater, R.layout.room_activity_huantuo, root, attachToRoot, component);
    }

    /**
     * Parent-less overload: takes the default component and ends in the form below.
     */
    @NonNull
    public static RoomActivityHuantuoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the root view comes back unattached and
     * without layout parameters from any parent, ready for the caller to place it.
     */
    @NonNull
    public static RoomActivityHuantuoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (RoomActivityHuantuoBinding) DataBindingUtil.<RoomActivityHuantuoBinding>inflate(inflater, R.layout.room_activity_huantuo, null, false, component);
    }

    /**
     * Wraps a view tree that has already been inflated, using the default component.
     */
    public static RoomActivityHuantuoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding.bind with this layout's id; the cast assumes view is the root
     * of an inflated room_activity_huantuo.
     */
    public static RoomActivityHuantuoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RoomActivityHuantuoBinding)bind(component, view, R.layout.room_activity_huantuo);
    }
}
