/*
 * Keeps whiteboard state across sessions so pages can be rebuilt: the current page ids, scroll
 * offsets, whiteboard page colors and the document base URL. Save calls write into an in-memory
 * write-side bean and store the whole bean under the key "fabricBean" after every change. Read
 * calls use a separate read-side bean, cloned from the store on first access and kept until clear.
 * init must run before any save so the store exists. getPageBeanList merges the stored whiteboard
 * pages with a document's pages for restoring.
 */
package com.zalrerex.cloudlivepublish.whiteboard;

import android.content.Context;

import com.zalrerex.cloudlivepublish.cache.CacheStore;
import com.zalrerex.cloudlivepublish.util.AvatarUrlUtil;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;
import com.zalrerex.cloudlivepublish.model.bean.FabricDataRecoverBean;
import com.zalrerex.whiteboard.model.PageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 画布数据恢复管理类
 */
public class FabicRecoverManager {
    /**
     * Read-side bean, cloned from the stored entry once and then reused, so later saves are not
     * visible here until clear resets it.
     */
    private static FabricDataRecoverBean cachedBean;
    private static CacheStore cacheStore;

    /**
     * Write-side bean that all save methods update, then persist as a whole.
     */
    private static FabricDataRecoverBean recoverBean;
    /**
     * Pid of the whiteboard page seen last by getPageBeanList, or -1 when none is known; clear
     * resets it.
     */
    public static int lastWhiteboardPid = -1;
    private static Context appContext;

    private static void ensureRecoverBean() {
        if (recoverBean == null) {
            recoverBean = new FabricDataRecoverBean();
        }
    }

    /**
     * Returns null when init has not created the store. It reads the store only while the
     * read-side bean is still null. If cloning fails, the field stays null and a later call tries
     * again.
     */
    private static FabricDataRecoverBean loadCachedBean() {
        if (cacheStore == null) {
            return null;
        }

        if (cachedBean == null) {
            FabricDataRecoverBean bean = (FabricDataRecoverBean) cacheStore.get("fabricBean");
            try {
                if (bean != null) {
                    cachedBean = (FabricDataRecoverBean) bean.clone();
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return cachedBean;
    }

    /**
     * Set from outside; the presenter checks it before fetching stored commands and before
     * recording page state.
     */
    public static boolean saveRecoverData;

    /**
     * 保存当前页面id
     */
    public static void savePid(int pid) {
        ensureRecoverBean();
        recoverBean.addCurrentPageId(pid);
        // Each save writes the whole bean to the store, not just the changed field.
        persistRecoverBean();
    }


    /**
     * 保存滚动高度
     */
    public static void saveScrollY(int pid, float scrollY) {
        ensureRecoverBean();
        recoverBean.addScrlloY(pid, scrollY);
        persistRecoverBean();
    }

    /**
     * 保存白板id
     */
    public static void saveWhiteboardPid(int pid, int color) {
        ensureRecoverBean();
        recoverBean.addWhiteboardPid(pid, color);
        persistRecoverBean();
    }

    /**
     * 保存文档url
     */
    public static void saveDocUrl(String docUrl) {
        ensureRecoverBean();
        recoverBean.addDocUrl(docUrl);
        persistRecoverBean();
    }

    /**
     * 清除页面id
     */
    public static void removePid(int pid) {
        // Changes only the in-memory read-side bean and leaves the stored entry as it is. If that
        // bean was never loaded, nothing happens.
        if (cachedBean == null) {
            return;
        }
        cachedBean.removePid(pid);
    }

    /**
     * 该id是否存在
     */
    public static boolean isContain(int pid) {
        loadCachedBean();
        if (cachedBean == null) {
            return false;
        }
        return cachedBean.containPageId(pid);
    }

    /**
     * 获取滚动高度集合
     */
    public static Map<Integer, Float> getScrollYMap() {
        loadCachedBean();
        if (cachedBean == null) {
            return null;
        }
        return cachedBean.getScrollYMap();
    }

    /**
     * 获取白板列表
     */
    public static Map<Integer, Integer> getWhiteboardMap() {
        loadCachedBean();
        if (cachedBean == null) {
            return null;
        }
        return cachedBean.getWhiteboardMap();
    }

    /**
     * 获取文档Url
     */
    public static String getDocUrl() {
        loadCachedBean();
        if (cachedBean == null) {
            return "";
        }

        return cachedBean.getDocUrl();
    }

    /**
     * Dereferences the store without a check, so it depends on init having run.
     */
    private static void persistRecoverBean() {
        cacheStore.put("fabricBean", recoverBean);
    }

    /**
     * 恢复数据时获取pagList数据
     */
    public static List<PageBean> getPageBeanList(DocDetailBean docDetailBean) {
        Map<Integer, Integer> map = getWhiteboardMap();
        List<PageBean> list = AvatarUrlUtil.toPageBeanList(docDetailBean);
        // Whiteboard pages go before the document pages. For example, two stored whiteboards and a
        // three-page document give five pages, with both whiteboards first in map iteration order.
        if (map != null && !map.isEmpty()) {
            List<PageBean> whiteboardList = new ArrayList<>();
            PageBean bean;
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                int pid = entry.getKey();
                int color = entry.getValue();
                // Overwritten on each entry, so it ends as the key the map iterates last.
                lastWhiteboardPid = pid;
                // Whiteboard pages carry only a color and a pid; the other constructor arguments
                // are null.
                bean = new PageBean(null, null, null, color);
                bean.setPid(pid);
                whiteboardList.add(bean);
            }

            list.addAll(0, whiteboardList);
        }
        return list;
    }

    /**
     * Resets both beans and the last whiteboard pid even when no store exists; the stored entry is
     * removed only if a store was created.
     */
    public static void clear() {
        recoverBean = null;
        lastWhiteboardPid = -1;
        cachedBean = null;
        if (cacheStore == null) {
            return;
        }
        cacheStore.remove("fabricBean");
    }

    public static void init(Context context) {
        // The application context is kept, so the store does not hold on to an activity.
        appContext = context.getApplicationContext();
        if (cacheStore == null) {
            cacheStore = CacheStore.create(appContext, "fabric");
        }
        ensureRecoverBean();
    }
}
