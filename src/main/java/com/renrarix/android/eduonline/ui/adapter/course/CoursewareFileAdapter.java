/*
 * Shows the pages of one course's courseware as thumbnails, reading them from the whiteboard cache
 * on each call instead of keeping its own list. The same role checks pick both the list and the
 * selected id: a teacher in coursework mode sees the checked student's pages, a teacher otherwise
 * sees the course files of the checked PPT, and a student sees their own pages. The row whose id
 * equals the selected id gets a blue background, and a tap passes the page entity to the listener.
 */
package com.renrarix.android.eduonline.ui.adapter.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFileEntity;
import com.renrarix.android.eduonline.manager.GlobalManager;

import renrarix.whiteboard.manager.WBCache;
import renrarix.whiteboard.ui.activity.UIContentManager;

import java.util.List;

import library.androidbase.util.android.ApplicationUtil;
import util.widget.DynamicImageView;

public class CoursewareFileAdapter extends BaseAdapter {

    /**
     * Only its id is read, as the key for every WBCache lookup.
     */
    private CourseEntity courseEntity;

    private LayoutInflater layoutInflater;
    private CoursewareFileClickListener coursewareFileClickListener;

    private Context context;

    public CoursewareFileAdapter(Context context, CourseEntity courseEntity, CoursewareFileClickListener coursewareFileClickListener) {
        this.context = context;
        this.courseEntity=courseEntity;
        layoutInflater = LayoutInflater.from(context);
        this.coursewareFileClickListener = coursewareFileClickListener;
    }

    @Override
    public int getCount() {
        // A null list from the cache counts as zero rows.
        List<CoursewareFileEntity> coursewareFiles=getCoursewareFileList();
        if(coursewareFiles!=null){
            return coursewareFiles.size();
        }

        return 0;
    }

    /**
     * Used by both getCount and getView, so the list it returns must match the branch that getView
     * uses to pick the selected id.
     */
    public List<CoursewareFileEntity> getCoursewareFileList(){
        List<CoursewareFileEntity> coursewareFiles=null;
        if(GlobalManager.isTeacher(context)){
            if(UIContentManager.isCourseWork()){
                coursewareFiles= WBCache.getStudentPPT(courseEntity.getId(),WBCache.getCheckedStudentId(courseEntity.getId()));
            }else{
                coursewareFiles=WBCache.getCourseFiles(courseEntity.getId(),WBCache.getCheckPPTId(courseEntity.getId()));
            }
        }else{  // 学生
            coursewareFiles= WBCache.getStudentPPT(courseEntity.getId(),GlobalManager.getMainId(context));
        }
        return coursewareFiles;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.course_layout_courseware_file, null);
            viewHolder.rlCoursewareFile = (RelativeLayout) convertView.findViewById(R.id.rl_courseware_file);
            viewHolder.divPPT = (DynamicImageView) convertView.findViewById(R.id.div_ppt);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();

        // The list is fetched again for each row, so rows reflect the cache at the time they are
        // bound.
        final CoursewareFileEntity coursewareFile = getCoursewareFileList().get(position);
        // The selected id is chosen with the same role branches as getCoursewareFileList, so it
        // refers to an entry of the list being shown.
        String id;
        if(GlobalManager.isTeacher(context)){
            if(UIContentManager.isCourseWork()){
                id= WBCache.getStudentCheckedPPTId(courseEntity.getId(),WBCache.getCheckedStudentId(courseEntity.getId()));
            }else{
                id=WBCache.getCheckId(courseEntity.getId());
            }
        }else{  // 学生
            id=WBCache.getStudentCheckedPPTId(courseEntity.getId(),GlobalManager.getMainId(context));
        }

        if(coursewareFile.getId().equals(id)){
            viewHolder.rlCoursewareFile.setBackgroundColor(context.getResources().getColor(R.color.whiteboard_pen_blue));
        }else{
            viewHolder.rlCoursewareFile.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        // Page ids without "whiteboard" load a thumbnail named by the part before the first '#',
        // so an id "a#b" requests "a"; whiteboard pages clear the image so a recycled row keeps no
        // old picture.
        if(!coursewareFile.getId().contains("whiteboard")){
            String images=coursewareFile.getId().split("#")[0];
            viewHolder.divPPT.requestImage("http://files.example/"+images,
                    ApplicationUtil.getAppFilePath(context)+"/renrarix/eduonline/image/");
        }else {
            viewHolder.divPPT.setImageBitmapNull();
        }

        if(UIContentManager.isCourseWork() || GlobalManager.isStudent(context)){ // 不显示页码
            viewHolder.tvName.setText("");
        }else {  // 教师界面 显示页码
            // The '#' test comes before the "whiteboard" test, so an id containing both shows no
            // label.
            if(coursewareFile.getId().contains("#")){

                viewHolder.tvName.setText("");

            }else if(coursewareFile.getId().contains("whiteboard")){ // 白板
                // Whiteboard pages get a formatted label around their order number, while other
                // pages show the bare number.
                viewHolder.tvName.setText(context.getString(R.string.whiteboard_wb_index, coursewareFile.getPxh()+""));
            }else {
                viewHolder.tvName.setText(coursewareFile.getPxh()+"");
            }

        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coursewareFileClickListener != null) {
                    coursewareFileClickListener.coursewareFileClick(coursewareFile);
                }
            }
        });

        return convertView;
    }

    public static final class ViewHolder {
        public RelativeLayout rlCoursewareFile;
        public DynamicImageView divPPT;
        public TextView tvName;
    }

    public interface CoursewareFileClickListener {

        void coursewareFileClick(CoursewareFileEntity coursewareFileEntity);

    }

}
