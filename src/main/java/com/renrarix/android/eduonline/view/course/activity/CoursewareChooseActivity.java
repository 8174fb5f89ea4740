/*
 * A file browser for picking one local file to upload as courseware. Root folders come from two
 * string arrays that run in parallel, names and path suffixes under the app file path, and the
 * chosen index lives in VMCoursewareChoose's chooseType. Changes cascade through LiveData:
 * chooseType sets path, a path change clears the checked file and requests that folder's files,
 * and the files fill FolderAdapter. Clicking a directory moves path into it; clicking a file sets
 * checkPath. Back moves up one folder until the current root is reached, then finishes, and upload
 * sends checkPath through VMUploadCourseware behind a loading view.
 */
package com.renrarix.android.eduonline.view.course.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.java.StringUtil;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseActivityCoursewareChooseBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.course.adapter.ChooseTypeAdapter;
import com.renrarix.android.eduonline.view.course.adapter.FolderAdapter;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMCoursewareChoose;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMUploadCourseware;

import java.io.File;
import java.util.List;

public class CoursewareChooseActivity extends EOActivity {

    private FolderAdapter folderAdapter = new FolderAdapter();
    private ChooseTypeAdapter chooseTypeAdapter = new ChooseTypeAdapter();

    private VMCoursewareChoose vmCoursewareChoose;
    private VMUploadCourseware vmUploadCourseware;

    @Override
    protected void initDatas() {
        // Listeners are wired before initViews attaches the adapters.
        folderAdapter.setOnClickItemListener(onFolderClickListener);
        chooseTypeAdapter.setOnClickItemListener(onChooseTypeClickListener);
        // These names must line up index by index with courseware_choose_path_values, because
        // chooseType indexes both arrays.
        chooseTypeAdapter.setNames(getResources().getStringArray(R.array.courseware_choose_path_names));
    }

    @Override
    protected void initDataBinding() {
        CourseActivityCoursewareChooseBinding binding = DataBindingUtil.setContentView(this, R.layout.course_activity_courseware_choose);
        binding.setLifecycleOwner(this);
        binding.setHandleCoursewareChoose(this);

        this.vmCoursewareChoose = ViewModelProviders.of(this).get(VMCoursewareChoose.class);
        this.vmUploadCourseware = ViewModelProviders.of(this).get(VMUploadCourseware.class);
    }

    @Override
    protected void initViews() {
        //设置沉浸式
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

        PullToRefreshListView ptrlvFolder = (PullToRefreshListView) findViewById(R.id.ptrlv1);
        ptrlvFolder.setLoadMoreEnable(false);
        ptrlvFolder.setPullToReFreshEnable(false);
        ptrlvFolder.setAdapter(folderAdapter);

        PullToRefreshListView ptrlvChooseType = (PullToRefreshListView) findViewById(R.id.ptrlv2);
        ptrlvChooseType.setLoadMoreEnable(false);
        ptrlvChooseType.setPullToReFreshEnable(false);
        ptrlvChooseType.setAdapter(chooseTypeAdapter);
    }

    @Override
    protected void doAction() {
        // Seeds chooseType; once it holds a value, the observer below builds the root path, which
        // in turn starts the first file listing.
        vmCoursewareChoose.initChooseType();

        vmCoursewareChoose.getChooseType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer chooseType) {
                String[] coursewareTypeNames = getResources().getStringArray(R.array.courseware_choose_path_names);
                ((TextView) findViewById(R.id.btn_choose_type)).setText(coursewareTypeNames[chooseType]);

                String[] coursewareTypeValues = getResources().getStringArray(R.array.courseware_choose_path_values);
                // Root folder = app file path + the suffix at the same index as the shown name.
                String path = ApplicationUtil.getAppFilePath(CoursewareChooseActivity.this) + coursewareTypeValues[chooseType];
                vmCoursewareChoose.getPath().setValue(path);
            }
        });

        vmCoursewareChoose.getPath().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String path) {
                ((TextView) findViewById(R.id.tv_path)).setText(path);
                //清空选定的文件路径
                vmCoursewareChoose.getCheckPath().setValue("");

                //请求该路径下的文件
                vmCoursewareChoose.requestFiles(path);
            }
        });

        vmCoursewareChoose.getFiles().observe(this, new Observer<List<File>>() {
            @Override
            public void onChanged(@Nullable List<File> files) {
                folderAdapter.setFiles(files);
            }
        });

        vmCoursewareChoose.getCheckPath().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String checkPath) {
                folderAdapter.setCheckPath(checkPath);
            }
        });

        vmUploadCourseware.getUploadCoursewareData().observe(this, new Observer<ResponseData<String, Object>>() {
            @Override
            public void onChanged(@Nullable ResponseData<String, Object> response) {
                // Pairs with showLoadingView in uploadCourseware: every response closes the
                // loading view.
                dismissLoadingView();
                onHttpError(response);

                // Only success shows the server message; failures are handled by onHttpError.
                if (response.getCode() == 1) {
                    ToastUtil.showToast(CoursewareChooseActivity.this, response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        //设置沉浸式
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(this.getWindow());
    }

    @Override
    public void onBackPressed() {
        // System back follows the same up-one-folder rule as the on-screen back button.
        back();
    }

    private void back() {
        String[] coursewareTypeValues = getResources().getStringArray(R.array.courseware_choose_path_values);
        // Rebuilds the root of the current type so it can be compared with where the user is now.
        String chooseTypePath = ApplicationUtil.getAppFilePath(this) + coursewareTypeValues[vmCoursewareChoose.getChooseType().getValue()];

        String path = vmCoursewareChoose.getPath().getValue();
        // With path root/a/b, back goes to root/a, then root, and the next back finishes the
        // activity.
        if (path.equals(chooseTypePath)) {
            finish();
        } else {
            // Setting path fires its observer, which clears the checked file and lists the parent
            // folder.
            vmCoursewareChoose.getPath().setValue(new File(path).getParent());
        }
    }

    //显示或隐藏选择类型的文件夹
    private void showOrHideChooseTypeView() {
        View vChooseType = findViewById(R.id.v_choose_type);
        // The overlay and the type list are flipped one by one, each according to its own current
        // visibility.
        vChooseType.setVisibility(vChooseType.isShown() ? View.INVISIBLE : View.VISIBLE);

        View ptrlvChooseType = findViewById(R.id.ptrlv2);
        ptrlvChooseType.setVisibility(ptrlvChooseType.isShown() ? View.INVISIBLE : View.VISIBLE);
    }

    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_upload_courseware: {
                        uploadCourseware();
                        break;
                    }
                    case R.id.ib_back: {
                        back();
                        break;
                    }
                    case R.id.btn_choose_type: {
                        //显示或隐藏选择类型文件夹
                        showOrHideChooseTypeView();
                        break;
                    }
                    // Tapping the overlay outside the list closes it.
                    case R.id.v_choose_type: {
                        //隐藏选择类型文件夹
                        showOrHideChooseTypeView();
                        break;
                    }
                }
            }
        });
    }

    private void uploadCourseware() {
        String path = vmCoursewareChoose.getCheckPath().getValue();
        // Nothing is checked after a folder change, because the path observer clears checkPath, so
        // the user gets a toast instead.
        if (StringUtil.isEmpty(path)) {
            ToastUtil.showToast(this, R.string.you_have_not_choose_upload_file);
            return;
        }

        showLoadingView(getString(R.string.courseware_uploading_please_wait));
        vmUploadCourseware.uploadCourseware(path);
    }

    private FolderAdapter.OnClickItemListener onFolderClickListener = new FolderAdapter.OnClickItemListener() {
        @Override
        public void onClick(boolean isDirectory, String path) {
            // Directories are opened; a file is only marked, and the upload button must be pressed
            // to send it.
            if (isDirectory) {
                vmCoursewareChoose.getPath().setValue(path);
            } else {
                vmCoursewareChoose.getCheckPath().setValue(path);
            }
        }
    };

    private ChooseTypeAdapter.OnClickItemListener onChooseTypeClickListener = new ChooseTypeAdapter.OnClickItemListener() {
        @Override
        public void onClick(int index) {
            //隐藏选择类型文件夹
            showOrHideChooseTypeView();

            //设置选择类型文件夹
            vmCoursewareChoose.getChooseType().setValue(index);
        }
    };
}
