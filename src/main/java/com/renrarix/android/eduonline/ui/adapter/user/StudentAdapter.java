/*
 * Shows students as grade groups in an accordion list: setLogins splits the incoming logins into
 * runs of equal grade, and each row is either a closed group's header alone or a slice of an open
 * group holding up to two students. getCount and getView walk the same groups with the same row
 * arithmetic, so the two must stay in step. A header tap opens that group and closes the others.
 * In edit mode a student tap toggles the check flag kept on the StudentEntity itself, which
 * isHaveCheckedStudent and getCheckedStudentIds read back.
 */
package com.renrarix.android.eduonline.ui.adapter.user;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.LoginEntity;
import com.renrarix.android.eduonline.entity.user.LoginListEntity;
import com.renrarix.android.eduonline.entity.user.StudentEntity;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.util.android.ApplicationUtil;
import util.image.BitmapDecodeEntity;
import util.widget.DynamicImageView;

public class StudentAdapter extends BaseAdapter {

    /**
     * Most students that can be checked at once while limite is true; only a new check is refused,
     * so unchecking always works.
     */
    public static final int LIMITE_SIZE = 20;

    private Context context;

    private LayoutInflater layoutInflater;

    /**
     * Called after a student's check flag has been flipped in edit mode.
     */
    private View.OnClickListener listener;

    /**
     * Called on every header tap and on student taps, except a check refused by the limit; for a
     * header it runs before the open state changes.
     */
    private View.OnClickListener listener2;

    /**
     * When true, check icons are visible and student taps toggle selection.
     */
    private boolean edit;

    /**
     * Read only by the click handlers, which is why setLimite does not refresh the list.
     */
    private boolean limite;

    /**
     * Grade groups built by setLogins; the flat list passed in is not kept.
     */
    private List<LoginListEntity> logins = new ArrayList<LoginListEntity>();

    public StudentAdapter(Context context, View.OnClickListener listener, View.OnClickListener listener2)
    {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
        this.listener2 = listener2;

    }

    public boolean isLimite()
    {
        return limite;
    }

    public void setLimite(boolean limite)
    {
        this.limite = limite;
    }

    public boolean isEdit()
    {
        return edit;
    }

    public void setEdit(boolean edit)
    {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public boolean isHaveCheckedStudent()
    {
        for (int i = 0; i < logins.size(); i++)
        {
            LoginListEntity loginListEntity = logins.get(i);
            // This local list shadows the field and holds only the current group's logins.
            List<LoginEntity> logins = loginListEntity.getLogins();
            for (int j = 0; j < logins.size(); j++)
            {
                LoginEntity loginEntity = logins.get(j);
                // Every login must carry a StudentEntity, or this cast throws.
                StudentEntity student = (StudentEntity) loginEntity.getAccountEntity().getUserEntity();

                if (student.isCheck())
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Ids come out in group order, then in order within each group; an empty list means nothing is
     * checked.
     */
    public List<String> getCheckedStudentIds()
    {
        List<String> checkedIds = new ArrayList<>();
        for (int i = 0; i < logins.size(); i++)
        {
            LoginListEntity loginListEntity = logins.get(i);
            List<LoginEntity> logins = loginListEntity.getLogins();
            for (int j = 0; j < logins.size(); j++)
            {
                LoginEntity loginEntity = logins.get(j);
                StudentEntity student = (StudentEntity) loginEntity.getAccountEntity().getUserEntity();

                if (student.isCheck())
                {
                    checkedIds.add(student.getId());
                }
            }
        }

        return checkedIds;

    }

    /**
     * Grouping only merges neighbours: grades A, A, B, A give three groups, so logins should
     * arrive sorted by grade. An empty input leaves no groups and zero rows. Every group created
     * here has at least one member.
     */
    public void setLogins(List<LoginEntity> logins)
    {
        this.logins.clear();
        LoginListEntity loginListEntity = new LoginListEntity();
        for (int i = 0; i < logins.size(); i++)
        {
            if (i == 0)
            {
                loginListEntity = new LoginListEntity();
                loginListEntity.getLogins().add(logins.get(i));
                this.logins.add(loginListEntity);
            }
            else
            {
                StudentEntity item = (StudentEntity) logins.get(i).getAccountEntity().getUserEntity();
                StudentEntity preItem = (StudentEntity) loginListEntity.getLogins().get(0).getAccountEntity().getUserEntity();
                // Each login is compared with the first member of the current group; since all
                // members share one grade, this equals comparing with the previous login.
                if (!item.getGrade().equals(preItem.getGrade()))
                {
                    loginListEntity = new LoginListEntity();
                    loginListEntity.getLogins().add(logins.get(i));
                    this.logins.add(loginListEntity);
                }
                else
                {
                    loginListEntity.getLogins().add(logins.get(i));
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * A closed group takes one row, its header; an open group takes ceil(size / 2) rows, two
     * students per row, with the header shown only on the first. Example: an open group of 5 gives
     * 5 / 2 + 5 % 2 = 3 rows.
     */
    private int getShowCount()
    {
        int count = 0;
        for (int i = 0; i < logins.size(); i++)
        {
            if (!logins.get(i).isOpen())
            {
                count++;
            }
            else
            {
                int size = logins.get(i).getLogins().size();
                count += size / 2 + size % 2;
            }
        }

        return count;
    }

    /**
     * Called before a group is opened, so after a header tap only the tapped group can be open.
     */
    private void closeAll()
    {
        for (int i = 0; i < logins.size(); i++)
        {
            logins.get(i).setOpen(false);
        }
    }

    @Override
    public int getCount()
    {
        return getShowCount();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            ViewHolder viewHolder = new ViewHolder();

            // Inflated without a parent; every view is looked up once and reused through the tag.
            convertView = layoutInflater.inflate(R.layout.user_layout_mystudents, null);
            viewHolder.ll1 = (LinearLayout) convertView.findViewById(R.id.ll1);
            viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.tvGrade = (AppCompatTextView) convertView.findViewById(R.id.tv_grade);
            viewHolder.tvCount = (AppCompatTextView) convertView.findViewById(R.id.tv_count);
            viewHolder.ll2 = (LinearLayout) convertView.findViewById(R.id.ll2);
            viewHolder.ll3 = (LinearLayout) convertView.findViewById(R.id.ll3);
            viewHolder.div1 = (DynamicImageView) convertView.findViewById(R.id.div1);
            viewHolder.tvName1 = (AppCompatTextView) convertView.findViewById(R.id.tv_name1);
            viewHolder.tvMobile1 = (AppCompatTextView) convertView.findViewById(R.id.tv_mobile1);
            viewHolder.ivCheck1 = (ImageView) convertView.findViewById(R.id.iv_check1);

            viewHolder.ll4 = (LinearLayout) convertView.findViewById(R.id.ll4);
            viewHolder.div2 = (DynamicImageView) convertView.findViewById(R.id.div2);
            viewHolder.tvName2 = (AppCompatTextView) convertView.findViewById(R.id.tv_name2);
            viewHolder.tvMobile2 = (AppCompatTextView) convertView.findViewById(R.id.tv_mobile2);
            viewHolder.ivCheck2 = (ImageView) convertView.findViewById(R.id.iv_check2);

            convertView.setTag(viewHolder);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();

        // 获取当前位置响应对象
        LoginListEntity currentGroup = null;
        int count = 0;
        int index = 0;

        StudentEntity item = null;
        StudentEntity item2 = null;

        LoginEntity data = null;

        int size = 0;
        int add = 0;
        // Finds the group that holds this position by summing each group's row count, mirroring
        // getShowCount. Example: group A closed (1 row), group B open with 3 students (2 rows);
        // position 2 stops at B with count 3 and add 2, so index = 2 - (3 - 2) = 1. That row shows
        // B's student at list index 2, and no second student because 3 is not below 3.
        loop:
        {
            for (int i = 0; i < logins.size(); i++)
            {
                if (logins.get(i).isOpen())
                {
                    size = logins.get(i).getLogins().size();
                    add = size / 2 + size % 2;
                }
                else
                {
                    add = 1;
                }
                count += add;
                if (position < count)
                {
                    currentGroup = logins.get(i);
                    index = position - (count - add);
                    // For a closed group index is always 0, so this reads the first member, which
                    // supplies the header's grade name.
                    data = currentGroup.getLogins().get(index * 2);

                    item = (StudentEntity) data.getAccountEntity().getUserEntity();

                    if (index * 2 + 1 < currentGroup.getLogins().size())
                    {
                        data = currentGroup.getLogins().get(index * 2 + 1);

                        item2 = (StudentEntity) data.getAccountEntity().getUserEntity();
                    }

                    break loop;
                }

            }
        }
        // Copied into a final local so the header listener can capture it.
        final LoginListEntity group = currentGroup;

        // 判断标签的状态
        holder.ll1.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        // The header strip shows only on a group's first row. On a tap, listener2 runs first, and
        // the new state is computed before closeAll clears it, so tapping an open group closes it
        // and tapping a closed one opens it alone.
        holder.ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                listener2.onClick(v);

                boolean isOpen = !group.isOpen();
                closeAll();
                group.setOpen(isOpen);
                notifyDataSetChanged();
            }
        });

        // 判断标签的状态
        holder.tvGrade.setText(item.getGradeName());
        // The count is the group's full size, whether or not it is open.
        holder.tvCount.setText(context.getString(R.string.user_mystudents_count, group.getLogins().size() + ""));
        holder.ivIcon.setBackgroundResource(group.isOpen() ? R.mipmap.course_ic_ppt_arrow_up : R.mipmap.course_ic_ppt_arrow_down);
        holder.ll2.setVisibility(group.isOpen() ? View.VISIBLE : View.GONE);

        // Student views are bound only for open groups; on closed rows the ll2 block is GONE, so
        // its stale contents from a recycled view stay hidden.
        if (group.isOpen())
        {
            holder.div1.setScaleTypes(ImageView.ScaleType.CENTER_CROP);
            holder.div1.setImageType(BitmapDecodeEntity.ImageType.CIRCLE);
            // The avatar path is appended to a fixed base address, and the image is cached under
            // the app's file directory.
            holder.div1.requestImage("http://media.example/" + item.getAvatar(), ApplicationUtil.getAppFilePath(context) + "/acme/eduonline/image/");
            // INVISIBLE rather than GONE keeps the row layout the same in and out of edit mode.
            holder.ivCheck1.setVisibility(edit ? View.VISIBLE : View.INVISIBLE);
            holder.ivCheck1.setBackgroundResource(item.isCheck() ? R.mipmap.user_ic_checkbox_on2 : R.mipmap.user_ic_checkbox_off2);
            holder.tvName1.setText(item.getName());
            holder.tvMobile1.setText(item.getMobile());

            // Final copy so the click listener can capture this row's student.
            final StudentEntity finalItem = item;
            holder.ll3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Outside edit mode the tap only reaches listener2. In edit mode with limite
                    // set, a new check is refused once LIMITE_SIZE students across all groups are
                    // checked, and the early return skips both listeners.
                    if (edit)
                    {
                        if (limite && !finalItem.isCheck())
                        {
                            List<String> checkedIds = getCheckedStudentIds();
                            if (checkedIds.size() >= LIMITE_SIZE)
                            {
                                return;
                            }
                        }

                        // The flag flips before listener runs, so listener can read the new
                        // selection through isHaveCheckedStudent or getCheckedStudentIds.
                        finalItem.setCheck(!finalItem.isCheck());
                        notifyDataSetChanged();

                        listener.onClick(v);
                    }

                    listener2.onClick(v);
                }
            });

            // An odd-sized group leaves its last row with one student; the empty second slot is
            // INVISIBLE, not GONE, so the first slot keeps its place.
            if (item2 != null)
            {
                holder.ll4.setVisibility(View.VISIBLE);
                final StudentEntity finalItem1 = item2;
                holder.div2.setScaleTypes(ImageView.ScaleType.CENTER_CROP);
                holder.div2.setImageType(BitmapDecodeEntity.ImageType.CIRCLE);
                holder.div2.requestImage("http://media.example/" + item2.getAvatar(), ApplicationUtil.getAppFilePath(context) + "/acme/eduonline/image/");
                holder.ivCheck2.setVisibility(edit ? View.VISIBLE : View.INVISIBLE);
                holder.ivCheck2.setBackgroundResource(item2.isCheck() ? R.mipmap.user_ic_checkbox_on2 : R.mipmap.user_ic_checkbox_off2);
                holder.tvName2.setText(item2.getName());
                holder.tvMobile2.setText(item2.getMobile());

                holder.ll4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        if (edit)
                        {
                            // Same limit rule as the first slot, counted across every group.
                            if (limite && !finalItem1.isCheck())
                            {
                                List<String> checkedIds = getCheckedStudentIds();
                                if (checkedIds.size() >= LIMITE_SIZE)
                                {
                                    return;
                                }
                            }

                            finalItem1.setCheck(!finalItem1.isCheck());
                            notifyDataSetChanged();
                            listener.onClick(v);
                        }
                        listener2.onClick(v);
                    }
                });
            }
            else
            {
                holder.ll4.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Holds one row's looked-up views: the header parts and the two student slots.
     */
    public final static class ViewHolder {

        public LinearLayout ll1;

        public ImageView ivIcon;

        public AppCompatTextView tvGrade;

        public AppCompatTextView tvCount;

        public LinearLayout ll2;

        public LinearLayout ll3;

        public DynamicImageView div1;

        public AppCompatTextView tvName1;

        public AppCompatTextView tvMobile1;

        public ImageView ivCheck1;

        public LinearLayout ll4;

        public DynamicImageView div2;

        public AppCompatTextView tvName2;

        public AppCompatTextView tvMobile2;

        public ImageView ivCheck2;

    }

}
