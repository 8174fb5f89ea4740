/*
 * Keeps whiteboard state in memory per course id, as one WBInfo per course held by a lazily
 * created singleton. Every static accessor calls getInstance and then getWBInfo, which creates and
 * stores an empty WBInfo for an unknown course, so even a read leaves an entry behind. The WBInfo
 * holds courseware page lists, the selected page and type, per-page selections, drawing paths per
 * image, and per-student page lists and selections. destory drops the singleton, so the next call
 * starts from an empty cache.
 */
package renrarix.whiteboard.manager;

import com.renrarix.android.eduonline.entity.course.CoursewareFileEntity;

import renrarix.whiteboard.entity.WBInfo;
import renrarix.whiteboard.ui.widget.WBPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 白板缓存类
 *
 */
public class WBCache
{
	private static WBCache instance;
		
	//<课程id，WBInfo>
	private Map<String, WBInfo> courseInfos;
	
	
	private WBCache()
	{
		courseInfos = new HashMap<String, WBInfo>();		
	}
	
	public static synchronized WBCache getInstance()
	{
		if ( instance == null )
		{
			instance = new WBCache();
		}
		return instance;
	}
		
	public static synchronized void destory()
	{
		instance = null;
	}
	
	/**
	 * Returns the same WBInfo object on every call for a course until destory, so changes made
	 * through it persist in the cache.
	 */
	public static WBInfo getWBInfo(String courseId)
	{
		getInstance();
		WBInfo wbInfo = instance.courseInfos.get(courseId);		
		if ( wbInfo == null )
		{
			wbInfo = new WBInfo();
			
			instance.courseInfos.put(courseId, wbInfo);
		}
		return wbInfo;
	}
	
	/** 创建内容类课件对应的ppt*/
	public static void createCourseFiles(String courseId, String courseFilesId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String, List<CoursewareFileEntity>> coursewareFilesMap =  wbInfo.getCoursewareFilesMap();		
		List<CoursewareFileEntity> coursewareFiles = new ArrayList<CoursewareFileEntity>();
		// Replaces any existing list for this courseware id with a new empty one.
		coursewareFilesMap.put(courseFilesId, coursewareFiles);
	}
	
	/** 获取内容类课件对应的ppt*/
	public static List<CoursewareFileEntity> getCourseFiles(String courseId,String courseFilesId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String, List<CoursewareFileEntity>> coursewareFilesMap =  wbInfo.getCoursewareFilesMap();		
		
		// Returns null when the courseware id was neither created nor set.
		return coursewareFilesMap.get(courseFilesId);
	}
	
	/** 获取课件对应的ppt的下一页或者上一页*/
	public static String getCourseFile(String courseId,String courseFilesId,String fileId,boolean isPreFile)
	{
		// Finds the page before or after fileId by a linear scan, and fileId must be non-null
		// since equals is called on it. For pages [a, b, c], b with isPreFile true gives a, and c
		// going forward gives null. An id not in the list, or a missing list, also gives null, and
		// with duplicate ids the first match is used.
		String retPPTId = null;
		
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String, List<CoursewareFileEntity>> coursewareFilesMap =  wbInfo.getCoursewareFilesMap();
		
		List<CoursewareFileEntity> coursewareFiles = coursewareFilesMap.get(courseFilesId);
		
		if ( coursewareFiles != null && coursewareFiles.size() > 0 )
		{
			for ( int i=0; i<coursewareFiles.size(); i++ )
			{
				//找到当前页的索引
				if ( fileId.equals( coursewareFiles.get(i).getId() ) )
				{
					//找到当前页之前或之后的元素
					if ( isPreFile )
					{
						retPPTId = ( i <= 0 ? null : coursewareFiles.get(i-1).getId() );
					}
					else
					{
						retPPTId = ( i >= (coursewareFiles.size()-1) ? null : coursewareFiles.get(i+1).getId() );
					}
					break;
				}
			}
		}
		
		return retPPTId;
	}
	
	
	
	/** 同步内容类课件对应的ppt（把第一次集合放入缓存里）*/
	public static void setCourseFiles(String courseId,String courseWareId,List<CoursewareFileEntity> coursewareFiles)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String, List<CoursewareFileEntity>> coursewareFilesMap =  wbInfo.getCoursewareFilesMap();
		
		// Only the first list stored for a courseware id is kept and later calls are ignored; a
		// key mapped to null also counts as present.
		if ( !coursewareFilesMap.containsKey(courseWareId))
		{
			coursewareFilesMap.put(courseWareId, coursewareFiles);
		}			
	}
	
	
	
	/** 设置当前ppt*/
	public static void setCheckPPTId(String courseId,String checkedPPTId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		wbInfo.setCheckedPPTId(checkedPPTId);
	}
	
	
	
	
	/** 取出当前ppt*/
	public static String getCheckPPTId(String courseId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		return wbInfo.getCheckedPPTId();
	}
	
	/** 设置当前打开的类型*/
	public static void setCheckId(String courseId,String checkedId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		wbInfo.setCheckedId(checkedId);
	}
	
	/** 获取当前打开的类型*/
	public static String getCheckId(String courseId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		return wbInfo.getCheckedId();
	}
		
	/** 设置每个ppt当前正在学习的id*/
	public static void setPPTCheckId(String courseId,String pptId,String checkId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String,String> pptCheckedIds = wbInfo.getPptCheckedIds();
		pptCheckedIds.put(pptId, checkId);
	}
	
	/** 取出每个ppt当前正在学习的id*/
	public static String getPPTCheckId(String courseId,String pptId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String,String> pptCheckedIds = wbInfo.getPptCheckedIds();
		// Returns null both when the page has no entry and when it was stored as null.
		if ( pptCheckedIds.containsKey(pptId) )
		{
			return pptCheckedIds.get(pptId);
		}
		return null;
	}
	
	
	/** 设置每个ppt或答案需要绘制的路径*/
	public static void setWBPaths(String courseId,String imageId,List<WBPath> wbPaths)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String,List<WBPath>> wbPathsMap = wbInfo.getWbPathsMap();
		// Stores the caller's list itself, so later changes to that list show in the cache.
		wbPathsMap.put(imageId, wbPaths);
	}
	
		
	public static List<WBPath> getWBPaths(String courseId,String imageId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String,List<WBPath>> wbPathsMap = wbInfo.getWbPathsMap();
		List<WBPath> wbPaths = wbPathsMap.get(imageId);
		// A missing list is created and stored, so callers always get a non-null list they can add
		// to and have cached.
		if ( wbPaths == null )
		{
			wbPaths = new ArrayList<WBPath>();
			wbPathsMap.put(imageId, wbPaths);
		}
		return wbPaths;
	}
	
	public static void clearWBPaths(String courseId,String imageId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String,List<WBPath>> wbPathsMap = wbInfo.getWbPathsMap();
		List<WBPath> wbPaths = wbPathsMap.get(imageId);
		if ( wbPaths == null )
		{
			wbPaths = new ArrayList<WBPath>();
			wbPathsMap.put(imageId, wbPaths);
		}
		// Clears in place, so any list earlier returned by getWBPaths for this image also becomes
		// empty.
		wbPaths.clear();
	}
			
	
	//---------------------------------------------学生PPT的缓存----------------------------------------------------------------------------------------------------------------
	
	/**
	 * 根据学生的id，添加当前id对应的给学生的PPT课件(每页PPT)
	 * @param courseId
	 * @param studentId
	 * @param coursewareFile
	 */
	public static void addStudentPPT(String courseId,String studentId,CoursewareFileEntity coursewareFile)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String, List<CoursewareFileEntity>> studentPptsMap =  wbInfo.getStudentPptsMap();
		List<CoursewareFileEntity> coursewareFiles = studentPptsMap.get(studentId);	
		if ( coursewareFiles == null )
		{
			coursewareFiles = new ArrayList<CoursewareFileEntity>();
			studentPptsMap.put(studentId, coursewareFiles);
		}
		// Appends with no duplicate check; isExsitStudentPPT can be called first to avoid adding
		// the same page twice.
		coursewareFiles.add(coursewareFile);
	}
	
	/**
	 * 根据学生id判断当前学生是否存在相应的PPTId
	 * @param courseId
	 * @param studentId
	 * @param pptId
	 * @return
	 */
	public static boolean isExsitStudentPPT(String courseId,String studentId,String pptId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String, List<CoursewareFileEntity>> studentPptsMap =  wbInfo.getStudentPptsMap();
		List<CoursewareFileEntity> coursewareFiles = studentPptsMap.get(studentId);	
		
		if ( coursewareFiles != null )
		{
			for ( CoursewareFileEntity coursewareFileEntity : coursewareFiles )
			{
				// Each cached entity's id must be non-null; the method returns false when the
				// student has no list.
				if ( coursewareFileEntity.getId().equals(pptId) )
				{
					return true;
				}
			}
		}
		return false;		
	}
	
	
	/** 根据学生的id，获取学生的PPT课件*/
	public static List<CoursewareFileEntity> getStudentPPT(String courseId,String studentId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String, List<CoursewareFileEntity>> studentPptsMap =  wbInfo.getStudentPptsMap();
		// Null when nothing was added for this student.
		return studentPptsMap.get(studentId);		
	}
	
	/** 根据学生id和当前pptid，获取学生当前页对应的pptid下一页或者上一页的id*/
	public static String getStudentPPT(String courseId,String studentId,String pptid,boolean isPre)
	{
		// Same neighbour search as getCourseFile, but over the student's own page list; for pages
		// [p1, p2], p2 with isPre false gives null because it is the last page.
		String retPPTId = null;
		
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String, List<CoursewareFileEntity>> studentPptsMap =  wbInfo.getStudentPptsMap();
		
		List<CoursewareFileEntity> coursewareFiles = studentPptsMap.get(studentId);
		
		if ( coursewareFiles != null && coursewareFiles.size() > 0 )
		{
			for ( int i=0; i<coursewareFiles.size(); i++ )
			{
				//找到当前页的索引
				if ( pptid.equals( coursewareFiles.get(i).getId() ) )
				{
					//找到当前页之前或之后的元素
					if ( isPre )
					{
						retPPTId = ( i <= 0 ? null : coursewareFiles.get(i-1).getId() );
					}
					else
					{
						retPPTId = ( i >= (coursewareFiles.size()-1) ? null : coursewareFiles.get(i+1).getId() );
					}
					break;
				}
			}
		}
		return retPPTId;
	}
	
	/** 获取当前对应的学生的pptid*/
	public static String getStudentCheckedPPTId(String courseId,String studentId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String,String> studentCheckedIds = wbInfo.getStudentCheckedIds();
		// Null until setStudentCheckedPPTId has stored a page for this student.
		return studentCheckedIds.get(studentId);		
	}
	
	/** 设置当前对应的学生的pptid*/
	public static void setStudentCheckedPPTId(String courseId,String studentId,String pptId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		Map<String,String> studentCheckedIds = wbInfo.getStudentCheckedIds();
		studentCheckedIds.put(studentId, pptId);		
	}
	
	
	/** 获取当前选中的学生的id*/
	public static String getCheckedStudentId(String courseId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		return wbInfo.getCheckedStudentId();
	}
	
	/** 设置当前选中的学生的id*/
	public static void setCheckedStudentId(String courseId,String studentId)
	{
		getInstance();
		WBInfo wbInfo = getWBInfo(courseId);
		// The selected student is one value per course, separate from each student's own selected
		// page.
		wbInfo.setCheckedStudentId(studentId);
	}
	
	
	
	
	
	
}
