/*
 * A fragment that only inflates a fixed layout through data binding and has no view setup or
 * actions.
 */
package com.renrarix.android.eduonline.app.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.AppFragmentEmptyBinding;

public class EmptyFragment extends EOFragment {

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself; the lifecycle owner lets bound live data follow this fragment.
        AppFragmentEmptyBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.app_fragment_empty, container, false);
        dataBinding.setLifecycleOwner(this);
        return dataBinding;
    }

    @Override
    protected void initViews(View contentView) {

    }

    @Override
    protected void doAction() {

    }
}
