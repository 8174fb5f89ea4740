/*
 * Drives the user's profile tab: it shows the account name and avatar, the installed version name,
 * and a new-version badge, and routes taps to profile, web, feedback, update and logout actions. A
 * version check runs silently when the tab starts and again on demand. Both checks go through the
 * shared VMVersion, whose LiveData observer tells them apart by a boolean stored as the request's
 * first parameter. The refresh methods look views up through the saved root view, so they depend
 * on initViews having run. Profile refreshes happen at start and whenever an UpdatePersonInfoEvent
 * arrives on the main thread.
 */
package com.renrarix.android.eduonline.account.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.account.view.activity.PersonInfoActivity;
import com.renrarix.android.eduonline.account.view.dialog.AccountDialogUtil;
import com.renrarix.android.eduonline.account.vm.event.UpdatePersonInfoEvent;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.app.view.activity.FeedbackActivity;
import com.renrarix.android.eduonline.app.view.activity.WebViewActivity;
import com.renrarix.android.eduonline.app.view.dialog.AppDialogUtil;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.app.view.service.DownloadAppService;
import com.renrarix.android.eduonline.app.vm.pojo.Version;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMVersion;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.ResponseData;
import com.renrarix.android.eduonline.common.manager.ProgressDialogManager;
import com.renrarix.android.eduonline.common.manager.ShareManager;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.databinding.AccountFragmentMineBinding;

import library.androidbase.app.BaseActivity;
import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.ScreenDisplayModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends EOFragment {

    /**
     * Public, so other classes can open the same privacy and terms pages; the help and about pages
     * below stay private to this tab.
     */
    public static final String URL_PRIVACY_POLICY = "https://www.eduapp.example/static/privacyAgreement.html";
    public static final String URL_SERVICE_TERMS = "https://www.eduapp.example/static/userAgreement.html";
    private static final String URL_HELP_CENTER = "https://www.eduapp.example/static/help.html";
    private static final String URL_ABOUT_US = "https://www.eduapp.example/static/aboutUs.html";

    /**
     * Root view saved in initViews; refreshVersion, refreshName and refreshAvatar all search it,
     * so calling them before it is set would fail.
     */
    private View view;

    private VMVersion vmVersion;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        // Scoped to the activity rather than the fragment, so this VMVersion instance is shared
        // with anything else that asks the same activity for it.
        vmVersion = ViewModelProviders.of(getActivity()).get(VMVersion.class);

        AccountFragmentMineBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.account_fragment_mine, container, false);
        dataBinding.setLifecycleOwner(this);

        // Binds this fragment as the layout's click handler, which is how the onClick method below
        // receives button taps.
        dataBinding.setHandleMine(this);

        return dataBinding;
    }

    @Override
    protected void initViews(View view) {
        this.view = view;

        //通过代码实现沉浸式状态栏的效果
        ScreenDisplayModel screenDisplayModel = ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT;
        screenDisplayModel.setStatusBarHeight(getActivity(), view.findViewById(R.id.v_status_bar));

        // Shows the installed app's version name, read through ApplicationUtil.
        AppCompatTextView tvVersion = view.findViewById(R.id.tv_version);
        String versionName = ApplicationUtil.getVersionName(getContext());
        tvVersion.setText(versionName);
    }

    @Override
    protected void doAction() {
        refreshPersonInfo();

        getVersion(true);

        // One observer serves both kinds of check. Element 0 of the request params is the isSilent
        // flag added in getVersion. For example, tapping the version button sends false: the
        // loading view is dismissed, and the result either shows a toast, opens the update dialog,
        // or reports an error. The start-up check sends true and only refreshes the badge.
        vmVersion.getVersionData().observe(this, new Observer<ResponseData<BaseRequestData, Version>>() {
            @Override
            public void onChanged(ResponseData<BaseRequestData, Version> responseData) {
                boolean isSilent = (boolean) responseData.getRequestData().getParams().get(0);
                if (!isSilent) ProgressDialogManager.dismissLoadingView();

                if (responseData.getCode() == 0) {
                    // Refreshes the badge on every successful check, silent or not, before the
                    // silent case returns.
                    refreshVersion();

                    if (isSilent) return;

                    // Uses only the first entry of the response list as the latest version.
                    final Version version = responseData.getList().get(0);

                    String versionName = ApplicationUtil.getVersionName(EOApplication.context);
                    // Plain string equality: any difference from the installed version name counts
                    // as an update.
                    if (versionName.equals(version.getVersion())) {
                        ToastUtil.showToast(EOApplication.context, R.string.current_version_is_recent_version);

                        return;
                    }

                    AppDialogUtil.showUpdateAppDialog(getContext(), version, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                            // Asks for external storage permissions, then starts
                            // DownloadAppService with the version's file URL in the "extra_url"
                            // extra.
                            requestPermissions(permissions, new BaseActivity.PermissionRunnable() {
                                @Override
                                public void run(boolean isGrant) {
                                    Intent intent = new Intent(getContext(), DownloadAppService.class);
                                    intent.putExtra("extra_url", version.getFileUrl());
                                    getContext().startService(intent);
                                }
                            });
                        }
                    });
                } else {
                    // Errors from the silent start-up check are dropped; only a user-started check
                    // reports them through HttpUtil.
                    if (!isSilent) HttpUtil.onHttpError(getContext(), responseData);
                }
            }
        });
    }

    private void refreshVersion() {
        // Reads the version cached as JSON in ShareManager, not the response itself, so the badge
        // reflects whatever that cache holds.
        Version version = JSON.parseObject(ShareManager.getVersion(getContext()), Version.class);

        AppCompatImageView ivNewVersion = view.findViewById(R.id.iv_new_version);
        int visibility;
        String versionName = ApplicationUtil.getVersionName(getContext());
        if (versionName.equals(version.getVersion())) {
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so surrounding
            // views do not shift when it toggles.
            visibility = View.INVISIBLE;
        } else {
            visibility = View.VISIBLE;
        }
        ivNewVersion.setVisibility(visibility);
    }

    private void refreshPersonInfo() {
        refreshName();
        refreshAvatar();
    }

    private void refreshName() {
        AccountManager accountManager = AccountManager.getInstance();
        Account account = accountManager.getAccount();

        AppCompatTextView tvName = view.findViewById(R.id.tv_name);
        // Reads the current account from AccountManager each time, so a refresh after an
        // UpdatePersonInfoEvent picks up the new name.
        tvName.setText(account.getName());
    }

    private void refreshAvatar() {
        AccountManager accountManager = AccountManager.getInstance();
        // The avatar URL is the ServerSetting.url result followed directly by the account's avatar
        // path, with nothing inserted between them.
        String url = ServerSetting.url("http://img.eduapp.example/") + accountManager.getAccount().getAvatar();
        AppCompatImageView ivAvatar = view.findViewById(R.id.iv_avatar);

        int radius = getResources().getDimensionPixelSize(R.dimen.size29);
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image; the app avatar mipmap shows while loading.
        RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.app_avatar);
        Glide.with(getContext())
                .load(url)
                .apply(requestOptions)
                .into(ivAvatar);
    }

    private void getVersion(boolean isSilent) {
        // The constructor gets the inverse of isSilent, and the flag itself becomes param 0, which
        // the observer in doAction reads back.
        BaseRequestData requestData = new BaseRequestData(!isSilent, "getVersion");
        requestData.addParam(isSilent);

        RequestBeforeUtil.request(getContext(), null, requestData, vmVersion);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        refreshPersonInfo();
    }

    /**
     * Dispatches on the tapped view's id inside ViewEventUtil.click. Web pages open
     * WebViewActivity with "extra_title" and "extra_url" extras. Unknown ids do nothing.
     */
    public void onClick(View v) {
        ViewEventUtil.click(v, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.v_head: {
                        Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.btn_version_info: {
                        // A user-started check: it passes false, so the observer gives visible
                        // feedback.
                        getVersion(false);

                        break;
                    }
                    case R.id.btn_help_center: {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("extra_title", getString(R.string.help_center));
                        intent.putExtra("extra_url", URL_HELP_CENTER);
                        startActivity(intent);

                        break;
                    }
                    case R.id.btn_about_us: {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("extra_title", getString(R.string.about_us));
                        intent.putExtra("extra_url", URL_ABOUT_US);
                        startActivity(intent);

                        break;
                    }
                    case R.id.btn_feedback: {
                        Intent intent = new Intent(getContext(), FeedbackActivity.class);
                        startActivity(intent);

                        break;
                    }
                    case R.id.btn_service_terms: {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("extra_title", getString(R.string.service_terms));
                        intent.putExtra("extra_url", URL_SERVICE_TERMS);
                        startActivity(intent);

                        break;
                    }
                    case R.id.btn_privacy_policy: {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("extra_title", getString(R.string.privacy_policy));
                        intent.putExtra("extra_url", URL_PRIVACY_POLICY);
                        startActivity(intent);

                        break;
                    }
                    case R.id.btn_logout: {
                        AccountDialogUtil.showLogoutDialog(getContext());

                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

}
