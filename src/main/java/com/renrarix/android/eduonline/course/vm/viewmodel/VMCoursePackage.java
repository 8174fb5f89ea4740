/*
 * View model that loads course packages page by page and publishes them. getCoursePackages reads
 * the token from AccountManager and the page index from params entry 0, then posts them through
 * CoursePackageApi and parses the text into ResponseData. On the main thread it merges successful
 * pages into coursePackages and then publishes the raw response in coursePackagesData. Failures
 * are built by HttpUtil.parseError and go only to coursePackagesData.
 */
package com.renrarix.android.eduonline.course.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.app.vm.http.QTokenPageIndex;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpParserJsonFuction;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.HttpViewModel;
import com.renrarix.android.eduonline.common.http.ResponseData;
import com.renrarix.android.eduonline.course.vm.http.CoursePackageApi;
import com.renrarix.android.eduonline.course.vm.pojo.CoursePackage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class VMCoursePackage extends HttpViewModel
{
    /**
     * Last response of each call: success, server error code or failure.
     */
    private MutableLiveData<ResponseData<BaseRequestData, CoursePackage>> coursePackagesData =
            new MutableLiveData<>();
    /**
     * List merged across pages; it stays null until the first successful response.
     */
    private MutableLiveData<List<CoursePackage>> coursePackages = new MutableLiveData<>();

    public MutableLiveData<ResponseData<BaseRequestData, CoursePackage>> getCoursePackagesData()
    {
        return coursePackagesData;
    }

    public MutableLiveData<List<CoursePackage>> getCoursePackages()
    {
        return coursePackages;
    }

    public void getCoursePackages(BaseRequestData baseRequestData)
    {
        String token = AccountManager.getInstance().getToken();
        // Entry 0 must hold a Long; an Integer or null fails here before any request is sent.
        final long pageIndex = (long) baseRequestData.getParams().get(0);

        QTokenPageIndex qTokenPageIndex = new QTokenPageIndex(token, pageIndex);
        RequestBody requestBody = HttpUtil.getRequestBody(qTokenPageIndex);

        HttpUtil.getApiObject(CoursePackageApi.class).getCoursePackages(requestBody)
                .map(HttpParserJsonFuction.newInstance(CoursePackage.class, baseRequestData))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, CoursePackage>>()
                {
                    @Override
                    public void accept(
                            ResponseData<BaseRequestData, CoursePackage> data) throws Exception
                    {
                        if (data.getCode() == 0)
                        {
                            // Page 0 always replaces the list: after pages 0 to 2 have loaded 60
                            // items, a new page 0 of 20 items leaves 20.
                            if (pageIndex == 0)
                            {
                                coursePackages.setValue(data.getList());
                            }
                            else
                            {
                                // The local name shadows the field, which is why the field is
                                // reached through VMCoursePackage.this.
                                List<CoursePackage> coursePackages =
                                        VMCoursePackage.this.coursePackages.getValue();
                                // The list is mutated in place. A new list is started if no page 0
                                // result has set it yet.
                                if (coursePackages == null)
                                {
                                    coursePackages = new ArrayList<>();
                                }
                                coursePackages.addAll(data.getList());

                                // Setting the same list object again is what notifies observers,
                                // since appending alone does not.
                                VMCoursePackage.this.coursePackages.setValue(coursePackages);
                            }
                        }

                        // Set after the list, so list observers have already run when observers of
                        // this value fire.
                        coursePackagesData.setValue(data);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        // A failure leaves coursePackages unchanged and reaches only this
                        // LiveData.
                        coursePackagesData.setValue(
                                HttpUtil.parseError(CoursePackage.class, baseRequestData, throwable));
                    }
                });
    }
}
