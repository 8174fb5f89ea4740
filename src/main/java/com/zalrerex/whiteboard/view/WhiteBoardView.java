package com.zalrerex.whiteboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.renrarix.android.eduonline.ServerSetting;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.listener.OnPageChangeListener;
import com.zalrerex.whiteboard.model.PageBean;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows whiteboard pages: each page has a background colour, optionally a document picture
 * (scaled to the view's width, scrolled vertically) and the shapes drawn on it. Pictures are read
 * from the local file an address maps to when one exists, else downloaded.
 */
public class WhiteBoardView extends View {
    /** Maps a picture address to the local file it was cached in (or null). */
    public interface UrlTransformation {
        File transform(String url);
    }

    protected final List<PageBean> pages = new ArrayList<>();
    protected final Map<Integer, List<CDrawable>> pageDrawables = new HashMap<>();
    protected final Map<Integer, Float> scrollYMap = new HashMap<>();
    protected int currentIndex = -1;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected OnPageChangeListener onPageChangeListener;
    protected UrlTransformation urlTransformation;
    private final Map<String, Bitmap> bitmaps = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService loader = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient();
    private int defaultBackground = Color.WHITE;
    private final java.util.Set<String> failed = new java.util.HashSet<>();
    private android.graphics.drawable.Drawable loadFailDrawable;

    public WhiteBoardView(Context context) {
        this(context, null);
    }

    public WhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setUrlTransformation(UrlTransformation transformation) {
        urlTransformation = transformation;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    /** Drawn in place of a page picture that could not be loaded. */
    public void setLoadFailDrawable(android.graphics.drawable.Drawable drawable) {
        loadFailDrawable = drawable;
        invalidate();
    }

    public void setDefaultBackground(int color) {
        defaultBackground = color;
        invalidate();
    }

    /** Adds pages (replacing all when clearLast); shows the first added page when showFirst. */
    public void addPageDatas(List<PageBean> list, boolean clearLast, boolean showFirst) {
        if (list == null) return;
        if (clearLast) {
            pages.clear();
            pageDrawables.clear();
            scrollYMap.clear();
            currentIndex = -1;
        }
        int first = pages.size();
        pages.addAll(list);
        if (showFirst || currentIndex < 0) {
            if (first < pages.size()) {
                showPage(first);
            } else {
                notifyPageChanged();
                invalidate();
            }
        } else {
            notifyPageChanged();
        }
    }

    /** Adds a page if its pid is new; gives its index. */
    public int addPage(PageBean page) {
        int index = indexOfPid(page.getPid());
        if (index >= 0) return index;
        pages.add(page);
        notifyPageChanged();
        return pages.size() - 1;
    }

    public int indexOfPid(int pid) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getPid() == pid) return i;
        }
        return -1;
    }

    public List<PageBean> getPageInfoList() {
        return pages;
    }

    public int getCurrentPage() {
        return currentIndex;
    }

    public int getTotalPage() {
        return pages.size();
    }

    public PageBean getCurrentPageBean() {
        return currentIndex >= 0 && currentIndex < pages.size() ? pages.get(currentIndex) : null;
    }

    public boolean gotoPage(int index) {
        if (index < 0 || index >= pages.size()) return false;
        showPage(index);
        return true;
    }

    public boolean prePage() {
        return gotoPage(currentIndex - 1);
    }

    public boolean nextPage() {
        return gotoPage(currentIndex + 1);
    }

    protected void showPage(int index) {
        currentIndex = index;
        PageBean page = pages.get(index);
        for (String url : page.getDocUrlList()) {
            loadBitmap(url);
        }
        notifyPageChanged();
        invalidate();
    }

    protected void notifyPageChanged() {
        if (onPageChangeListener != null) onPageChangeListener.onPageChanged(currentIndex, pages.size());
    }

    public List<CDrawable> getDrawables(int pid) {
        List<CDrawable> list = pageDrawables.get(pid);
        if (list == null) {
            list = new ArrayList<>();
            pageDrawables.put(pid, list);
        }
        return list;
    }

    public void addDrawData(int pid, CDrawable drawable) {
        if (drawable == null) return;
        getDrawables(pid).add(drawable);
        invalidate();
    }

    /** Removes the shapes of a page, keeping its picture. */
    public void clearPageDraw(int pid) {
        getDrawables(pid).clear();
        invalidate();
    }

    public float getScrollYOf(int pid) {
        Float y = scrollYMap.get(pid);
        return y == null ? 0f : y;
    }

    public void setScrollYOf(int pid, float y) {
        scrollYMap.put(pid, Math.max(0f, y));
        invalidate();
    }

    public void clear() {
        pages.clear();
        pageDrawables.clear();
        scrollYMap.clear();
        currentIndex = -1;
        invalidate();
    }

    public void release() {
        clear();
        loader.shutdownNow();
        loader = Executors.newSingleThreadExecutor();
        for (Bitmap b : bitmaps.values()) {
            if (b != null) b.recycle();
        }
        bitmaps.clear();
        failed.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void loadBitmap(final String url) {
        if (url == null || bitmaps.containsKey(url)) return;
        bitmaps.put(url, null);
        loader.execute(() -> {
            Bitmap bitmap = null;
            try {
                File local = urlTransformation == null ? null : urlTransformation.transform(url);
                if (local != null && local.exists()) {
                    bitmap = BitmapFactory.decodeFile(local.getAbsolutePath());
                } else if (new File(url).exists()) {
                    bitmap = BitmapFactory.decodeFile(url);
                } else {
                    try (Response response = client.newCall(new Request.Builder().url(ServerSetting.url(url)).build()).execute()) {
                        if (response.isSuccessful() && response.body() != null) {
                            try (InputStream in = response.body().byteStream()) {
                                bitmap = BitmapFactory.decodeStream(in);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap result = bitmap;
            handler.post(() -> {
                bitmaps.put(url, result);
                if (result == null) failed.add(url);
                invalidate();
            });
        });
    }

    /** Height of the current page's content at the view's width. */
    protected float contentHeight() {
        PageBean page = getCurrentPageBean();
        float height = 0;
        if (page != null) {
            for (String url : page.getDocUrlList()) {
                Bitmap b = bitmaps.get(url);
                if (b != null && b.getWidth() > 0) height += b.getHeight() * (getWidth() / (float) b.getWidth());
            }
        }
        return Math.max(height, getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PageBean page = getCurrentPageBean();
        canvas.drawColor(page != null && page.getColor() != 0 ? page.getColor() : defaultBackground);
        if (page == null) return;
        float scrollY = getScrollYOf(page.getPid());
        canvas.save();
        canvas.translate(0, -scrollY);
        float top = 0;
        for (String url : page.getDocUrlList()) {
            Bitmap b = bitmaps.get(url);
            if (failed.contains(url) && loadFailDrawable != null) {
                loadFailDrawable.setBounds(0, (int) top, getWidth(), (int) top + getHeight());
                loadFailDrawable.draw(canvas);
                top += getHeight();
                continue;
            }
            if (b == null || b.isRecycled() || b.getWidth() == 0) continue;
            float h = b.getHeight() * (getWidth() / (float) b.getWidth());
            canvas.drawBitmap(b, null, new Rect(0, (int) top, getWidth(), (int) (top + h)), null);
            top += h;
        }
        for (CDrawable drawable : getDrawables(page.getPid())) {
            drawable.draw(canvas, paint);
        }
        canvas.restore();
    }
}
