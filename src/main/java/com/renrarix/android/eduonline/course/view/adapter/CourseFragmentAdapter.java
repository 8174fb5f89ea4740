/*
 * Supplies a pager with exactly two pages, built fresh whenever the pager asks for one. Page 0 is
 * a FutureCourseFragment and page 1 is a CoursePackageFragment. No pages are kept across data
 * changes, and no state is saved.
 */
package com.renrarix.android.eduonline.course.view.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.renrarix.android.eduonline.course.view.fragment.CoursePackageFragment;
import com.renrarix.android.eduonline.course.view.fragment.FutureCourseFragment;

public class CourseFragmentAdapter extends FragmentStatePagerAdapter
{
    public CourseFragmentAdapter(FragmentManager fm)
    {
        super(fm);
    }

    @Override
    public Fragment getItem(int position)
    {
        if (position == 0)
        {
            return new FutureCourseFragment();
        }
        else if (position == 1)
        {
            return new CoursePackageFragment();
        }
        else
        {
            return null;
        }
    }

    @Override
    public int getCount()
    {
        return 2;
    }

    @Override
    public int getItemPosition(@NonNull Object object)
    {
        // POSITION_NONE tells the pager that every existing page is gone, so notifyDataSetChanged
        // destroys and recreates both fragments instead of keeping them.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Parcelable saveState()
    {
        // Returning null gives the pager no saved fragment state, so restoreState has nothing to
        // read and is left empty.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    {
    }
}
