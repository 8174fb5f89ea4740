package com.renrarix.android.eduonline;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renrarix.android.eduonline.app.vm.viewmodel.VMHome;
import com.renrarix.android.eduonline.databinding.AppActivityHomeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The data-binding runtime through the program's generated classes. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void boundLiveDataReachesTheViewsUntilTheOwnerIsDestroyed() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        AppActivityHomeBinding binding = AppActivityHomeBinding.inflate(LayoutInflater.from(activity));
        activity.setContentView(binding.getRoot());
        // the views of the processed layout land in the binding's fields
        assertSame(binding.getRoot().findViewById(R.id.btn_course), binding.btnCourse);
        assertSame(binding.getRoot().findViewById(R.id.fl_content), binding.flContent);

        VMHome vmHome = new VMHome();
        binding.setLifecycleOwner(activity);
        binding.setVmHome(vmHome);
        ShadowLooper.idleMainLooper();
        assertTrue(binding.btnCourse.isSelected());

        vmHome.getSelectButtonIndex().setValue(VMHome.HOME_BUTTON_INDEX_MINE);
        assertFalse(binding.btnMine.isSelected());
        ShadowLooper.idleMainLooper();
        assertTrue(binding.btnMine.isSelected());
        assertFalse(binding.btnCourse.isSelected());

        controller.pause().stop().destroy();
        vmHome.getSelectButtonIndex().setValue(VMHome.HOME_BUTTON_INDEX_COURSE);
        ShadowLooper.idleMainLooper();
        assertTrue(binding.btnMine.isSelected());
    }

    @Test
    public void aViewOfAnotherLayoutIsRefused() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        View splash = LayoutInflater.from(activity).inflate(R.layout.app_activity_splash, null);
        try {
            AppActivityHomeBinding.bind(splash);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("app_activity_home is invalid"));
        }
    }
}
