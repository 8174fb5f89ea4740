/*
 * Shows course packages in a pull-to-refresh list backed by the activity-scoped VMCoursePackage,
 * paging by ten items. A pull sends a getCoursePackages request for page 0, and load-more sends a
 * page number derived from how many items are already held. Both requests go through
 * RequestBeforeUtil with the view model as target. The getCoursePackages LiveData observer then
 * puts the list into the adapter, shows or hides the empty placeholder and decides whether
 * load-more stays on. doAction relies on the root view that initViews stores.
 */
package com.renrarix.android.eduonline.course.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpObserver;
import com.renrarix.android.eduonline.common.rb.RequestBeforeUtil;
import com.renrarix.android.eduonline.course.view.adapter.CoursePackageAdapter;
import com.renrarix.android.eduonline.course.vm.pojo.CoursePackage;
import com.renrarix.android.eduonline.course.vm.viewmodel.VMCoursePackage;
import com.renrarix.android.eduonline.databinding.CourseFragmentCoursePackagesBinding;

import java.util.List;

import library.androidbase.app.CustomOnClickListener;
import library.androidbase.widget.ptrllv.PullToRefreshListView;

/**
 * 购买套餐
 */
public class CoursePackageFragment extends EOFragment {
    private VMCoursePackage vmCoursePackage;
    /**
     * The adapter is created with the fragment, so it can receive its click listener in
     * initDataBinding before initViews attaches it to the list.
     */
    private CoursePackageAdapter coursePackageAdapter = new CoursePackageAdapter();

    private View view;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        this.coursePackageAdapter.setCustomOnClickListener(this.customOnClickListener);

        vmCoursePackage = ViewModelProviders.of(getActivity()).get(VMCoursePackage.class);
        CourseFragmentCoursePackagesBinding packagesBinding = DataBindingUtil.inflate(inflater, R.layout.course_fragment_course_packages, container, false);
        packagesBinding.setLifecycleOwner(this);
        return packagesBinding;
    }

    @Override
    protected void initViews(View contentView) {
        view = contentView;
        PullToRefreshListView ptrlv = (PullToRefreshListView) contentView.findViewById(R.id.ptrlv);
        ptrlv.setRefreshListener(this.refreshListener);
        ptrlv.addHeaderView(getLayoutInflater().inflate(R.layout.app_layout_header18, null));
        ptrlv.setAdapter(coursePackageAdapter);
        // Load-more starts off and is switched on only by the list observer, once a full page has
        // arrived.
        ptrlv.setLoadMoreEnable(false);

    }

    @Override
    protected void doAction() {
        PullToRefreshListView ptrlv = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
        // The success body is empty; this observer is handed the list view, while the rows
        // themselves are drawn by the getCoursePackages observer below.
        this.vmCoursePackage.getCoursePackagesData().observe(this, new HttpObserver<BaseRequestData, CoursePackage>(getContext(), ptrlv) {
            @Override
            public void httpSuccess(BaseRequestData requestData, List<CoursePackage> coursePackages) {

            }
        });

        this.vmCoursePackage.getCoursePackages().observe(this, n -> {
            PullToRefreshListView pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.ptrlv);
            // Load-more stays on only when the count is a nonzero multiple of 10, which is read as
            // a full last page: 20 items enables it, while 23 or 0 disables it.
            pullToRefreshListView.setLoadMoreEnable(n.size() > 0 && n.size() % 10 == 0);

            setCoursePackageEmpty(n.isEmpty());
            coursePackageAdapter.setCoursePackages(n);
        });
    }

    /**
     * 空页面
     *
     * @param visibility
     */
    private void setCoursePackageEmpty(boolean visibility) {
        View iv_empty = view.findViewById(R.id.iv_empty);
        // INVISIBLE rather than GONE keeps the placeholders' layout space while they are hidden.
        iv_empty.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        View tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }


    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView listView) {
            // The placeholders are hidden while reloading, and the list observer shows them again
            // if the new list is empty.
            setCoursePackageEmpty(false);
            BaseRequestData requestData = new BaseRequestData("getCoursePackages");
            requestData.setPage(true);
            // A refresh always asks for page 0, counting from zero.
            requestData.addParam(0L);
            RequestBeforeUtil.request(getContext(), null, requestData, vmCoursePackage);
        }

        @Override
        public void onLoadMore(PullToRefreshListView listView) {
            // Integer division turns the item count into the next page number: 20 items held gives
            // page 2, which is the third page counting from 0.
            long pageNo = vmCoursePackage.getCoursePackages().getValue().size() / 10;

            BaseRequestData requestData = new BaseRequestData("getCoursePackages");
            requestData.setPage(true);
            requestData.addParam(pageNo);
            RequestBeforeUtil.request(getContext(), null, requestData, vmCoursePackage);
        }
    };

    private CustomOnClickListener<CoursePackage> customOnClickListener = new CustomOnClickListener<CoursePackage>() {
        @Override
        public void onClick(CoursePackage coursePackage) {


        }
    };
}
