/*
 * List adapter that shows grade dictionary entries, one data-bound row each, with
 * ChangeGradeActivity set as every row's handler. setGrades replaces the list and redraws, and
 * recycled rows get their binding back from the reused view.
 */
package com.renrarix.android.eduonline.view.mine.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.MineItemGradeBinding;
import com.renrarix.android.eduonline.view.mine.activity.ChangeGradeActivity;
import com.renrarix.android.eduonline.vm.app.entity.DictionaryEntity;

import java.util.ArrayList;
import java.util.List;

public class GradeAdapter extends BaseAdapter {

	/**
	 * Starts empty so getCount returns 0 before setGrades is called.
	 */
	private List<DictionaryEntity> grades = new ArrayList<DictionaryEntity>();

	private ChangeGradeActivity changeGradeActivity;

	public GradeAdapter(ChangeGradeActivity changeGradeActivity) {
		this.changeGradeActivity = changeGradeActivity;
	}

	public void setGrades(List<DictionaryEntity> grades) {
		// The caller's list is kept as given, not copied.
		this.grades = grades;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return grades.size();
	}

	@Override
	public Object getItem(int position) {
		return grades.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MineItemGradeBinding binding;
		// A new row is inflated without attaching to the parent, and a reused row returns its
		// existing binding.
		if (convertView == null) {
			binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
																																															R.layout.mine_item_grade,
																																															parent,
																																															false);
			convertView = binding.getRoot();
		} else {
			binding = DataBindingUtil.getBinding(convertView);
		}
		// Both variables are set on every call, because a recycled row still holds its previous
		// entry.
		binding.setDictionary(grades.get(position));
		binding.setChangeGradeHandler(changeGradeActivity);
		return convertView;
	}

}
