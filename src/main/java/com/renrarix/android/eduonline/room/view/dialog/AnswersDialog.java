/*
 * Full-screen dialog listing answer results in a pull-to-refresh list with pulling and load-more
 * both turned off, so it behaves as a plain list with one header row. Results arrive through
 * setAnswers, which hands them to an adapter created together with the dialog, so answers can be
 * given before or after show.
 */
package com.renrarix.android.eduonline.room.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.adapter.NetlessAnswerResultAdapter;
import com.renrarix.android.eduonline.room.vm.pojo.Answer;

import java.util.List;

import library.androidbase.widget.ptrllv.PullToRefreshListView;

public class AnswersDialog extends Dialog {

    private NetlessAnswerResultAdapter netlessAnswerResultAdapter = new NetlessAnswerResultAdapter();

    public AnswersDialog(Context context) {
        super(context, R.style.Full_Screen_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.room_dialog_answers);

        PullToRefreshListView ptrlvResult = this.findViewById(R.id.ptrlv_result);
        ptrlvResult.setLoadMoreEnable(false);
        ptrlvResult.setPullToReFreshEnable(false);
        // Inflated with no parent, so the root layout attributes of app_layout_header8 are not
        // applied to the header.
        View itemAuxiliaryView = LayoutInflater.from(this.getContext()).inflate(R.layout.app_layout_header8, null);
        ptrlvResult.addHeaderView(itemAuxiliaryView);
        ptrlvResult.setAdapter(this.netlessAnswerResultAdapter);
    }

    public void setAnswers(List<Answer> answers) {
        this.netlessAnswerResultAdapter.setAnswers(answers);
    }
}
