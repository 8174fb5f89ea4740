/*
 * Renders one list of series courses in which subscribed items come first and unsubscribed ones
 * follow, with a prompt and two side views shown on the first unsubscribed row. Position lookups
 * split on the subscribed list's size, and each row's subscribe button hands the wanted action to
 * an outside SubscribeListener. Tapping a row opens the course's detail screen, and new data comes
 * in through setSeriesCourseSetEntity, which refreshes the list.
 */
package com.renrarix.android.eduonline.view.subscribe.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.SubscribeItemSeriesCourseBinding;
import com.renrarix.android.eduonline.view.discover.activity.SeriesCourseDetailActivity;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;
import com.renrarix.android.eduonline.vm.subscribe.entity.SeriesCourseSetEntity;

public class SubscribeSeriesCourseAdapter extends BaseAdapter {

	/**
	 * Starts with a default instance so the adapter has a set to read before the first data
	 * arrives.
	 */
	private SeriesCourseSetEntity seriesCourseSetEntity = new SeriesCourseSetEntity();
	private SubscribeListener subscribeListener;

	public void setSeriesCourseSetEntity(SeriesCourseSetEntity seriesCourseSetEntity) {
		this.seriesCourseSetEntity = seriesCourseSetEntity;
		notifyDataSetChanged();
	}

	public SubscribeListener getSubscribeListener() {
		return subscribeListener;
	}

	public void setSubscribeListener(SubscribeListener subscribeListener) {
		this.subscribeListener = subscribeListener;
	}

	@Override
	public int getCount() {
		return seriesCourseSetEntity.getSubscribedList().size() + seriesCourseSetEntity.getUnsubscribedList().size();
	}

	@Override
	public Object getItem(int position) {
		// Positions below the subscribed count index the subscribed list, and the rest are shifted
		// by that count: with 3 subscribed and 4 unsubscribed, getCount is 7 and position 5
		// returns unsubscribed item 2.
		if (position < seriesCourseSetEntity.getSubscribedList().size()) {
			return seriesCourseSetEntity.getSubscribedList().get(position);
		}
		else {
			position -= seriesCourseSetEntity.getSubscribedList().size();
			return seriesCourseSetEntity.getUnsubscribedList().get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow an item when the lists change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		SubscribeItemSeriesCourseBinding binding;
		// A recycled row already carries its binding, so only a new row is inflated.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			binding = DataBindingUtil.inflate(inflater, R.layout.subscribe_item_series_course, parent, false);
			view = binding.getRoot();
		}
		else {
			view = convertView;
			binding = DataBindingUtil.getBinding(view);
		}
		final SeriesCourseEntity seriesCourse = (SeriesCourseEntity) getItem(position);
		binding.setSeriesCourse(seriesCourse);
		TextView tvPrompt = view.findViewById(R.id.tv_prompt);
		View vLeft = view.findViewById(R.id.v_left);
		View vRight = view.findViewById(R.id.v_right);
		// Only the first unsubscribed row shows the prompt: with 3 subscribed items that is
		// position 3, with none it is position 0, and with no unsubscribed items no row matches.
		// Both branches set visibility because a recycled row keeps the state from its last use.
		if (position == seriesCourseSetEntity.getSubscribedList().size()) {
			tvPrompt.setVisibility(View.VISIBLE);
			vLeft.setVisibility(View.VISIBLE);
			vRight.setVisibility(View.VISIBLE);
		}
		else {
			tvPrompt.setVisibility(View.GONE);
			vLeft.setVisibility(View.GONE);
			vRight.setVisibility(View.GONE);
		}
		ImageView iv = view.findViewById(R.id.iv_cover);
		RequestOptions options = new RequestOptions()
				.placeholder(R.color.color4);
		Glide.with(parent.getContext())
				.load(seriesCourse.getCoverPic())
				.apply(options)
				.into(iv);
		TextView tv = view.findViewById(R.id.tv_price);
		// A price of 0 picks the free label, text color and background; any other price picks the
		// fee style.
		tv.setText(seriesCourse.getPrice() == 0 ? R.string.free : R.string.fee);
		tv.setTextColor(parent.getContext().getResources().getColor(seriesCourse.getPrice() == 0 ? R.color.color1 : R.color.color10));
		tv.setBackgroundResource(seriesCourse.getPrice() == 0 ? R.drawable.bg4 : R.drawable.bg5);
		ImageButton ib = view.findViewById(R.id.ib_subscribe);
		if (seriesCourse.getOtherInfo().isSubscribe == 0) {
			ib.setBackgroundResource(R.mipmap.btn_unsubscribe);
		}
		else {
			ib.setBackgroundResource(R.mipmap.btn_subscribe);
		}
		ib.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (subscribeListener != null) {
					// The flag is the action wanted, not the current state: a course with
					// isSubscribe 0 asks to subscribe (true), any other value asks to unsubscribe.
					// The listener is read at tap time, and with none set the tap does nothing.
					boolean isSubscribe = seriesCourse.getOtherInfo().isSubscribe == 0 ? true : false;
					subscribeListener.doSubscribe(isSubscribe, seriesCourse);
				}
			}
		});
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(parent.getContext(), SeriesCourseDetailActivity.class);
				intent.putExtra("extra_series_course_id", seriesCourse.getId());
				parent.getContext().startActivity(intent);
			}
		});
		return view;
	}

	public interface SubscribeListener {
		void doSubscribe(boolean isSubscribe, SeriesCourseEntity seriesCourseEntity);
	}
}
