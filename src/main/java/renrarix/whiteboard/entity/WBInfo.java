/*
 * Holds whiteboard state as plain fields: the selected bitmap and the paths drawn per bitmap, the
 * selected courseware group with its files per bitmap and the bitmap chosen in each group, the
 * same pair of maps for student images, and the selected student. Getters return the stored maps
 * themselves, so callers change this state in place, while setters swap in a whole new map.
 * Selection ids start as empty strings, not null.
 */
package renrarix.whiteboard.entity;

import com.renrarix.android.eduonline.entity.course.CoursewareFileEntity;

import renrarix.whiteboard.ui.widget.WBPath;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @comment 白板信息
 */
public class WBInfo
{
    private String checkedId = ""; // 当前选中ID
    /**
     * Keyed by bitmapId; get returns null for a bitmap with no entry, not an empty list.
     */
    private Map<String/* bitmapId */, List<WBPath>> wbPathsMap = new HashMap<String, List<WBPath>>(); // 记录数据

    private String checkedPPTId = ""; // 当前选中PPTID
    private Map<String/* bitmapId */, List<CoursewareFileEntity>> coursewareFilesMap = new HashMap<String, List<CoursewareFileEntity>>(); // pptID等于pptEntity.getFileUUID，一组ppt对应一个pptID
    /**
     * Maps in the opposite direction to coursewareFilesMap: from a group id to the one bitmapId
     * chosen in it.
     */
    private Map<String/* pptId */, String/* bitmapId */> pptCheckedIds = new HashMap<String, String>(); // pptID--对应选中照片的bitmapId

    private Map<String/* bitmapId */, List<CoursewareFileEntity>> studentPptsMap = new HashMap<String, List<CoursewareFileEntity>>(); // 记录学生在发图片时会显示其中一张ppt，bitmapId--对应一组ppt
    /**
     * Same direction as pptCheckedIds, but for the groups recorded in studentPptsMap.
     */
    private Map<String/* pptId */, String/* bitmapId */> studentCheckedIds = new HashMap<String, String>(); // pptID--对应选中照片的bitmapId

    private String checkedStudentId = ""; // 当前选中学生

    public String getCheckedId()
    {
        return checkedId;
    }

    public void setCheckedId(String checkedId)
    {
        this.checkedId = checkedId;
    }

    public Map<String, List<WBPath>> getWbPathsMap()
    {
        return wbPathsMap;
    }

    public void setWbPathsMap(Map<String, List<WBPath>> wbPathsMap)
    {
        this.wbPathsMap = wbPathsMap;
    }

    public String getCheckedPPTId()
    {
        return checkedPPTId;
    }

    public void setCheckedPPTId(String checkedPPTId)
    {
        this.checkedPPTId = checkedPPTId;
    }

    public Map<String, List<CoursewareFileEntity>> getCoursewareFilesMap()
    {
        return coursewareFilesMap;
    }

    public void setCoursewareFilesMap(Map<String, List<CoursewareFileEntity>> coursewareFilesMap)
    {
        this.coursewareFilesMap = coursewareFilesMap;
    }

    public Map<String, String> getPptCheckedIds()
    {
        return pptCheckedIds;
    }

    public void setPptCheckedIds(Map<String, String> pptCheckedIds)
    {
        this.pptCheckedIds = pptCheckedIds;
    }

    public Map<String, List<CoursewareFileEntity>> getStudentPptsMap()
    {
        return studentPptsMap;
    }

    public void setStudentPptsMap(Map<String, List<CoursewareFileEntity>> studentPptsMap)
    {
        this.studentPptsMap = studentPptsMap;
    }

    public Map<String, String> getStudentCheckedIds()
    {
        return studentCheckedIds;
    }

    public void setStudentCheckedIds(Map<String, String> studentCheckedIds)
    {
        this.studentCheckedIds = studentCheckedIds;
    }

    public String getCheckedStudentId()
    {
        return checkedStudentId;
    }

    public void setCheckedStudentId(String checkedStudentId)
    {
        this.checkedStudentId = checkedStudentId;
    }
}
