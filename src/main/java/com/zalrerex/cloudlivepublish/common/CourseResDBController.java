/*
 * Stores and reads upload progress for courses and their video resources in two SQLite tables,
 * courseInfo and liveInfo, linked by courseId. One lazily created instance opens a writable
 * database in its constructor, and every method uses that shared handle until closeDatabase closes
 * it and clears the instance. Adds insert a row only when none exists with the same key; an
 * existing course is updated instead. Updates treat negative arguments as "leave unchanged".
 * Course reads attach each course's liveInfo rows.
 */
package com.zalrerex.cloudlivepublish.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.model.bean.CourseUploadInfo;
import com.zalrerex.cloudlivepublish.model.bean.DBCourseInfoBean;
import com.zalrerex.cloudlivepublish.model.bean.VODResInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CourseResDBController {
    /**
     * Holds the single instance that getInstance creates and closeDatabase clears; both guard it
     * with the class lock.
     */
    public static CourseResDBController instance;
    private DBHelper dbHelper;
    /**
     * Opened once in the constructor and shared by every query, insert, update and delete below,
     * so no method opens or closes it on its own.
     */
    private final SQLiteDatabase database;

    private CourseResDBController(Context context) {
        dbHelper = new DBHelper(context);
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Wraps one insert in its own transaction and commits only when SQLite returns a real row id.
     * It returns that id cast to int, or -1 when the insert failed and the transaction was rolled
     * back.
     */
    private int insertRow(String tableName, ContentValues values) {
        database.beginTransaction();
        int id = (int) database.insert(tableName, null, values);
        if (id != -1) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
        return id;
    }

    // 获取数据库实例
    public synchronized static CourseResDBController getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the long-lived
            // singleton does not hold on to a shorter-lived context.
            instance = new CourseResDBController(context.getApplicationContext());
        }
        return instance;
    }

    // 插入一条课程上传的记录
    public int addCourseUploadInfo(CourseUploadInfo info) {
        if (info == null) {
            return -1;
        }
        Cursor cursor = database.rawQuery("select * from courseInfo where courseId = ?",
                new String[]{info.getCourseId()});
        // Only existence matters here, so the cursor is closed at once instead of being read.
        boolean exists = cursor.moveToNext();
        cursor.close();
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("courseId", info.getCourseId());
            values.put("title", info.getTitle());
            values.put("totalSize", info.getTotalSize());
            values.put("finishSize", info.getFinishSize());
            values.put("endTime", info.getEndTime());
            values.put("state", info.getStatus());
            values.put("bid", info.getBid());
            return insertRow("courseInfo", values);
        } else {
            updateCourseUploadInfo(info.getCourseId(), info.getTotalSize(), info.getFinishSize(),info.getStatus());
        }
        return -1;
    }

    // 添加视频上传的记录
    public int addLiveResInfo(VODResInfo info) {
        Cursor cursor = database.rawQuery("select * from liveInfo where liveId = ?", new String[]{info.getLiveId()});
        boolean exists = cursor.moveToNext();
        cursor.close();
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("courseId", info.getCourseId());
            values.put("liveId", info.getLiveId());
            values.put("state", info.getState());
            values.put("totalSize", info.getTotalSize());
            values.put("finishSize", info.getFinishSize());
            values.put("filePath", info.getFilePath());
            values.put("host", info.getHost());
            values.put("port", info.getPort());
            values.put("api", info.getApi());
            values.put("codes", info.getCodes());
            return insertRow("liveInfo", values);
        }
        return -1;
    }

    // 关闭数据库
    public synchronized void closeDatabase() {
        // The singleton is cleared, so the next call through getInstance opens the database again.
        synchronized (CourseResDBController.class) {
            if (instance == this) {
                instance = null;
            }
        }
        if (database != null) {
            database.close();
        }
    }

    /**
     * Removes all liveInfo rows of one course and leaves its courseInfo row. Errors are printed
     * and swallowed.
     */
    public void deleteCourseLiveResInfos(String courseId) {
        try {
            database.delete("liveInfo", "courseId =?", new String[]{courseId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 删除一条课程记录
    public void deleteCourseUploadInfo(String courseId) {
        try {
            // Child liveInfo rows go first, then the courseInfo row. The two deletes run without a
            // shared transaction, and an error from either is printed and swallowed.
            database.delete("liveInfo", "courseId =?", new String[]{courseId});
            database.delete("courseInfo", "courseId =?", new String[]{courseId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 删除一条直播信息的记录
    public void deleteLiveResInfo(String liveId) {
        // Unlike the other deletes, this one has no try block, so exceptions reach the caller.
        database.delete("liveInfo", "liveId =?", new String[]{liveId});
    }

    /**
     * Returns every stored courseId in query order, or an empty list when the table is empty or
     * the database is not open.
     */
    public ArrayList<String> getAllDBCourseId() {
        ArrayList<String> courseIdList = new ArrayList<>();
        Cursor cursor = database.rawQuery("select courseId  from courseInfo", null);
        if (!database.isOpen() || cursor.getCount() <= 0) {
            cursor.close();
            return courseIdList;
        }

        while (cursor.moveToNext()) {
            courseIdList.add(cursor.getString(cursor.getColumnIndex("courseId")));
        }
        cursor.close();
        return courseIdList;
    }

    /**
     * Returns courses newest first by _id, each with its liveInfo rows attached through one extra
     * query per course. An exception stops the loop and returns the courses collected so far.
     */
    public List<CourseUploadInfo> getCourseUploadInfos(String bid) {
        List<CourseUploadInfo> list = new CopyOnWriteArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from courseInfo order by _id desc",
                    null);

            while (cursor.moveToNext()) {
                int dbBid = cursor.getInt(cursor.getColumnIndex("bid"));
                // Keeps a row when its integer bid, as a decimal string, equals the given bid, or
                // when it is 0. Example: with bid "12", rows with bid 12 and 0 are kept and a row
                // with bid 7 is skipped.
                if (!(String.valueOf(dbBid).equals(bid) || dbBid == 0)) { //只保留bid匹配或为0的记录
                    continue;
                }
                CourseUploadInfo info = new CourseUploadInfo();
                info.setCourseId(cursor.getString(cursor.getColumnIndex("courseId")));
                info.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                // Negative stored sizes are clamped to 0 in the returned object; the row itself is
                // not changed.
                info.setTotalSize(Math.max(0, cursor.getLong(cursor.getColumnIndex("totalSize"))));
                info.setFinishSize(Math.max(0, cursor.getLong(cursor.getColumnIndex("finishSize"))));
                int status = cursor.getInt(cursor.getColumnIndex("state"));
                // The remap applies only to the returned object; the stored state keeps 2 or 7
                // until an update rewrites it.
                if (status == 2) {//状态2改为1，状态7改为5
                    status = 1;
                } else if (status == 7) {
                    status = 5;
                }
                info.setStatus(status);
                info.setEndTime(cursor.getLong(cursor.getColumnIndex("endTime")));
                info.setLiveInfoList(getLiveResInfosByCourseId(info.getCourseId()));
                info.setBid(dbBid);
                list.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Returns null for an empty or null courseId or when no row matches. Otherwise it builds the
     * bean from the first matching row, without bid or live resources.
     */
    public DBCourseInfoBean getDBCourseInfo(String courseId) {
        if (TextUtils.isEmpty(courseId)) {
            return null;
        }
        DBCourseInfoBean dbCourseInfoBean = null;
        Cursor cursor = database.rawQuery("select * from courseInfo where courseId = ?",
                new String[]{courseId});
        if (cursor.moveToNext()) {
            String title = cursor.getString(cursor.getColumnIndex("title"));
            long totalSize = cursor.getLong(cursor.getColumnIndex("totalSize"));
            long finishSize = cursor.getLong(cursor.getColumnIndex("finishSize"));
            long endTime = cursor.getLong(cursor.getColumnIndex("endTime"));
            int state = cursor.getInt(cursor.getColumnIndex("state"));
            dbCourseInfoBean = new DBCourseInfoBean(courseId, totalSize, finishSize, title, endTime, state);
        }
        cursor.close();
        return dbCourseInfoBean;
    }

    // 根据通过liveId查找
    public VODResInfo getLiveResInfo(String liveId) {
        VODResInfo info = null;
        Cursor cursor = database.rawQuery("select * from liveInfo where liveId = ?", new String[]{liveId});
        if (cursor.moveToNext()) {
            String courseId = cursor.getString(cursor.getColumnIndex("courseId"));
            int state = cursor.getInt(cursor.getColumnIndex("state"));
            long totalSize = Math.max(0, cursor.getLong(cursor.getColumnIndex("totalSize")));
            long finishSize = Math.max(0, cursor.getLong(cursor.getColumnIndex("finishSize")));
            String filePath = cursor.getString(cursor.getColumnIndex("filePath"));
            String host = cursor.getString(cursor.getColumnIndex("host"));
            int port = cursor.getInt(cursor.getColumnIndex("port"));
            String api = cursor.getString(cursor.getColumnIndex("api"));
            String codes = cursor.getString(cursor.getColumnIndex("codes"));
            info = new VODResInfo(courseId, liveId, state, totalSize, finishSize, filePath, host, port, api, codes);
        }
        cursor.close();
        return info;
    }

    // 根据CourseId查找
    public List<VODResInfo> getLiveResInfosByCourseId(String courseId) {
        List<VODResInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select * from liveInfo where courseId = ?",
                    new String[]{courseId});
            while (cursor.moveToNext()) {
                String liveId = cursor.getString(cursor.getColumnIndex("liveId"));
                int state = cursor.getInt(cursor.getColumnIndex("state"));
                long totalSize = cursor.getLong(cursor.getColumnIndex("totalSize"));
                long finishSize = cursor.getLong(cursor.getColumnIndex("finishSize"));
                String filePath = cursor.getString(cursor.getColumnIndex("filePath"));
                String host = cursor.getString(cursor.getColumnIndex("host"));
                int port = cursor.getInt(cursor.getColumnIndex("port"));
                String api = cursor.getString(cursor.getColumnIndex("api"));
                String codes = cursor.getString(cursor.getColumnIndex("codes"));
                VODResInfo info = new VODResInfo(courseId, liveId, state, totalSize, finishSize, filePath, host, port,
                        api, codes);
                list.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    // 更新课程信息
    public int updateCourseUploadInfo(String courseId, long totalSize, long finishSize, int status) {
        if (finishSize < 0 && totalSize < 0 && status < 0) {
            return -1;
        }

        ContentValues values = new ContentValues();
        if (finishSize >= 0) {
            values.put("finishSize", finishSize);
        }
        if (totalSize >= 0) {
            values.put("totalSize", totalSize);
        }

        if (status >= 0) {
            values.put("state", status);
        }

        database.beginTransaction();
        int num = -1;
        // After the early return, at least one field is always present, so this update always
        // runs.
        if (values.size() > 0) {
            num = database.update("courseInfo", values, "courseId = ?", new String[]{courseId});
        }
        // SQLite's update returns an affected-row count, 0 when no row matches, so the transaction
        // is committed in that case too.
        if (num != -1) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
        return num;
    }

    // 更新直播资源的大小和状态
    public int updateLiveResInfo(String liveId, long totalSize, long finishSize, int status) {
        // Returns -1 without touching the database when both sizes are 0 or less and status is
        // negative. So a call that only sets sizes to 0 writes nothing, although the checks below
        // would accept 0.
        if (finishSize <= 0 && totalSize <= 0 && status < 0) {
            return -1;
        }
        ContentValues values = new ContentValues();
        // Each field is written only when its argument is 0 or greater. After the guard above, at
        // least one field always passes.
        if (totalSize >= 0) {
            values.put("totalSize", totalSize);
        }
        if (finishSize >= 0) {
            values.put("finishSize", finishSize);
        }
        if (status >= 0) {
            values.put("state", status);
        }
        database.beginTransaction();
        // The result is the count of liveInfo rows with this liveId that were updated, 0 when none
        // matched.
        int num = database.update("liveInfo", values, "liveId = ?", new String[]{liveId});
        if (num != -1) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
        return num;
    }

}
