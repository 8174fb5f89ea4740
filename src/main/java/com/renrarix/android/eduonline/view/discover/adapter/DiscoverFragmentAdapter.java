/*
 * Supplies the pages of the discover pager: page 0 is a new LiveFragment and page 1 a new
 * SeriesCourseFragment, created whenever the pager asks for them. The adapter reports every page
 * as changed and keeps no saved pager state.
 */
package com.renrarix.android.eduonline.view.discover.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renrarix.android.eduonline.view.discover.fragment.LiveFragment;
import com.renrarix.android.eduonline.view.discover.fragment.SeriesCourseFragment;

/**
 * Description: discover fragment adapter<br>
 */
public class DiscoverFragmentAdapter extends FragmentStatePagerAdapter{
    public DiscoverFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        if(position == 0)
        {
            return new LiveFragment();
        }
        else if(position == 1){

            return new SeriesCourseFragment();
        }
        else if(position == 2)
        {
            return new SeriesCourseFragment();
        }

        return null;
    }

    @Override
    public int getCount() {
        // The pager only requests positions below this count, so getItem is asked for 0 and 1
        // only.
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate its pages on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
