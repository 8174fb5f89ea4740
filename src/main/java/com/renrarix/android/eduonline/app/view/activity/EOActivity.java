/*
 * Base for these screens: onCreate registers the activity on the default EventBus, then calls
 * initDatas, initDataBinding, initViews and doAction in that fixed order. Subclasses can therefore
 * rely on the intent being read before binding and on views existing before doAction runs. A
 * LogoutEvent, delivered on the main thread, finishes the activity through logout, which
 * subclasses may override.
 */
package com.renrarix.android.eduonline.app.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.renrarix.android.eduonline.account.vm.event.LogoutEvent;

import library.androidbase.app.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class EOActivity extends BaseActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initDatas(getIntent());
        initDataBinding();
        initViews();
        doAction();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A new intent only re-reads the data; binding, views and doAction are not run again.
        initDatas(intent);
    }

    protected abstract void initDatas(Intent intent);

    protected abstract void initDataBinding();

    protected abstract void initViews();

    protected abstract void doAction();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event)
    {
        logout();
    }

    protected void logout()
    {
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Balances the register call in onCreate so a destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

}
