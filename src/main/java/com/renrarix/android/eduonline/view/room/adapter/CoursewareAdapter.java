/*
 * Lists courseware entries and shows a check mark on the row whose id equals the VMCourseware's
 * current courseware id. Tapping a row hands that row's id to setCurrentCourseware. The check mark
 * is set only inside getView, so it moves only when rows are redrawn.
 */
package com.renrarix.android.eduonline.view.room.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.RoomItemCoursewareBinding;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMCourseware;

import renrarix.mq.entity.MQCourseware;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件列表
 *
 */
public class CoursewareAdapter extends BaseAdapter {

    private VMCourseware vmCourseware;

    private List<MQCourseware> coursewares = new ArrayList<>();

    public CoursewareAdapter(VMCourseware vmCourseware)
    {
        this.vmCourseware = vmCourseware;
    }

    public void setCoursewares(List<MQCourseware> coursewares)
    {
        // A null list is replaced by an empty one so getCount stays defined. A non-null list is
        // kept by reference, and the caller's later changes show on the next redraw.
        if (coursewares == null)
            this.coursewares = new ArrayList<>();
        else
            this.coursewares = coursewares;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return coursewares.size();
    }

    @Override
    public Object getItem(int i)
    {
        return coursewares.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Item ids are courseware ids, so two entries with the same id share an item id.
        return coursewares.get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        RoomItemCoursewareBinding roomItemCoursewareBinding;
        View item;
        // The binding is inflated only for a new row; a recycled row's existing binding is fetched
        // and reused.
        if (view == null)
        {
            roomItemCoursewareBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.room_item_courseware, viewGroup, false);
            item = roomItemCoursewareBinding.getRoot();
        }
        else
        {
            item = view;
            roomItemCoursewareBinding = DataBindingUtil.getBinding(view);
        }

        // 【设置】信息（数据绑定变量 21）
        MQCourseware courseware = coursewares.get(i);
        // Binds the courseware through the generated variable id rather than a named setter.
        roomItemCoursewareBinding.setVariable(21, courseware);

        // The current id from the view model is unboxed for this comparison against each row's id.
        boolean selected = coursewares.get(i).getId() == vmCourseware.getCoursewareId().getValue();
        roomItemCoursewareBinding.ivCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

        // 【设置】选中
        item.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 【设置】当前课件的Id到ViewModel中
                vmCourseware.setCurrentCourseware(coursewares.get(i).getId());
            }
        });

        return item;
    }
}
