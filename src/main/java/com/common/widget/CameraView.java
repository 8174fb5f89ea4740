/*
 * Surface view that shows a live Camera preview, takes JPEG photos and drives focus from taps and
 * from shaking. The surface callbacks own the camera's life: surfaceCreated opens a camera for the
 * chosen facing, surfaceChanged reapplies parameters and restarts the preview, and
 * surfaceDestroyed releases it. An accelerometer listener registered while attached refocuses on
 * the center when the device moves, and touches refocus at the tapped point; both map view
 * coordinates into the camera's -1000 to 1000 area space. The stopPreview flag blocks focusing and
 * a second shot from takePhoto until startPreview or startCamera resumes the preview.
 */
package com.common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.common.R;
import com.common.app.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @explain Android camera
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback, Camera.AutoFocusCallback, SensorEventListener {

    /**
     * Null when no camera is open or after release; each public method checks it before use.
     */
    private Camera camera;

    /**
     * Stored in surfaceCreated so that startCamera can attach later previews to it, including
     * after changeCamera.
     */
    private SurfaceHolder holder;

    /**
     * 实际控件大小
     */
    private int measureWidth = 0;
    /**
     * measureWidth and measureHeight are set in onMeasure and compared with supported preview
     * sizes for an exact match.
     */
    private int measureHeight = 0;

    /**
     * true：使用后置摄像头，反之为前置摄像头
     */
    private boolean facingBack = true;

    /**
     * Mounting angle and facing of the opened camera, and the display rotation applied to it
     */
    private int cameraOrientation = 0;
    /**
     * cameraFacingFront chooses the mirroring in calculateTapArea and the display-rotation formula
     * in setCameraParameters.
     */
    private boolean cameraFacingFront = false;
    /**
     * Stays 0 in landscape, because setCameraParameters only sets it for other orientations.
     */
    private int displayOrientation = 0;

    // 照片拍摄回掉
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The preview is stopped after the shot; stopPreview is already true from takePhoto,
            // so the frame stays frozen until startPreview.
            camera.stopPreview();
            if (cameraViewListener != null) {
                cameraViewListener.onTakePhoto(data);
            }
        }
    };

    /**
     * 上次获取到的坐标
     */
    private float lastX = 0;
    /**
     * All three at 0 mark that no reading has arrived yet; onSensorChanged then seeds them from
     * the first event.
     */
    private float lastY = 0;
    private float lastZ = 0;

    private SensorManager sensorManager;
    private Sensor sensor;

    /**
     * True from takePhoto until startPreview or startCamera, blocking focusOnTouch and a second
     * takePhoto.
     */
    private boolean stopPreview;

    private CameraViewListener cameraViewListener;

    public boolean isStopPreview() {
        return stopPreview;
    }

    public void setStopPreview(boolean stopPreview) {
        this.stopPreview = stopPreview;
    }

    public CameraViewListener getCameraViewListener() {
        return cameraViewListener;
    }

    public void setCameraViewListener(CameraViewListener cameraViewListener) {
        this.cameraViewListener = cameraViewListener;
    }

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // setType is ignored on newer platforms but is needed for a Camera preview on old ones;
        // the view registers itself as the surface callback so the camera opens and closes with
        // the surface.
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        getHolder().addCallback(this);
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        setOnTouchListener(onTouchListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listening only while attached stops sensor callbacks once the view leaves the window.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sensorManager.unregisterListener(this, sensor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes read here, not the final measured sizes, are what
        // getBestPreviewCameraSize matches against.
        measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        // Opens the camera facing the way last chosen, so a recreated surface keeps it.
        camera = getCameraInstance(facingBack);
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Each surface change reapplies the parameters and restarts the preview on the camera that
        // is already open.
        startCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * 获取相机实例
     *
     * @param isBack 是否获取的是后置摄像头
     */
    private Camera getCameraInstance(boolean isBack) {
        Camera camera = null;
        try {
            // 默认后置摄像头
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int numberOfCameras = Camera.getNumberOfCameras();
            // Stops at the first camera facing the requested way.
            for (int i = 0; i < numberOfCameras && camera == null; i++) {
                // getCameraInfo fills the shared cameraInfo, and the loop stops once camera is
                // set, so cameraInfo keeps the values of the camera that was opened.
                Camera.getCameraInfo(i, cameraInfo);
                if (isBack) {
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        camera = Camera.open(i);
                    }
                } else {
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        camera = Camera.open(i);
                    }
                }
            }
            // 如果没有找到对应朝向的摄像头，就直接打开第一个摄像头
            if (camera == null) {
                // The fallback to camera 0 also reloads its info, so the orientation fields
                // describe the camera that was actually opened.
                camera = Camera.open(0);
                Camera.getCameraInfo(0, cameraInfo);
            }
            // These two fields are read later by setCameraParameters and calculateTapArea.
            cameraOrientation = cameraInfo.orientation;
            cameraFacingFront = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        } catch (Exception e) {
            // Any failure, such as Camera.open throwing because the camera is in use, leaves
            // camera null and shows a toast.
            ToastUtil.showToast(getContext(), R.string.camera_open_error);
        }
        return camera;
    }

    /**
     * 开启预览
     */
    private void startCamera() {
        if (camera == null) {
            return;
        }
        try {
            // Order matters: the display is attached and the parameters are set before
            // startPreview, and focusing comes last because focusOnTouch needs an open camera with
            // stopPreview cleared.
            camera.setPreviewDisplay(holder);
            setCameraParameters();
            camera.startPreview();
            stopPreview = false;
            focusOnTouch(getWidth() / 2, getHeight() / 2);
        } catch (IOException e) {
            e.printStackTrace();
            // If the surface can't be attached, the camera is released and set to null, so later
            // calls return early.
            releaseCamera();
        }
    }

    /**
     * 释放相机资源
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 设置相机参数
     */
    private void setCameraParameters() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // 设置时间戳
        parameters.setGpsTimestamp(System.currentTimeMillis());
        // 设置照片格式
        parameters.setPictureFormat(ImageFormat.JPEG);
        // 设置对焦模式
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // 预览照片设置
        Camera.Size bestSize = getBestPreviewCameraSize();
        // bestSize is null when no supported preview size equals the view's size, and the camera
        // then keeps its current preview size.
        if (bestSize != null) {
            parameters.setPreviewSize(bestSize.width, bestSize.height);
        }
        // 拍摄照片设置
        Camera.Size bestPictureSize = getBestPictureCameraSize();
        if (bestPictureSize != null) {
            parameters.setPictureSize(bestPictureSize.width, bestPictureSize.height);
        }
        // 设置角度
        if (getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // In any orientation other than landscape, both the preview and the saved JPEG are
            // rotated to match the sensor orientation for a portrait screen.
            displayOrientation = cameraFacingFront ? (360 - cameraOrientation) % 360 : cameraOrientation;
            // Example: a back camera mounted at 90 gives display orientation 90; a front camera
            // mounted at 270 gives (360 - 270) % 360 = 90.
            camera.setDisplayOrientation(displayOrientation);
            parameters.setRotation(cameraOrientation);
        }
        // 应用参数
        camera.setParameters(parameters);
    }

    /**
     * 获取最佳预览尺寸
     */
    private Camera.Size getBestPreviewCameraSize() {
        Camera.Size bestSize = null;

        List<Camera.Size> sizeList = camera.getParameters().getSupportedPreviewSizes();
        for (int i = 0; i < sizeList.size(); i++) {
            Camera.Size size = sizeList.get(i);
            // Only an exact width and height match is accepted; when several match, the last one
            // in the list wins, copied with camera.new Size.
            if (size.width == measureWidth && size.height == measureHeight) {
                bestSize = camera.new Size(size.width, size.height);
            }
        }

        return bestSize;
    }

    /**
     * 获取最佳图片尺寸
     */
    private Camera.Size getBestPictureCameraSize() {
        Camera.Parameters parameters = camera.getParameters();
        // 预览照片尺寸
        Camera.Size previewSize = parameters.getPreviewSize();
        // Example: a 1920x1080 preview gives a ratio of about 1.778.
        float previewRatio = previewSize.width * 1.0f / previewSize.height;

        List<Camera.Size> sizeList = parameters.getSupportedPictureSizes();
        Camera.Size bestSize = null;
        float minDiffRatio = Float.MAX_VALUE;
        for (int i = 0; i < sizeList.size(); i++) {
            Camera.Size size = sizeList.get(i);
            // 跳过宽度过小（预览宽度超过其 1.5 倍）的尺寸
            if (previewSize.width * 1.0f / size.width > 1.5) {
                continue;
            }
            // 取其中宽高比最接近预览宽高比的一个
            if (Math.abs(size.width * 1.0f / size.height - previewRatio) < minDiffRatio) {
                minDiffRatio = Math.abs(size.width * 1.0f / size.height - previewRatio);
                bestSize = camera.new Size(size.width, size.height);
            }
        }

        return bestSize;
    }

    /**
     * 切换摄像头
     */
    public void changeCamera() {
        // The old camera is released first because a device camera can't be opened twice;
        // facingBack flips only when a new camera opened, otherwise camera stays null and no
        // preview runs.
        releaseCamera();
        camera = getCameraInstance(!facingBack);
        if (camera == null) {
            return;
        }
        facingBack = !facingBack;
        startCamera();
    }

    /**
     * 拍摄照片
     */
    public void takePhoto() {
        // The flag both blocks a second shot while one is in flight and marks the preview as
        // frozen for focusOnTouch.
        if (camera == null || stopPreview) {
            return;
        }
        stopPreview = true;
        /**
         * 第一个参数：表示快门回调：对应的就是 ShutterCallback 类型
         * 第二个参数：获取图片原始数据
         * 第三个参数：获取图片回调
         */
        camera.takePicture(null, null, pictureCallback);
    }

    /**
     * 恢复预览（拍摄的时候执行了 stopPreview 方法）
     */
    public void startPreview() {
        if (camera == null) {
            return;
        }
        // Clears stopPreview so that focusing and takePhoto work again.
        camera.startPreview();
        stopPreview = false;
    }

    /**
     * 切换闪光灯
     */
    public void changeLight() {
        // Does nothing when no camera is open. Only OFF and TORCH are toggled; any other mode is left as
        // it is.
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        camera.setParameters(parameters);
    }

    // 自动对焦回调
    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    // 传感器回调
    @Override
    public void onSensorChanged(SensorEvent event) {
        // 设备晃动时重新对焦到画面中心
        float nowX = event.values[0];
        float nowY = event.values[1];
        float nowZ = event.values[2];

        // A reading of exactly 0, 0, 0 means no earlier reading exists, so the first event seeds
        // the last values and gives zero deltas, which can't trigger a refocus.
        if (lastX == 0 && lastY == 0 && lastZ == 0) {
            lastX = nowX;
            lastY = nowY;
            lastZ = nowZ;
        }

        float deltaX = Math.abs(lastX - nowX);
        float deltaY = Math.abs(lastY - nowY);
        float deltaZ = Math.abs(lastZ - nowZ);

        // 设置一个阈值
        float threshold = 1.2f;
        // Example: lastX 0.3 and nowX 1.8 differ by 1.5, which is above 1.2, so focus moves to the
        // view center; a change on any single axis is enough.
        if (deltaX > threshold || deltaY > threshold || deltaZ > threshold) {
            // 说明开始抖动了，这时要重新对焦
            focusOnTouch(getWidth() / 2, getHeight() / 2);
        }

        // 重新赋值
        lastX = nowX;
        lastY = nowY;
        lastZ = nowZ;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 手点对焦
     */
    public void focusOnTouch(float x, float y) {
        // Returns while no camera is open or while the preview is frozen after a shot.
        if (camera == null || stopPreview) {
            return;
        }
        // 1.计算对焦的区域
        Rect focusRect = calculateTapArea(x, y, 1.0f);
        // 测光区域计算
        Rect meteringRect = calculateTapArea(x, y, 1.5f);

        // 2.通过 Camera.Parameters 自定义对焦区域
        Camera.Parameters parameters = camera.getParameters();
        // 设置对焦模式
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        // 设置对焦区域
        if (parameters.getMaxNumFocusAreas() > 0) {
            // One area with the top weight of 1000 is set; focus and metering share the same
            // center, with the metering box 1.5 times as large.
            List<Camera.Area> focusAreas = new ArrayList<>();
            // 参数1：上面算出来的矩形，参数2：权重（取值范围 1-1000）
            focusAreas.add(new Camera.Area(focusRect, 1000));
            parameters.setFocusAreas(focusAreas);
        }
        // 设置测光区域
        if (parameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> meteringAreas = new ArrayList<>();
            meteringAreas.add(new Camera.Area(meteringRect, 1000));
            parameters.setMeteringAreas(meteringAreas);
        }

        // 应用参数并触发对焦
        camera.setParameters(parameters);
        // autoFocus reports to onAutoFocus, which ignores the result; onFocus is called right
        // after focusing starts, not when it finishes.
        camera.autoFocus(this);

        if (cameraViewListener != null) {
            cameraViewListener.onFocus(x, y);
        }
    }

    /**
     * 计算出对焦区域（屏幕坐标转换为摄像头内部坐标）
     *
     * @param x      手指触摸屏幕的 x 坐标
     * @param y      手指触摸屏幕的 y 坐标
     * @param factor 放大系数
     */
    private Rect calculateTapArea(float x, float y, float factor) {
        // 区域边长
        int areaSize = Float.valueOf(300 * factor).intValue();

        // 相机坐标系跨度：2000（-1000 到 1000）
        final int coordinateMax = 2000;
        // Maps view pixels to the camera's -1000..1000 space, undoing the display rotation and the
        // front camera mirroring.
        Matrix matrix = new Matrix();
        // The forward matrix maps camera space to view pixels: mirror for the front camera, rotate
        // by displayOrientation, scale 2000 units to the view size, then move the origin to the
        // view center; its inverse maps the tap back.
        matrix.setScale(cameraFacingFront ? -1 : 1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(getWidth() / (float) coordinateMax, getHeight() / (float) coordinateMax);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        // Example: back camera, displayOrientation 0, a 1000x2000 view and a tap at (750, 500):
        // forward x is x*0.5+500 and y is y+1000, so the inverse gives (500, -500).
        float[] point = {x, y};
        inverse.mapPoints(point);
        int left = (int) point[0];
        int top = (int) point[1];

        // The box is centered on the mapped point and each edge is clamped to -1000..1000, with
        // right and bottom taken from the clamped left and top; left 950 with size 300 gives left1
        // 800 and right1 clamped from 1100 to 1000.
        int left1 = clamp(left - areaSize / 2, -coordinateMax / 2, coordinateMax / 2);
        int right1 = clamp(left1 + areaSize, -coordinateMax / 2, coordinateMax / 2);
        int top1 = clamp(top - areaSize / 2, -coordinateMax / 2, coordinateMax / 2);
        int bottom1 = clamp(top1 + areaSize, -coordinateMax / 2, coordinateMax / 2);

        return new Rect(left1, top1, right1, bottom1);
    }

    /**
     * 数据取值范围调整（防止越界）
     */
    private int clamp(int value, int min, int max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    public interface CameraViewListener {

        /**
         * Receives the view coordinates given to focusOnTouch, either the tap position or the view
         * center.
         */
        void onFocus(float x, float y);

        /**
         * 拍照之后回调
         */
        void onTakePhoto(byte[] data);

    }

    private OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            focusOnTouch(x, y);
            // Returning true consumes every touch event, so each move in a drag refocuses and no
            // other touch handling on this view runs.
            return true;
        }
    };

}
