/*
 * A file picker confined to a fixed set of app folders. A type index selects one root from two
 * parallel string arrays, the user browses folders below that root, and a single chosen file's
 * path is returned under EXTRA_PATH. The state sits in LiveData on VMFileChoose and flows through
 * chained observers: a type change sets the path, a path change clears the checked file and
 * requests a listing, and the listing and checked path feed FolderAdapter. Back moves up one
 * folder until the type's root is reached, then closes. The suffixes from the intent go with every
 * listing request.
 */
package com.renrarix.android.eduonline.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.adapter.ChooseTypeAdapter;
import com.renrarix.android.eduonline.app.view.adapter.FolderAdapter;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMFileChoose;
import com.renrarix.android.eduonline.databinding.AppActivityFileChooseBinding;

import java.io.File;
import java.util.List;

import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import library.androidbase.util.java.StringUtil;
import library.androidbase.widget.ptrllv.PullToRefreshListView;

public class FileChooseActivity extends EOActivity
{

    public static final String EXTRA_PATH = "extra_path";
    public static final String EXTRA_SUFFIXS = "extra_suffixs";

    private VMFileChoose vmFileChoose;

    private FolderAdapter folderAdapter = new FolderAdapter();
    private ChooseTypeAdapter chooseTypeAdapter = new ChooseTypeAdapter();

    private String[] suffixs;

    @Override
    protected void initDatas(Intent intent)
    {
        // getStringArrayExtra yields null when the caller gives no suffixes; the value is passed
        // to requestFiles as is.
        suffixs = intent.getStringArrayExtra(EXTRA_SUFFIXS);
        folderAdapter.setOnClickItemListener(onClickItemListener1);
        chooseTypeAdapter.setOnClickItemListener(onClickItemListener2);
        // This names array and file_choose_path_values are both indexed by the same chooseType, so
        // their order must match entry for entry.
        chooseTypeAdapter.setNames(getResources().getStringArray(R.array.file_choose_path_names));
    }

    @Override
    protected void initDataBinding()
    {
        vmFileChoose = ViewModelProviders.of(this)
                .get(VMFileChoose.class);
        AppActivityFileChooseBinding binding = DataBindingUtil.setContentView(this, R.layout.app_activity_file_choose);
        binding.setLifecycleOwner(this);
        binding.setHandleFileChoose(this);
    }

    @Override
    protected void initViews()
    {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));
        // 显示文件ListView
        PullToRefreshListView ptrlv1 = findViewById(R.id.ptrlv1);
        // Both lists are static, with pull-to-refresh and load-more turned off.
        ptrlv1.setLoadMoreEnable(false);
        ptrlv1.setPullToReFreshEnable(false);
        ptrlv1.setAdapter(folderAdapter);
        // 显示可选文件夹ListView
        PullToRefreshListView ptrlv2 = findViewById(R.id.ptrlv2);
        ptrlv2.setLoadMoreEnable(false);
        ptrlv2.setPullToReFreshEnable(false);
        ptrlv2.setAdapter(chooseTypeAdapter);
    }

    @Override
    protected void doAction()
    {
        // 初始化默认文件目录类型
        vmFileChoose.initChooseType();
        // 监听默认文件目录类型
        vmFileChoose.getChooseType()
                .observe(this, new Observer<Integer>()
                {
                    @Override
                    public void onChanged(Integer chooseType)
                    {
                        // 显示可查找文件类型
                        final String[] names = getResources().getStringArray(R.array.file_choose_path_names);
                        TextView tvChooseType = findViewById(R.id.btn_choose_type);
                        // chooseType indexes both arrays. For example, type 1 shows names[1] on
                        // the button and sets the path to the app file path plus values[1]. An
                        // index past either array's length throws.
                        tvChooseType.setText(names[chooseType]);
                        // 处理文件目录
                        final String[] values = getResources().getStringArray(R.array.file_choose_path_values);
                        // Setting the path here fires the path observer below, so each type change
                        // lands on that type's root and lists it.
                        String path = ApplicationUtil.getAppFilePath(FileChooseActivity.this) + values[chooseType];
                        vmFileChoose.getPath()
                                .setValue(path);
                    }
                });
        // 监听当前选中文件目录
        vmFileChoose.getPath()
                .observe(this, new Observer<String>()
                {
                    @Override
                    public void onChanged(String path)
                    {
                        TextView tvPath = findViewById(R.id.tv_path);
                        tvPath.setText(path);
                        // 重置已选中文件
                        vmFileChoose.getCheckPath()
                                .setValue("");
                        // 请求加载该目录下文件
                        vmFileChoose.requestFiles(path, suffixs);
                    }
                });

        // Each listing result replaces the files shown by the adapter.
        vmFileChoose.getFiles()
                .observe(this, new Observer<List<File>>()
                {
                    @Override
                    public void onChanged(List<File> files)
                    {
                        folderAdapter.setFiles(files);
                    }
                });

        vmFileChoose.getCheckPath()
                .observe(this, new Observer<String>()
                {
                    @Override
                    public void onChanged(String checkPath)
                    {
                        // The adapter receives "" after every folder change, which clears the mark
                        // on any previously chosen file.
                        folderAdapter.setCheckPath(checkPath);
                    }
                });

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
        SystemUIUtil.setLightMode(this.getWindow());
    }

    @Override
    public void onBackPressed()
    {
        // The back key skips the default finish and goes through back().
        back();
    }

    // 当前目录为所选类型根目录时退出，否则返回上级目录
    private void back()
    {
        String[] values = getResources().getStringArray(R.array.file_choose_path_values);
        int chooseType = vmFileChoose.getChooseType()
                .getValue();
        // The root is built the same way as in the type observer, so equals matches only at that
        // exact root. From root+"/a/b", one back sets root+"/a", the next sets root, and the third
        // finishes.
        String targetPath = ApplicationUtil.getAppFilePath(this) + values[chooseType];
        String currentPath = vmFileChoose.getPath()
                .getValue();
        if(currentPath.equals(targetPath))
        {
            finish();
        }
        else
        {
            // Setting the parent fires the path observer again, which clears the choice and
            // reloads the listing.
            vmFileChoose.getPath()
                    .setValue(new File(currentPath).getParent());
        }
    }

    private void showOrHideChooseTypeView()
    {
        View vChooseType = findViewById(R.id.v_choose_type);
        // isShown is also false when an ancestor is hidden, in which case this makes the view
        // visible.
        vChooseType.setVisibility(vChooseType.isShown() ? View.INVISIBLE : View.VISIBLE);
        View ptrlv2 = findViewById(R.id.ptrlv2);
        ptrlv2.setVisibility(ptrlv2.isShown() ? View.INVISIBLE : View.VISIBLE);

    }

    public void onClick(View view)
    {
        ViewEventUtil.click(view, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                switch(v.getId())
                {
                    // Tapping either the type button or the v_choose_type view toggles the type
                    // chooser.
                    case R.id.btn_choose_type:
                    case R.id.v_choose_type:
                        showOrHideChooseTypeView();
                        break;
                    case R.id.btn_choose_file:
                        chooseFile();
                        break;
                    case R.id.ib_back:
                        back();
                        break;
                }
            }
        });
    }

    private void chooseFile()
    {
        String checkPath = vmFileChoose.getCheckPath()
                .getValue();
        // The checked path is reset to "" on each folder change, so a file must be chosen in the
        // folder currently shown.
        if(StringUtil.isEmpty(checkPath))
        {
            ToastUtil.showToast(this, R.string.you_have_not_choose_file);
        }
        else
        {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_PATH, checkPath);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private FolderAdapter.OnClickItemListener onClickItemListener1 = new FolderAdapter.OnClickItemListener()
    {
        @Override
        public void onClick(boolean onlyOpen, String path)
        {
            // onlyOpen moves into the path, which reloads the list through the path observer;
            // otherwise the path is only marked as chosen, and the current folder stays.
            if(onlyOpen)
            {
                vmFileChoose.getPath()
                        .setValue(path);
            }
            else
            {
                vmFileChoose.getCheckPath()
                        .setValue(path);
            }
        }
    };

    private ChooseTypeAdapter.OnClickItemListener onClickItemListener2 = new ChooseTypeAdapter.OnClickItemListener()
    {
        @Override
        public void onClick(int checkType)
        {
            // The chooser is toggled before the type is set; setting the type then fires the type
            // observer, which moves to the new root.
            showOrHideChooseTypeView();
            vmFileChoose.getChooseType()
                    .setValue(checkType);
        }
    };

}
