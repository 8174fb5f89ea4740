/*
 * Runs the screen that creates a course, or edits and deletes an existing one, keeping its title,
 * start and end times, coursewares and students in VMCreateRoom LiveData. Observers set up in
 * doAction copy those values into the list header views and the adapter. Tapping a time field
 * opens a wheel overlay seeded with a proposed time. Tapping the overlay's top bar validates the
 * picked time and stores it. The create, update and delete buttons send requests through the view
 * model, and the response observers hide the loading view and close the screen when the response
 * code is 1.
 */
package com.renrarix.android.eduonline.view.course.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.java.StringUtil;
import com.base.java.TimeUtil;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.common.widget.wheel.WheelDateAdapter;
import com.common.widget.wheel.WheelTimeAdapter;
import com.common.widget.wheel.WheelView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseActivityCreateCourseBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.course.adapter.CreateCourseAdapter;
import com.renrarix.android.eduonline.view.course.dialog.CourseDialogUtil;
import com.renrarix.android.eduonline.view.mine.activity.MyStudentActivity;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;
import com.renrarix.android.eduonline.vm.course.entity.CoursewareEntity;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMCreateRoom;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CreateCourseActivity extends EOActivity
{
    /**
     * When EXTRA_EDIT is true, the screen loads the CourseEntity passed under EXTRA_COURSE and
     * shows the delete and update buttons instead of create.
     */
    public static final String EXTRA_EDIT = "extra_edit";
    public static final String EXTRA_COURSE = "extra_course";

    /**
     * These keys both send the current selection to the picker activity and read the chosen list
     * back in onActivityResult.
     */
    public static final String EXTRA_SELECT_COURSEWARE = "extra_select_courseware";
    public static final String EXTRA_SELECT_STUDENT = "extra_select_student";

    /**
     * Request codes that onActivityResult uses to tell which list the returned extra replaces.
     */
    private static final int REQUEST_COURSEWARE = 1;
    private static final int REQUEST_STUDENT = 2;

    /**
     * DEFAULT_TIME is one hour (1*60*60*1000 = 3,600,000 ms). START_TIME_AFTER is five minutes
     * (300,000 ms), the least lead a start time needs when it is picked.
     */
    private static final long DEFAULT_TIME = 1 * 60 * 60 * 1000;
    private static final long START_TIME_AFTER = 5 * 60 * 1000;

    private boolean edit;
    /**
     * Starts as an empty entity so doAction can seed the view model for a new course; in edit mode
     * initDatas replaces it.
     */
    private CourseEntity courseEntity = new CourseEntity();

    private VMCreateRoom vmCreateRoom;

    private CreateCourseAdapter createCourseAdapter = new CreateCourseAdapter();
    private View headView;

    private WheelDateAdapter wheelDateAdapter;

    private WheelTimeAdapter wheelHourAdapter;

    private WheelTimeAdapter wheelMinuteAdapter;

    /**
     * Carry state from showTime to setTime: whether the open overlay edits the start or the end
     * time, and the base timestamp that the date wheel's index counts days from.
     */
    private boolean setStartTime;
    private long timestampTemp;

    /**
     * Adapter rows open a picker: a CoursewareEntity row opens CoursewareActivity, and any other
     * row opens MyStudentActivity. Each is started for a result so the returned list can replace
     * the selection.
     */
    private CreateCourseAdapter.OnItemClickListener onItemClickListener = new CreateCourseAdapter.OnItemClickListener()
    {
        @Override
        public void onClickItem(Object object)
        {
            if (object instanceof CoursewareEntity)
            {
                Intent intent = new Intent(CreateCourseActivity.this, CoursewareActivity.class);
                intent.putExtra("extra_select", true);
                intent.putParcelableArrayListExtra(EXTRA_SELECT_COURSEWARE, new ArrayList<>(vmCreateRoom.getCoursewares().getValue()));
                startActivityForResult(intent, REQUEST_COURSEWARE);
            }
            else
            {
                Intent intent = new Intent(CreateCourseActivity.this, MyStudentActivity.class);
                intent.putExtra("extra_select", true);
                intent.putParcelableArrayListExtra(EXTRA_SELECT_STUDENT, new ArrayList<>(vmCreateRoom.getStudents().getValue()));
                startActivityForResult(intent, REQUEST_STUDENT);
            }
        }
    };

    /**
     * Shared dispatcher for the header fields, the bound layout views and the delete dialog. The
     * delete button only opens a dialog that is handed this listener; the deletion itself runs
     * from the btn_confirm case.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.ib_back:
                    finish();
                    break;
                case R.id.btn_update:
                    updateCourse();
                    break;
                case R.id.btn_create:
                    createCourse();
                    break;
                case R.id.btn_delete:
                    CourseDialogUtil.showCheckLoginDialog(CreateCourseActivity.this, onClickListener);
                    break;
                case R.id.btn_confirm:
                    deleteCourse();
                    break;
                case R.id.tv_start_time:
                    showTime(true);
                    break;
                case R.id.tv_end_time:
                    showTime(false);
                    break;
                case R.id.v_time_top:
                    setTime();
                    break;
            }
        }
    };

    @Override
    protected void initDatas()
    {
        // A missing extra yields false, so the screen opens in create mode by default.
        edit = getIntent().getBooleanExtra(EXTRA_EDIT, false);
        if (edit)
        {
            // In edit mode the entity's id is what updateCourse and deleteCourse send.
            courseEntity = (CourseEntity) getIntent().getSerializableExtra(EXTRA_COURSE);
        }
        createCourseAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    protected void initDataBinding()
    {
        // vmCreateRoom is obtained here, and doAction and every handler depend on it.
        CourseActivityCreateCourseBinding binding = DataBindingUtil.setContentView(this, R.layout.course_activity_create_course);
        binding.setLifecycleOwner(this);
        binding.setHandleCreateCourse(this);
        vmCreateRoom = ViewModelProviders.of(this).get(VMCreateRoom.class);
    }

    @Override
    protected void initViews()
    {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        if (edit)
        {
            ((TextView) findViewById(R.id.tv_title)).setText(R.string.edit_course);
            ((Button) findViewById(R.id.btn_create)).setVisibility(View.INVISIBLE);
            ((Button) findViewById(R.id.btn_delete)).setVisibility(View.VISIBLE);
            ((Button) findViewById(R.id.btn_update)).setVisibility(View.VISIBLE);
        }

        ListView listView = (ListView) findViewById(R.id.lv);

        // The header holds the name field and both time texts. Observers and checks find these
        // views through headView, so it must exist before doAction registers them.
        headView = getLayoutInflater().inflate(R.layout.course_layout_create_course_head, null);
        headView.findViewById(R.id.tv_start_time).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both time fields forward to the shared dispatcher the same way the public
                // onClick does.
                ViewEventUtil.click(v, onClickListener);
            }
        });
        headView.findViewById(R.id.tv_end_time).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ViewEventUtil.click(v, onClickListener);
            }
        });
        listView.addHeaderView(headView);

        View footerView = getLayoutInflater().inflate(R.layout.app_layout_header80, null);
        listView.addFooterView(footerView);

        listView.setAdapter(createCourseAdapter);

        WheelView wheelView = (WheelView) findViewById(R.id.wv_date);
        // The date wheel is anchored at now plus five minutes; showTime re-anchors it each time
        // the overlay opens.
        wheelDateAdapter = new WheelDateAdapter(this, 0, 14, START_TIME_AFTER + System.currentTimeMillis());
        wheelView.setAdapter(wheelDateAdapter);

        wheelView = (WheelView) findViewById(R.id.wv_hour);
        // Hour and minute wheels run 0 to 23 and 0 to 59. showTime selects items by hour and
        // minute value, and setTime reads the indexes back as hour and minute.
        wheelHourAdapter = new WheelTimeAdapter(this, 0, 23, "00");
        wheelView.setAdapter(wheelHourAdapter);

        wheelView = (WheelView) findViewById(R.id.wv_minute);
        wheelMinuteAdapter = new WheelTimeAdapter(this, 0, 59, "00");
        wheelView.setAdapter(wheelMinuteAdapter);
    }

    @Override
    protected void doAction()
    {
        // Seeds every field from courseEntity: the edited course in edit mode, or whatever the
        // default entity holds for a new course.
        vmCreateRoom.initTitle(courseEntity.getTitle());
        vmCreateRoom.initStartTime(courseEntity.getReserveStartTime());
        vmCreateRoom.initEndTime(courseEntity.getReserveEndTime());
        vmCreateRoom.initCoursewares(courseEntity.getCoursewares());
        vmCreateRoom.initStudents(courseEntity.getStudents());

        vmCreateRoom.getTitle().observe(this, new Observer<String>()
        {
            @Override
            public void onChanged(@Nullable String s)
            {
                EditText editText = (EditText) headView.findViewById(R.id.et_name);
                editText.setText(s);
            }
        });

        vmCreateRoom.getStartTime().observe(this, new Observer<Long>()
        {
            @Override
            public void onChanged(@Nullable Long aLong)
            {
                TextView textView = (TextView) headView.findViewById(R.id.tv_start_time);
                // A value of 0 means unset and shows empty text; showTime and checkInfo also treat
                // 0 as not chosen.
                if (aLong.longValue() == 0)
                {
                    textView.setText("");
                }
                else
                {
                    textView.setText(TimeUtil.getFormatTimeByTimeMillis(aLong.longValue(), getString(R.string.time_format2)));
                }
            }
        });

        vmCreateRoom.getEndTime().observe(this, new Observer<Long>()
        {
            @Override
            public void onChanged(@Nullable Long aLong)
            {
                TextView textView = (TextView) headView.findViewById(R.id.tv_end_time);
                if (aLong.longValue() == 0)
                {
                    textView.setText("");
                }
                else
                {
                    textView.setText(TimeUtil.getFormatTimeByTimeMillis(aLong.longValue(), getString(R.string.time_format2)));
                }
            }
        });

        vmCreateRoom.getCoursewares().observe(this, new Observer<List<CoursewareEntity>>()
        {
            @Override
            public void onChanged(@Nullable List<CoursewareEntity> coursewareEntities)
            {
                // Whenever either list changes, the adapter gets both lists, so it always shows
                // the latest coursewares and students together.
                createCourseAdapter.setCoursewareAndStudent(coursewareEntities, vmCreateRoom.getStudents().getValue());
            }
        });

        vmCreateRoom.getStudents().observe(this, new Observer<List<AccountEntity>>()
        {
            @Override
            public void onChanged(@Nullable List<AccountEntity> accountEntities)
            {
                createCourseAdapter.setCoursewareAndStudent(vmCreateRoom.getCoursewares().getValue(), accountEntities);
            }
        });

        vmCreateRoom.getCreateCourseData().observe(this, new Observer<ResponseData<String, Object>>()
        {
            @Override
            public void onChanged(@Nullable ResponseData<String, Object> objectObjectResponseData)
            {
                // The loading view shown by createCourse is hidden on any response. onHttpError
                // gets each response, and only code 1 counts as success.
                dismissLoadingView();
                onHttpError(objectObjectResponseData);
                if (objectObjectResponseData.getCode() == 1)
                {
                    ToastUtil.showToast(CreateCourseActivity.this, R.string.create_course_success);
                    finish();
                }
            }
        });

        vmCreateRoom.getUpdateCourseData().observe(this, new Observer<ResponseData<String, Object>>()
        {
            @Override
            public void onChanged(@Nullable ResponseData<String, Object> objectObjectResponseData)
            {
                // Same handling as create: hide loading, report errors, and on code 1 show a toast
                // and close.
                dismissLoadingView();
                onHttpError(objectObjectResponseData);
                if (objectObjectResponseData.getCode() == 1)
                {
                    ToastUtil.showToast(CreateCourseActivity.this, R.string.update_course_success);
                    finish();
                }
            }
        });

        vmCreateRoom.getDeleteCourseData().observe(this, new Observer<ResponseData<String, Object>>()
        {
            @Override
            public void onChanged(@Nullable ResponseData<String, Object> objectObjectResponseData)
            {
                // Reached after btn_confirm in the delete dialog triggers deleteCourse.
                dismissLoadingView();
                onHttpError(objectObjectResponseData);
                if (objectObjectResponseData.getCode() == 1)
                {
                    ToastUtil.showToast(CreateCourseActivity.this, R.string.delete_course_success);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the current selection unchanged.
        if (resultCode != RESULT_OK)
        {
            return;
        }

        List<?> list;
        if (requestCode == REQUEST_COURSEWARE)
        {
            list = data.getParcelableArrayListExtra(EXTRA_SELECT_COURSEWARE);
            // setValue fires the coursewares observer, which refreshes the adapter with the
            // returned list.
            vmCreateRoom.getCoursewares().setValue((List<CoursewareEntity>) list);
        }
        else if (requestCode == REQUEST_STUDENT)
        {
            list = data.getParcelableArrayListExtra(EXTRA_SELECT_STUDENT);
            vmCreateRoom.getStudents().setValue((List<AccountEntity>) list);
        }
    }

    private void showTime(boolean setStartTime)
    {
        // The end time cannot be picked until a start time is set; a start of 0 stops here with a
        // toast.
        if (!setStartTime)
        {
            long startTime = vmCreateRoom.getStartTime().getValue().longValue();
            if (startTime == 0)
            {
                ToastUtil.showToast(CreateCourseActivity.this, R.string.please_first_choose_start_time);
                return;
            }
        }

        // Hides the keyboard opened for the name field before the wheels appear.
        ApplicationUtil.hideSoftInput(this, headView.findViewById(R.id.et_name));

        // Flips the overlay's visibility; here it opens the wheels.
        showOrHideTimeViews();

        long timestamp;
        if (setStartTime)
        {
            timestamp = getDefaultStartTime();
        }
        else
        {
            timestamp = getDefaultEndTime();
        }

        // The date adapter is re-anchored so item 0 is the proposed day, and the hour and minute
        // items follow the calendar fields. For example, a proposal at 14:37 local time selects
        // hour item 14 and minute item 37.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        wheelDateAdapter.setTimestamp(timestamp);
        ((WheelView) findViewById(R.id.wv_date)).setCurrentItem(0);
        ((WheelView) findViewById(R.id.wv_hour)).setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        ((WheelView) findViewById(R.id.wv_minute)).setCurrentItem(calendar.get(Calendar.MINUTE));

        // Saved for setTime, which adds the date wheel's day offset to timestampTemp.
        this.setStartTime = setStartTime;
        timestampTemp = timestamp;
    }

    /**
     * Keeps the stored start unless it is earlier than now plus five minutes and its time_format1
     * text differs from that of now plus five minutes; then it proposes now plus five minutes. An
     * unset start (0) is always earlier, so it gets that proposal.
     */
    private long getDefaultStartTime()
    {
        long startTime = vmCreateRoom.getStartTime().getValue().longValue();
        if (startTime < (System.currentTimeMillis() + START_TIME_AFTER))
        {
            if (!TimeUtil.getFormatTimeByTimeMillis(startTime, getString(R.string.time_format1)).equals(TimeUtil.getFormatTimeByTimeMillis(System.currentTimeMillis() + START_TIME_AFTER, getString(R.string.time_format1))))
            {
                return System.currentTimeMillis() + START_TIME_AFTER;
            }
        }

        return startTime;
    }

    /**
     * Proposes start plus one hour when the end is earlier than the start or formats the same
     * under time_format1. Otherwise it keeps the stored end. Example: start 10:00 with end unset
     * (0) gives 11:00.
     */
    private long getDefaultEndTime()
    {
        long startTime = vmCreateRoom.getStartTime().getValue().longValue();
        long endTime = vmCreateRoom.getEndTime().getValue().longValue();
        if (endTime < startTime)
        {
            return startTime + DEFAULT_TIME;
        }
        else if (TimeUtil.getFormatTimeByTimeMillis(endTime, getString(R.string.time_format1)).equals(TimeUtil.getFormatTimeByTimeMillis(startTime, getString(R.string.time_format1))))
        {
            return startTime + DEFAULT_TIME;
        }

        return endTime;
    }

    private void setTime()
    {
        WheelView wheelDate = (WheelView) findViewById(R.id.wv_date);
        WheelView wheelHour = (WheelView) findViewById(R.id.wv_hour);
        WheelView wheelMinute = (WheelView) findViewById(R.id.wv_minute);

        // Each date wheel step adds one day to the base. Index 2 gives timestampTemp +
        // 2*86,400,000 = timestampTemp + 172,800,000 ms.
        long timestampSelect = timestampTemp + wheelDate.getCurrentItemIndex() * 24 * 60 * 60 * 1000;
        int year = TimeUtil.getYear(timestampSelect);
        int month = TimeUtil.getMonth(timestampSelect);
        int day = TimeUtil.getDay(timestampSelect);

        // Clearing to 0 first zeroes seconds and milliseconds, because Calendar.set with year to
        // minute leaves those fields untouched.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0);
        calendar.set(year, month, day, wheelHour.getCurrentItemIndex(), wheelMinute.getCurrentItemIndex());
        long timeInMillis = calendar.getTimeInMillis();

        long startTime = vmCreateRoom.getStartTime().getValue().longValue();
        long endTime = vmCreateRoom.getEndTime().getValue().longValue();
        // A start is rejected when it is earlier than now plus five minutes, unless it formats the
        // same as that moment. It is also rejected when an end is set and the start is after it or
        // formats the same as it.
        if (setStartTime)
        {
            if (timeInMillis < (System.currentTimeMillis() + START_TIME_AFTER))
            {
                if (!TimeUtil.getFormatTimeByTimeMillis(timeInMillis, getString(R.string.time_format1)).equals(TimeUtil.getFormatTimeByTimeMillis(System.currentTimeMillis() + START_TIME_AFTER, getString(R.string.time_format1))))
                {
                    ToastUtil.showToast(this, R.string.start_time_must_after_current_time_five_minutes);
                    return;
                }
            }
            if (endTime != 0)
            {
                if (timeInMillis > endTime)
                {
                    ToastUtil.showToast(this, R.string.start_time_must_before_end_time);
                    return;
                }
                else if (TimeUtil.getFormatTimeByTimeMillis(timeInMillis, getString(R.string.time_format1)).equals(TimeUtil.getFormatTimeByTimeMillis(endTime, getString(R.string.time_format1))))
                {
                    ToastUtil.showToast(this, R.string.start_time_must_before_end_time);
                    return;
                }
            }

            // The overlay closes only on an accepted time. After a toast and return, it stays open
            // for another choice.
            showOrHideTimeViews();
            vmCreateRoom.getStartTime().setValue(Long.valueOf(timeInMillis));
        }
        else
        {
            // An end is rejected when it is earlier than the start or formats the same as it under
            // time_format1.
            if (timeInMillis < startTime)
            {
                ToastUtil.showToast(this, R.string.end_time_must_after_start_time);
                return;
            }
            else if (TimeUtil.getFormatTimeByTimeMillis(timeInMillis, getString(R.string.time_format1)).equals(TimeUtil.getFormatTimeByTimeMillis(startTime, getString(R.string.time_format1))))
            {
                ToastUtil.showToast(this, R.string.end_time_must_after_start_time);
                return;
            }

            showOrHideTimeViews();
            vmCreateRoom.getEndTime().setValue(Long.valueOf(timeInMillis));
        }
    }

    /**
     * The new state is the opposite of whether v_time_top is shown, and all five overlay views
     * follow that one value. isShown is also false when an ancestor is hidden.
     */
    private void showOrHideTimeViews()
    {
        View view = findViewById(R.id.v_time_top);
        boolean show = !view.isShown();

        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.v_time_bottom).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.wv_date).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.wv_hour).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.wv_minute).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The result arrives through the getCreateCourseData observer, which dismisses the loading
     * view shown here.
     */
    private void createCourse()
    {
        if (!checkInfo())
        {
            return;
        }

        showLoadingView();
        // The name is read from the EditText, not from the title LiveData, so unsaved typing is
        // what gets sent.
        String name = ((EditText) headView.findViewById(R.id.et_name)).getText().toString().trim();
        long startTime = vmCreateRoom.getStartTime().getValue().longValue();
        long endTime = vmCreateRoom.getEndTime().getValue().longValue();
        List<AccountEntity> students = vmCreateRoom.getStudents().getValue();

        vmCreateRoom.createCourse(name, startTime, endTime, vmCreateRoom.getCoursewares().getValue(), students);
    }

    private void updateCourse()
    {
        if (!checkInfo())
        {
            return;
        }

        showLoadingView();
        String name = ((EditText) headView.findViewById(R.id.et_name)).getText().toString().trim();
        long startTime = vmCreateRoom.getStartTime().getValue().longValue();
        long endTime = vmCreateRoom.getEndTime().getValue().longValue();
        List<AccountEntity> students = vmCreateRoom.getStudents().getValue();

        // Sends the id of the course passed in for editing, plus the current form values.
        vmCreateRoom.updateCourse(courseEntity.getId(), name, startTime, endTime, vmCreateRoom.getCoursewares().getValue(), students);
    }

    /**
     * Deletion skips checkInfo; only the id is needed.
     */
    private void deleteCourse()
    {
        showLoadingView();
        vmCreateRoom.deleteCourse(courseEntity.getId());
    }

    /**
     * Returns false after showing a toast for the first failed rule. The order is name, start,
     * end, start freshness, then students.
     */
    private boolean checkInfo()
    {
        String name = ((EditText) headView.findViewById(R.id.et_name)).getText().toString().trim();
        if (StringUtil.isEmpty(name))
        {
            ToastUtil.showToast(this, R.string.please_write_class_name);
            return false;
        }

        long startTime = vmCreateRoom.getStartTime().getValue().longValue();
        if (startTime == 0)
        {
            ToastUtil.showToast(this, R.string.please_choose_start_time);
            return false;
        }

        long endTime = vmCreateRoom.getEndTime().getValue().longValue();
        if (endTime == 0)
        {
            ToastUtil.showToast(this, R.string.please_choose_end_time);
            return false;
        }

        // The lead here is one minute, not the five required when picking. A start before now plus
        // 60,000 ms is rejected unless it formats the same under time_format1.
        if (startTime < (System.currentTimeMillis() + 60 * 1000))
        {
            if (!TimeUtil.getFormatTimeByTimeMillis(startTime, getString(R.string.time_format1)).equals(TimeUtil.getFormatTimeByTimeMillis(System.currentTimeMillis() + 60 * 1000, getString(R.string.time_format1))))
            {
                ToastUtil.showToast(this, R.string.start_time_is_out);
                return false;
            }
        }

        List<AccountEntity> students = vmCreateRoom.getStudents().getValue();
        // At least one student is required; coursewares are not checked.
        if (students.size() <= 0)
        {
            ToastUtil.showToast(this, R.string.please_choose_study_course_students);
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed()
    {
        // Back first closes an open time overlay, and leaves the screen only when the overlay is
        // hidden.
        boolean show = findViewById(R.id.v_time_top).isShown();
        if (show)
        {
            showOrHideTimeViews();
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * The binding gets this activity as its handler; views routed here go to the same dispatcher
     * as the header fields.
     */
    public void onClick(View v)
    {
        ViewEventUtil.click(v, onClickListener);
    }
}
