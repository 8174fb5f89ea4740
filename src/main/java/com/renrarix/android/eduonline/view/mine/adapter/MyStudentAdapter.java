/*
 * Builds a grade-grouped student list for a ListView in which each grade has a header row, and a
 * grade's students appear only while its header is open. setStudents keeps the list, rebuilds the
 * flat items list of headers and students from it and from the open state in openGroup, then asks
 * the list to redraw. A header tap changes that open state and rebuilds the items the same way.
 * getView draws both row kinds from one layout by switching which child views are visible. In
 * select mode a student row toggles its entry in selectStudents, and in edit mode its icon hands
 * the student to OnDeleteStudentListener.
 */
package com.renrarix.android.eduonline.view.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.MineItemMyStudentBinding;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：我的学生
 */
public class MyStudentAdapter extends BaseAdapter {

    //是否选择模式
    private boolean select;

    //是否编辑模式
    private boolean edit;

    //接口：删除学生
    private OnDeleteStudentListener onDeleteStudentListener;

    //选中的学生
    private Map<AccountEntity, Boolean> selectStudents = new HashMap<>();

    //列表项：分组头(OpenInfo)与学生(AccountEntity)混排
    private List<Object> items = new ArrayList<>();

    /**
     * Per-grade header state keyed by grade id. The same OpenInfo objects are placed in items as
     * header rows, so a change to an entry here changes the header that is drawn. Open flags
     * survive setStudents, while counts are recomputed on every rebuild.
     */
    private Map<String, OpenInfo> openGroup = new HashMap<>();

    /**
     * The last list given to setStudents, kept so that a header tap can rebuild items without new
     * data.
     */
    private List<AccountEntity> students = new ArrayList<>();

    /**
     * Receives the student whose icon was tapped while select mode is off; the adapter itself
     * removes nothing from its lists.
     */
    public interface OnDeleteStudentListener {
        void deleteStudent(AccountEntity student);
    }

    public OnDeleteStudentListener getOnDeleteStudentListener() {
        return onDeleteStudentListener;
    }

    public void setOnDeleteStudentListener(OnDeleteStudentListener onDeleteStudentListener) {
        this.onDeleteStudentListener = onDeleteStudentListener;
    }

    /**
     * Only stores the flag, so rows change on the next redraw and the caller must trigger one. In
     * getView select mode takes priority over edit mode.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Keeps the caller's map by reference, so the toggles made in getView show up in that same
     * map. Only the presence of a key counts as selected; the Boolean value is never read.
     */
    public void setSelectStudents(Map<AccountEntity, Boolean> selectStudents) {
        this.selectStudents = selectStudents;
    }

    public Map<String, OpenInfo> getOpenGroup() {
        return openGroup;
    }

    /**
     * Swaps in the header state, for example to keep groups open across adapters. Items are not
     * rebuilt here, so call this before setStudents for it to take effect.
     */
    public void setOpenGroup(Map<String, MyStudentAdapter.OpenInfo> openGroup) {
        this.openGroup = openGroup;
    }

    /**
     * The argument is unboxed into the field, so a null argument fails here.
     */
    public void setEdit(Boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    /**
     * Counts and open flags are recomputed for the new list before notifying, so the redraw sees
     * an items list that matches it.
     */
    public void setStudents(List<AccountEntity> students) {
        this.students = students;
        initOpenGroup(students);
        notifyDataSetChanged();
    }

    //初始化已打开分组
    private void initOpenGroup(List<AccountEntity> students) {
        //清空数量
        clearOpenGroupCount();

        //初始化项目，记录数量
        initOpenGroupCountAndItems(students);

        //清空无效分组
        clearEmptyOpenGroup();
    }

    //清空无效分组
    private void clearEmptyOpenGroup() {
        // Iterates over a copy of the keys because removing from a HashMap while walking its own
        // key set throws ConcurrentModificationException. A count of zero after recounting means
        // no student in the current list has that grade.
        List<String> copyGroups = new ArrayList<>(openGroup.keySet());
        for (String key : copyGroups) {
            if (openGroup.get(key).getCount() <= 0) {
                this.openGroup.remove(key);
            }
        }
    }

    //清空数量
    private void clearOpenGroupCount() {
        // Resets counts but keeps open flags, so a group that was open stays open after the list
        // is replaced.
        for (String key : this.openGroup.keySet()) {
            this.openGroup.get(key).setCount(0);
        }
    }

    //关闭所有组
    private void closeAllOpenGroup() {
        for (String key : this.openGroup.keySet()) {
            this.openGroup.get(key).setOpen(false);
        }
    }

    /**
     * Opening a header first closes all the others, while closing a header leaves the others as
     * they are. The flag is changed on the map's entry for this grade, then items are rebuilt from
     * students.
     */
    private void openOrCloseOnlyThisOpenGroup(OpenInfo openInfo) {
        if (openInfo.isOpen()) {
            this.openGroup.get(openInfo.getGrade()).setOpen(false);
        } else {
            closeAllOpenGroup();
            this.openGroup.get(openInfo.getGrade()).setOpen(true);
        }
        initOpenGroup(students);
        notifyDataSetChanged();
    }

    /**
     * Walks students once, creating any missing OpenInfo and counting each student into its grade.
     * A header is appended whenever a grade differs from the previous student's grade, so a grade
     * gets exactly one header only if its students are adjacent. Example: grades A, A, B with A
     * open give items [A header, A1, A2, B header] with counts 2 and 1. The previous student's
     * grade must not be null, because equals is called on it.
     */
    private void initOpenGroupCountAndItems(List<AccountEntity> students) {
        items.clear();
        for (int i = 0; i < students.size(); i++) {
            AccountEntity wakidStudent = students.get(i);
            String gradeId = wakidStudent.getGrade();
            if (!openGroup.containsKey(gradeId)) {
                openGroup.put(gradeId, new OpenInfo());
            }
            OpenInfo openInfo = openGroup.get(gradeId);
            openInfo.setCount(openInfo.getCount() + 1);
            if (i == 0) {
                openInfo.setGradeName(wakidStudent.getGradeName());
                openInfo.setGrade(wakidStudent.getGrade());
                items.add(openInfo);
            } else {
                AccountEntity previousWakidStudent = students.get(i - 1);
                String previousGradeId = previousWakidStudent.getGrade();
                if (!previousGradeId.equals(gradeId)) {
                    openInfo.setGradeName(wakidStudent.getGradeName());
                    openInfo.setGrade(wakidStudent.getGrade());
                    items.add(openInfo);
                }
            }
            //分组展开时加入学生
            if (openInfo.isOpen()) {
                // A closed group contributes only its header row, but its count still includes all
                // of its students.
                items.add(wakidStudent);
            }
        }
    }


    /**
     * Counts header rows plus the students of open groups, not the total number of students.
     */
    @Override
    public int getCount() {
        return items.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        MineItemMyStudentBinding mineItemMyStudentBinding;
        // Recycled rows reuse their existing binding. Every field and click listener is set again
        // below, because the row may have shown the other row kind before.
        if (convertView == null) {
            mineItemMyStudentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mine_item_my_student, parent, false);
            convertView = mineItemMyStudentBinding.getRoot();
        } else {
            mineItemMyStudentBinding = DataBindingUtil.getBinding(convertView);
        }

        Object value = items.get(position);
        if (value instanceof OpenInfo) {
            final OpenInfo openInfo = (OpenInfo) value;
            visibleGroup(convertView, true);
            ImageView ivGroup = convertView.findViewById(R.id.iv_group);
            // Down arrow for an open group, right arrow for a closed one.
            ivGroup.setBackgroundResource(openInfo.isOpen() ? R.mipmap.app_arrow_down : R.mipmap.app_arrow_right);

            TextView tvGrade = convertView.findViewById(R.id.tv_grade);
            tvGrade.setText(openInfo.getGradeName() + "");

            TextView tvCount = convertView.findViewById(R.id.tv_count);
            // Shows the student count from the last rebuild, wrapped in the bracket strings after
            // the person_count label.
            tvCount.setText(tvCount.getContext().getString(R.string.left_bracket) + tvCount.getContext().getString(R.string.person_count) + openInfo.getCount() + tvCount.getContext().getString(R.string.right_bracket));

            View vGroup = convertView.findViewById(R.id.v_group);
            // The listener captures this header's OpenInfo and is replaced on each bind, so a
            // recycled row never toggles a group it no longer shows.
            vGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openOrCloseOnlyThisOpenGroup(openInfo);
                }
            });
        } else {
            final AccountEntity student = (AccountEntity) value;
            // Must run before the mode check below, because it makes iv_item visible and the check
            // may then hide it again.
            visibleGroup(convertView, false);

            ImageView ivStudent = convertView.findViewById(R.id.iv_item);

            if (select) {
                ivStudent.setVisibility(View.VISIBLE);
                // Selection is tested by key presence, using AccountEntity's own equals and
                // hashCode.
                if (selectStudents.containsKey(student)) {
                    ivStudent.setBackgroundResource(R.mipmap.app_checked);
                } else {
                    ivStudent.setBackgroundResource(R.mipmap.app_unchecked);
                }
            } else if (edit) {
                ivStudent.setVisibility(View.VISIBLE);
                ivStudent.setBackgroundResource(R.mipmap.app_delete_n);
            } else {
                ivStudent.setVisibility(View.GONE);
            }

            TextView tvName = convertView.findViewById(R.id.tv_name);
            tvName.setText(student.getName());

            TextView tvMobile = convertView.findViewById(R.id.tv_mobile);
            tvMobile.setText(tvMobile.getContext().getString(R.string.left_bracket) + student.getMobile() + tvMobile.getContext().getString(R.string.right_bracket));

            // Toggles selection in select mode and otherwise reports the student for deletion.
            // With neither mode on the icon is hidden, so deletion can only be reached in edit
            // mode.
            convertView.findViewById(R.id.iv_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (select) {
                        if (selectStudents.containsKey(student)) {
                            selectStudents.remove(student);
                        } else {
                            selectStudents.put(student, true);
                        }
                        // Redraws every row so the checked icon follows the new selection.
                        notifyDataSetChanged();
                    } else {
                        if (onDeleteStudentListener != null) {
                            onDeleteStudentListener.deleteStudent(student);
                        }
                    }
                }
            });

            // The wider row area only toggles selection and does nothing outside select mode.
            View vStudentChoose = convertView.findViewById(R.id.v_student_choose);
            vStudentChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (select) {
                        if (selectStudents.containsKey(student)) {
                            selectStudents.remove(student);
                        } else {
                            selectStudents.put(student, true);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
        return convertView;
    }

    //是否显示分组，分组头与学生项只显示其中一个
    private void visibleGroup(View convertView, boolean visible) {
        convertView.findViewById(R.id.iv_group).setVisibility(visible ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.tv_grade).setVisibility(visible ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.tv_count).setVisibility(visible ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.v_group).setVisibility(visible ? View.VISIBLE : View.GONE);

        // Every child is set on each call because the same recycled row can alternate between
        // header and student.
        convertView.findViewById(R.id.v_student_choose).setVisibility(visible ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.iv_item).setVisibility(visible ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.tv_name).setVisibility(visible ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.tv_mobile).setVisibility(visible ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.v_item).setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * One grade header. Its open flag is set by taps and its count is recomputed on each rebuild.
     * Grade and gradeName are copied from the first student in each run of that grade.
     */
    public static class OpenInfo {

        private boolean open;

        private int count;

        private String grade;

        private String gradeName;

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }
    }
}
