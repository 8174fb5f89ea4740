/*
 * Maps layout resource ids and root-view tag strings to data binding classes for 63 layouts, and
 * maps binding-variable ids back to their names. A lookup starts in getDataBinder. The resource id
 * becomes a dense index from 1 to 63 through INTERNAL_LAYOUT_ID_LOOKUP. That index picks one of
 * two switch groups of up to 50 cases, and the chosen case checks the root view's tag before
 * building the matching binding class. getLayoutId goes the other way, from a tag string to a
 * resource id, and convertBrIdToString reads names from a fixed table. Every table is static and
 * filled once in a static initializer, and the class has no instance fields.
 */
package com.renrarix.android.eduonline;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.databinding.AccountActivityForgetPasswordBindingImpl;
import com.renrarix.android.eduonline.databinding.AccountActivityPersonInfoBindingImpl;
import com.renrarix.android.eduonline.databinding.AccountActvityLoginBindingImpl;
import com.renrarix.android.eduonline.databinding.AccountFragmentMineBindingImpl;
import com.renrarix.android.eduonline.databinding.AppActivityAlbumBindingImpl;
import com.renrarix.android.eduonline.databinding.AppActivityCropBindingImpl;
import com.renrarix.android.eduonline.databinding.AppActivityFileChooseBindingImpl;
import com.renrarix.android.eduonline.databinding.AppActivityHomeBindingImpl;
import com.renrarix.android.eduonline.databinding.AppActivitySplashBindingImpl;
import com.renrarix.android.eduonline.databinding.AppActivitySystemImageBindingImpl;
import com.renrarix.android.eduonline.databinding.AppActivityVideoPlayBindingImpl;
import com.renrarix.android.eduonline.databinding.AppActivityViewImageBindingImpl;
import com.renrarix.android.eduonline.databinding.AppActivityWebviewBindingImpl;
import com.renrarix.android.eduonline.databinding.AppActvityFeedbackBindingImpl;
import com.renrarix.android.eduonline.databinding.AppFragmentEmptyBindingImpl;
import com.renrarix.android.eduonline.databinding.AppItemAlbumBindingImpl;
import com.renrarix.android.eduonline.databinding.AppItemChooseTypeBindingImpl;
import com.renrarix.android.eduonline.databinding.AppItemFolderBindingImpl;
import com.renrarix.android.eduonline.databinding.AppItemImageBindingImpl;
import com.renrarix.android.eduonline.databinding.AppItemSystemImageBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseActivityCoursePackageBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseFragmentCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseFragmentCoursePackagesBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseFragmentFutureCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemCoursePackageBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemCoursePackageCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemCourseRecordBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseLayoutCoursePackageHeadBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomActivityNetlessBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomActivityNetlessHistoryBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomDialogAnswersBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomDialogCallTheRoleBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomDialogClockInBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomDialogCreateTimingBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessAnswerBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessCallTheRoleBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessChatRoomBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessCoursewareBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessFunctionCheckBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessHistoryProgressBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessMemberBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessPlatformBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessPositionOperationBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessQuestionBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessSettingBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessShareScreenBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessStateBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessTimingBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessToolBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessVideoBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessVideoHistoryBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessWhiteboardBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessWhiteboardHistoryBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessAnswerBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessAnswerResultBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessCallTheRoleBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessCallTheRoleResultBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessChatMessageBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessCoursewareBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessMemberBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessPlatformBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomLayoutNetlessQuestionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding library's questions about this module: which binding class belongs to a
 * given inflated layout, which layout a tag string names, and what name a variable id has. Adding
 * a layout means keeping four places in step: a new LAYOUT_ constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the right switch group, and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The dense indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder relies on that: a result of 0 means the resource id is not one of
   * these layouts, so no real layout may ever use 0.
   */
  private static final int LAYOUT_ACCOUNTACTIVITYFORGETPASSWORD = 1;

  private static final int LAYOUT_ACCOUNTACTIVITYPERSONINFO = 2;

  private static final int LAYOUT_ACCOUNTACTVITYLOGIN = 3;

  private static final int LAYOUT_ACCOUNTFRAGMENTMINE = 4;

  private static final int LAYOUT_APPACTIVITYALBUM = 5;

  private static final int LAYOUT_APPACTIVITYCROP = 6;

  private static final int LAYOUT_APPACTIVITYFILECHOOSE = 7;

  /**
   * Each index is fixed by its position in this run of constants. It decides which switch group
   * handles the layout through the formula (index - 1) / 50, so renumbering a constant can move
   * its case into the wrong group.
   */
  private static final int LAYOUT_APPACTIVITYHOME = 8;

  private static final int LAYOUT_APPACTIVITYSPLASH = 9;

  private static final int LAYOUT_APPACTIVITYSYSTEMIMAGE = 10;

  private static final int LAYOUT_APPACTIVITYVIDEOPLAY = 11;

  private static final int LAYOUT_APPACTIVITYVIEWIMAGE = 12;

  private static final int LAYOUT_APPACTIVITYWEBVIEW = 13;

  private static final int LAYOUT_APPACTVITYFEEDBACK = 14;

  private static final int LAYOUT_APPFRAGMENTEMPTY = 15;

  private static final int LAYOUT_APPITEMALBUM = 16;

  private static final int LAYOUT_APPITEMCHOOSETYPE = 17;

  private static final int LAYOUT_APPITEMFOLDER = 18;

  private static final int LAYOUT_APPITEMIMAGE = 19;

  private static final int LAYOUT_APPITEMSYSTEMIMAGE = 20;

  private static final int LAYOUT_COURSEACTIVITYCOURSEPACKAGE = 21;

  private static final int LAYOUT_COURSEFRAGMENTCOURSE = 22;

  private static final int LAYOUT_COURSEFRAGMENTCOURSEPACKAGES = 23;

  private static final int LAYOUT_COURSEFRAGMENTFUTURECOURSE = 24;

  private static final int LAYOUT_COURSEITEMCOURSE = 25;

  private static final int LAYOUT_COURSEITEMCOURSEPACKAGE = 26;

  private static final int LAYOUT_COURSEITEMCOURSEPACKAGECOURSE = 27;

  private static final int LAYOUT_COURSEITEMCOURSERECORD = 28;

  private static final int LAYOUT_COURSELAYOUTCOURSEPACKAGEHEAD = 29;

  /**
   * The room layouts take indices 30 to 63. That range crosses the group boundary at 50, so these
   * layouts are split between the two switch methods.
   */
  private static final int LAYOUT_ROOMACTIVITYNETLESS = 30;

  private static final int LAYOUT_ROOMACTIVITYNETLESSHISTORY = 31;

  private static final int LAYOUT_ROOMDIALOGANSWERS = 32;

  private static final int LAYOUT_ROOMDIALOGCALLTHEROLE = 33;

  private static final int LAYOUT_ROOMDIALOGCLOCKIN = 34;

  private static final int LAYOUT_ROOMDIALOGCREATETIMING = 35;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSANSWER = 36;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSCALLTHEROLE = 37;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSCHATROOM = 38;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSCOURSEWARE = 39;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSFUNCTIONCHECK = 40;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSHISTORYPROGRESS = 41;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSMEMBER = 42;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSPLATFORM = 43;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSPOSITIONOPERATION = 44;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSQUESTION = 45;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSSETTING = 46;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSSHARESCREEN = 47;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSSTATE = 48;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSTIMING = 49;

  /**
   * Index 50 is the last one in switch group 0: (50 - 1) / 50 = 0. Its case must therefore stay in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ROOMFRAGMENTNETLESSTOOL = 50;

  /**
   * Index 51 is the first one in switch group 1: (51 - 1) / 50 = 1. Its case must therefore stay
   * in internalGetViewDataBinding1. If it were placed in group 0 instead, that method's switch
   * would fall through to its final return null.
   */
  private static final int LAYOUT_ROOMFRAGMENTNETLESSVIDEO = 51;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSVIDEOHISTORY = 52;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSWHITEBOARD = 53;

  private static final int LAYOUT_ROOMFRAGMENTNETLESSWHITEBOARDHISTORY = 54;

  private static final int LAYOUT_ROOMITEMNETLESSANSWER = 55;

  private static final int LAYOUT_ROOMITEMNETLESSANSWERRESULT = 56;

  private static final int LAYOUT_ROOMITEMNETLESSCALLTHEROLE = 57;

  private static final int LAYOUT_ROOMITEMNETLESSCALLTHEROLERESULT = 58;

  private static final int LAYOUT_ROOMITEMNETLESSCHATMESSAGE = 59;

  private static final int LAYOUT_ROOMITEMNETLESSCOURSEWARE = 60;

  private static final int LAYOUT_ROOMITEMNETLESSMEMBER = 61;

  private static final int LAYOUT_ROOMITEMNETLESSPLATFORM = 62;

  /**
   * Index 63 is the highest, which matches the 63 capacity hints given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. Any new layout continues at 64 and still
   * falls in group 1, because (64 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ROOMLAYOUTNETLESSQUESTION = 63;

  /**
   * Keys are R.layout resource ids, which are large and spread out, and values are the dense 1 to
   * 63 indices that the switch statements can branch on. SparseIntArray stores ints without boxing
   * them. Its get returns 0 for a missing key, and that 0 is the "unknown layout" signal.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // Filled once when the class initializes, before any getDataBinder call can read it. Each put
    // pairs one resource id with its constant. A layout left out of this block is never looked up:
    // getDataBinder returns null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_forget_password, LAYOUT_ACCOUNTACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_person_info, LAYOUT_ACCOUNTACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_actvity_login, LAYOUT_ACCOUNTACTVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_mine, LAYOUT_ACCOUNTFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_album, LAYOUT_APPACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_crop, LAYOUT_APPACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_file_choose, LAYOUT_APPACTIVITYFILECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_home, LAYOUT_APPACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_splash, LAYOUT_APPACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_system_image, LAYOUT_APPACTIVITYSYSTEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_video_play, LAYOUT_APPACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_view_image, LAYOUT_APPACTIVITYVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_webview, LAYOUT_APPACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_actvity_feedback, LAYOUT_APPACTVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_empty, LAYOUT_APPFRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_album, LAYOUT_APPITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_choose_type, LAYOUT_APPITEMCHOOSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_folder, LAYOUT_APPITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_image, LAYOUT_APPITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_system_image, LAYOUT_APPITEMSYSTEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_course_package, LAYOUT_COURSEACTIVITYCOURSEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_course, LAYOUT_COURSEFRAGMENTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_course_packages, LAYOUT_COURSEFRAGMENTCOURSEPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_future_course, LAYOUT_COURSEFRAGMENTFUTURECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_course, LAYOUT_COURSEITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_course_package, LAYOUT_COURSEITEMCOURSEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_course_package_course, LAYOUT_COURSEITEMCOURSEPACKAGECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_course_record, LAYOUT_COURSEITEMCOURSERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_layout_course_package_head, LAYOUT_COURSELAYOUTCOURSEPACKAGEHEAD);
    // The two room activity layouts map to 30 and 31. These are still below 50, so they are
    // handled in group 0 along with the rest of the activities.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_activity_netless, LAYOUT_ROOMACTIVITYNETLESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_activity_netless_history, LAYOUT_ROOMACTIVITYNETLESSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_answers, LAYOUT_ROOMDIALOGANSWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_call_the_role, LAYOUT_ROOMDIALOGCALLTHEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_clock_in, LAYOUT_ROOMDIALOGCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_dialog_create_timing, LAYOUT_ROOMDIALOGCREATETIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_answer, LAYOUT_ROOMFRAGMENTNETLESSANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_call_the_role, LAYOUT_ROOMFRAGMENTNETLESSCALLTHEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_chat_room, LAYOUT_ROOMFRAGMENTNETLESSCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_courseware, LAYOUT_ROOMFRAGMENTNETLESSCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_function_check, LAYOUT_ROOMFRAGMENTNETLESSFUNCTIONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_history_progress, LAYOUT_ROOMFRAGMENTNETLESSHISTORYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_member, LAYOUT_ROOMFRAGMENTNETLESSMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_platform, LAYOUT_ROOMFRAGMENTNETLESSPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_position_operation, LAYOUT_ROOMFRAGMENTNETLESSPOSITIONOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_question, LAYOUT_ROOMFRAGMENTNETLESSQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_setting, LAYOUT_ROOMFRAGMENTNETLESSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_share_screen, LAYOUT_ROOMFRAGMENTNETLESSSHARESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_state, LAYOUT_ROOMFRAGMENTNETLESSSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_timing, LAYOUT_ROOMFRAGMENTNETLESSTIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_tool, LAYOUT_ROOMFRAGMENTNETLESSTOOL);
    // From this entry on (index 51 and up), lookups are sent to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_video, LAYOUT_ROOMFRAGMENTNETLESSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_video_history, LAYOUT_ROOMFRAGMENTNETLESSVIDEOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_whiteboard, LAYOUT_ROOMFRAGMENTNETLESSWHITEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_fragment_netless_whiteboard_history, LAYOUT_ROOMFRAGMENTNETLESSWHITEBOARDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_netless_answer, LAYOUT_ROOMITEMNETLESSANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_netless_answer_result, LAYOUT_ROOMITEMNETLESSANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_netless_call_the_role, LAYOUT_ROOMITEMNETLESSCALLTHEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_netless_call_the_role_result, LAYOUT_ROOMITEMNETLESSCALLTHEROLERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_netless_chat_message, LAYOUT_ROOMITEMNETLESSCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_netless_courseware, LAYOUT_ROOMITEMNETLESSCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_netless_member, LAYOUT_ROOMITEMNETLESSMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_netless_platform, LAYOUT_ROOMITEMNETLESSPLATFORM);
    // This is the last of 63 puts, one for each constant above. No constant appears twice and no
    // resource id appears twice, so every index maps back to exactly one layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_layout_netless_question, LAYOUT_ROOMLAYOUTNETLESSQUESTION);
  }

  /**
   * Handles indices 1 to 50. Every case follows the same rule: the tag on the root view must equal
   * the exact string recorded for that layout, or an IllegalArgumentException is thrown that
   * includes the tag it received. Only a match builds a binding, from the component and the view.
   * getDataBinder has already rejected a null tag, but a null here would still fail the equals
   * check and throw.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A switch on dense ints can compile to a jump table, which is the reason the sparse resource
    // ids are first turned into 1 to 50 before branching.
    switch(internalId) {
      // Index 1. The pattern shown here repeats in every case: compare the string literal against
      // the tag, so that a null tag gives false instead of a NullPointerException; construct the
      // binding on a match; otherwise throw.
      case  LAYOUT_ACCOUNTACTIVITYFORGETPASSWORD: {
        if ("layout/account_activity_forget_password_0".equals(tag)) {
          return new AccountActivityForgetPasswordBindingImpl(component, view);
        }
        // A view whose tag belongs to a different layout reaches this line. For example, a root
        // tagged with the home layout's string but inflated under the forget-password id is
        // rejected here rather than bound with the wrong class.
        throw new IllegalArgumentException("The tag for account_activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTACTIVITYPERSONINFO: {
        if ("layout/account_activity_person_info_0".equals(tag)) {
          return new AccountActivityPersonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity_person_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTACTVITYLOGIN: {
        if ("layout/account_actvity_login_0".equals(tag)) {
          return new AccountActvityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_actvity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTFRAGMENTMINE: {
        if ("layout/account_fragment_mine_0".equals(tag)) {
          return new AccountFragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYALBUM: {
        if ("layout/app_activity_album_0".equals(tag)) {
          return new AppActivityAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_album is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYCROP: {
        if ("layout/app_activity_crop_0".equals(tag)) {
          return new AppActivityCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYFILECHOOSE: {
        if ("layout/app_activity_file_choose_0".equals(tag)) {
          return new AppActivityFileChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_file_choose is invalid. Received: " + tag);
      }
      // Index 8. A match here passes the view straight to the binding's constructor. Any lookup of
      // the view's children is left to that binding class.
      case  LAYOUT_APPACTIVITYHOME: {
        if ("layout/app_activity_home_0".equals(tag)) {
          return new AppActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYSPLASH: {
        if ("layout/app_activity_splash_0".equals(tag)) {
          return new AppActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYSYSTEMIMAGE: {
        if ("layout/app_activity_system_image_0".equals(tag)) {
          return new AppActivitySystemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_system_image is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYVIDEOPLAY: {
        if ("layout/app_activity_video_play_0".equals(tag)) {
          return new AppActivityVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYVIEWIMAGE: {
        if ("layout/app_activity_view_image_0".equals(tag)) {
          return new AppActivityViewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_view_image is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYWEBVIEW: {
        if ("layout/app_activity_webview_0".equals(tag)) {
          return new AppActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTVITYFEEDBACK: {
        if ("layout/app_actvity_feedback_0".equals(tag)) {
          return new AppActvityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_actvity_feedback is invalid. Received: " + tag);
      }
      // Index 15 follows the same tag rule. A layout being small, such as an empty fragment, does
      // not exempt it from having its tag checked.
      case  LAYOUT_APPFRAGMENTEMPTY: {
        if ("layout/app_fragment_empty_0".equals(tag)) {
          return new AppFragmentEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMALBUM: {
        if ("layout/app_item_album_0".equals(tag)) {
          return new AppItemAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_album is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMCHOOSETYPE: {
        if ("layout/app_item_choose_type_0".equals(tag)) {
          return new AppItemChooseTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_choose_type is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMFOLDER: {
        if ("layout/app_item_folder_0".equals(tag)) {
          return new AppItemFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMIMAGE: {
        if ("layout/app_item_image_0".equals(tag)) {
          return new AppItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_APPITEMSYSTEMIMAGE: {
        if ("layout/app_item_system_image_0".equals(tag)) {
          return new AppItemSystemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_item_system_image is invalid. Received: " + tag);
      }
      // Index 21 begins the course layouts, indices 21 to 29. Each of these is checked against its
      // own tag string in the same way as the cases above.
      case  LAYOUT_COURSEACTIVITYCOURSEPACKAGE: {
        if ("layout/course_activity_course_package_0".equals(tag)) {
          return new CourseActivityCoursePackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_course_package is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEFRAGMENTCOURSE: {
        if ("layout/course_fragment_course_0".equals(tag)) {
          return new CourseFragmentCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_fragment_course is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEFRAGMENTCOURSEPACKAGES: {
        if ("layout/course_fragment_course_packages_0".equals(tag)) {
          return new CourseFragmentCoursePackagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_fragment_course_packages is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEFRAGMENTFUTURECOURSE: {
        if ("layout/course_fragment_future_course_0".equals(tag)) {
          return new CourseFragmentFutureCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_fragment_future_course is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMCOURSE: {
        if ("layout/course_item_course_0".equals(tag)) {
          return new CourseItemCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_course is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMCOURSEPACKAGE: {
        if ("layout/course_item_course_package_0".equals(tag)) {
          return new CourseItemCoursePackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_course_package is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMCOURSEPACKAGECOURSE: {
        if ("layout/course_item_course_package_course_0".equals(tag)) {
          return new CourseItemCoursePackageCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_course_package_course is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMCOURSERECORD: {
        if ("layout/course_item_course_record_0".equals(tag)) {
          return new CourseItemCourseRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_course_record is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSELAYOUTCOURSEPACKAGEHEAD: {
        if ("layout/course_layout_course_package_head_0".equals(tag)) {
          return new CourseLayoutCoursePackageHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_layout_course_package_head is invalid. Received: " + tag);
      }
      // Index 30 is the first room layout handled in this group. The room layouts continue in this
      // method up to index 50.
      case  LAYOUT_ROOMACTIVITYNETLESS: {
        if ("layout/room_activity_netless_0".equals(tag)) {
          return new RoomActivityNetlessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_netless is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMACTIVITYNETLESSHISTORY: {
        if ("layout/room_activity_netless_history_0".equals(tag)) {
          return new RoomActivityNetlessHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_netless_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMDIALOGANSWERS: {
        if ("layout/room_dialog_answers_0".equals(tag)) {
          return new RoomDialogAnswersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_answers is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMDIALOGCALLTHEROLE: {
        if ("layout/room_dialog_call_the_role_0".equals(tag)) {
          return new RoomDialogCallTheRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_call_the_role is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMDIALOGCLOCKIN: {
        if ("layout/room_dialog_clock_in_0".equals(tag)) {
          return new RoomDialogClockInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_clock_in is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMDIALOGCREATETIMING: {
        if ("layout/room_dialog_create_timing_0".equals(tag)) {
          return new RoomDialogCreateTimingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_dialog_create_timing is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSANSWER: {
        if ("layout/room_fragment_netless_answer_0".equals(tag)) {
          return new RoomFragmentNetlessAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSCALLTHEROLE: {
        if ("layout/room_fragment_netless_call_the_role_0".equals(tag)) {
          return new RoomFragmentNetlessCallTheRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_call_the_role is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSCHATROOM: {
        if ("layout/room_fragment_netless_chat_room_0".equals(tag)) {
          return new RoomFragmentNetlessChatRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_chat_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSCOURSEWARE: {
        if ("layout/room_fragment_netless_courseware_0".equals(tag)) {
          return new RoomFragmentNetlessCoursewareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_courseware is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSFUNCTIONCHECK: {
        if ("layout/room_fragment_netless_function_check_0".equals(tag)) {
          return new RoomFragmentNetlessFunctionCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_function_check is invalid. Received: " + tag);
      }
      // Index 41. Its tag string must match key for key with the entry in InnerLayoutIdLookup, so
      // that getLayoutId and this check agree on the same layout.
      case  LAYOUT_ROOMFRAGMENTNETLESSHISTORYPROGRESS: {
        if ("layout/room_fragment_netless_history_progress_0".equals(tag)) {
          return new RoomFragmentNetlessHistoryProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_history_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSMEMBER: {
        if ("layout/room_fragment_netless_member_0".equals(tag)) {
          return new RoomFragmentNetlessMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSPLATFORM: {
        if ("layout/room_fragment_netless_platform_0".equals(tag)) {
          return new RoomFragmentNetlessPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSPOSITIONOPERATION: {
        if ("layout/room_fragment_netless_position_operation_0".equals(tag)) {
          return new RoomFragmentNetlessPositionOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_position_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSQUESTION: {
        if ("layout/room_fragment_netless_question_0".equals(tag)) {
          return new RoomFragmentNetlessQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSSETTING: {
        if ("layout/room_fragment_netless_setting_0".equals(tag)) {
          return new RoomFragmentNetlessSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSSHARESCREEN: {
        if ("layout/room_fragment_netless_share_screen_0".equals(tag)) {
          return new RoomFragmentNetlessShareScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_share_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSSTATE: {
        if ("layout/room_fragment_netless_state_0".equals(tag)) {
          return new RoomFragmentNetlessStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSTIMING: {
        if ("layout/room_fragment_netless_timing_0".equals(tag)) {
          return new RoomFragmentNetlessTimingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_timing is invalid. Received: " + tag);
      }
      // Index 50 is the last case in this group. Indices above it are never sent here by
      // getDataBinder.
      case  LAYOUT_ROOMFRAGMENTNETLESSTOOL: {
        if ("layout/room_fragment_netless_tool_0".equals(tag)) {
          return new RoomFragmentNetlessToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_tool is invalid. Received: " + tag);
      }
    }
    // Reached only when the index has no case in this switch. Through getDataBinder that cannot
    // happen for indices 1 to 50, since every one of them has a case above. A direct call with 51
    // or higher would get null here instead of an exception.
    return null;
  }

  /**
   * Handles indices 51 to 63 with the same tag-check rule as group 0. It exists as a separate
   * method so that each switch stays at no more than 50 cases. Without the split, one method would
   * have to hold all 63 cases.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Index 51 is the first case here, selected because (51 - 1) / 50 equals 1.
      case  LAYOUT_ROOMFRAGMENTNETLESSVIDEO: {
        if ("layout/room_fragment_netless_video_0".equals(tag)) {
          return new RoomFragmentNetlessVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSVIDEOHISTORY: {
        if ("layout/room_fragment_netless_video_history_0".equals(tag)) {
          return new RoomFragmentNetlessVideoHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_video_history is invalid. Received: " + tag);
      }
      // Index 53. Like every other case, a wrong or stale tag throws instead of returning null, so
      // a mismatch shows up at inflation time.
      case  LAYOUT_ROOMFRAGMENTNETLESSWHITEBOARD: {
        if ("layout/room_fragment_netless_whiteboard_0".equals(tag)) {
          return new RoomFragmentNetlessWhiteboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_whiteboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMFRAGMENTNETLESSWHITEBOARDHISTORY: {
        if ("layout/room_fragment_netless_whiteboard_history_0".equals(tag)) {
          return new RoomFragmentNetlessWhiteboardHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_fragment_netless_whiteboard_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMNETLESSANSWER: {
        if ("layout/room_item_netless_answer_0".equals(tag)) {
          return new RoomItemNetlessAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_netless_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMNETLESSANSWERRESULT: {
        if ("layout/room_item_netless_answer_result_0".equals(tag)) {
          return new RoomItemNetlessAnswerResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_netless_answer_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMNETLESSCALLTHEROLE: {
        if ("layout/room_item_netless_call_the_role_0".equals(tag)) {
          return new RoomItemNetlessCallTheRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_netless_call_the_role is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMNETLESSCALLTHEROLERESULT: {
        if ("layout/room_item_netless_call_the_role_result_0".equals(tag)) {
          return new RoomItemNetlessCallTheRoleResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_netless_call_the_role_result is invalid. Received: " + tag);
      }
      // Index 59 is an item layout. Item layouts are bound through the same path as activities and
      // fragments, so each inflated item's root view must also carry its exact tag.
      case  LAYOUT_ROOMITEMNETLESSCHATMESSAGE: {
        if ("layout/room_item_netless_chat_message_0".equals(tag)) {
          return new RoomItemNetlessChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_netless_chat_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMNETLESSCOURSEWARE: {
        if ("layout/room_item_netless_courseware_0".equals(tag)) {
          return new RoomItemNetlessCoursewareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_netless_courseware is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMNETLESSMEMBER: {
        if ("layout/room_item_netless_member_0".equals(tag)) {
          return new RoomItemNetlessMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_netless_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMNETLESSPLATFORM: {
        if ("layout/room_item_netless_platform_0".equals(tag)) {
          return new RoomItemNetlessPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_netless_platform is invalid. Received: " + tag);
      }
      // Index 63 is the highest case. A new layout at 64 would need its case added to this switch,
      // because (64 - 1) / 50 still equals 1.
      case  LAYOUT_ROOMLAYOUTNETLESSQUESTION: {
        if ("layout/room_layout_netless_question_0".equals(tag)) {
          return new RoomLayoutNetlessQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_layout_netless_question is invalid. Received: " + tag);
      }
    }
    // Reached for indices with no case in this group, such as 1 to 50 if this method were called
    // directly. Through getDataBinder only 51 to 63 arrive here, and each of them has a case.
    return null;
  }

  /**
   * Builds the binding for a single root view. It converts the resource id to a dense index,
   * insists that the view has a tag, picks the switch group by integer division, and lets that
   * group validate the tag and construct the binding. It returns null for a resource id not in the
   * table; it throws for a missing tag or a tag that does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module, or a layout without binding, is absent from the table, so
    // get returns 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices are real, because the constants start at 1. Both a 0 from a missing
    // key and any non-positive value skip binding.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group methods compare against the same object
      // that was checked for null here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a plain RuntimeException, before
      // any group is chosen. This is the only check that separates a missing tag from a wrong one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // bindings are split into groups of 50 layouts
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers indices 1 to 50: 1 gives (1 - 1) / 50 = 0, and 50 gives 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers indices 51 to 100: 51 gives 50 / 50 = 1, and 63 gives 62 / 50 = 1. Only
        // 51 to 63 exist, so an index such as 100 would be sent here and end in that method's
        // return null.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a resource id not in the lookup table, and for a group number with no case. No
    // current index produces a group number other than 0 or 1.
    return null;
  }

  /**
   * The variant for a layout whose root is several views. It looks at the tag of the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-index lookup as the single-view method, with the same 0 meaning
    // "not one of these layouts".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag. Tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first view has no tag fails here with
        // a RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here. No switch group is consulted,
    // so no binding class is ever built from a view array, even for a tag that would match.
    return null;
  }

  /**
   * Turns a root-view tag string back into its R.layout resource id. It returns 0 when the tag is
   * null and when the string is not one of the 63 keys. Callers therefore have to treat 0 as "no
   * such layout", which is consistent with getDataBinder, where 0 is never a valid result.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking for null first avoids looking up a null key in the HashMap, which would only ever
    // return null anyway.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its static initializer, so the map is built on
    // demand and then kept for the life of the class.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0 before unboxing. Unboxing a null Integer
    // would throw a NullPointerException. For example, "layout/app_item_image_0" returns
    // R.layout.app_item_image, while "layout/app_item_image_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id. Ids 0 to 44 give their strings. Any other id,
   * negative or above 44, gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers InnerBrLookup's static initializer, so these names are not
    // built until a lookup actually needs them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, so null passes straight through to the caller for an unknown id.
    return tmpVal;
  }

  /**
   * Returns the mappers that should be consulted next to this one. A new list is built on each
   * call, holding one fresh base-adapters mapper from the data binding library, so callers can
   * change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because this class has the same simple name,
    // DataBinderMapperImpl. An import would make the two names clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class for the variable-id-to-name table. Java initializes a nested class only when it
   * is first used, so the table is built on the first convertBrIdToString call rather than when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by int id without boxing. The constructor argument only sets the initial capacity and
     * does not limit how many entries can be stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Ids run consecutively from 0 to 44 with one name each. Id 0 is the string "_all".
      sKeys.put(0, "_all");
      // Each key here is a variable id and each value is that variable's name, exactly as
      // convertBrIdToString returns it. For example, 1 returns "handlerAlbum".
      sKeys.put(1, "handlerAlbum");
      sKeys.put(2, "vmHome");
      sKeys.put(3, "handleNetlessCallTheRole");
      sKeys.put(4, "choose");
      sKeys.put(5, "vmCourse");
      sKeys.put(6, "handleWebView");
      sKeys.put(7, "vmSystemImage");
      sKeys.put(8, "vmNetlessVideo");
      sKeys.put(9, "handleNetlessHistory");
      sKeys.put(10, "handlerSystemImage");
      sKeys.put(11, "path");
      sKeys.put(12, "albumAdapter");
      sKeys.put(13, "handleNetlessTiming");
      sKeys.put(14, "handleNetlessVideoHistory");
      // Names that differ only in a prefix are separate entries with separate ids. Id 15 is
      // "handleLogin", while id 16 is "handleForgetPassword".
      sKeys.put(15, "handleLogin");
      sKeys.put(16, "handleForgetPassword");
      sKeys.put(17, "handleNetlessVideo");
      sKeys.put(18, "vmViewImage");
      sKeys.put(19, "course");
      sKeys.put(20, "handleSystemImage");
      sKeys.put(21, "handleFeedback");
      sKeys.put(22, "handleNetlessTool");
      sKeys.put(23, "vmNetlessMessage");
      sKeys.put(24, "vmNetlessQuestion");
      sKeys.put(25, "handleNetlessAnswer");
      sKeys.put(26, "handleCoursePackage");
      sKeys.put(27, "handlePersonInfo");
      // Id 28 is "album", which is distinct from id 12, "albumAdapter", and id 1, "handlerAlbum".
      // Lookups match the id exactly and never compare names.
      sKeys.put(28, "album");
      sKeys.put(29, "handleViewImage");
      sKeys.put(30, "handleNetlessChatRoom");
      sKeys.put(31, "handleNetless");
      sKeys.put(32, "handleMine");
      sKeys.put(33, "handleNetlessQuestion");
      sKeys.put(34, "handleNetlessHistoryProgress");
      sKeys.put(35, "handleNetlessPositionOperation");
      sKeys.put(36, "vmNetlessWhiteboard");
      sKeys.put(37, "handleFileChoose");
      sKeys.put(38, "vmWebView");
      sKeys.put(39, "systemImageAdapter");
      sKeys.put(40, "coursePackage");
      sKeys.put(41, "handleNetlessCourseware");
      sKeys.put(42, "handleCrop");
      sKeys.put(43, "handleCourse");
      // Id 44 is the last entry. Asking for 45 or any higher id gives null from
      // convertBrIdToString.
      sKeys.put(44, "handleAlbum");
    }
  }

  /**
   * A holder class for the tag-to-resource-id map used by getLayoutId, initialized lazily on first
   * access in the same way as InnerBrLookup. Its keys are the same strings that the switch cases
   * in both group methods compare against, so the two directions agree on which tag names which
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with 63 entries, one per layout. The initial capacity is a sizing hint; the map
     * still grows if more entries are put into it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Each key is a layout's tag string and each value is its R.layout id. The string must match
      // the case that builds that layout's binding character for character. If the two differ,
      // getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/account_activity_forget_password_0", R.layout.account_activity_forget_password);
      sKeys.put("layout/account_activity_person_info_0", R.layout.account_activity_person_info);
      sKeys.put("layout/account_actvity_login_0", R.layout.account_actvity_login);
      sKeys.put("layout/account_fragment_mine_0", R.layout.account_fragment_mine);
      sKeys.put("layout/app_activity_album_0", R.layout.app_activity_album);
      sKeys.put("layout/app_activity_crop_0", R.layout.app_activity_crop);
      sKeys.put("layout/app_activity_file_choose_0", R.layout.app_activity_file_choose);
      sKeys.put("layout/app_activity_home_0", R.layout.app_activity_home);
      sKeys.put("layout/app_activity_splash_0", R.layout.app_activity_splash);
      sKeys.put("layout/app_activity_system_image_0", R.layout.app_activity_system_image);
      sKeys.put("layout/app_activity_video_play_0", R.layout.app_activity_video_play);
      sKeys.put("layout/app_activity_view_image_0", R.layout.app_activity_view_image);
      sKeys.put("layout/app_activity_webview_0", R.layout.app_activity_webview);
      sKeys.put("layout/app_actvity_feedback_0", R.layout.app_actvity_feedback);
      sKeys.put("layout/app_fragment_empty_0", R.layout.app_fragment_empty);
      sKeys.put("layout/app_item_album_0", R.layout.app_item_album);
      sKeys.put("layout/app_item_choose_type_0", R.layout.app_item_choose_type);
      sKeys.put("layout/app_item_folder_0", R.layout.app_item_folder);
      sKeys.put("layout/app_item_image_0", R.layout.app_item_image);
      sKeys.put("layout/app_item_system_image_0", R.layout.app_item_system_image);
      sKeys.put("layout/course_activity_course_package_0", R.layout.course_activity_course_package);
      sKeys.put("layout/course_fragment_course_0", R.layout.course_fragment_course);
      sKeys.put("layout/course_fragment_course_packages_0", R.layout.course_fragment_course_packages);
      sKeys.put("layout/course_fragment_future_course_0", R.layout.course_fragment_future_course);
      sKeys.put("layout/course_item_course_0", R.layout.course_item_course);
      sKeys.put("layout/course_item_course_package_0", R.layout.course_item_course_package);
      sKeys.put("layout/course_item_course_package_course_0", R.layout.course_item_course_package_course);
      sKeys.put("layout/course_item_course_record_0", R.layout.course_item_course_record);
      sKeys.put("layout/course_layout_course_package_head_0", R.layout.course_layout_course_package_head);
      // The room entries follow, 34 in all, in the same order as their dense indices 30 to 63. The
      // order of puts does not matter for lookups, since HashMap keys are unordered.
      sKeys.put("layout/room_activity_netless_0", R.layout.room_activity_netless);
      sKeys.put("layout/room_activity_netless_history_0", R.layout.room_activity_netless_history);
      sKeys.put("layout/room_dialog_answers_0", R.layout.room_dialog_answers);
      sKeys.put("layout/room_dialog_call_the_role_0", R.layout.room_dialog_call_the_role);
      sKeys.put("layout/room_dialog_clock_in_0", R.layout.room_dialog_clock_in);
      sKeys.put("layout/room_dialog_create_timing_0", R.layout.room_dialog_create_timing);
      sKeys.put("layout/room_fragment_netless_answer_0", R.layout.room_fragment_netless_answer);
      sKeys.put("layout/room_fragment_netless_call_the_role_0", R.layout.room_fragment_netless_call_the_role);
      sKeys.put("layout/room_fragment_netless_chat_room_0", R.layout.room_fragment_netless_chat_room);
      sKeys.put("layout/room_fragment_netless_courseware_0", R.layout.room_fragment_netless_courseware);
      sKeys.put("layout/room_fragment_netless_function_check_0", R.layout.room_fragment_netless_function_check);
      sKeys.put("layout/room_fragment_netless_history_progress_0", R.layout.room_fragment_netless_history_progress);
      sKeys.put("layout/room_fragment_netless_member_0", R.layout.room_fragment_netless_member);
      sKeys.put("layout/room_fragment_netless_platform_0", R.layout.room_fragment_netless_platform);
      sKeys.put("layout/room_fragment_netless_position_operation_0", R.layout.room_fragment_netless_position_operation);
      sKeys.put("layout/room_fragment_netless_question_0", R.layout.room_fragment_netless_question);
      sKeys.put("layout/room_fragment_netless_setting_0", R.layout.room_fragment_netless_setting);
      sKeys.put("layout/room_fragment_netless_share_screen_0", R.layout.room_fragment_netless_share_screen);
      sKeys.put("layout/room_fragment_netless_state_0", R.layout.room_fragment_netless_state);
      sKeys.put("layout/room_fragment_netless_timing_0", R.layout.room_fragment_netless_timing);
      sKeys.put("layout/room_fragment_netless_tool_0", R.layout.room_fragment_netless_tool);
      sKeys.put("layout/room_fragment_netless_video_0", R.layout.room_fragment_netless_video);
      // The entry for index 52. Its value is the same resource id that INTERNAL_LAYOUT_ID_LOOKUP
      // maps to 52, which closes the loop from tag to id to index to binding.
      sKeys.put("layout/room_fragment_netless_video_history_0", R.layout.room_fragment_netless_video_history);
      sKeys.put("layout/room_fragment_netless_whiteboard_0", R.layout.room_fragment_netless_whiteboard);
      sKeys.put("layout/room_fragment_netless_whiteboard_history_0", R.layout.room_fragment_netless_whiteboard_history);
      sKeys.put("layout/room_item_netless_answer_0", R.layout.room_item_netless_answer);
      sKeys.put("layout/room_item_netless_answer_result_0", R.layout.room_item_netless_answer_result);
      sKeys.put("layout/room_item_netless_call_the_role_0", R.layout.room_item_netless_call_the_role);
      sKeys.put("layout/room_item_netless_call_the_role_result_0", R.layout.room_item_netless_call_the_role_result);
      sKeys.put("layout/room_item_netless_chat_message_0", R.layout.room_item_netless_chat_message);
      sKeys.put("layout/room_item_netless_courseware_0", R.layout.room_item_netless_courseware);
      sKeys.put("layout/room_item_netless_member_0", R.layout.room_item_netless_member);
      sKeys.put("layout/room_item_netless_platform_0", R.layout.room_item_netless_platform);
      // This is the 63rd and last entry, matching the 63 dense indices. A layout added elsewhere
      // but not here would give 0 from getLayoutId even though getDataBinder could still bind it.
      sKeys.put("layout/room_layout_netless_question_0", R.layout.room_layout_netless_question);
    }
  }
}
