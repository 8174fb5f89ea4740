package com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.widget.CameraView;
import com.common.widget.wheel.WheelTimeAdapter;
import com.common.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CommonLibraryTest {

    @Test
    public void cameraKeepsTheChosenSideAndHandsOnThePhoto() {
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        CameraView cameraView = new CameraView(activity);
        activity.setContentView(cameraView);
        List<byte[]> photos = new ArrayList<>();
        cameraView.setCameraViewListener(new CameraView.CameraViewListener() {
            @Override
            public void onFocus(float x, float y) {
            }

            @Override
            public void onTakePhoto(byte[] data) {
                photos.add(data);
            }
        });
        cameraView.surfaceCreated(cameraView.getHolder());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        cameraView.changeCamera();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        // the surface comes back (e.g. after the app was in the background): still the front camera
        cameraView.surfaceDestroyed(cameraView.getHolder());
        cameraView.surfaceCreated(cameraView.getHolder());
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        // the shot is handed on and the preview stays stopped until asked to start again
        cameraView.takePhoto();
        assertEquals(1, photos.size());
        assertTrue(cameraView.isStopPreview());
        cameraView.startPreview();
        assertFalse(cameraView.isStopPreview());
    }

    @Test
    public void frontCameraPhotoIsTurnedByTheSensorAngleInPortrait() {
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
            ShadowCamera.addCameraInfo(facing, info);
        }
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        CameraView cameraView = new CameraView(activity);
        activity.setContentView(cameraView);
        cameraView.surfaceCreated(cameraView.getHolder());
        cameraView.changeCamera();
        // a front sensor mounted at 270 degrees: the JPEG is turned by 270, else it is upside down
        Camera camera = ReflectionHelpers.getField(cameraView, "camera");
        assertEquals(270, shadowOf(camera.getParameters()).getRotation());
    }

    @Test
    public void wheelMovesOneRowPerRowHeightAndWraps() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        WheelView wheelView = new WheelView(activity);
        activity.setContentView(wheelView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        wheelView.setAdapter(new WheelTimeAdapter(activity, 0, 59, "00"));
        ShadowLooper.idleMainLooper();
        // 8 rows share the 400 px: a 50 px drag down from the first minute wraps to the last
        drag(wheelView, 100, 150);
        assertEquals(59, wheelView.getCurrentItemIndex());
        TextView middle = (TextView) wheelView.getChildAt(4);
        assertEquals("59", middle.getText().toString());
        assertEquals(17f, middle.getTextSize(), 0.1f);
        assertEquals(13f, ((TextView) wheelView.getChildAt(3)).getTextSize(), 0.1f);
        // up by less than three quarters of a row stays, past it takes the next row
        drag(wheelView, 150, 120);
        assertEquals(59, wheelView.getCurrentItemIndex());
        drag(wheelView, 120, 110);
        assertEquals(0, wheelView.getCurrentItemIndex());
    }

    private static void drag(WheelView wheelView, float fromY, float toY) {
        wheelView.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        wheelView.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 10, toY, 0));
    }
}
