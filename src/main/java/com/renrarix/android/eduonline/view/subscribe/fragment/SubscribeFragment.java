/*
 * Hosts a two-page pager, teachers and series courses, whose selected page is kept in the
 * selectIndex LiveData of an activity-scoped VMSubscribe. Swiping a page and tapping either tab
 * button both write that index, and an observer moves the pager to whatever value it holds, so the
 * pager and the tabs stay in step. The isSelect binding adapter styles each tab label by comparing
 * its index with the selected one.
 */
package com.renrarix.android.eduonline.view.subscribe.fragment;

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
import com.renrarix.android.eduonline.databinding.SubscribeFragmentSubscribeBinding;
import com.renrarix.android.eduonline.view.app.fragment.EOFragment;
import com.renrarix.android.eduonline.view.subscribe.adapter.SubscribeFragmentAdapter;
import com.renrarix.android.eduonline.vm.subscribe.viewmodel.VMSubscribe;

public class SubscribeFragment extends EOFragment {

	/**
	 * These indexes match the order in which SubscribeFragmentAdapter creates its pages.
	 */
	public static final int POSITION_SUBSCRIBE_TEACHER      = 0;
	public static final int POSITION_SUBSCRIBE_SERIES_COURSE = 1;
	private VMSubscribe     vmSubscribe;
	private View            view;
	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Writing the swiped page back to the view model keeps the tab styling bound to
			// selectIndex current.
			vmSubscribe.getSelectIndex().setValue(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	@Override
	protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
		SubscribeFragmentSubscribeBinding binding = DataBindingUtil.inflate(inflater, R.layout.subscribe_fragment_subscribe, container, false);
		binding.setLifecycleOwner(this);
		binding.setHandleSubscribe(this);
		// Scoped to the activity, so every fragment of that activity that asks for VMSubscribe
		// gets this same instance.
		vmSubscribe = ViewModelProviders.of(getActivity()).get(VMSubscribe.class);
		binding.setVmSubscribe(vmSubscribe);
		return binding;
	}

	@Override
	protected void initViews(View view) {
		this.view = view;
		ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(getActivity(), view.findViewById(R.id.v_status_bar));
		ViewPager vp = view.findViewById(R.id.vp);
		vp.setAdapter(new SubscribeFragmentAdapter(getChildFragmentManager()));
		vp.addOnPageChangeListener(onPageChangeListener);
	}

	@Override
	protected void doAction() {
		vmSubscribe.getSelectIndex().observe(this, new Observer<Integer>() {
			@Override
			public void onChanged(@Nullable Integer value) {
				// Uses the root saved by initViews and scrolls to the new index with animation.
				ViewPager viewPager = view.findViewById(R.id.vp);
				viewPager.setCurrentItem(value, true);
			}
		});
	}

	public void onClick(View view) {
		ViewEventUtil.click(view, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tab only writes the index; the selectIndex observer does the actual page
				// change.
				switch (v.getId()) {
					case R.id.btn_subscribe_teacher:
						vmSubscribe.getSelectIndex().setValue(POSITION_SUBSCRIBE_TEACHER);
						break;
					case R.id.btn_subscribe_series_course:
						vmSubscribe.getSelectIndex().setValue(POSITION_SUBSCRIBE_SERIES_COURSE);
						break;
				}
			}
		});
	}

	@BindingAdapter({"index", "selectIndex"})
	public static void isSelect(AppCompatTextView textView, int index, int selectIndex) {
		// The tab whose index equals selectIndex gets size 20 text in color3; every other tab gets
		// size 15 in color4.
		textView.setTextSize(index == selectIndex ? 20.0f : 15.0f);
		textView.setTextColor(
				index == selectIndex ?
						textView.getContext().getResources().getColor(R.color.color3) :
						textView.getContext().getResources().getColor(R.color.color4));
	}
}
