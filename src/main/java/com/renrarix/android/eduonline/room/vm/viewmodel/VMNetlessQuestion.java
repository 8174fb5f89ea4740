/*
 * Keeps the state of an answering tool as LiveData: question count, a six-slot right-answer array,
 * teacher and student status, the submitted answers, per-option tallies and elapsed answering
 * seconds. init applies the defaults. initAnswerItem must run with the option count before answers
 * arrive, because addStudentAnswer rejects any option index outside that list. Each accepted
 * answer is appended to answers and raises the tallies in answerItems. timing and stopTiming drive
 * a one-second counter in time, and onCleared also stops it.
 */
package com.renrarix.android.eduonline.room.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renrarix.android.eduonline.room.vm.pojo.Answer;
import com.renrarix.android.eduonline.room.vm.pojo.AnswerItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 答题器相关的ViewModel
 */
public class VMNetlessQuestion extends ViewModel {


    //选择状态
    public static final int STATUS_SELECT = 0;

    //发布状态
    public static final int STATUS_PUBLISH = 1;

    //答题器编辑
    public static final int STATUS_EDIT = 0;

    //已提交
    public static final int STATUS_COMMIT = 1;

    //结束
    public static final int STATUS_OVER = 2;

    //题目数目
    private MutableLiveData<Integer> count;

    //题目答案
    private MutableLiveData<Boolean[]> rightAnswer;

    //教师状态
    private MutableLiveData<Integer> teacherQuestionStatus;

    //学生状态
    private MutableLiveData<Integer> studentQuestionStatus;

    //记录所有的答案
    private MutableLiveData<List<Answer>> answers;

    //选项
    private MutableLiveData<List<AnswerItem>> answerItems;

    //答题时间
    private MutableLiveData<Long> time;

    /**
     * Subscription of the answering timer. It is replaced on each timing call and disposed by
     * stopTiming and onCleared.
     */
    private Disposable disposable;

    public VMNetlessQuestion() {
        count = new MutableLiveData<>();
        rightAnswer = new MutableLiveData<>();
        teacherQuestionStatus = new MutableLiveData<>();
        studentQuestionStatus = new MutableLiveData<>();
        answers = new MutableLiveData<>();
        answerItems = new MutableLiveData<>();
        time = new MutableLiveData<>();
        // init runs here so count, teacher status, right answers, answers and options hold values
        // before any getter is used. studentQuestionStatus and time stay unset until something
        // sets them or timing runs.
        init();
    }

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public MutableLiveData<Boolean[]> getRightAnswer() {
        return rightAnswer;
    }

    public MutableLiveData<Integer> getTeacherQuestionStatus() {
        return teacherQuestionStatus;
    }

    public MutableLiveData<Integer> getStudentQuestionStatus() {
        return studentQuestionStatus;
    }

    public MutableLiveData<List<Answer>> getAnswers() {
        return answers;
    }

    public MutableLiveData<List<AnswerItem>> getAnswerItems() {
        return answerItems;
    }

    /**
     * 重新初始化AnswerItem
     *
     * @param count
     */
    public void initAnswerItem(int count) {
        // Builds count fresh items, so earlier tallies are dropped. A count of zero or less gives
        // an empty list, after which addStudentAnswer rejects every answer.
        List<AnswerItem> answerItemList = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            answerItemList.add(new AnswerItem());
        }

        answerItems.setValue(answerItemList);
    }

    /**
     * studentQuestionStatus and time are not touched here and keep whatever they held.
     */
    public void init() {
        teacherQuestionStatus.setValue(STATUS_SELECT);
        count.setValue(4);
        initRightAnswers();
        answers.setValue(new ArrayList<>());
        answerItems.setValue(new ArrayList<>());
    }

    /**
     * 实则是个最大选项
     */
    public void initRightAnswers() {
        // The length stays six whatever count holds, so a count above six has no right-answer slot
        // for the extra options.
        Boolean[] array = new Boolean[6];

        for (int i = 0; i < array.length; i++) {
            array[i] = false;
        }

        rightAnswer.setValue(array);
    }

    /**
     * 添加学生答案
     *
     * @param answerString 学生答案
     */
    public void addStudentAnswer(String answerString) {
        try {
            // Expected input is "name#indexes#time"; for example, "Tom#0,2#15" gives name Tom,
            // options 0 and 2, and time 15. A missing '#' returns without recording anything.
            int nameEnd = answerString.indexOf("#");
            if (nameEnd < 0) {
                return;
            }
            String name = URLDecoder.decode(answerString.substring(0, nameEnd), "utf-8");
            answerString = answerString.substring(nameEnd + 1);
            int answerEnd = answerString.indexOf("#");
            if (answerEnd < 0) {
                return;
            }
            String[] axnswer = answerString.substring(0, answerEnd).split(",");
            // A non-numeric time, an unparsable index or a bad URL escape in the name throws an
            // IllegalArgumentException subclass, caught below. All of these happen before any
            // state changes.
            long time = Long.parseLong(answerString.substring(answerEnd + 1));

            List<AnswerItem> answerItemList = answerItems.getValue();
            // Every index is checked before anything is written, so one bad index (for example 5
            // with four options) drops the whole answer. In that case answers and tallies stay
            // untouched.
            int[] indexes = new int[axnswer.length];
            for (int i = 0; i < axnswer.length; i++) {
                int index = Integer.parseInt(axnswer[i].trim());
                if (answerItemList == null || index < 0 || index >= answerItemList.size()) {
                    return;
                }
                indexes[i] = index;
            }

            Answer answer = new Answer();
            answer.setName(name);
            answer.setTime(time);
            answer.setAnswer(axnswer);
            // This relies on answers being non-null, which init guarantees. The list is changed in
            // place and then set again so observers are notified.
            List<Answer> answersValue = answers.getValue();
            answersValue.add(answer);
            answers.setValue(answersValue);

            // Every option's total rises once per accepted answer, so totalCount equals the number
            // of answers since initAnswerItem. A repeated index such as "1,1" raises that option's
            // checkCount twice.
            for (AnswerItem a : answerItemList) {
                a.setTotalCount(a.getTotalCount() + 1);
            }

            for (int index : indexes) {
                AnswerItem answerItem = answerItemList.get(index);
                answerItem.setCheckCount(answerItem.getCheckCount() + 1);
            }

            answerItems.setValue(answerItemList);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<Long> getTime() {
        return time;
    }

    public void timing() {
        // A running timer is disposed first so two intervals never tick at once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // The count restarts at 0 and the first tick comes after one second. time therefore holds
        // the whole seconds since the last timing call.
        time.setValue(0L);

        disposable = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The ticks are observed on the main thread, where setValue is allowed.
                        time.setValue(time.getValue() + 1);
                    }
                });

    }

    /**
     * 停止计时
     */
    public void stopTiming() {

        // Stopping leaves time at its last value, so the elapsed seconds stay readable.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
