/*
 * Settings screen. It shows the installed version name and a new-version marker, opens help and
 * about pages in WebViewActivity, and opens the feedback and logout screens. A version check
 * starts in checkVersion, which shows loading and asks vmVersion for version data. The versionData
 * observer hides loading and confirms when the installed version is already the latest. Each
 * showVersionDialog emission opens the update dialog. Its confirm button comes back through
 * onClickListener as btn_confirm, which requests storage permissions and then downloads the file
 * from the stored version data.
 */
package com.renrarix.android.eduonline.view.mine.activity;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.common.app.BaseActivity;
import com.common.app.ToastUtil;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.databinding.MineActvitySettingBinding;
import com.renrarix.android.eduonline.manager.ShareManager;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.DownloadAPPActivity;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.app.activity.WebViewActivity;
import com.renrarix.android.eduonline.view.app.dialog.AppDialogUtil;
import com.renrarix.android.eduonline.view.app.service.DownloadAppService;
import com.renrarix.android.eduonline.view.mine.dialog.AccountDialogUtil;
import com.renrarix.android.eduonline.entity.user.VersionEntity;
import com.renrarix.android.eduonline.vm.app.viewmodel.VMVersion;

/**
 * @filename :   SettingActivity
 * @description : 设置
 */
public class SettingActivity extends EOActivity {

    /**
     * Page addresses are passed through ServerSetting.url before they go to WebViewActivity, not
     * used as written.
     */
    private static final String URL_HELP_CENTER = "https://app.example:8443/static/help.html";
    private static final String URL_ABOUT_US = "https://app.example:8443/static/aboutUs.html";

    private VMVersion vmVersion;

    @Override
    protected void initDataBinding() {
        MineActvitySettingBinding settingBinding = DataBindingUtil.setContentView(
                this,
                R.layout.mine_actvity_setting);
        settingBinding.setLifecycleOwner(this);
        // Makes this activity the layout's click handler, so bound buttons call onClick(View) at
        // the end of the class.
        settingBinding.setHandleSetting(this);

        vmVersion = ViewModelProviders.of(this)
                .get(VMVersion.class);
    }

    @Override
    protected void initViews() {
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(SettingActivity.this, findViewById(R.id.v_status_bar));

        AppCompatTextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText(ApplicationUtil.getVersionName(this));

        String versionUpdateInfo = ShareManager.getVersionUpdateInfo(this);
        VersionEntity versionEntity = JSON.parseObject(versionUpdateInfo, VersionEntity.class);
        AppCompatImageView ivNewVersion = findViewById(R.id.iv_new_version);
        // The new-version marker is hidden when no update info was saved yet (no version check has
        // run) or the installed version name equals the saved version. Any difference, whether
        // newer or older, shows it.
        ivNewVersion.setVisibility(versionEntity == null || ApplicationUtil.getVersionName(this)
                .equals(versionEntity.getVersion()) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void doAction() {
        // Loading is hidden for every response, including errors. The "latest version" toast
        // appears only when the code is 1 and the server's version string equals the installed
        // version name. A differing version gives no toast here.
        vmVersion.getVersionData()
                .observe(this, new Observer<ResponseData<VersionEntity, Object>>() {
                    @Override
                    public void onChanged(@Nullable ResponseData<VersionEntity, Object> responseData) {
                        dismissLoadingView();
                        onHttpError(responseData);

                        if (responseData.getCode() == 1) {
                            if (ApplicationUtil.getVersionName(SettingActivity.this)
                                    .equals(responseData.getT()
                                            .getVersion())) {
                                ToastUtil.showToast(SettingActivity.this, R.string.current_version_is_lastest_version);
                            }
                        }
                    }
                });

        // The Boolean value is ignored; every emission opens the update dialog with the entity
        // currently held in versionData. Clicks inside the dialog are sent through ViewEventUtil
        // to the same onClickListener as the screen's buttons.
        vmVersion.getShowVersionDialog()
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        AppDialogUtil.showUpdateAppDialog(SettingActivity.this, vmVersion.getVersionData()
                                .getValue()
                                .getT(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewEventUtil.click(v, onClickListener);
                            }
                        });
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
     * The loading view shown here is hidden by the versionData observer when a response arrives.
     */
    private void checkVersion() {
        showLoadingView();
        vmVersion.showVersion(false);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.ib_back:
                    finish();
                    break;
                case R.id.btn_help_center:
                    intent = new Intent(SettingActivity.this, WebViewActivity.class);
                    intent.putExtra("extra_title", getString(R.string.help_center));
                    intent.putExtra("extra_url", ServerSetting.url(URL_HELP_CENTER));
                    startActivity(intent);
                    break;
                case R.id.btn_about_us:
                    intent = new Intent(SettingActivity.this, WebViewActivity.class);
                    intent.putExtra("extra_title", getString(R.string.about_us));
                    intent.putExtra("extra_url", ServerSetting.url(URL_ABOUT_US));
                    startActivity(intent);
                    break;
                case R.id.btn_version_info:
                    checkVersion();
                    break;
                case R.id.btn_feedback:
                    intent = new Intent(SettingActivity.this, FeedbackActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btn_logout:
                    AccountDialogUtil.showLogoutDialog(SettingActivity.this);
                    break;
                case R.id.btn_confirm:
                    // Confirm button of the update dialog. It reads vmVersion's current version
                    // data, so it depends on a version response being present when the dialog was
                    // opened.
                    String[] permissions = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };

                    requestPermissions(permissions, new BaseActivity.PermissionRunnable() {
                        @Override
                        public void run(boolean allSuccess) {
                            VersionEntity versionEntity = (VersionEntity) vmVersion.getVersionData()
                                    .getValue()
                                    .getT();

                            // An isMustUpdate value of exactly "1" opens the full-screen
                            // DownloadAPPActivity. Any other value, such as "0" or null, starts
                            // DownloadAppService to download in the background.
                            if (!"1".equals(versionEntity.getIsMustUpdate())) {
                                Intent intent = new Intent(SettingActivity.this, DownloadAppService.class);
                                intent.putExtra("extra_url", versionEntity.getFileUrl());
                                startService(intent);
                            } else {
                                Intent intent = new Intent(SettingActivity.this, DownloadAPPActivity.class);
                                intent.putExtra("extra_url", versionEntity.getFileUrl());
                                startActivity(intent);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Layout-bound click entry; it hands the view to ViewEventUtil.click along with the shared
     * listener.
     */
    public void onClick(View view) {
        ViewEventUtil.click(view, onClickListener);
    }
}
