/*
 * Lays out courseware folders as one flat list in which each folder takes a block of rows: a
 * header row followed by rows for its coursewares. getCount, getItemViewType, getItemView and
 * getGroupView each walk the folder list with a running total of each folder's getCount() to map a
 * flat position back to a folder and an index inside it, so they all depend on those counts
 * staying the same between calls. Tapping a header flips the folder's open flag and refreshes the
 * list, and tapping a courseware row hands that courseware to the listener.
 */
package com.renrarix.android.eduonline.ui.adapter.course;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CoursewareEntity;
import com.renrarix.android.eduonline.entity.course.CoursewareFolderEntity;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.util.android.ApplicationUtil;
import util.widget.DynamicImageView;

public class CoursewareAdapter extends BaseAdapter {

    private static final int VIEW_GROUP = 0;
    private static final int VIEW_ITEM = 1;
    /**
     * The ListView keeps one recycle pool per type, so this must equal the number of distinct
     * values getItemViewType returns, each in the range 0 to VIEW_COUNT - 1.
     */
    private static final int VIEW_COUNT = 2;

    private Context context;
    /**
     * Shared by every position lookup and replaced wholesale by setCoursewareFolders; getCount
     * iterates it directly, so it must not be set to null.
     */
    private List<CoursewareFolderEntity> coursewareFolders = new ArrayList<CoursewareFolderEntity>();

    private LayoutInflater layoutInflater;
    private CoursewareClickListener coursewareClickListener;

    public CoursewareAdapter(Context context, CoursewareClickListener coursewareClickListener) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.coursewareClickListener = coursewareClickListener;
    }

    /**
     * Returns the live list, so changes made through it show only after notifyDataSetChanged is
     * called.
     */
    public List<CoursewareFolderEntity> getCoursewareFolders() {
        return coursewareFolders;
    }

    public void setCoursewareFolders(List<CoursewareFolderEntity> coursewareFolders) {
        this.coursewareFolders = coursewareFolders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row total is the sum of the folder counts, e.g. folders counting 3 and 2 give 5
        // rows.
        int count = 0;
        for (CoursewareFolderEntity entity : coursewareFolders) {
            count += entity.getCount();
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Finds the first folder whose running total passes the position; the first row of that
        // folder's block (position equal to count - temp) is its header, and later rows are
        // coursewares. With counts 3 and 2, position 0 is a header, 1 and 2 are items, 3 is a
        // header and 4 is an item.
        int count = 0;
        int size = coursewareFolders.size();
        for (int i = 0; i < size; i++) {
            int temp = coursewareFolders.get(i).getCount();
            count += temp;
            if (position < count) {
                if (position > count - temp) {
                    return VIEW_ITEM;
                } else {
                    return VIEW_GROUP;
                }
            }
        }
        // Reached only when the position lies beyond every folder's block.
        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_COUNT;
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
        // Header rows and courseware rows use different layouts, so the type decides both which
        // builder runs and which recycle pool convertView came from.
        int type = getItemViewType(position);
        if (type == VIEW_GROUP) {
            return getGroupView(position, convertView, parent);
        }

        return getItemView(position, convertView, parent);
    }

    private View getItemView(final int position, View convertView, ViewGroup parent) {
        CoursewareEntity data = null;

        int count = 0;
        int size = coursewareFolders.size();
        for (int i = 0; i < size; i++) {
            int temp = coursewareFolders.get(i).getCount();
            count += temp;
            if (position < count) {
                // The index subtracts the block start and one more for the header row: position 4
                // with counts 3 and 2 gives count 5 and temp 2, so index 4 - 3 - 1 = 0, the second
                // folder's first courseware.
                data = coursewareFolders.get(i).getCoursewareList().getCoursewares().get(position - (count - temp) - 1);
                break;
            }
        }
        final CoursewareEntity item = data;

        ViewHolder viewHolder = null;
        // Because getItemViewType separates the pools, a recycled convertView here was built by
        // this method and its tag holds the courseware fields.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.course_layout_courseware, null);
            viewHolder.divPPT = (DynamicImageView) convertView.findViewById(R.id.div_ppt);
            viewHolder.tvName = (AppCompatTextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvRemark = (AppCompatTextView) convertView.findViewById(R.id.tv_remark);
            viewHolder.tvPages = (AppCompatTextView) convertView.findViewById(R.id.tv_pages);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();
        // The thumbnail is requested from the courseware's first picture name, with a local image
        // directory under the app's file path given as the second argument.
        viewHolder.divPPT.requestImage("http://files.example/" + item.getFirstPic(),
                ApplicationUtil.getAppFilePath(context) + "/renrarix/eduonline/image/");

        viewHolder.tvName.setText(item.getName());
        viewHolder.tvRemark.setText(context.getString(R.string.whiteboard_ppt_remark, item.getRemarks()));
        // The page count is turned into a String to fill the format argument of the pages text.
        viewHolder.tvPages.setText(context.getString(R.string.whiteboard_ppt_pages, item.getPicCount() + ""));

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (coursewareClickListener != null) {
                    coursewareClickListener.coursewareClick(item);
                }
            }
        });
        return convertView;
    }

    private View getGroupView(final int position, View convertView, ViewGroup parent) {
        CoursewareFolderEntity data = null;

        int count = 0;
        int size = coursewareFolders.size();
        // Same walk as getItemViewType but without the offset, since any position inside a block
        // resolves to that block's folder.
        for (int i = 0; i < size; i++) {
            int temp = coursewareFolders.get(i).getCount();
            count += temp;
            if (position < count) {
                data = coursewareFolders.get(i);
                break;
            }
        }
        final CoursewareFolderEntity item = data;

        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.course_layout_courseware_folder, null);
            viewHolder.tvName = (AppCompatTextView) convertView.findViewById(R.id.tv_name);
            viewHolder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder) convertView.getTag();
        // The arrow points up while the folder is open and down while it is closed.
        viewHolder.ivArrow.setBackgroundResource(item.isOpen() ? R.mipmap.course_ic_ppt_arrow_up : R.mipmap.course_ic_ppt_arrow_down);
        viewHolder.tvName.setText(item.getGroupName());
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The open flag is stored on the folder entity itself, so it survives view
                // recycling, and notifyDataSetChanged makes the list read the folder counts and
                // rebind every row again.
                if (item.isOpen()) {
                    item.setOpen(false);
                    notifyDataSetChanged();
                } else {
                    item.setOpen(true);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    public static final class ViewHolder {
        public DynamicImageView divPPT;
        public AppCompatTextView tvName;
        public AppCompatTextView tvRemark;
        public AppCompatTextView tvPages;
        public ImageView ivArrow;
    }

    public interface CoursewareClickListener {

        /**
         * Receives the entity that was bound to the row when its click listener was last set.
         */
        void coursewareClick(CoursewareEntity coursewareEntity);

    }

}
