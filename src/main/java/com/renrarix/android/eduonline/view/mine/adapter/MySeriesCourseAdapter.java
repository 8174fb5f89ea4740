/*
 * List adapter for series courses. Each row binds its entity, loads the cover with Glide, styles
 * the price label as free or fee, and opens SeriesCourseDetailActivity with the course id when
 * tapped. setSeriesCourses replaces the data and redraws.
 */
package com.renrarix.android.eduonline.view.mine.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.MineItemMySeriesCourseBinding;
import com.renrarix.android.eduonline.view.discover.activity.SeriesCourseDetailActivity;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;

import java.util.ArrayList;
import java.util.List;

public class MySeriesCourseAdapter extends BaseAdapter {

	/**
	 * Starts empty so the list shows no rows until setSeriesCourses is called.
	 */
	private List<SeriesCourseEntity> seriesCourses = new ArrayList<SeriesCourseEntity>();

	public void setSeriesCourses(List<SeriesCourseEntity> seriesCourses) {
		this.seriesCourses = seriesCourses;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return seriesCourses.size();
	}

	@Override
	public Object getItem(int position) {
		return seriesCourses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MineItemMySeriesCourseBinding binding;
		if (convertView == null) {
			binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
																																															R.layout.mine_item_my_series_course,
																																															parent,
																																															false);
			convertView = binding.getRoot();
		} else {
			binding = DataBindingUtil.getBinding(convertView);
		}

		// Final so the click listener below keeps this row's entity.
		final SeriesCourseEntity seriesCourse = seriesCourses.get(position);
		binding.setSeriesCourse(seriesCourse);

		ImageView ivChapterCoursePic = (ImageView)convertView.findViewById(R.id.iv_cover);
		// color4 fills the cover view while the image loads.
		RequestOptions requestOptions = new RequestOptions().placeholder(R.color.color4);

		// Loading into a recycled ImageView replaces that view's earlier Glide request, so a
		// reused row shows only its current cover.
		Glide.with(parent.getContext())
			.load(seriesCourse.getCoverPic())
			.apply(requestOptions)
			.into(ivChapterCoursePic);

		TextView tvPrice = (TextView)convertView.findViewById(R.id.tv_price);
		// A price of 0 gives the free text, color1 and bg4; any other price gives the fee text,
		// color10 and bg5.
		tvPrice.setText(seriesCourse.getPrice() == 0 ? R.string.free : R.string.fee);
		tvPrice.setTextColor(parent.getContext().getResources().getColor(seriesCourse.getPrice() == 0 ? R.color.color1 : R.color.color10));
		tvPrice.setBackgroundResource(seriesCourse.getPrice() == 0 ? R.drawable.bg4 : R.drawable.bg5);

		// A new listener is set on each bind, so a recycled row opens the course it now shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(parent.getContext(), SeriesCourseDetailActivity.class);
				// Only the course id is passed, under extra_series_course_id.
				intent.putExtra("extra_series_course_id", seriesCourse.getId());
				parent.getContext().startActivity(intent);
			}
		});
		return convertView;
	}

}
