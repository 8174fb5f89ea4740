/*
 * Shows two course lists in one layout: a pull-to-refresh list of ready courses, and a
 * search-result list that takes its place once a search returns courses. Both lists share one
 * refresh listener and one set of HTTP callbacks. Each request therefore puts refresh and search
 * flags on its response object, and onHttpSuccess reads them to pick the list, the adapter, and
 * whether to set or append. Emptying the search box, by typing or with the clear button, brings
 * the first list back. The searchText field keeps the last term that returned results, so paging
 * in the search list reuses it.
 */
package com.renrarix.android.eduonline.ui.activity.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.course.CourseListEntity;
import com.renrarix.android.eduonline.http.request.course.SelectReadyCourseListRequest;
import com.renrarix.android.eduonline.http.request.course.SelectReadyCourseListRequestEntity;
import com.renrarix.android.eduonline.http.response.course.SelectReadyCourseListResponse;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.EOFragment;
import com.renrarix.android.eduonline.ui.adapter.course.SCourseAdapter;

import java.util.List;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.MobilePhoneUtil;
import library.androidbase.util.java.StringUtil;
import util.http.HttpManager;
import util.http.HttpResponse;
import util.widget.ToastUtil;
import com.common.widget.ptrllv.PullToRefreshListView;

public class OCourseCenterFragment extends EOFragment {

    public static final String TAG = "OCourseCenterFragment";

    private View view;

    private SCourseAdapter sCourseAdapter;

    /**
     * Adapter behind ptrlv2, filled only from responses flagged as search results.
     */
    private SCourseAdapter sCourseSearchAdapter;

    /**
     * Last search term that returned at least one course. It is set in onHttpSuccess and passed by
     * onLoadMore for ptrlv2, so later pages ask for the same term even if the box has been edited
     * since.
     */
    private String searchText = "";

    public OCourseCenterFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBroadcast();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.course_fragment_ocource_center, container, false);

        initViews();

        return view;
    }

    private void initViews() {
        View iv = view.findViewById(R.id.iv);
        // Sizes the banner to a 1500:688 width-to-height ratio at full screen width. On a
        // 1080-pixel-wide screen, 688 * 1080 / 1500 = 495.36, which the int cast truncates to 495.
        iv.getLayoutParams().height = (int) (688f * MobilePhoneUtil.getScreenWidth(activity) / 1500f);

        View v = view.findViewById(R.id.iv_search_clear);
        v.setOnClickListener(this);
        view.findViewById(R.id.iv_search).setOnClickListener(this);

        EditText et = (EditText) view.findViewById(R.id.et_search);
        // The watcher toggles the clear button and restores the ready-course list when the text
        // becomes empty.
        et.addTextChangedListener(textWatcher);

        PullToRefreshListView ptrlv1 = (PullToRefreshListView) view.findViewById(R.id.ptrlv1);
        ptrlv1.setRefreshListener(refreshListener);
        // The ready-course list starts with pull-to-refresh on and load-more off; onHttpSuccess
        // turns load-more on only after a full page arrives.
        ptrlv1.setPullToReFreshEnable(true);
        ptrlv1.setLoadMoreEnable(false);
        View head1 = layoutInflater.inflate(R.layout.app_layout_head_empty5dip, null);
        ptrlv1.addHeaderView(head1);
        View foot1 = layoutInflater.inflate(R.layout.app_layout_head_empty25dip, null);
        ptrlv1.addFooterView(foot1);
        sCourseAdapter = new SCourseAdapter(activity);
        ptrlv1.setAdapter(sCourseAdapter);

        PullToRefreshListView ptrlv2 = (PullToRefreshListView) view.findViewById(R.id.ptrlv2);
        ptrlv2.setRefreshListener(refreshListener);
        // The search list cannot be pulled to refresh, so onRefresh ignores it; a new search
        // starts only from doSearch.
        ptrlv2.setPullToReFreshEnable(false);
        ptrlv2.setLoadMoreEnable(false);
        View head2 = layoutInflater.inflate(R.layout.app_layout_head_empty5dip, null);
        ptrlv2.addHeaderView(head2);
        View foot2 = layoutInflater.inflate(R.layout.app_layout_head_empty25dip, null);
        ptrlv2.addFooterView(foot2);
        sCourseSearchAdapter = new SCourseAdapter(activity);
        ptrlv2.setAdapter(sCourseSearchAdapter);
    }

    private void doSearch() {
        EditText et = (EditText) view.findViewById(R.id.et_search);
        // This local shadows the field; the field changes only once this term actually returns
        // results.
        String searchText = et.getText().toString().trim();
        // An empty or whitespace-only term shows a hint toast and sends no request.
        if (StringUtil.isEmpty(searchText)) {
            ToastUtil.showToast(activity, R.string.course_search_hint);
        } else {
            // The loading view is dismissed in the search branch of onHttpSuccess.
            showLoadingView();
            requestSelectReadyCourseList(true, searchText);
        }
    }

    private void requestSelectReadyCourseList(boolean isRefresh) {
        int pageNo = 1;
        if (!isRefresh) {
            // Pages start at 1 and the code treats 2 courses as a full page, so the next page is
            // the loaded count divided by 2, plus 1. With 4 courses loaded, 4 / 2 + 1 = 3.
            pageNo = (sCourseAdapter.getCourses().size() / 2) + 1;
        }

        SelectReadyCourseListRequestEntity selectReadyCourseListRequestEntity = new SelectReadyCourseListRequestEntity(GlobalManager.getMainId(activity), pageNo);
        SelectReadyCourseListRequest selectReadyCourseListRequest = new SelectReadyCourseListRequest(activity, selectReadyCourseListRequestEntity);
        SelectReadyCourseListResponse selectReadyCourseListResponse = new SelectReadyCourseListResponse(activity, CourseListEntity.class);
        // These flags ride on the response so the shared callbacks know which list this result
        // belongs to and whether it replaces or extends it.
        selectReadyCourseListResponse.setRefresh(isRefresh);
        selectReadyCourseListResponse.setSearch(false);

        HttpManager.startRequest(activity, selectReadyCourseListRequest, selectReadyCourseListResponse, this);
    }

    private void requestSelectReadyCourseList(boolean isRefresh, String searchKey) {
        int pageNo = 1;
        if (!isRefresh) {
            // Same page arithmetic as the ready-course request, but counted from the search
            // adapter.
            pageNo = (sCourseSearchAdapter.getCourses().size() / 2) + 1;
        }

        SelectReadyCourseListRequestEntity selectReadyCourseListRequestEntity = new SelectReadyCourseListRequestEntity(GlobalManager.getMainId(activity), searchKey, pageNo);
        SelectReadyCourseListRequest selectReadyCourseListRequest = new SelectReadyCourseListRequest(activity, selectReadyCourseListRequestEntity);
        SelectReadyCourseListResponse selectReadyCourseListResponse = new SelectReadyCourseListResponse(activity, CourseListEntity.class);
        selectReadyCourseListResponse.setRefresh(isRefresh);
        selectReadyCourseListResponse.setSearch(true);
        // The term is stored on the response so onHttpSuccess can record it as the active search
        // once results arrive.
        selectReadyCourseListResponse.setSearchText(searchKey);

        HttpManager.startRequest(activity, selectReadyCourseListRequest, selectReadyCourseListResponse, this);
    }

    @Override
    protected void onHttpSuccess(HttpResponse httpResponse) {
        super.onHttpSuccess(httpResponse);

        if (httpResponse instanceof SelectReadyCourseListResponse) {
            SelectReadyCourseListResponse selectReadyCourseListResponse = (SelectReadyCourseListResponse) httpResponse;
            if (selectReadyCourseListResponse.isSearch()) {
                // Pairs with showLoadingView in doSearch; it also runs for load-more pages of the
                // search list.
                dismissLoadingView();
                ((PullToRefreshListView) view.findViewById(R.id.ptrlv2)).stopRefresh();
                CourseListEntity courseListEntity = (CourseListEntity) httpResponse.getJsonEntity();
                List<CourseEntity> courses = courseListEntity.getCourses();
                // Only a non-empty result switches the visible list from ptrlv1 to ptrlv2.
                if (courses.size() > 0) {
                    view.findViewById(R.id.ptrlv1).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.ptrlv2).setVisibility(View.VISIBLE);

                    PullToRefreshListView ptrlv2 = (PullToRefreshListView) view.findViewById(R.id.ptrlv2);
                    // A full page of 2 means more may follow; a shorter page ends paging for this
                    // search.
                    if (courses.size() == 2) {
                        ptrlv2.setLoadMoreEnable(true);
                    } else {
                        ptrlv2.setLoadMoreEnable(false);
                    }

                    // A refresh replaces the search results with a new search; a load-more appends
                    // the next page.
                    if (selectReadyCourseListResponse.isRefresh()) {
                        sCourseSearchAdapter.setCourses(courses);
                    } else {
                        sCourseSearchAdapter.addCourses(courses);
                    }

                    searchText = selectReadyCourseListResponse.getSearchText();

                    //hide the keyboard
                    ApplicationUtil.hideSoftInput(activity, view.findViewById(R.id.et_search));
                } else if (!selectReadyCourseListResponse.isRefresh()) {
                    ((PullToRefreshListView) view.findViewById(R.id.ptrlv2)).setLoadMoreEnable(false);
                } else {
                    // An empty result for a new search leaves both lists and searchText as they
                    // were and only shows a toast. An empty load-more page instead just disables
                    // further paging.
                    ToastUtil.showToast(activity, R.string.course_search_empty);
                }
            } else {
                // Ready-course branch: the same full-page rule and set-or-append choice, applied
                // to ptrlv1 and sCourseAdapter without touching visibility.
                PullToRefreshListView ptrlv1 = (PullToRefreshListView) view.findViewById(R.id.ptrlv1);
                ptrlv1.stopRefresh();

                CourseListEntity courseListEntity = (CourseListEntity) httpResponse.getJsonEntity();
                List<CourseEntity> courses = courseListEntity.getCourses();
                if (courses.size() == 2) {
                    ptrlv1.setLoadMoreEnable(true);
                } else {
                    ptrlv1.setLoadMoreEnable(false);
                }

                if (selectReadyCourseListResponse.isRefresh()) {
                    sCourseAdapter.setCourses(courses);
                } else {
                    sCourseAdapter.addCourses(courses);
                }
            }
        }
    }

    @Override
    protected void onHttpCallbackPrompt(HttpResponse httpResponse, String errorResult) {
        super.onHttpCallbackPrompt(httpResponse, errorResult);

        if (httpResponse instanceof SelectReadyCourseListResponse) {
            SelectReadyCourseListResponse selectReadyCourseListResponse = (SelectReadyCourseListResponse) httpResponse;
            // Prompt and error callbacks only stop the refresh indicator of the list that made the
            // request. That list's contents and load-more state stay as they were.
            if (!selectReadyCourseListResponse.isSearch()) {
                PullToRefreshListView ptrlv1 = (PullToRefreshListView) view.findViewById(R.id.ptrlv1);
                ptrlv1.stopRefresh();
            } else {
                ((PullToRefreshListView) view.findViewById(R.id.ptrlv2)).stopRefresh();
            }
        }
    }

    @Override
    protected void onHttpError(HttpResponse httpResponse, String errorResult) {
        super.onHttpError(httpResponse, errorResult);

        if (httpResponse instanceof SelectReadyCourseListResponse) {
            SelectReadyCourseListResponse selectReadyCourseListResponse = (SelectReadyCourseListResponse) httpResponse;
            if (!selectReadyCourseListResponse.isSearch()) {
                PullToRefreshListView ptrlv1 = (PullToRefreshListView) view.findViewById(R.id.ptrlv1);
                ptrlv1.stopRefresh();
            } else {
                ((PullToRefreshListView) view.findViewById(R.id.ptrlv2)).stopRefresh();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the inherited clickable flag is false.
        if (clickable) {
            super.onClick(v);

            switch (v.getId()) {
                case R.id.iv_search:
                    doSearch();
                    break;
                case R.id.iv_search_clear:
                    EditText et = (EditText) view.findViewById(R.id.et_search);
                    // Clearing the text fires the text watcher, which brings back the ready-course
                    // list.
                    et.setText("");
                    break;
            }
        }
    }

    private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
        @Override
        public void onRefresh(PullToRefreshListView ptrlv) {
            // Only ptrlv1 has pull-to-refresh enabled, so only it triggers a reload from page 1.
            if (ptrlv.getId() == R.id.ptrlv1) {
                requestSelectReadyCourseList(true);
            }
        }

        @Override
        public void onLoadMore(PullToRefreshListView ptrlv) {
            if (ptrlv.getId() == R.id.ptrlv1) {
                requestSelectReadyCourseList(false);
            } else if (ptrlv.getId() == R.id.ptrlv2) {
                // Search paging uses the stored term, not the box's current text.
                requestSelectReadyCourseList(false, searchText);
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String searchKey = s.toString();
            // Empty text returns to the ready-course list and hides the clear button. Non-empty
            // text only shows the button; the search itself waits for the search icon.
            if (StringUtil.isEmpty(searchKey)) {
                view.findViewById(R.id.ptrlv1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ptrlv2).setVisibility(View.INVISIBLE);
                view.findViewById(R.id.iv_search_clear).setVisibility(View.INVISIBLE);
            } else {
                view.findViewById(R.id.iv_search_clear).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected String getHttpCallbackTag() {
        return TAG;
    }

}
