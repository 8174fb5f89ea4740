/*
 * Drives the student's own profile page: it fills in the current account's name and avatar and
 * opens other screens when buttons are tapped. initDataBinding hands this fragment to the layout
 * as its click handler, and initViews keeps the root view. doAction performs the first fill from
 * AccountManager's current account. The same fill runs again on the main thread whenever an
 * UpdatePersonInfoEvent is delivered.
 */
package com.renrarix.android.eduonline.view.mine.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import library.androidbase.util.android.ScreenDisplayModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.databinding.MineFragmentSMineBinding;
import com.renrarix.android.eduonline.view.app.fragment.EOFragment;
import com.renrarix.android.eduonline.view.course.activity.LiveHistoryActivity;
import com.renrarix.android.eduonline.view.course.activity.SCourseHistoryActivity;
import com.renrarix.android.eduonline.view.mine.activity.MyTeacherActivity;
import com.renrarix.android.eduonline.view.mine.activity.SPersonInfoActivity;
import com.renrarix.android.eduonline.view.mine.activity.SettingActivity;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.event.UpdatePersonInfoEvent;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：学生-我的
 */
public class SMineFragment extends EOFragment {

    /**
     * Root view saved by initViews. refreshNickname and refreshAvatar find their views through it,
     * so they need initViews to have run first.
     */
    private View view;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        MineFragmentSMineBinding mineFragmentSMineBinding = DataBindingUtil.inflate(layoutInflater, R.layout.mine_fragment_s_mine, viewGroup, false);
        // Ties binding updates to this fragment's lifecycle.
        mineFragmentSMineBinding.setLifecycleOwner(this);
        // Lets the layout's click bindings call onClick on this fragment.
        mineFragmentSMineBinding.setHandleSMine(this);
        return mineFragmentSMineBinding;
    }

    @Override
    protected void initViews(View view) {
        // Sizes the v_status_bar view to the status bar height for the transparent status bar
        // mode.
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(getActivity(), view.findViewById(R.id.v_status_bar));
        this.view = view;
    }

    @Override
    protected void doAction() {
        refreshPersonInfo();
    }


    private void refreshPersonInfo() {
        refreshNickname();
        refreshAvatar();
    }

    private void refreshNickname() {
        // Reads the account on every call instead of caching it, so the name always matches
        // AccountManager's current account.
        AccountEntity accountEntity = AccountManager.getInstance().getAccountEntity();
        AppCompatTextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(accountEntity.getName());
    }

    /**
     * Loads the image through Glide bound to this fragment, so the request follows the fragment's
     * lifecycle.
     */
    private void refreshAvatar() {

        // The account's avatar value is appended to the base returned by ServerSetting.url, so it
        // is used as a path under that base.
        String strUrl = ServerSetting.url("http://img.app.example/") + AccountManager.getInstance().getAccountEntity().getAvatar();

        AppCompatImageView headView = view.findViewById(R.id.iv_avatar);

        //圆弧
        int size29 = getResources().getDimensionPixelSize(R.dimen.size29);
        // The radius comes from the size29 dimension in pixels. CenterCrop is listed before the
        // rounding, so the corners are cut on the cropped image, and the placeholder shows until
        // the load finishes.
        RoundedCorners roundedCorners = new RoundedCorners(size29);

        //配置requestOptions
        RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.app_avatar);
        //Glide开始加载图片
        Glide.with(this).load(strUrl).apply(requestOptions).into(headView);
    }


    /**
     * Runs on the main thread because it touches views. Both name and avatar are reloaded from
     * AccountManager, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent updatePersonInfoEvent) {
        refreshPersonInfo();
    }


    public void onClick(View view) {
        // Taps are passed to ViewEventUtil.click together with the listener below, which picks the
        // screen from the tapped view's id.
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case opens one screen with an explicit intent from the hosting activity;
                // ids that are not listed are ignored.
                switch (v.getId()) {
                    case R.id.btn_course_history: {
                        Intent intent = new Intent(getActivity(), SCourseHistoryActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case R.id.btn_my_teacher: {
                        Intent intent = new Intent(getActivity(), MyTeacherActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case R.id.btn_setting: {
                        Intent intent = new Intent(getActivity(), SettingActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case R.id.btn_view_record: {
                        Intent intent = new Intent(getActivity(), LiveHistoryActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case R.id.v_head: {
                        Intent intent = new Intent(getActivity(), SPersonInfoActivity.class);
                        startActivity(intent);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }
}
