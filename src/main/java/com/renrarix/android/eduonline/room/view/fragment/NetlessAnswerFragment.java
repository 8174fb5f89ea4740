/*
 * Runs a student's multiple-choice answer panel by observing view models shared with the hosting
 * activity and redrawing views that the root view looks up by id. A new answer count resets the
 * selections, sets the teacher status to 1, starts timing and re-enables commit. The teacher
 * status and the count together decide how many of the six options show. Option taps toggle a
 * Boolean array held in the view model, and its observer redraws the selection and the "your
 * answer" text. Commit sends "answer#name#indices#time" to the teacher's peer id, and incoming
 * answers stop timing and show the correct options.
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
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessAnswerBinding;
import com.renrarix.android.eduonline.room.view.adapter.NetlessAnswerAdapter;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessQuestion;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import library.androidbase.app.ToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.util.java.StringUtil;

public class NetlessAnswerFragment extends EOFragment {

    private VMNetlessRoom vmNetlessRoom;
    private VMNetlessQuestion vmNetlessQuestion;
    private VMNetlessMessage vmNetlessMessage;
    /**
     * Root view saved by initViews; every observer and helper finds its children through it, so
     * they depend on initViews running before any LiveData value is delivered.
     */
    private View view;

    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
        // ViewModelProviders.of(getActivity()) returns activity-scoped instances, so this fragment
        // shares question, message and room state with anything else in the same activity.
        vmNetlessRoom = ViewModelProviders.of(getActivity()).get(VMNetlessRoom.class);
        vmNetlessQuestion = ViewModelProviders.of(getActivity()).get(VMNetlessQuestion.class);
        vmNetlessMessage = ViewModelProviders.of(getActivity()).get(VMNetlessMessage.class);
        RoomFragmentNetlessAnswerBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.room_fragment_netless_answer, container, false);
        binding.setLifecycleOwner(this);
        // Passes this fragment to the layout as its handler variable; the public onClick at the
        // end is the entry point for those clicks.
        binding.setHandleNetlessAnswer(this);
        binding.setVmNetlessQuestion(vmNetlessQuestion);
        return binding;
    }

    @Override
    protected void initViews(View view) {
        this.view = view;
    }

    @Override
    protected void doAction() {
        // Starting a question: the teacher status is set before the count, so the status observer
        // may first draw the previous question's count; the count observer then redraws with the
        // new one.
        vmNetlessMessage.getAnswerCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if (count == null) {
                    return;
                }
                vmNetlessQuestion.initRightAnswers();
                vmNetlessQuestion.getTeacherQuestionStatus().setValue(1);
                vmNetlessQuestion.timing();
                vmNetlessQuestion.getCount().setValue(count);

                // Status 0 means not yet committed; it relabels the button and re-opens the commit
                // path in onClickListener.
                vmNetlessQuestion.getStudentQuestionStatus().setValue(0);
            }
        });
        vmNetlessQuestion.getTeacherQuestionStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // Any status other than 1, including 2 after answers arrive, hides all six
                // options.
                if (status != 1) {
                    invisibilityAnswers();
                } else {
                    // A question is in progress but no count has arrived yet, so nothing is shown.
                    if (vmNetlessQuestion.getCount().getValue() == null) {
                        invisibilityAnswers();
                    } else {
                        refreshAnswerVisibility(vmNetlessQuestion.getCount().getValue());
                    }
                }
            }
        });
        vmNetlessQuestion.getCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                if (count == null) {
                    return;
                }
                // A count that arrives while the status is not 1 is stored but leaves the options
                // hidden until the status becomes 1.
                if (vmNetlessQuestion.getTeacherQuestionStatus().getValue() != 1) {
                    return;
                }
                refreshAnswerVisibility(count);
            }
        });
        // Index i of the array is option i, 0 for tv_a through 5 for tv_f.
        vmNetlessQuestion.getRightAnswer().observe(this, new Observer<Boolean[]>() {
            @Override
            public void onChanged(Boolean[] rightAnswers) {
                if (rightAnswers == null) {
                    return;
                }
                refreshRightAnswers(rightAnswers);
                AppCompatTextView appCompatTextView = view.findViewById(R.id.tv_your_answer);
                // Joins the labels of the selected indices with the comma string; selections
                // [true,false,true,...] give the labels of 0 and 2 with one separator between
                // them.
                String answer = "";
                for (int i = 0; i < rightAnswers.length; i++) {
                    if (rightAnswers[i]) {
                        answer = answer + NetlessAnswerAdapter.getAnswerString(getContext(), i)
                                + getContext().getString(R.string.comma);
                    }
                }
                if (!StringUtil.isEmpty(answer)) {
                    // Drops the final separator character; an empty selection leaves the text
                    // empty.
                    answer = answer.substring(0, answer.length() - 1);
                }
                appCompatTextView.setText(getContext().getString(R.string.your_answer, answer));
            }
        });
        vmNetlessQuestion.getTime().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long time) {
                AppCompatTextView appCompatTextView = view.findViewById(R.id.tv_time_prompt);
                // The value is split into zero-padded minutes and seconds: 125 gives "02:05".
                // Minutes are not capped, so 3600 gives "60:00".
                String minuteString = time / 60 < 10 ? "0" + time / 60 : time / 60 + "";
                String secondString = time % 60 < 10 ? "0" + time % 60 : time % 60 + "";
                String timeString = minuteString + ":" + secondString;
                appCompatTextView.setText(getString(R.string.pay_time, "" + timeString));
            }
        });
        vmNetlessQuestion.getStudentQuestionStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (status == null) {
                    return;
                }
                AppCompatTextView btnCommit = view.findViewById(R.id.btn_commit);
                // Status values other than 0 and 1 leave the button text as it was.
                switch (status) {
                    case 0:
                        btnCommit.setText(R.string.commit_answer);
                        break;
                    case 1:
                        btnCommit.setText(R.string.has_commited);
                        break;
                }
            }
        });
        vmNetlessMessage.getStudentAnswer().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s == null) {
                    return;
                }
                // A non-null student answer stops timing and marks the answer committed, so later
                // commit taps return early.
                vmNetlessQuestion.stopTiming();
                vmNetlessQuestion.getStudentQuestionStatus().setValue(1);
            }
        });
        vmNetlessMessage.getAnswers().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s == null) {
                    return;
                }
                // Setting the status to 2 also hides the options through the status observer.
                vmNetlessQuestion.stopTiming();
                vmNetlessQuestion.getTeacherQuestionStatus().setValue(2);
                AppCompatTextView appCompatTextView = view.findViewById(R.id.tv_right_answer);
                String answer = "";
                // The value is a comma-separated list of option indices. "0,2" shows the labels of
                // options 0 and 2, and empty pieces such as those in "0,,2" are skipped.
                for (String a : s.split(",")) {
                    if (!StringUtil.isEmpty(a)) {
                        answer = answer + NetlessAnswerAdapter.getAnswerString(getContext(), Integer.parseInt(a))
                                + getContext().getString(R.string.comma);
                    }
                }
                if (!StringUtil.isEmpty(answer)) {
                    answer = answer.substring(0, answer.length() - 1);
                }
                appCompatTextView.setText(getContext().getString(R.string.right_answer, answer));
            }
        });
    }

    /**
     * INVISIBLE keeps each option's space in the layout, so the panel does not shift.
     */
    private void invisibilityAnswers() {
        view.findViewById(R.id.tv_a).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_b).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_c).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_d).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_e).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_f).setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the first count options: count 3 shows a, b and c and hides d to f. A count of 0 or
     * less hides all, and 6 or more shows all.
     */
    private void refreshAnswerVisibility(int count) {
        view.findViewById(R.id.tv_a).setVisibility(count >= 1 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.tv_b).setVisibility(count >= 2 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.tv_c).setVisibility(count >= 3 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.tv_d).setVisibility(count >= 4 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.tv_e).setVisibility(count >= 5 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.tv_f).setVisibility(count >= 6 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Reads indices 0 to 5, so the array must hold at least six entries.
     */
    private void refreshRightAnswers(Boolean[] rightAnswers) {
        view.findViewById(R.id.tv_a).setSelected(rightAnswers[0]);
        view.findViewById(R.id.tv_b).setSelected(rightAnswers[1]);
        view.findViewById(R.id.tv_c).setSelected(rightAnswers[2]);
        view.findViewById(R.id.tv_d).setSelected(rightAnswers[3]);
        view.findViewById(R.id.tv_e).setSelected(rightAnswers[4]);
        view.findViewById(R.id.tv_f).setSelected(rightAnswers[5]);
    }

    /**
     * Reached through onClick; the six option ids toggle a selection, and btn_commit submits.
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
                case R.id.btn_commit:
                    // Only status 0, not yet committed, may send.
                    if (vmNetlessQuestion.getStudentQuestionStatus().getValue() != 0) {
                        return;
                    }
                    Boolean[] rightAnswer = vmNetlessQuestion.getRightAnswer().getValue();
                    String answer = "";
                    // Selected indices are joined with commas: selecting a and c gives "0,2".
                    for (int i = 0; i < rightAnswer.length; i++) {
                        if (rightAnswer[i]) {
                            answer = answer + i + ",";
                        }
                    }
                    // With nothing selected, a toast is shown and nothing is sent.
                    if (StringUtil.isEmpty(answer)) {
                        ToastUtil.showToast(getContext(), R.string.please_select_answer_then_commit);
                        return;
                    }
                    answer = answer.substring(0, answer.length() - 1);
                    try {
                        // URLEncoder turns '#' in the name into %23, so the name cannot break the
                        // '#'-separated fields; a full message looks like "answer#<encoded
                        // name>#0,2#37".
                        String msg = "answer#" + URLEncoder.encode(vmNetlessRoom.getNetlessInfo().getName(), "utf-8") + "#";
                        msg = msg + answer + "#";
                        msg = msg + vmNetlessQuestion.getTime().getValue();
                        // Success does nothing here; the committed state comes from the
                        // student-answer observer. On failure the status stays 0, so the student
                        // can retry.
                        vmNetlessMessage.sendMessageToPeer("" + vmNetlessRoom.getNetlessInfo().getTeacherId(), msg, new ResultCallback<Void>() {
                            @Override
                            public void onSuccess(Void unused) {

                            }

                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                ToastUtil.showToast(getContext(), R.string.commit_failure_retry);
                            }
                        });
                    } catch (UnsupportedEncodingException e) {
                        // An encoding failure is only logged, and no message is sent.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Toggles the entry in place and sets the same array back; LiveData.setValue notifies
     * observers even for the same reference, so the selection and the answer text redraw.
     */
    private void clickAnswer(int position) {
        Boolean[] rightAnswer = (Boolean[]) vmNetlessQuestion.getRightAnswer().getValue();
        rightAnswer[position] = !rightAnswer[position];
        vmNetlessQuestion.getRightAnswer().setValue(rightAnswer);
    }

    public void onClick(View v) {
        // Routes the layout click through ViewEventUtil.click to onClickListener.
        ViewEventUtil.click(v, onClickListener);
    }
}
