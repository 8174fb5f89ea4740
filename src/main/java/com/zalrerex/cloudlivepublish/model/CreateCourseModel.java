/*
 * Creates a course through ApiService.addCourse as an RxJava chain subscribed on the io scheduler
 * and observed on the Android main thread. The raw ResponseBody goes straight to
 * AddCourseConsumer, which reads and parses it, so the body is read on the main thread. Request
 * errors go to AddCourseErrorConsumer, and both consumers report to an addCourseCallback.
 */
package com.zalrerex.cloudlivepublish.model;

import android.support.annotation.NonNull;

import com.zalrerex.cloudlivepublish.http.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;
import org.json.JSONObject;

public class CreateCourseModel extends BaseModel {

    public void addCourse(@NonNull String title, @NonNull String subtitle, @NonNull String teacher, @NonNull final addCourseCallback callback) {
        // The short form always sends audit 3.
        addCourse(title, subtitle, teacher, 3, callback);
    }

    public void addCourse(@NonNull String title, @NonNull String subtitle, @NonNull String teacher, @NonNull int audit, @NonNull final addCourseCallback callback) {
        ApiService.addCourse(title, subtitle, teacher, audit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddCourseConsumer(this, callback), new AddCourseErrorConsumer(this, callback));
    }

    public interface addCourseCallback {
        void createSuccess();

        void createFailure(int code, String msg);
    }

    static class AddCourseConsumer implements Consumer<ResponseBody> {

        private CreateCourseModel.addCourseCallback callback;

        AddCourseConsumer(CreateCourseModel model, CreateCourseModel.addCourseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(ResponseBody responseBody) throws Exception {
            String responseStr = responseBody.string();
            // A body that is not JSON throws here; RxJava then hands the exception to
            // AddCourseErrorConsumer, which reports -10002.
            JSONObject jsonObject = new JSONObject(responseStr);
            // optInt without a default gives 0 for a missing code, so a body like {} is treated as
            // success.
            int code = jsonObject.optInt("code");
            if (callback == null)
                return;
            if (code != 0) {
                String msg = jsonObject.optString("msg");
                this.callback.createFailure(code, msg == null ? "创建课程失败" : msg);
            } else {
                this.callback.createSuccess();
            }
        }
    }

    static class AddCourseErrorConsumer implements Consumer<Throwable> {
        private CreateCourseModel.addCourseCallback callback;

        AddCourseErrorConsumer(CreateCourseModel model, CreateCourseModel.addCourseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            if (callback == null)
                return;
            // Sends the fixed failure text and does not pass on the throwable's message.
            callback.createFailure(-10002, "创建课程失败");
        }
    }
}
