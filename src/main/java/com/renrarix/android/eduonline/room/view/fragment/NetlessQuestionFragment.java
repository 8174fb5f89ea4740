/*
 * Drives the teacher's multiple-choice question panel: it edits how many options (2 to 6) are
 * shown and which are correct, publishes the question, collects student answers with a timer, and
 * publishes the correct answers. Data binding hands the layout the activity-scoped question view
 * model and this fragment, initViews builds a header list, and doAction attaches LiveData
 * observers that redraw the options, header and button text. The teacher status value drives the
 * flow: 0 editing, 1 collecting answers, 2 finished. Status moves to 1 only when the message view
 * model reports an answer count, and to 2 only when it reports answers, not when a send succeeds.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessQuestionBinding;
import com.renrarix.android.eduonline.room.view.adapter.NetlessAnswerAdapter;
import com.renrarix.android.eduonline.room.view.dialog.RoomDialogUtil;
import com.renrarix.android.eduonline.room.vm.pojo.Answer;
import com.renrarix.android.eduonline.room.vm.pojo.AnswerItem;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessQuestion;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.List;

import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.java.StringUtil;
import library.androidbase.widget.ptrllv.PullToRefreshListView;

public class NetlessQuestionFragment extends EOFragment {
    private VMNetlessQuestion vmNetlessQuestion;
    private VMNetlessMessage vmNetlessMessage;

    private View view;
    private View headView;
    private NetlessAnswerAdapter netlessAnswerAdapter = new NetlessAnswerAdapter();

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        // Both view models come from the activity, so this fragment shares their LiveData state
        // with anything else scoped to the same activity.
        vmNetlessQuestion = ViewModelProviders.of(getActivity()).get(VMNetlessQuestion.class);
        vmNetlessMessage = ViewModelProviders.of(getActivity()).get(VMNetlessMessage.class);

        RoomFragmentNetlessQuestionBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.room_fragment_netless_question, container, false);
        binding.setLifecycleOwner(this);
        // Passing the fragment into the binding lets bound views call its public methods, such as
        // onClick below.
        binding.setHandleNetlessQuestion(this);
        binding.setVmNetlessQuestion(vmNetlessQuestion);

        return binding;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initViews(View view) {
        this.view = view;

        PullToRefreshListView ptrlv = view.findViewById(R.id.ptrlv);
        // The list only hosts the header and the answer rows, so pull-to-refresh and load-more are
        // turned off.
        ptrlv.setPullToReFreshEnable(false);
        ptrlv.setLoadMoreEnable(false);

        // The header is inflated outside the binding, so its detail button is wired to the shared
        // listener by hand; the header holds the student count, the timer text and that button.
        headView = getLayoutInflater().inflate(R.layout.room_layout_netless_question, null);
        headView.findViewById(R.id.btn_detail).setOnClickListener(onClickListener);
        ptrlv.addHeaderView(headView);

        ptrlv.setAdapter(netlessAnswerAdapter);
    }

    /**
     * Every observer reads view or headView, so this relies on initViews having stored them before
     * it runs.
     */
    @Override
    protected void doAction() {
        vmNetlessMessage.getAnswerCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null answer count is skipped; otherwise the teacher status becomes 1, the
                // timer starts and answer rows are prepared for that many options.
                if (integer == null)
                    return;

                vmNetlessQuestion.getTeacherQuestionStatus().setValue(1);
                vmNetlessQuestion.timing();
                vmNetlessQuestion.initAnswerItem(integer);
            }
        });

        vmNetlessQuestion.getCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The option count decides how many of the six option buttons are visible.
                refreshAnswerVisibility(integer);
            }
        });
        vmNetlessQuestion.getRightAnswer().observe(this, new Observer<Boolean[]>() {
            @Override
            public void onChanged(Boolean[] rights) {
                refreshRightAnswers(rights);
            }
        });

        vmNetlessQuestion.getTeacherQuestionStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Each status sets the commit button's label; 0 re-shows the options from the
                // current count, while 1 and 2 hide them all so they cannot be edited after
                // publishing; any other value leaves the UI as it is.
                AppCompatTextView btnCommit = view.findViewById(R.id.btn_commit);
                switch (integer) {
                    case 0:
                        btnCommit.setText(R.string.publish_question);
                        refreshAnswerVisibility(vmNetlessQuestion.getCount().getValue());
                        break;
                    case 1:
                        btnCommit.setText(R.string.finish_question);
                        answerInvisibility();
                        break;
                    case 2:
                        btnCommit.setText(R.string.restart);
                        answerInvisibility();
                        break;
                }
            }
        });

        vmNetlessQuestion.getAnswers().observe(this, new Observer<List<Answer>>() {
            @Override
            public void onChanged(List<Answer> answers) {
                AppCompatTextView tvStudentCount = headView.findViewById(R.id.tv_student_count);
                // The answer list's size fills the student count text.
                tvStudentCount.setText(getString(R.string.answer_student_count, "" + answers.size()));

                AppCompatTextView btnDetail = headView.findViewById(R.id.btn_detail);
                // The detail button is INVISIBLE rather than GONE, so it keeps its space while
                // there are no answers.
                btnDetail.setVisibility(answers.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            }
        });
        vmNetlessQuestion.getTime().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                AppCompatTextView tvTimePrompt = headView.findViewById(R.id.tv_time_prompt);

                // Seconds become zero-padded mm:ss; for example 125 gives "02" and "05", so
                // "02:05". Minutes are not capped, so 3600 gives "60:00".
                String minus = "";
                if(aLong / 60 < 10){
                    minus = "0" + aLong / 60;
                }else {
                    minus = aLong / 60 + "";
                }

                String second = "";
                if(aLong % 60 < 10){
                    second = "0" + aLong % 60;
                }else {
                    second = aLong % 60 + "";
                }
                String prompt = minus + ":" + second;

                tvTimePrompt.setText(getString(R.string.pay_time, "" + prompt));
            }
        });
        vmNetlessQuestion.getAnswerItems().observe(this, new Observer<List<AnswerItem>>() {
            @Override
            public void onChanged(List<AnswerItem> answerItems) {
                netlessAnswerAdapter.setAnswerItems(answerItems);
            }
        });

        vmNetlessMessage.getStudentAnswer().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String answer) {
                if (answer == null)
                    return;

                // Student answers are only added while a question is open (status 1); those
                // arriving while editing or after the end are dropped.
                if (vmNetlessQuestion.getTeacherQuestionStatus().getValue() != 1) {
                    return;
                }

                vmNetlessQuestion.addStudentAnswer(answer);
            }
        });

        vmNetlessMessage.getAnswers().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String answer) {
                if(answer == null)
                    return;
                // Receiving the answers message stops the timer and marks the question finished,
                // which hides the options through the status observer.
                vmNetlessQuestion.stopTiming();
                vmNetlessQuestion.getTeacherQuestionStatus().setValue(2);
            }
        });
    }


    /**
     * 隐藏回答部分UI
     */
    private void answerInvisibility() {
        // Hides all six option buttons no matter what the count is.
        view.findViewById(R.id.tv_a).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_b).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_c).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_d).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_e).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_f).setVisibility(View.INVISIBLE);
    }


    /**
     * 刷新显示的答案选项
     *
     * @param count 数量
     */
    private void refreshAnswerVisibility(int count) {
        // Option n is visible when count is at least n; with count 3, tv_a to tv_c show and tv_d
        // to tv_f are INVISIBLE.
        view.findViewById(R.id.tv_a).setVisibility(count >= 1 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.tv_b).setVisibility(count >= 2 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.tv_c).setVisibility(count >= 3 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.tv_d).setVisibility(count >= 4 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.tv_e).setVisibility(count >= 5 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.tv_f).setVisibility(count >= 6 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * 刷新正确答案
     *
     * @param rights 各选项是否正确
     */
    private void refreshRightAnswers(Boolean[] rights) {
        // The selected state marks a correct option, so the rights array must hold at least six
        // entries, index 0 for tv_a up to 5 for tv_f.
        view.findViewById(R.id.tv_a).setSelected(rights[0]);
        view.findViewById(R.id.tv_b).setSelected(rights[1]);
        view.findViewById(R.id.tv_c).setSelected(rights[2]);
        view.findViewById(R.id.tv_d).setSelected(rights[3]);
        view.findViewById(R.id.tv_e).setSelected(rights[4]);
        view.findViewById(R.id.tv_f).setSelected(rights[5]);
    }


    /**
     * 点击答案后切换是否为答案
     *
     * @param index 索引
     */
    private void clickAnswer(int index) {
        // The array is flipped in place and set again so the LiveData notifies observers and
        // refreshRightAnswers redraws the buttons.
        Boolean[] rights = vmNetlessQuestion.getRightAnswer().getValue();
        rights[index] = !rights[index];
        vmNetlessQuestion.getRightAnswer().setValue(rights);
    }


    /**
     * Layout clicks pass through ViewEventUtil.click into the same listener that the header's
     * detail button uses.
     */
    public void onClick(View v) {
        ViewEventUtil.click(v, onClickListener);
    }


    /**
     * 点击事件的响应
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_a:
                    clickAnswer(0);
                    break;

                case R.id.tv_b:
                    clickAnswer(1);
                    break;

                case R.id.tv_c:
                    clickAnswer(2);
                    break;

                case R.id.tv_d:
                    clickAnswer(3);
                    break;

                case R.id.tv_e:
                    clickAnswer(4);
                    break;

                case R.id.tv_f:
                    clickAnswer(5);
                    break;

                case R.id.btn_add_answer:
                    // 增加答案选项
                    int currentCount = vmNetlessQuestion.getCount().getValue();
                    // Adding stops at six options, which matches the six option views and the
                    // rights indices 0 to 5.
                    if (currentCount >= 6) {
                        // 答案选项不能大于6个
                        ToastUtil.showToast(getContext(), R.string.most_have_six_items);
                        return;
                    }
                    vmNetlessQuestion.getCount().setValue(currentCount + 1);
                    break;

                case R.id.btn_delete_answer:
                    // 删除答案选项
                    currentCount = vmNetlessQuestion.getCount().getValue();
                    // Deleting stops at two options.
                    if (currentCount <= 2) {
                        // 答案选项不能少于2个
                        ToastUtil.showToast(getContext(), R.string.least_have_two_items);
                        return;
                    }
                    // The last visible option's correct flag is cleared before it is hidden, so a
                    // hidden option is never sent as correct; with count 4 and rights[3] true,
                    // rights[3] becomes false and count becomes 3.
                    Boolean[] rights = vmNetlessQuestion.getRightAnswer().getValue();
                    if (rights[currentCount - 1]) {
                        rights[currentCount - 1] = false;
                        vmNetlessQuestion.getRightAnswer().setValue(rights);
                    }
                    vmNetlessQuestion.getCount().setValue(currentCount - 1);
                    break;

                case R.id.btn_commit:
                    // 发布/结束/重新开始
                    if (!vmNetlessMessage.isCourseDoing()) {
                        ToastUtil.showToast(getContext(), R.string.coursing_can_publish_question);
                        return;
                    }
                    Integer status = vmNetlessQuestion.getTeacherQuestionStatus().getValue();
                    if (status == 0) {
                        // 发布
                        int count = vmNetlessQuestion.getCount().getValue();
                        // Publishing sends "question#" plus the option count, for example
                        // "question#4"; success does nothing here, because the status only changes
                        // through the answer-count observer.
                        vmNetlessMessage.sendChannelMessage("question#" + count, new ResultCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {

                            }

                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                ToastUtil.showToast(getContext(), R.string.publish_failure_retry);
                            }
                        });
                    } else if (status == 1) {
                        // 结束
                        Boolean[] rightAnswer = vmNetlessQuestion.getRightAnswer().getValue();
                        // Indices of correct options are joined with commas; rights
                        // {true,false,true,false,false,false} gives "0,2," which is trimmed to
                        // "0,2" and sent as "answers#0,2". With nothing marked, the text stays
                        // empty and the message is just "answers#".
                        String answers = "";
                        for (int i = 0; i < rightAnswer.length; ++i) {
                            if (rightAnswer[i])
                                answers += i + ",";
                        }
                        if (!StringUtil.isEmpty(answers))
                            answers = answers.substring(0, answers.length() - 1);
                        vmNetlessMessage.sendChannelMessage("answers#" + answers, new ResultCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                            }

                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                ToastUtil.showToast(getContext(), R.string.over_failure_retry);
                            }
                        });
                    } else if (status == 2) {
                        // 重新开始
                        vmNetlessQuestion.init();
                    }
                    break;

                case R.id.btn_detail:
                    // 查看详情
                    RoomDialogUtil.showAnswersDialog(getContext(), vmNetlessQuestion.getAnswers().getValue());
                    break;
            }
        }
    };
}
