/*
 * View model that sends course requests and publishes their results through LiveData. Each request
 * method reads the current token from AccountManager and pairs it with entry 0 of the request's
 * params, which is a page index or an id. It serializes them into a body, calls the matching
 * CourseApi endpoint with subscription on the io scheduler, and parses the text into ResponseData.
 * The result, or a parseError-built failure, is delivered on the main thread to that request's own
 * LiveData. Future courses are also merged across pages into futureCourses, and getAccountById
 * searches the last member response.
 */
package com.renrarix.android.eduonline.course.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.app.vm.http.QTokenId;
import com.renrarix.android.eduonline.app.vm.http.QTokenPageIndex;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.common.http.HttpParserJsonFuction;
import com.renrarix.android.eduonline.common.http.HttpUtil;
import com.renrarix.android.eduonline.common.http.HttpViewModel;
import com.renrarix.android.eduonline.common.http.ResponseData;
import com.renrarix.android.eduonline.course.vm.http.CourseApi;
import com.renrarix.android.eduonline.course.vm.pojo.Course;
import com.renrarix.android.eduonline.course.vm.pojo.EnterCourseInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import library.androidbase.util.java.StringUtil;

import okhttp3.RequestBody;

public class VMCourse extends HttpViewModel
{
    /**
     * The constructor sets this to 0, so an observer gets a value even before any caller sets one.
     */
    private MutableLiveData<Integer> selectIndex = new MutableLiveData<>();

    /**
     * Holds the last raw future-course response, whether success, error code or failure;
     * futureCourses holds the list merged across pages.
     */
    private MutableLiveData<ResponseData<BaseRequestData, Course>> futureCoursesData = new MutableLiveData<>();
    private MutableLiveData<List<Course>> futureCourses = new MutableLiveData<>();

    private MutableLiveData<ResponseData<BaseRequestData, EnterCourseInfo>> enterCourseInfoData = new MutableLiveData<>();

    /**
     * getAccountById scans the list of the value held here.
     */
    private MutableLiveData<ResponseData<BaseRequestData, Account>> courseMembersData = new MutableLiveData<>();

    /**
     * Start and stop both parse their payload as String and report through separate LiveData, so
     * observers can tell which action answered.
     */
    private MutableLiveData<ResponseData<BaseRequestData, String>> startCourseData = new MutableLiveData<>();
    private MutableLiveData<ResponseData<BaseRequestData, String>> stopCourseData = new MutableLiveData<>();

    private MutableLiveData<ResponseData<BaseRequestData, Course>> coursePackageCoursesData =
            new MutableLiveData<>();

    public VMCourse()
    {
        selectIndex.setValue(0);
    }

    public MutableLiveData<Integer> getSelectIndex()
    {
        return selectIndex;
    }

    public MutableLiveData<ResponseData<BaseRequestData, Course>> getFutureCoursesData()
    {
        return futureCoursesData;
    }

    public MutableLiveData<List<Course>> getFutureCourses()
    {
        return futureCourses;
    }

    /**
     * Loads one page of future courses; callers ask for page 0 first and then higher pages to
     * extend the list.
     */
    public void getFutureCourses(BaseRequestData baseRequestData)
    {
        String token = AccountManager.getInstance().getToken();
        // Params entry 0 must be a boxed Long: the cast unboxes it, so an Integer throws
        // ClassCastException and null throws NullPointerException before any request is sent.
        final long pageIndex = (long) baseRequestData.getParams().get(0);

        QTokenPageIndex qTokenPageIndex = new QTokenPageIndex(token, pageIndex);
        RequestBody requestBody = HttpUtil.getRequestBody(qTokenPageIndex);

        // map runs upstream of observeOn, so the text is parsed off the main thread, and the
        // result is tagged with baseRequestData so an observer can match it to its request.
        HttpUtil.getApiObject(CourseApi.class).getFutureCourses(requestBody)
                .map(HttpParserJsonFuction.newInstance(Course.class, baseRequestData))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, Course>>()
                {
                    @Override
                    public void accept(
                            ResponseData<BaseRequestData, Course> data) throws Exception
                    {
                        // Only code 0 touches the merged list; any other code still reaches
                        // futureCoursesData below and leaves the list as it was.
                        if (data.getCode() == 0)
                        {
                            // Page 0 replaces the list. A later page appends to it, or starts the
                            // list when page 0 has not filled it yet.
                            if (pageIndex == 0 || futureCourses.getValue() == null)
                            {
                                futureCourses.setValue(data.getList());
                            }
                            else
                            {
                                // Appends into the list object already held, then sets that same
                                // reference again so observers are notified; with 20 items loaded
                                // and page 1 returning 20, the list becomes 40.
                                List<Course> courses = futureCourses.getValue();
                                courses.addAll(data.getList());

                                futureCourses.setValue(courses);
                            }
                        }

                        // Set after the list, so by the time an observer of this value runs,
                        // futureCourses observers have already seen the merged list.
                        futureCoursesData.setValue(data);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        // A network or parse failure becomes a ResponseData through parseError, so
                        // observers read success and failure from one LiveData; futureCourses is
                        // not touched.
                        futureCoursesData.setValue(
                                HttpUtil.parseError(Course.class, baseRequestData, throwable));
                    }
                });
    }

    public MutableLiveData<ResponseData<BaseRequestData, EnterCourseInfo>> getEnterCourseInfoData()
    {
        return enterCourseInfoData;
    }

    /**
     * Params entry 0 must be a String id; another type fails at the cast before any request.
     */
    public void getEnterCourseInfo(BaseRequestData baseRequestData)
    {
        String token = AccountManager.getInstance().getToken();
        String id = (String) baseRequestData.getParams().get(0);

        QTokenId qTokenId = new QTokenId(token, id);
        RequestBody requestBody = HttpUtil.getRequestBody(qTokenId);

        HttpUtil.getApiObject(CourseApi.class).getEnterCourseInfo(requestBody)
                .map(HttpParserJsonFuction.newInstance(EnterCourseInfo.class, baseRequestData))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, EnterCourseInfo>>()
                {
                    @Override
                    public void accept(ResponseData<BaseRequestData, EnterCourseInfo> data)
                            throws Exception
                    {
                        // Each response, success or error, replaces the previous value; nothing is
                        // merged.
                        enterCourseInfoData.setValue(data);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        enterCourseInfoData.setValue(
                                HttpUtil.parseError(EnterCourseInfo.class, baseRequestData, throwable));
                    }
                });
    }

    public MutableLiveData<ResponseData<BaseRequestData, Account>> getCourseMembersData()
    {
        return courseMembersData;
    }

    /**
     * 根据学员云端ID查寻Account
     */
    public Account getAccountById(String agoraId)
    {
        // Stays null if no member response has arrived yet, if agoraId is empty, or if no member
        // matches.
        Account account = null;
        if (courseMembersData.getValue() != null && !StringUtil.isEmpty(agoraId))
        {
            for (Account acc : courseMembersData.getValue().getList())
            {
                // Concatenation turns the member's agoraId into text whatever its type, so a
                // member with 1234 matches only the string "1234"; the first match in list order
                // wins.
                if (agoraId.equals(acc.getAgoraId() + ""))
                {
                    account = acc;
                    break;
                }
            }
        }
        return account;
    }

    /**
     * Fetches the members for the id in params entry 0; getAccountById searches the result once it
     * has been set.
     */
    public void getCourseMembers(BaseRequestData baseRequestData)
    {
        String token = AccountManager.getInstance().getToken();
        String id = (String) baseRequestData.getParams().get(0);

        QTokenId qTokenId = new QTokenId(token, id);
        RequestBody requestBody = HttpUtil.getRequestBody(qTokenId);

        HttpUtil.getApiObject(CourseApi.class).getCourseMembers(requestBody)
                .map(HttpParserJsonFuction.newInstance(Account.class, baseRequestData))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, Account>>()
                {
                    @Override
                    public void accept(ResponseData<BaseRequestData, Account> data) throws Exception
                    {
                        courseMembersData.setValue(data);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        // A failure replaces any earlier member list, so getAccountById then
                        // searches the failure result.
                        courseMembersData.setValue(
                                HttpUtil.parseError(Account.class, baseRequestData, throwable));
                    }
                });
    }

    public MutableLiveData<ResponseData<BaseRequestData, String>> getStartCourseData()
    {
        return startCourseData;
    }

    /**
     * Starts the course whose String id is in params entry 0; the outcome reaches observers only
     * through startCourseData.
     */
    public void startCourse(BaseRequestData baseRequestData)
    {
        String token = AccountManager.getInstance().getToken();
        String id = (String) baseRequestData.getParams().get(0);

        QTokenId qTokenId = new QTokenId(token, id);
        RequestBody requestBody = HttpUtil.getRequestBody(qTokenId);

        HttpUtil.getApiObject(CourseApi.class).startCourse(requestBody)
                .map(HttpParserJsonFuction.newInstance(String.class, baseRequestData))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, String>>()
                {
                    @Override
                    public void accept(ResponseData<BaseRequestData, String> data) throws Exception
                    {
                        startCourseData.setValue(data);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        startCourseData.setValue(
                                HttpUtil.parseError(String.class, baseRequestData, throwable));
                    }
                });
    }

    public MutableLiveData<ResponseData<BaseRequestData, String>> getStopCourseData()
    {
        return stopCourseData;
    }

    /**
     * Same flow as startCourse, but against the stop endpoint and stopCourseData.
     */
    public void stopCourse(BaseRequestData baseRequestData)
    {
        String token = AccountManager.getInstance().getToken();
        String id = (String) baseRequestData.getParams().get(0);

        QTokenId qTokenId = new QTokenId(token, id);
        RequestBody requestBody = HttpUtil.getRequestBody(qTokenId);

        HttpUtil.getApiObject(CourseApi.class).stopCourse(requestBody)
                .map(HttpParserJsonFuction.newInstance(String.class, baseRequestData))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, String>>()
                {
                    @Override
                    public void accept(ResponseData<BaseRequestData, String> data) throws Exception
                    {
                        stopCourseData.setValue(data);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        stopCourseData.setValue(
                                HttpUtil.parseError(String.class, baseRequestData, throwable));
                    }
                });
    }

    public MutableLiveData<ResponseData<BaseRequestData, Course>> getCoursePackageCoursesData()
    {
        return coursePackageCoursesData;
    }

    /**
     * Loads the courses for the String id in params entry 0; there is no paging, and each result
     * replaces the last.
     */
    public void getCoursePackageCourses(BaseRequestData baseRequestData)
    {
        String token = AccountManager.getInstance().getToken();
        String id = (String) baseRequestData.getParams().get(0);

        QTokenId qTokenId = new QTokenId(token, id);
        RequestBody requestBody = HttpUtil.getRequestBody(qTokenId);

        HttpUtil.getApiObject(CourseApi.class).getCoursePackageCourses(requestBody)
                .map(HttpParserJsonFuction.newInstance(Course.class, baseRequestData))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData<BaseRequestData, Course>>()
                {
                    @Override
                    public void accept(ResponseData<BaseRequestData, Course> data) throws Exception
                    {
                        coursePackageCoursesData.setValue(data);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        coursePackageCoursesData.setValue(
                                HttpUtil.parseError(Course.class, baseRequestData, throwable));
                    }
                });
    }
}
