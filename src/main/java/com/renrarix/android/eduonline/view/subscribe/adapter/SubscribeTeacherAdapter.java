/*
 * Renders one list of teachers with subscribed teachers first and unsubscribed ones after, marking
 * the start of the unsubscribed part with a prompt and two side views. Each row shows a rounded
 * avatar, the teacher's subscriber count, a button that opens the teacher's detail screen and a
 * subscribe button whose tap is passed to an outside SubscribeListener. Data is swapped in through
 * setTeacherSetEntity, which refreshes the list.
 */
package com.renrarix.android.eduonline.view.subscribe.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.databinding.SubscribeItemTeacherBinding;
import com.renrarix.android.eduonline.view.discover.activity.TeacherDetailActivity;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.subscribe.entity.TeacherSetEntity;

public class SubscribeTeacherAdapter extends BaseAdapter {

	/**
	 * Default instance so the adapter has a set to read until setTeacherSetEntity is called.
	 */
	private TeacherSetEntity teacherSetEntity = new TeacherSetEntity();
	private SubscribeListener subscribeListener;

	public void setTeacherSetEntity(TeacherSetEntity teacherSetEntity) {
		this.teacherSetEntity = teacherSetEntity;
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
		return teacherSetEntity.getSubscribedList().size() + teacherSetEntity.getUnsubscribedList().size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the subscribed list are offset by its size: with 2 subscribed teachers,
		// position 2 maps to unsubscribed item 0.
		if (position < teacherSetEntity.getSubscribedList().size()) {
			return teacherSetEntity.getSubscribedList().get(position);
		}
		else {
			position -= teacherSetEntity.getSubscribedList().size();
			return teacherSetEntity.getUnsubscribedList().get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		SubscribeItemTeacherBinding binding;
		// Recycled rows reuse their existing binding; only new rows are inflated.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			binding = DataBindingUtil.inflate(inflater, R.layout.subscribe_item_teacher, parent, false);
			view = binding.getRoot();
		}
		else {
			view = convertView;
			binding = DataBindingUtil.getBinding(view);
		}
		final AccountEntity teacher = (AccountEntity) getItem(position);
		binding.setTeacher(teacher);
		TextView tvPrompt = view.findViewById(R.id.tv_prompt);
		View vLeft = view.findViewById(R.id.v_left);
		View vRight = view.findViewById(R.id.v_right);
		// The prompt appears only on the row whose position equals the subscribed count, the first
		// unsubscribed teacher; every other row hides it, which also clears the state a recycled
		// row brings along.
		if (position == teacherSetEntity.getSubscribedList().size()) {
			tvPrompt.setVisibility(View.VISIBLE);
			vLeft.setVisibility(View.VISIBLE);
			vRight.setVisibility(View.VISIBLE);
		}
		else {
			tvPrompt.setVisibility(View.GONE);
			vLeft.setVisibility(View.GONE);
			vRight.setVisibility(View.GONE);
		}
		// The avatar URL is the teacher's avatar path appended to the base returned by
		// ServerSetting.url.
		String avatarUrl = ServerSetting.url("http://cdn.lessons.example/") + teacher.getAvatar();
		AppCompatImageView iv = view.findViewById(R.id.iv_avatar);
		// The corner radius is the size30 dimension in pixels, and the placeholder shows until the
		// image has loaded.
		int dimension = parent.getContext().getResources().getDimensionPixelSize(R.dimen.size30);
		RoundedCorners roundedCorners = new RoundedCorners(dimension);
		RequestOptions options = new RequestOptions()
				// 让Glide既能缩放图片又能支持圆角
				.transforms(new CenterCrop(), roundedCorners)
				.placeholder(R.mipmap.app_avatar);
		Glide.with(parent.getContext())
				.load(avatarUrl)
				.apply(options)
				.into(iv);
		TextView tv = view.findViewById(R.id.tv_subscribe_count);
		// The subscriber count is turned into a string before it is formatted into the
		// how_many_person_subscribe text.
		tv.setText(parent.getContext().getString(R.string.how_many_person_subscribe, "" + teacher.getOtherInfo().subscribedNum));
		TextView btnTeacherHome = view.findViewById(R.id.btn_teacher_home);
		btnTeacherHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(parent.getContext(), TeacherDetailActivity.class);
				intent.putExtra("extra_teacher_id", teacher.getId());
				parent.getContext().startActivity(intent);
			}
		});
		ImageButton ib = view.findViewById(R.id.ib_subscribe);
		// An isSubscribe of 0 shows the unsubscribe image; any other value shows the subscribe
		// image.
		if (teacher.getOtherInfo().isSubscribe == 0) {
			ib.setBackgroundResource(R.mipmap.btn_unsubscribe);
		}
		else {
			ib.setBackgroundResource(R.mipmap.btn_subscribe);
		}
		ib.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (subscribeListener != null) {
					// True means the teacher is not yet subscribed and a subscription is wanted,
					// false asks to unsubscribe. The listener is read at tap time, so one set
					// after the row is bound still gets the call, and with none set the tap is
					// ignored.
					boolean isSubscribe = teacher.getOtherInfo().isSubscribe == 0 ? true : false;
					subscribeListener.doSubscribe(isSubscribe, teacher);
				}
			}
		});
		return view;
	}

	public interface SubscribeListener {
		void doSubscribe(boolean isSubscribe, AccountEntity accountEntity);
	}
}
