/*
 * Lists the user's students and lets them add one by mobile number or delete one. When opened with
 * EXTRA_SELECT it instead lets the user pick students and return them to the caller. The activity
 * keeps no list state of its own: VMMyStudent exposes LiveData for the student list, open groups,
 * selection map, edit flag and add/delete results. The observers registered in doAction push each
 * change into MyStudentAdapter. User actions (pull-to-refresh, the add button, the adapter's
 * delete callback, the edit toggle) call into the view model, and its LiveData then updates the
 * UI.
 */
package com.renrarix.android.eduonline.view.mine.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.java.StringUtil;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.MineActivityMyStudentBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.mine.adapter.MyStudentAdapter;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.viewmodel.VMMyStudent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStudentActivity extends EOActivity {

    /**
     * Boolean extra; true puts the screen in pick mode, which puts the adapter in select mode,
     * adds a footer and shows the confirm button instead of the edit button.
     */
    public static final String EXTRA_SELECT = "extra_select";
    /**
     * ArrayList of AccountEntity used both ways: on entry it carries the caller's preselected
     * students, and on confirm it carries the chosen students back in the RESULT_OK intent.
     */
    public static final String EXTRA_SELECT_STUDENT = "extra_select_student";

    private MyStudentAdapter myStudentAdapter = new MyStudentAdapter();
    private boolean select;
    /**
     * Seed selection built from the incoming extra, with each student mapped to true. Keys depend
     * on AccountEntity's equals/hashCode, so duplicates in the extra collapse to one entry. After
     * doAction hands it to the view model, selectComplete reads the view model's LiveData, not
     * this field.
     */
    private Map<AccountEntity, Boolean> selectStudents = new HashMap<>();

    /**
     * Hides the empty placeholder before asking for the list so it is not shown during a reload;
     * the students observer sets its visibility again when the reply arrives.
     */
    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView l) {
            setMyStudentEmpty(false);
            vmMyStudent.requestMyStudent();
        }

        // Does nothing because load-more is switched off in initViews.
        @Override
        public void onLoadMore(PullToRefreshListView l) {
        }
    };

    private VMMyStudent vmMyStudent;

    /**
     * Called from an adapter row; shows the loading view that the delete observer dismisses, then
     * asks the view model to delete.
     */
    private MyStudentAdapter.OnDeleteStudentListener onDeleteStudentListener = new MyStudentAdapter.OnDeleteStudentListener() {
        @Override
        public void deleteStudent(final AccountEntity studentEntity) {
            showLoadingView();
            vmMyStudent.deleteStudent(studentEntity);
        }
    };

    @Override
    protected void initDatas() {
        // initViews and the adapter both read select, so it has to be set before either of them
        // uses it.
        select = getIntent().getBooleanExtra(EXTRA_SELECT, false);
        List<AccountEntity> students = getIntent().getParcelableArrayListExtra(EXTRA_SELECT_STUDENT);
        // A missing extra gives null, in which case nothing is preselected.
        if (students != null) {
            for (AccountEntity studentEntity : students) {
                selectStudents.put(studentEntity, true);
            }
        }
        myStudentAdapter.setSelect(select);
        myStudentAdapter.setOnDeleteStudentListener(onDeleteStudentListener);
    }

    @Override
    protected void initDataBinding() {
        MineActivityMyStudentBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_my_student);
        binding.setLifecycleOwner(this);
        binding.setHandleMyStudent(this);
        // Scoped to this activity, so doAction, the listeners and the click handlers all use the
        // same view model instance.
        vmMyStudent = ViewModelProviders.of(this).get(VMMyStudent.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        PullToRefreshListView ptrlv = findViewById(R.id.ptrlv);
        View headView = getLayoutInflater().inflate(R.layout.app_layout_header8, null);
        ptrlv.addHeaderView(headView);
        // In pick mode an extra footer layout is appended below the list.
        if (select) {
            View footView = getLayoutInflater().inflate(R.layout.app_layout_header80, null);
            ptrlv.addFooterView(footView);
        }
        ptrlv.setRefreshListener(refreshListener);
        ptrlv.setAdapter(myStudentAdapter);
        ptrlv.setLoadMoreEnable(false);

        // Edit and confirm are mutually exclusive; INVISIBLE keeps the hidden button's layout
        // space.
        findViewById(R.id.btn_edit).setVisibility(select ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.btn_confirm).setVisibility(select ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void doAction() {
        // Hands the caller's preselection to the view model before any observer is attached.
        vmMyStudent.initSelectStudents(selectStudents);
        vmMyStudent.getOpenGroup().observe(this, new Observer<Map<String, MyStudentAdapter.OpenInfo>>() {
            @Override
            public void onChanged(@Nullable Map<String, MyStudentAdapter.OpenInfo> openGroup) {
                myStudentAdapter.setOpenGroup(openGroup);
            }
        });
        vmMyStudent.getSelectStudents().observe(this, new Observer<Map<AccountEntity, Boolean>>() {
            @Override
            public void onChanged(@Nullable Map<AccountEntity, Boolean> selectStudents) {
                myStudentAdapter.setSelectStudents(selectStudents);
            }
        });
        vmMyStudent.getStudentsData().observe(this, new Observer<ResponseData<AccountEntity, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<AccountEntity, Object> data) {
                PullToRefreshListView ptrlv = findViewById(R.id.ptrlv);
                // The refresh indicator is stopped for success and failure alike.
                ptrlv.stopRefresh();

                onHttpError(data);

                // Only code 1 touches the list: an empty list shows the placeholder, a non-empty
                // one hides it.
                if (data.getCode() == 1) {
                    setMyStudentEmpty(data.getList().isEmpty());
                    myStudentAdapter.setStudents(data.getList());
                }
            }
        });
        vmMyStudent.getAddStudentData().observe(this, new Observer<ResponseData<String, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, Object> data) {
                // Dismisses the loading view shown by addStudent whatever the result.
                dismissLoadingView();
                onHttpError(data);

                // On success it clears the input, hides the keyboard, and starts the list's
                // refresh, the same control that pull-to-refresh uses.
                if (data.getCode() == 1) {
                    EditText et_mobile = findViewById(R.id.et_mobile);
                    et_mobile.setText("");
                    ApplicationUtil.hideSoftInput(MyStudentActivity.this, et_mobile);
                    ToastUtil.showToast(MyStudentActivity.this, R.string.add_student_success);
                    PullToRefreshListView ptrlv = findViewById(R.id.ptrlv);
                    ptrlv.startRefresh();
                }
            }
        });
        vmMyStudent.getEditData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                Button button = MyStudentActivity.this.findViewById(R.id.btn_edit);
                // true labels the button Confirm and puts the adapter in edit mode; false restores
                // the Edit label.
                button.setText(data ? R.string.confirm : R.string.edit);
                myStudentAdapter.setEdit(data);
            }
        });
        vmMyStudent.getDeleteStudentData().observe(this, new Observer<ResponseData<String, AccountEntity>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, AccountEntity> data) {
                dismissLoadingView();
                onHttpError(data);

                if (data.getCode() == 1) {
                    ToastUtil.showToast(MyStudentActivity.this, R.string.delete_success);
                    // The deleted entity comes back as the response's request data.
                    AccountEntity studentEntity = data.getRequestData();
                    ResponseData<AccountEntity, Object> responseData = vmMyStudent.getStudentsData().getValue();
                    // List.remove matches by equals. Setting the same ResponseData again makes the
                    // students observer rerun, which updates the adapter and the placeholder. For
                    // example, deleting the only student leaves an empty list, so the placeholder
                    // appears.
                    responseData.getList().remove(studentEntity);
                    vmMyStudent.getStudentsData().setValue(responseData);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(getWindow());
    }

    /**
     * The input is trimmed; blank input shows a toast and sends nothing. Otherwise it shows the
     * loading view that the add observer dismisses.
     */
    private void addStudent() {
        EditText et_mobile = findViewById(R.id.et_mobile);
        String mobile = et_mobile.getText().toString().trim();
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.showToast(this, R.string.please_input_mobile_number);
            return;
        }

        showLoadingView();
        vmMyStudent.addStudent(mobile);
    }

    /**
     * true shows both the empty image and its text; false hides them with INVISIBLE.
     */
    private void setMyStudentEmpty(boolean data) {
        findViewById(R.id.iv_empty).setVisibility(data ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.tv_empty).setVisibility(data ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Public entry point for view clicks; each click goes through ViewEventUtil.click and is then
     * dispatched by view id.
     */
    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ib_back:
                        finish();
                        break;
                    case R.id.btn_add:
                        addStudent();
                        break;
                    case R.id.btn_edit:
                        // Flips the view model's edit flag; the edit observer then updates the
                        // button label and the adapter.
                        boolean edit = vmMyStudent.getEditData().getValue();
                        vmMyStudent.getEditData().setValue(!edit);
                        break;
                    case R.id.btn_confirm:
                        selectComplete();
                        break;
                }
            }
        });
    }

    /**
     * Returns every key of the view model's selection map whatever its Boolean value, so two keys
     * give a two-element list even if one of them maps to false.
     */
    private void selectComplete() {
        Map<AccountEntity, Boolean> selectStudents = vmMyStudent.getSelectStudents().getValue();

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(EXTRA_SELECT_STUDENT, new ArrayList<>(selectStudents.keySet()));
        setResult(RESULT_OK, intent);
        finish();
    }
}
