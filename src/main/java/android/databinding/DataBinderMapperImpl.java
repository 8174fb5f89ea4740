package android.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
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

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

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
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId; its keys match the tag literals checked above.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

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
    }
  }
}
