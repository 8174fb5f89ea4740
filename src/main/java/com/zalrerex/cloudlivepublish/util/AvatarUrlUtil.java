package com.zalrerex.cloudlivepublish.util;

import android.net.Uri;
import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.model.bean.DefaultAvatarBean;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;
import com.zalrerex.cloudlivepublish.model.bean.PicturesBean;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.model.PageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversions of the push SDK: a member's default avatar address, the host of an address, a
 * document's pages for the whiteboard and a shape from its command text.
 */
public class AvatarUrlUtil {

    /**
     * The default avatar of a member who has none: one of the role's defaults (teachers and
     * assistants get the teacher ones), picked by the member's id, on the avatar host.
     */
    public static String getAvatarUrl(String uid, int xid, String role, String avatarHost, DefaultAvatarBean defaultAvatar) {
        if (defaultAvatar == null) return "";
        boolean teacher = "spadmin".equals(role) || "admin".equals(role) || "teacher".equals(role);
        List<String> list = teacher ? defaultAvatar.teacher : defaultAvatar.student;
        if (list == null || list.isEmpty()) return "";
        int key = TextUtils.isEmpty(uid) ? xid : uid.hashCode();
        String path = list.get(Math.abs(key % list.size()));
        if (path.startsWith("http") || TextUtils.isEmpty(avatarHost)) return path;
        return avatarHost.endsWith("/") || path.startsWith("/") ? avatarHost + path : avatarHost + "/" + path;
    }

    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /** One page per picture of the document, numbered from 1. */
    public static List<PageBean> toPageBeanList(DocDetailBean docDetailBean) {
        List<PageBean> list = new ArrayList<>();
        if (docDetailBean == null || docDetailBean.pictures == null) return list;
        int pid = 1;
        for (PicturesBean picture : docDetailBean.pictures) {
            PageBean page = new PageBean(picture.url, picture.thumb, docDetailBean.name, 0xFFFFFFFF);
            page.setPid(pid++);
            list.add(page);
        }
        return list;
    }

    public static CDrawable createDrawable(int drawType, String jsonData) {
        if (TextUtils.isEmpty(jsonData)) return null;
        return CDrawable.decode(drawType, jsonData);
    }
}
