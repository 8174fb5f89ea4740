/*
 * Supplies the two pages of the subscribe pager: position 0 builds a teacher fragment and position
 * 1 a series-course fragment, each created new by getItem. No pager state is saved or restored,
 * and every page reports POSITION_NONE, so a data-set change makes the pager rebuild its pages
 * through getItem.
 */
package com.renrarix.android.eduonline.view.subscribe.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.renrarix.android.eduonline.view.subscribe.fragment.SubscribeSeriesCourseFragment;
import com.renrarix.android.eduonline.view.subscribe.fragment.SubscribeTeacherFragment;

public class SubscribeFragmentAdapter extends FragmentStatePagerAdapter {

	public SubscribeFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			return new SubscribeTeacherFragment();
		}
		else if (position == 1) {
			return new SubscribeSeriesCourseFragment();
		}
		// getCount is 2, so the pager only asks for positions 0 and 1.
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public int getCount() {
		return 2;
	}
	
	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}

}
