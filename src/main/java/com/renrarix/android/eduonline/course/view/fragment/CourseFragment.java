/*
 * Shows a two-page ViewPager of course lists and keeps the visible page in step with a
 * selected-index LiveData held by the activity-scoped VMCourse. A swipe writes the new page into
 * that index through the page listener. The two header buttons write fixed indexes through
 * onClick. The observer set up in doAction then moves the pager to whatever index was posted.
 * initDataBinding must run before doAction because it fetches vmCourse, and initViews must run
 * before it because the observer finds the pager through the stored root view.
 */
package com.renrarix.android.eduonline.course.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.course.view.adapter.CourseFragmentAdapter;
import com.renrarix.android.eduonline.course.vm.viewmodel.VMCourse;
import com.renrarix.android.eduonline.databinding.CourseFragmentCourseBinding;

import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.android.ScreenDisplayModel;

/**
 * 课程首页
 */
public class CourseFragment extends EOFragment {
    //即将上课
    public static final int POSITION_FUTURE_COURSE = 0;
    //课程包
    public static final int POSITION_COURSE_PACKAGE = 1;
    private VMCourse vmCourse;

    private View view;

    /**
     * 初始化DataBinding
     *
     * @param inflater  LayoutInflater
     * @param container ViewGroup
     * @return DataBinding
     */
    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        // Scoping to the activity gives every fragment of that activity the same VMCourse
        // instance, so FutureCourseFragment shares this selected index and its course data.
        vmCourse = ViewModelProviders.of(getActivity()).get(VMCourse.class);
        CourseFragmentCourseBinding courseBinding = DataBindingUtil.inflate(inflater, R.layout.course_fragment_course, container, false);
        courseBinding.setLifecycleOwner(this);
        courseBinding.setHandleCourse(this);
        courseBinding.setVmCourse(vmCourse);
        return courseBinding;
    }

    /**
     * 初始化控件
     *
     * @param contentView 布局view
     */
    @Override
    protected void initViews(View contentView) {
        view = contentView;
        View v_status_bar = (View) contentView.findViewById(R.id.v_status_bar);
        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(getActivity(), v_status_bar);

        ViewPager vp = (ViewPager) contentView.findViewById(R.id.vp);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        CourseFragmentAdapter vpAdapter = new CourseFragmentAdapter(getChildFragmentManager());
        vp.setAdapter(vpAdapter);
        vp.addOnPageChangeListener(this.onPageChangeListener);
    }

    /**
     * 注册监听
     */
    @Override
    protected void doAction() {
        // Every posted index ends up here, whether it came from a swipe or a button, and the pager
        // animates to that page, so both inputs go through one path.
        vmCourse.getSelectIndex().observe(this, integer -> {
            ((ViewPager) view.findViewById(R.id.vp)).setCurrentItem(integer, true);
        });

    }


    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // A swipe feeds the page back into the shared LiveData, so its value matches the
            // visible page for the observer and for anything bound to vmCourse.
            vmCourse.getSelectIndex().setValue(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 点击事件回调
     *
     * @param view
     */
    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button maps to a fixed page: btn_future_course to 0 and btn_buy_course to
                // 1; any other view id is ignored.
                switch (v.getId()) {
                    case R.id.btn_future_course://未来课程
                        vmCourse.getSelectIndex().setValue(CourseFragment.POSITION_FUTURE_COURSE);
                        break;
                    case R.id.btn_buy_course:// 购买课程
                        vmCourse.getSelectIndex().setValue(CourseFragment.POSITION_COURSE_PACKAGE);
                        break;
                }
            }
        });
    }

    /**
     * 首页课程即将上课和套餐 标签
     *
     * @param view
     * @param position         位置
     * @param selectedPosition 默认选中位置
     */
    public static void isSelect(AppCompatTextView view, int position, int selectedPosition) {
        // The label at the selected index gets size 20 and colour tv1, and every other label gets
        // 15 and tv2; for example, position 1 with selectedPosition 0 gives 15 and tv2.
        view.setTextSize(position == selectedPosition ? 20 : 15);
        view.setTextColor(position == selectedPosition ? view.getContext().getResources().getColor(R.color.tv1) : view.getContext().getResources().getColor(R.color.tv2));

    }



}
