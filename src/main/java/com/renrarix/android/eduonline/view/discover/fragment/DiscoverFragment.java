/*
 * Hosts a three-page ViewPager whose current page is kept in step with an activity-scoped
 * VMDiscover selection index. Tapping a tab button or swiping a page writes the index into the
 * shared LiveData. An observer started in doAction then moves the pager to that index, and the
 * isSelect binding adapter restyles each tab from the same value. initDataBinding must run before
 * doAction because the observer needs vmDiscover, and initViews must run before it too because the
 * observer looks up the pager in the stored view.
 */
package com.renrarix.android.eduonline.view.discover.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import library.androidbase.util.android.ScreenDisplayModel;
import com.common.app.ViewEventUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.DiscoverFragmentDiscoverBinding;
import com.renrarix.android.eduonline.view.app.fragment.EOFragment;
import com.renrarix.android.eduonline.view.discover.adapter.DiscoverFragmentAdapter;
import com.renrarix.android.eduonline.vm.discover.viewmodel.VMDiscover;

/**
 * 发现；
 *
 */
public class DiscoverFragment extends EOFragment {

    /**
     * 选择项：推荐；
     */
    public static final int POSITION_RECOMMEND = 0;

    /**
     * 选择项：直播；
     */
    public static final int POSITION_LIVE = 1;

    /**
     * 选择项：系列课程；
     */
    public static final int POSITION_SERIES_COURSE = 2;

    /**
     * ViewModel：发现；
     */
    private VMDiscover vmDiscover;

    /**
     * 视图；
     */
    private View       view;

    @SuppressWarnings("uncheck")
    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater layoutInflater, @Nullable ViewGroup container) {
        DiscoverFragmentDiscoverBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.discover_fragment_discover, container, false);
        binding.setLifecycleOwner(this);

        // Exposes this fragment to the layout as its handler variable, so layout expressions can
        // call its public methods such as onClick.
        binding.setHandleDiscover(this);

        // Scoped to the activity, so any fragment of the same activity that asks for VMDiscover
        // shares this instance and its selection index.
        vmDiscover = ViewModelProviders.of(getActivity()).get(VMDiscover.class);
        binding.setVmDiscover(vmDiscover);

        return binding;
    }

    @Override
    protected void initViews(View view) {
        this.view = view;

        ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(getActivity(), view.findViewById(R.id.v_status_bar));

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp);
        viewPager.setAdapter(new DiscoverFragmentAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    protected void doAction() {
        // Observed with this fragment as lifecycle owner, so index changes reach the pager only
        // while the fragment is active; the true argument animates the scroll to the new page.
        vmDiscover.getSelectIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                ((ViewPager)view.findViewById(R.id.vp)).setCurrentItem(integer, true);
            }
        });
    }

    /**
     * 点击事件；
     *
     * @param view
     */
    public void onClick(View view) {
        ViewEventUtil.click(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                // Only the recommend and live buttons are handled; any other id leaves the
                // selection unchanged.
                switch (id) {
                    case R.id.btn_recommend:
                        /*选择：推荐；*/
                        vmDiscover.getSelectIndex().setValue(POSITION_RECOMMEND);
                        break;

                    case R.id.btn_live:
                        /*选择：直播；*/
                        vmDiscover.getSelectIndex().setValue(POSITION_LIVE);
                        break;
                }
            }
        });
    }

    /**
     * Data binding calls this with the two layout attributes. The tab whose index matches
     * selectIndex is drawn at 20sp in color3, and every other tab at 15sp in color4. For example,
     * with selectIndex 1 the live tab (index 1) is enlarged and the recommend tab (index 0) is
     * shown small.
     */
    @BindingAdapter({"index", "selectIndex"})
    public static void isSelect(AppCompatTextView btnSelect, int index, int selectIndex) {
        btnSelect.setTextSize(index == selectIndex ? 20 : 15);
        btnSelect.setTextColor(index == selectIndex ? btnSelect.getContext().getResources().getColor(R.color.color3) : btnSelect.getContext().getResources().getColor(R.color.color4));
    }

    /**
     * ViewPager页面变化监听；
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Writes the swiped-to position back into the shared index, so tab styling follows
            // swipes as well as button taps.
            vmDiscover.getSelectIndex().setValue(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

}
