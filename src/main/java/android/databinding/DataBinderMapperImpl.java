package android.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.AppActivityDownloadAppBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseActivityCoursewareBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseActivityCoursewareChooseBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseActivityCreateCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseActivityLiveHistoryBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseActivityRecordBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseActivitySCourseHistoryBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseActivityTCourseHistoryBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseFragmentSCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseFragmentTCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemChooseTypeBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemCoursewareBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemCreateCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemFolderBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemLiveHistoryBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemRecordBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemSCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemSCourseHistoryBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemTCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.CourseItemTCourseHistoryBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverActivitySeriesCourseDetailBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverActivityTeacherDetailBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverFragmentDiscoverBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverFragmentLiveBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverFragmentRecommendBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverFragmentSeriesCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverItemLiveBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverItemSeriesCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverItemSeriesCourseCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverItemTeacherDetailLiveBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverItemTeacherDetailSeriesCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverLayoutSeriesCourseHeadBindingImpl;
import com.renrarix.android.eduonline.databinding.DiscoverLayoutTeacherDetailHeadBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomActivityHuantuoBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomActivityHuantuoRvBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomActivityHuantuoVBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemHuantuoChatBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemHuantuoDocumentBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemHuantuoDocumentPictureBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemHuantuoMemberBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomActivityRoomPadBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomActivityRoomPhoneBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomActivityTakeExerciseBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemCoursewareBindingImpl;
import com.renrarix.android.eduonline.databinding.RoomItemMemberBindingImpl;
import com.renrarix.android.eduonline.databinding.SubscribeFragmentSubscribeBindingImpl;
import com.renrarix.android.eduonline.databinding.SubscribeFragmentSubscribeSeriesCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.SubscribeFragmentSubscribeTeacherBindingImpl;
import com.renrarix.android.eduonline.databinding.SubscribeItemSeriesCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.SubscribeItemTeacherBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActivityChangeGradeBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActivityChangeNameBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActivityChangeSchoolBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActivityChangeSexBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActivityMySeriesCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActivityMyStudentBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActivityMyTeacherBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActivitySPersonInfoBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActivityTPersonInfoBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActvityFeedbackBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActvityForgetPasswordBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActvityLoginBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActvityRegisterBindingImpl;
import com.renrarix.android.eduonline.databinding.MineActvitySettingBindingImpl;
import com.renrarix.android.eduonline.databinding.MineFragmentSMineBindingImpl;
import com.renrarix.android.eduonline.databinding.MineFragmentTMineBindingImpl;
import com.renrarix.android.eduonline.databinding.MineItemGradeBindingImpl;
import com.renrarix.android.eduonline.databinding.MineItemMySeriesCourseBindingImpl;
import com.renrarix.android.eduonline.databinding.MineItemMyStudentBindingImpl;
import com.renrarix.android.eduonline.databinding.MineItemMyTeacherBindingImpl;

import java.util.HashMap;

/**
 * Mapper of version (a)'s support-library bindings (the runtime looks it up by this class name):
 * layout resource ids go to binding instances by way of a dense internal id, and variable ids to
 * the names the generated classes inline in setVariable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 and run without gaps; zero is kept free because the lookup returns 0
   * for an unknown layout.
   */
  private static final int LAYOUT_MINEACTIVITYCHANGEGRADE = 1;

  private static final int LAYOUT_MINEACTIVITYCHANGENAME = 2;

  private static final int LAYOUT_MINEACTIVITYCHANGESCHOOL = 3;

  private static final int LAYOUT_MINEACTIVITYCHANGESEX = 4;

  private static final int LAYOUT_MINEACTIVITYMYSERIESCOURSE = 5;

  private static final int LAYOUT_MINEACTIVITYMYSTUDENT = 6;

  private static final int LAYOUT_MINEACTIVITYMYTEACHER = 7;

  private static final int LAYOUT_MINEACTIVITYSPERSONINFO = 8;

  private static final int LAYOUT_MINEACTIVITYTPERSONINFO = 9;

  private static final int LAYOUT_MINEACTVITYFEEDBACK = 10;

  private static final int LAYOUT_MINEACTVITYFORGETPASSWORD = 11;

  private static final int LAYOUT_MINEACTVITYLOGIN = 12;

  private static final int LAYOUT_MINEACTVITYREGISTER = 13;

  private static final int LAYOUT_MINEACTVITYSETTING = 14;

  private static final int LAYOUT_MINEFRAGMENTSMINE = 15;

  private static final int LAYOUT_MINEFRAGMENTTMINE = 16;

  private static final int LAYOUT_MINEITEMGRADE = 17;

  private static final int LAYOUT_MINEITEMMYSERIESCOURSE = 18;

  private static final int LAYOUT_MINEITEMMYSTUDENT = 19;

  private static final int LAYOUT_MINEITEMMYTEACHER = 20;

  private static final int LAYOUT_APPACTIVITYDOWNLOADAPP = 21;

  private static final int LAYOUT_COURSEACTIVITYCOURSEWARE = 22;

  private static final int LAYOUT_COURSEACTIVITYCOURSEWARECHOOSE = 23;

  private static final int LAYOUT_COURSEACTIVITYCREATECOURSE = 24;

  private static final int LAYOUT_COURSEACTIVITYLIVEHISTORY = 25;

  private static final int LAYOUT_COURSEACTIVITYRECORD = 26;

  private static final int LAYOUT_COURSEACTIVITYSCOURSEHISTORY = 27;

  private static final int LAYOUT_COURSEACTIVITYTCOURSEHISTORY = 28;

  private static final int LAYOUT_COURSEFRAGMENTSCOURSE = 29;

  private static final int LAYOUT_COURSEFRAGMENTTCOURSE = 30;

  private static final int LAYOUT_COURSEITEMCHOOSETYPE = 31;

  private static final int LAYOUT_COURSEITEMCOURSEWARE = 32;

  private static final int LAYOUT_COURSEITEMCREATECOURSE = 33;

  private static final int LAYOUT_COURSEITEMFOLDER = 34;

  private static final int LAYOUT_COURSEITEMLIVEHISTORY = 35;

  private static final int LAYOUT_COURSEITEMRECORD = 36;

  private static final int LAYOUT_COURSEITEMSCOURSE = 37;

  private static final int LAYOUT_COURSEITEMSCOURSEHISTORY = 38;

  private static final int LAYOUT_COURSEITEMTCOURSE = 39;

  private static final int LAYOUT_COURSEITEMTCOURSEHISTORY = 40;

  private static final int LAYOUT_DISCOVERACTIVITYSERIESCOURSEDETAIL = 41;

  private static final int LAYOUT_DISCOVERACTIVITYTEACHERDETAIL = 42;

  private static final int LAYOUT_DISCOVERFRAGMENTDISCOVER = 43;

  private static final int LAYOUT_DISCOVERFRAGMENTLIVE = 44;

  private static final int LAYOUT_DISCOVERFRAGMENTRECOMMEND = 45;

  private static final int LAYOUT_DISCOVERFRAGMENTSERIESCOURSE = 46;

  private static final int LAYOUT_DISCOVERITEMLIVE = 47;

  private static final int LAYOUT_DISCOVERITEMSERIESCOURSE = 48;

  private static final int LAYOUT_DISCOVERITEMSERIESCOURSECOURSE = 49;

  private static final int LAYOUT_DISCOVERITEMTEACHERDETAILLIVE = 50;

  private static final int LAYOUT_DISCOVERITEMTEACHERDETAILSERIESCOURSE = 51;

  private static final int LAYOUT_DISCOVERLAYOUTSERIESCOURSEHEAD = 52;

  private static final int LAYOUT_DISCOVERLAYOUTTEACHERDETAILHEAD = 53;

  private static final int LAYOUT_ROOMACTIVITYHUANTUO = 54;

  private static final int LAYOUT_ROOMACTIVITYHUANTUORV = 55;

  private static final int LAYOUT_ROOMACTIVITYHUANTUOV = 56;

  private static final int LAYOUT_ROOMITEMHUANTUOCHAT = 90;

  private static final int LAYOUT_ROOMITEMHUANTUODOCUMENT = 91;

  private static final int LAYOUT_ROOMITEMHUANTUODOCUMENTPICTURE = 92;

  private static final int LAYOUT_ROOMITEMHUANTUOMEMBER = 93;

  private static final int LAYOUT_ROOMACTIVITYROOMPAD = 57;

  private static final int LAYOUT_ROOMACTIVITYROOMPHONE = 58;

  private static final int LAYOUT_ROOMACTIVITYTAKEEXERCISE = 59;

  private static final int LAYOUT_ROOMITEMCOURSEWARE = 60;

  private static final int LAYOUT_ROOMITEMMEMBER = 70;

  private static final int LAYOUT_SUBSCRIBEFRAGMENTSUBSCRIBE = 61;

  private static final int LAYOUT_SUBSCRIBEFRAGMENTSUBSCRIBESERIESCOURSE = 62;

  private static final int LAYOUT_SUBSCRIBEFRAGMENTSUBSCRIBETEACHER = 63;

  private static final int LAYOUT_SUBSCRIBEITEMSERIESCOURSE = 64;

  private static final int LAYOUT_SUBSCRIBEITEMTEACHER = 65;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_change_grade, LAYOUT_MINEACTIVITYCHANGEGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_change_name, LAYOUT_MINEACTIVITYCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_change_school, LAYOUT_MINEACTIVITYCHANGESCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_change_sex, LAYOUT_MINEACTIVITYCHANGESEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_my_series_course, LAYOUT_MINEACTIVITYMYSERIESCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_my_student, LAYOUT_MINEACTIVITYMYSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_my_teacher, LAYOUT_MINEACTIVITYMYTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_s_person_info, LAYOUT_MINEACTIVITYSPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_t_person_info, LAYOUT_MINEACTIVITYTPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_actvity_feedback, LAYOUT_MINEACTVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_actvity_forget_password, LAYOUT_MINEACTVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_actvity_login, LAYOUT_MINEACTVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_actvity_register, LAYOUT_MINEACTVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_actvity_setting, LAYOUT_MINEACTVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_s_mine, LAYOUT_MINEFRAGMENTSMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_t_mine, LAYOUT_MINEFRAGMENTTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_grade, LAYOUT_MINEITEMGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_my_series_course, LAYOUT_MINEITEMMYSERIESCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_my_student, LAYOUT_MINEITEMMYSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_my_teacher, LAYOUT_MINEITEMMYTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_download_app, LAYOUT_APPACTIVITYDOWNLOADAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_courseware, LAYOUT_COURSEACTIVITYCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_courseware_choose, LAYOUT_COURSEACTIVITYCOURSEWARECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_create_course, LAYOUT_COURSEACTIVITYCREATECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_live_history, LAYOUT_COURSEACTIVITYLIVEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_record, LAYOUT_COURSEACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_s_course_history, LAYOUT_COURSEACTIVITYSCOURSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_t_course_history, LAYOUT_COURSEACTIVITYTCOURSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_s_course, LAYOUT_COURSEFRAGMENTSCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_t_course, LAYOUT_COURSEFRAGMENTTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_choose_type, LAYOUT_COURSEITEMCHOOSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_courseware, LAYOUT_COURSEITEMCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_create_course, LAYOUT_COURSEITEMCREATECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_folder, LAYOUT_COURSEITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_live_history, LAYOUT_COURSEITEMLIVEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_record, LAYOUT_COURSEITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_s_course, LAYOUT_COURSEITEMSCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_s_course_history, LAYOUT_COURSEITEMSCOURSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_t_course, LAYOUT_COURSEITEMTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_t_course_history, LAYOUT_COURSEITEMTCOURSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_series_course_detail, LAYOUT_DISCOVERACTIVITYSERIESCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_teacher_detail, LAYOUT_DISCOVERACTIVITYTEACHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_discover, LAYOUT_DISCOVERFRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_live, LAYOUT_DISCOVERFRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_recommend, LAYOUT_DISCOVERFRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_series_course, LAYOUT_DISCOVERFRAGMENTSERIESCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_live, LAYOUT_DISCOVERITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_series_course, LAYOUT_DISCOVERITEMSERIESCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_series_course_course, LAYOUT_DISCOVERITEMSERIESCOURSECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_teacher_detail_live, LAYOUT_DISCOVERITEMTEACHERDETAILLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_teacher_detail_series_course, LAYOUT_DISCOVERITEMTEACHERDETAILSERIESCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_layout_series_course_head, LAYOUT_DISCOVERLAYOUTSERIESCOURSEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_layout_teacher_detail_head, LAYOUT_DISCOVERLAYOUTTEACHERDETAILHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_activity_huantuo, LAYOUT_ROOMACTIVITYHUANTUO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_activity_huantuo_rv, LAYOUT_ROOMACTIVITYHUANTUORV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_activity_huantuo_v, LAYOUT_ROOMACTIVITYHUANTUOV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_huantuo_chat, LAYOUT_ROOMITEMHUANTUOCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_huantuo_document, LAYOUT_ROOMITEMHUANTUODOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_huantuo_document_picture, LAYOUT_ROOMITEMHUANTUODOCUMENTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_huantuo_member, LAYOUT_ROOMITEMHUANTUOMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_activity_room_pad, LAYOUT_ROOMACTIVITYROOMPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_activity_room_phone, LAYOUT_ROOMACTIVITYROOMPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_activity_take_exercise, LAYOUT_ROOMACTIVITYTAKEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_courseware, LAYOUT_ROOMITEMCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_member, LAYOUT_ROOMITEMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_fragment_subscribe, LAYOUT_SUBSCRIBEFRAGMENTSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_fragment_subscribe_series_course, LAYOUT_SUBSCRIBEFRAGMENTSUBSCRIBESERIESCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_fragment_subscribe_teacher, LAYOUT_SUBSCRIBEFRAGMENTSUBSCRIBETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_item_series_course, LAYOUT_SUBSCRIBEITEMSERIESCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_item_teacher, LAYOUT_SUBSCRIBEITEMTEACHER);
  }

  /**
   * Builds the binding for an internal id. The view tag must exactly equal "layout/<name>_0" for
   * the matching layout; any other tag raises IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_MINEACTIVITYCHANGEGRADE: {
        if ("layout/mine_activity_change_grade_0".equals(tag)) {
          return new MineActivityChangeGradeBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_change_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYCHANGENAME: {
        if ("layout/mine_activity_change_name_0".equals(tag)) {
          return new MineActivityChangeNameBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_change_name is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYCHANGESCHOOL: {
        if ("layout/mine_activity_change_school_0".equals(tag)) {
          return new MineActivityChangeSchoolBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_change_school is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYCHANGESEX: {
        if ("layout/mine_activity_change_sex_0".equals(tag)) {
          return new MineActivityChangeSexBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_change_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYMYSERIESCOURSE: {
        if ("layout/mine_activity_my_series_course_0".equals(tag)) {
          return new MineActivityMySeriesCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_my_series_course is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYMYSTUDENT: {
        if ("layout/mine_activity_my_student_0".equals(tag)) {
          return new MineActivityMyStudentBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_my_student is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYMYTEACHER: {
        if ("layout/mine_activity_my_teacher_0".equals(tag)) {
          return new MineActivityMyTeacherBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_my_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYSPERSONINFO: {
        if ("layout/mine_activity_s_person_info_0".equals(tag)) {
          return new MineActivitySPersonInfoBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_s_person_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTIVITYTPERSONINFO: {
        if ("layout/mine_activity_t_person_info_0".equals(tag)) {
          return new MineActivityTPersonInfoBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_activity_t_person_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTVITYFEEDBACK: {
        if ("layout/mine_actvity_feedback_0".equals(tag)) {
          return new MineActvityFeedbackBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_actvity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTVITYFORGETPASSWORD: {
        if ("layout/mine_actvity_forget_password_0".equals(tag)) {
          return new MineActvityForgetPasswordBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_actvity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTVITYLOGIN: {
        if ("layout/mine_actvity_login_0".equals(tag)) {
          return new MineActvityLoginBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_actvity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTVITYREGISTER: {
        if ("layout/mine_actvity_register_0".equals(tag)) {
          return new MineActvityRegisterBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_actvity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEACTVITYSETTING: {
        if ("layout/mine_actvity_setting_0".equals(tag)) {
          return new MineActvitySettingBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_actvity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFRAGMENTSMINE: {
        if ("layout/mine_fragment_s_mine_0".equals(tag)) {
          return new MineFragmentSMineBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_fragment_s_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFRAGMENTTMINE: {
        if ("layout/mine_fragment_t_mine_0".equals(tag)) {
          return new MineFragmentTMineBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_fragment_t_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEITEMGRADE: {
        if ("layout/mine_item_grade_0".equals(tag)) {
          return new MineItemGradeBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_item_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEITEMMYSERIESCOURSE: {
        if ("layout/mine_item_my_series_course_0".equals(tag)) {
          return new MineItemMySeriesCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_item_my_series_course is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEITEMMYSTUDENT: {
        if ("layout/mine_item_my_student_0".equals(tag)) {
          return new MineItemMyStudentBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_item_my_student is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEITEMMYTEACHER: {
        if ("layout/mine_item_my_teacher_0".equals(tag)) {
          return new MineItemMyTeacherBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for mine_item_my_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_APPACTIVITYDOWNLOADAPP: {
        if ("layout/app_activity_download_app_0".equals(tag)) {
          return new AppActivityDownloadAppBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_download_app is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEACTIVITYCOURSEWARE: {
        if ("layout/course_activity_courseware_0".equals(tag)) {
          return new CourseActivityCoursewareBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_courseware is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEACTIVITYCOURSEWARECHOOSE: {
        if ("layout/course_activity_courseware_choose_0".equals(tag)) {
          return new CourseActivityCoursewareChooseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_courseware_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEACTIVITYCREATECOURSE: {
        if ("layout/course_activity_create_course_0".equals(tag)) {
          return new CourseActivityCreateCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_create_course is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEACTIVITYLIVEHISTORY: {
        if ("layout/course_activity_live_history_0".equals(tag)) {
          return new CourseActivityLiveHistoryBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_live_history is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEACTIVITYRECORD: {
        if ("layout/course_activity_record_0".equals(tag)) {
          return new CourseActivityRecordBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_record is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEACTIVITYSCOURSEHISTORY: {
        if ("layout/course_activity_s_course_history_0".equals(tag)) {
          return new CourseActivitySCourseHistoryBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_s_course_history is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEACTIVITYTCOURSEHISTORY: {
        if ("layout/course_activity_t_course_history_0".equals(tag)) {
          return new CourseActivityTCourseHistoryBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_t_course_history is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEFRAGMENTSCOURSE: {
        if ("layout/course_fragment_s_course_0".equals(tag)) {
          return new CourseFragmentSCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_fragment_s_course is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEFRAGMENTTCOURSE: {
        if ("layout/course_fragment_t_course_0".equals(tag)) {
          return new CourseFragmentTCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_fragment_t_course is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMCHOOSETYPE: {
        if ("layout/course_item_choose_type_0".equals(tag)) {
          return new CourseItemChooseTypeBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_choose_type is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMCOURSEWARE: {
        if ("layout/course_item_courseware_0".equals(tag)) {
          return new CourseItemCoursewareBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_courseware is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMCREATECOURSE: {
        if ("layout/course_item_create_course_0".equals(tag)) {
          return new CourseItemCreateCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_create_course is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMFOLDER: {
        if ("layout/course_item_folder_0".equals(tag)) {
          return new CourseItemFolderBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMLIVEHISTORY: {
        if ("layout/course_item_live_history_0".equals(tag)) {
          return new CourseItemLiveHistoryBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_live_history is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMRECORD: {
        if ("layout/course_item_record_0".equals(tag)) {
          return new CourseItemRecordBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_record is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMSCOURSE: {
        if ("layout/course_item_s_course_0".equals(tag)) {
          return new CourseItemSCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_s_course is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMSCOURSEHISTORY: {
        if ("layout/course_item_s_course_history_0".equals(tag)) {
          return new CourseItemSCourseHistoryBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_s_course_history is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMTCOURSE: {
        if ("layout/course_item_t_course_0".equals(tag)) {
          return new CourseItemTCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_t_course is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEITEMTCOURSEHISTORY: {
        if ("layout/course_item_t_course_history_0".equals(tag)) {
          return new CourseItemTCourseHistoryBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for course_item_t_course_history is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERACTIVITYSERIESCOURSEDETAIL: {
        if ("layout/discover_activity_series_course_detail_0".equals(tag)) {
          return new DiscoverActivitySeriesCourseDetailBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_activity_series_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERACTIVITYTEACHERDETAIL: {
        if ("layout/discover_activity_teacher_detail_0".equals(tag)) {
          return new DiscoverActivityTeacherDetailBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_activity_teacher_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERFRAGMENTDISCOVER: {
        if ("layout/discover_fragment_discover_0".equals(tag)) {
          return new DiscoverFragmentDiscoverBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_fragment_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERFRAGMENTLIVE: {
        if ("layout/discover_fragment_live_0".equals(tag)) {
          return new DiscoverFragmentLiveBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_fragment_live is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERFRAGMENTRECOMMEND: {
        if ("layout/discover_fragment_recommend_0".equals(tag)) {
          return new DiscoverFragmentRecommendBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_fragment_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERFRAGMENTSERIESCOURSE: {
        if ("layout/discover_fragment_series_course_0".equals(tag)) {
          return new DiscoverFragmentSeriesCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_fragment_series_course is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMLIVE: {
        if ("layout/discover_item_live_0".equals(tag)) {
          return new DiscoverItemLiveBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_live is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMSERIESCOURSE: {
        if ("layout/discover_item_series_course_0".equals(tag)) {
          return new DiscoverItemSeriesCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_series_course is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMSERIESCOURSECOURSE: {
        if ("layout/discover_item_series_course_course_0".equals(tag)) {
          return new DiscoverItemSeriesCourseCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_series_course_course is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMTEACHERDETAILLIVE: {
        if ("layout/discover_item_teacher_detail_live_0".equals(tag)) {
          return new DiscoverItemTeacherDetailLiveBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_teacher_detail_live is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERITEMTEACHERDETAILSERIESCOURSE: {
        if ("layout/discover_item_teacher_detail_series_course_0".equals(tag)) {
          return new DiscoverItemTeacherDetailSeriesCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_item_teacher_detail_series_course is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERLAYOUTSERIESCOURSEHEAD: {
        if ("layout/discover_layout_series_course_head_0".equals(tag)) {
          return new DiscoverLayoutSeriesCourseHeadBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_layout_series_course_head is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERLAYOUTTEACHERDETAILHEAD: {
        if ("layout/discover_layout_teacher_detail_head_0".equals(tag)) {
          return new DiscoverLayoutTeacherDetailHeadBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for discover_layout_teacher_detail_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMACTIVITYHUANTUO: {
        if ("layout/room_activity_huantuo_0".equals(tag)) {
          return new RoomActivityHuantuoBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_huantuo is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMACTIVITYHUANTUORV: {
        if ("layout/room_activity_huantuo_rv_0".equals(tag)) {
          return new RoomActivityHuantuoRvBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_huantuo_rv is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMACTIVITYHUANTUOV: {
        if ("layout/room_activity_huantuo_v_0".equals(tag)) {
          return new RoomActivityHuantuoVBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_huantuo_v is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMHUANTUOCHAT: {
        if ("layout/room_item_huantuo_chat_0".equals(tag)) {
          return new RoomItemHuantuoChatBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_huantuo_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMHUANTUODOCUMENT: {
        if ("layout/room_item_huantuo_document_0".equals(tag)) {
          return new RoomItemHuantuoDocumentBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_huantuo_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMHUANTUODOCUMENTPICTURE: {
        if ("layout/room_item_huantuo_document_picture_0".equals(tag)) {
          return new RoomItemHuantuoDocumentPictureBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_huantuo_document_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMHUANTUOMEMBER: {
        if ("layout/room_item_huantuo_member_0".equals(tag)) {
          return new RoomItemHuantuoMemberBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_huantuo_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMACTIVITYROOMPAD: {
        if ("layout/room_activity_room_pad_0".equals(tag)) {
          return new RoomActivityRoomPadBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_room_pad is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMACTIVITYROOMPHONE: {
        if ("layout/room_activity_room_phone_0".equals(tag)) {
          return new RoomActivityRoomPhoneBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_room_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMACTIVITYTAKEEXERCISE: {
        if ("layout/room_activity_take_exercise_0".equals(tag)) {
          return new RoomActivityTakeExerciseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity_take_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMCOURSEWARE: {
        if ("layout/room_item_courseware_0".equals(tag)) {
          return new RoomItemCoursewareBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_courseware is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMITEMMEMBER: {
        if ("layout/room_item_member_0".equals(tag)) {
          return new RoomItemMemberBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for room_item_member is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIBEFRAGMENTSUBSCRIBE: {
        if ("layout/subscribe_fragment_subscribe_0".equals(tag)) {
          return new SubscribeFragmentSubscribeBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for subscribe_fragment_subscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIBEFRAGMENTSUBSCRIBESERIESCOURSE: {
        if ("layout/subscribe_fragment_subscribe_series_course_0".equals(tag)) {
          return new SubscribeFragmentSubscribeSeriesCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for subscribe_fragment_subscribe_series_course is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIBEFRAGMENTSUBSCRIBETEACHER: {
        if ("layout/subscribe_fragment_subscribe_teacher_0".equals(tag)) {
          return new SubscribeFragmentSubscribeTeacherBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for subscribe_fragment_subscribe_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIBEITEMSERIESCOURSE: {
        if ("layout/subscribe_item_series_course_0".equals(tag)) {
          return new SubscribeItemSeriesCourseBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for subscribe_item_series_course is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIBEITEMTEACHER: {
        if ("layout/subscribe_item_teacher_0".equals(tag)) {
          return new SubscribeItemTeacherBindingImpl((android.databinding.DataBindingComponent) component, view);
        }
        throw new IllegalArgumentException("The tag for subscribe_item_teacher is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Resolves the binding for a single inflated root view, or null for a layout not registered
   * here. It throws RuntimeException when the view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
    }
    return null;
  }

  /**
   * Multi-root variant: no layout of this version has merge roots, so it only checks the tag of a
   * registered layout and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table from binding variable ids to variable names; the ids are the numbers the generated
   * classes of this version inline in setVariable.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(59);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vmSubscribe");
      sKeys.put(2, "handleRecord");
      sKeys.put(3, "handleCourseware");
      sKeys.put(4, "vmShare");
      sKeys.put(7, "sCourseHistoryHandler");
      sKeys.put(8, "handleMyTeacher");
      sKeys.put(10, "handleChangeSchool");
      sKeys.put(11, "handleTakeExercise");
      sKeys.put(12, "coursewareAdapter");
      sKeys.put(13, "recordHandler");
      sKeys.put(14, "handleForgetPassword");
      sKeys.put(15, "record");
      sKeys.put(18, "handleFeedback");
      sKeys.put(19, "handleMySeriesCourse");
      sKeys.put(20, "memberAdapter");
      sKeys.put(21, "courseware");
      sKeys.put(22, "documentAdapter");
      sKeys.put(23, "gradeAdapter");
      sKeys.put(24, "vmGlobal");
      sKeys.put(26, "handleTeacherDetail");
      sKeys.put(27, "handleMyStudent");
      sKeys.put(28, "handleLiveHistory");
      sKeys.put(29, "changeGradeHandler");
      sKeys.put(30, "dictionary");
      sKeys.put(32, "vmCourseware");
      sKeys.put(33, "vmAudio");
      sKeys.put(34, "chatAdapter");
      sKeys.put(35, "handleTPersonInfo");
      sKeys.put(37, "handleChangeGrade");
      sKeys.put(38, "handleDiscover");
      sKeys.put(39, "tCourseHandle");
      sKeys.put(40, "handleSetting");
      sKeys.put(41, "huanTuoHandle");
      sKeys.put(43, "handleTMine");
      sKeys.put(44, "vmMember");
      sKeys.put(48, "seriesCourse");
      sKeys.put(49, "handleChangeSex");
      sKeys.put(50, "vmOperation");
      sKeys.put(51, "vmWhiteboard");
      sKeys.put(52, "vmHuanTuoGlobal");
      sKeys.put(53, "documentDetailAdapter");
      sKeys.put(54, "teacher");
      sKeys.put(56, "handleSMine");
      sKeys.put(57, "handleRoom");
      sKeys.put(58, "handleLogin");
      sKeys.put(61, "course");
      sKeys.put(62, "handleSPersonInfo");
      sKeys.put(63, "vmDiscover");
      sKeys.put(64, "tCourseHistoryHandler");
      sKeys.put(66, "handleChangeName");
      sKeys.put(67, "handleSeriesCourseDetail");
      sKeys.put(71, "handleSubscribe");
      sKeys.put(72, "coursewareHandler");
      sKeys.put(73, "handleDownloadApp");
      sKeys.put(74, "handleCreateCourse");
      sKeys.put(75, "handleRegister");
      sKeys.put(76, "handleCoursewareChoose");
      sKeys.put(77, "handleTCourseHistory");
      sKeys.put(79, "handleSCourseHistory");
      sKeys.put(80, "account");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId; its keys match the tag literals checked above.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      sKeys.put("layout/mine_activity_change_grade_0", R.layout.mine_activity_change_grade);
      sKeys.put("layout/mine_activity_change_name_0", R.layout.mine_activity_change_name);
      sKeys.put("layout/mine_activity_change_school_0", R.layout.mine_activity_change_school);
      sKeys.put("layout/mine_activity_change_sex_0", R.layout.mine_activity_change_sex);
      sKeys.put("layout/mine_activity_my_series_course_0", R.layout.mine_activity_my_series_course);
      sKeys.put("layout/mine_activity_my_student_0", R.layout.mine_activity_my_student);
      sKeys.put("layout/mine_activity_my_teacher_0", R.layout.mine_activity_my_teacher);
      sKeys.put("layout/mine_activity_s_person_info_0", R.layout.mine_activity_s_person_info);
      sKeys.put("layout/mine_activity_t_person_info_0", R.layout.mine_activity_t_person_info);
      sKeys.put("layout/mine_actvity_feedback_0", R.layout.mine_actvity_feedback);
      sKeys.put("layout/mine_actvity_forget_password_0", R.layout.mine_actvity_forget_password);
      sKeys.put("layout/mine_actvity_login_0", R.layout.mine_actvity_login);
      sKeys.put("layout/mine_actvity_register_0", R.layout.mine_actvity_register);
      sKeys.put("layout/mine_actvity_setting_0", R.layout.mine_actvity_setting);
      sKeys.put("layout/mine_fragment_s_mine_0", R.layout.mine_fragment_s_mine);
      sKeys.put("layout/mine_fragment_t_mine_0", R.layout.mine_fragment_t_mine);
      sKeys.put("layout/mine_item_grade_0", R.layout.mine_item_grade);
      sKeys.put("layout/mine_item_my_series_course_0", R.layout.mine_item_my_series_course);
      sKeys.put("layout/mine_item_my_student_0", R.layout.mine_item_my_student);
      sKeys.put("layout/mine_item_my_teacher_0", R.layout.mine_item_my_teacher);
      sKeys.put("layout/app_activity_download_app_0", R.layout.app_activity_download_app);
      sKeys.put("layout/course_activity_courseware_0", R.layout.course_activity_courseware);
      sKeys.put("layout/course_activity_courseware_choose_0", R.layout.course_activity_courseware_choose);
      sKeys.put("layout/course_activity_create_course_0", R.layout.course_activity_create_course);
      sKeys.put("layout/course_activity_live_history_0", R.layout.course_activity_live_history);
      sKeys.put("layout/course_activity_record_0", R.layout.course_activity_record);
      sKeys.put("layout/course_activity_s_course_history_0", R.layout.course_activity_s_course_history);
      sKeys.put("layout/course_activity_t_course_history_0", R.layout.course_activity_t_course_history);
      sKeys.put("layout/course_fragment_s_course_0", R.layout.course_fragment_s_course);
      sKeys.put("layout/course_fragment_t_course_0", R.layout.course_fragment_t_course);
      sKeys.put("layout/course_item_choose_type_0", R.layout.course_item_choose_type);
      sKeys.put("layout/course_item_courseware_0", R.layout.course_item_courseware);
      sKeys.put("layout/course_item_create_course_0", R.layout.course_item_create_course);
      sKeys.put("layout/course_item_folder_0", R.layout.course_item_folder);
      sKeys.put("layout/course_item_live_history_0", R.layout.course_item_live_history);
      sKeys.put("layout/course_item_record_0", R.layout.course_item_record);
      sKeys.put("layout/course_item_s_course_0", R.layout.course_item_s_course);
      sKeys.put("layout/course_item_s_course_history_0", R.layout.course_item_s_course_history);
      sKeys.put("layout/course_item_t_course_0", R.layout.course_item_t_course);
      sKeys.put("layout/course_item_t_course_history_0", R.layout.course_item_t_course_history);
      sKeys.put("layout/discover_activity_series_course_detail_0", R.layout.discover_activity_series_course_detail);
      sKeys.put("layout/discover_activity_teacher_detail_0", R.layout.discover_activity_teacher_detail);
      sKeys.put("layout/discover_fragment_discover_0", R.layout.discover_fragment_discover);
      sKeys.put("layout/discover_fragment_live_0", R.layout.discover_fragment_live);
      sKeys.put("layout/discover_fragment_recommend_0", R.layout.discover_fragment_recommend);
      sKeys.put("layout/discover_fragment_series_course_0", R.layout.discover_fragment_series_course);
      sKeys.put("layout/discover_item_live_0", R.layout.discover_item_live);
      sKeys.put("layout/discover_item_series_course_0", R.layout.discover_item_series_course);
      sKeys.put("layout/discover_item_series_course_course_0", R.layout.discover_item_series_course_course);
      sKeys.put("layout/discover_item_teacher_detail_live_0", R.layout.discover_item_teacher_detail_live);
      sKeys.put("layout/discover_item_teacher_detail_series_course_0", R.layout.discover_item_teacher_detail_series_course);
      sKeys.put("layout/discover_layout_series_course_head_0", R.layout.discover_layout_series_course_head);
      sKeys.put("layout/discover_layout_teacher_detail_head_0", R.layout.discover_layout_teacher_detail_head);
      sKeys.put("layout/room_activity_huantuo_0", R.layout.room_activity_huantuo);
      sKeys.put("layout/room_activity_huantuo_rv_0", R.layout.room_activity_huantuo_rv);
      sKeys.put("layout/room_activity_huantuo_v_0", R.layout.room_activity_huantuo_v);
      sKeys.put("layout/room_item_huantuo_chat_0", R.layout.room_item_huantuo_chat);
      sKeys.put("layout/room_item_huantuo_document_0", R.layout.room_item_huantuo_document);
      sKeys.put("layout/room_item_huantuo_document_picture_0", R.layout.room_item_huantuo_document_picture);
      sKeys.put("layout/room_item_huantuo_member_0", R.layout.room_item_huantuo_member);
      sKeys.put("layout/room_activity_room_pad_0", R.layout.room_activity_room_pad);
      sKeys.put("layout/room_activity_room_phone_0", R.layout.room_activity_room_phone);
      sKeys.put("layout/room_activity_take_exercise_0", R.layout.room_activity_take_exercise);
      sKeys.put("layout/room_item_courseware_0", R.layout.room_item_courseware);
      sKeys.put("layout/room_item_member_0", R.layout.room_item_member);
      sKeys.put("layout/subscribe_fragment_subscribe_0", R.layout.subscribe_fragment_subscribe);
      sKeys.put("layout/subscribe_fragment_subscribe_series_course_0", R.layout.subscribe_fragment_subscribe_series_course);
      sKeys.put("layout/subscribe_fragment_subscribe_teacher_0", R.layout.subscribe_fragment_subscribe_teacher);
      sKeys.put("layout/subscribe_item_series_course_0", R.layout.subscribe_item_series_course);
      sKeys.put("layout/subscribe_item_teacher_0", R.layout.subscribe_item_teacher);
    }
  }
}
