/*
 * Shows course members as rows with an avatar and a name. Each member string's leading id is
 * looked up among the teacher and students that the constructor copies out of the course.
 * setMembers replaces the whole list, while addMember and removeMember edit one entry at a time;
 * each of them triggers a redraw. Clicking a row passes the matching user to the listener, but
 * only when the current user is a teacher and the row's second field is not "t".
 */
package com.renrarix.android.eduonline.ui.adapter.course;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.entity.user.StudentEntity;
import com.renrarix.android.eduonline.entity.user.UserEntity;
import com.renrarix.android.eduonline.manager.GlobalManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.androidbase.util.android.ApplicationUtil;
import util.image.BitmapDecodeEntity;
import util.widget.DynamicImageView;

public class MemberAdapter extends BaseAdapter
{

	/**
	 * Raw member strings in display order. setMembers stores the caller's list itself, so later
	 * addMember and removeMember calls change that caller's list.
	 */
	private List<String> members = new ArrayList<>();

	/**
	 * Maps user id to entity and is filled only in the constructor, so members added later whose
	 * id was not in the course have no entry. The teacher goes in first, so a student with the
	 * same id replaces it.
	 */
	private Map<String, UserEntity> map = new HashMap<>();

	private Context context;

	private LayoutInflater layoutInflater;

	private OnMemberClickListener onMemberClickListener;

	public MemberAdapter(Context context, CourseEntity courseEntity, OnMemberClickListener onMemberClickListener)
	{
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
		this.onMemberClickListener = onMemberClickListener;

		map.put(courseEntity.getTeacher().getId(), courseEntity.getTeacher());
		// Each student element is cast to StudentEntity before its id is used as the key.
		for (int i = 0; i < courseEntity.getStudents().size(); i++)
		{
			StudentEntity studentEntity = (StudentEntity) courseEntity.getStudents().get(i);
			map.put(studentEntity.getId(), studentEntity);
		}
	}

	public void setMembers(List<String> members)
	{
		this.members = members;
		notifyDataSetChanged();
	}

	/**
	 * Removes before appending, so an existing member moves to the end instead of appearing twice;
	 * for example [a, b] plus a becomes [b, a].
	 */
	public void addMember(String member)
	{
		members.remove(member);
		members.add(member);
		notifyDataSetChanged();
	}

	/**
	 * Only the first equal entry is removed. An absent member leaves the list as it is but still
	 * triggers a redraw.
	 */
	public void removeMember(String member)
	{
		members.remove(member);
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return members.size();
	}

	/**
	 * Rows are reached by position in members, so no item object or id is exposed.
	 */
	@Override
	public Object getItem(int i)
	{
		return null;
	}

	@Override
	public long getItemId(int i)
	{
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup)
	{
		// The layout is inflated only for a new row, and its views are cached in a ViewHolder kept
		// in the tag so that recycled rows skip findViewById.
		if (null == convertView)
		{
			ViewHolder viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.course_layout_member, null);

			viewHolder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
			viewHolder.div = (DynamicImageView) convertView.findViewById(R.id.div);
			viewHolder.tvName = (AppCompatTextView) convertView.findViewById(R.id.tv_name);

			convertView.setTag(viewHolder);
		}

		ViewHolder viewHolder = (ViewHolder) convertView.getTag();

		// member format: id#role#remark
		final String[] strs = members.get(i).split("#");
		// split always returns at least one element, so the else branch is taken only when the id
		// is not in the map; an empty member string has strs[0] equal to "".
		if (strs.length > 0 && null != map.get(strs[0]))
		{
			// Joins fields from index 2 onward with no separator; for example "7#s#a#b" gives
			// "ab".
			String remark = "";
			for (int j = 2; j < strs.length; j++)
			{
				remark += strs[j];
			}

			// The id is in the map here.
			viewHolder.tvName.setText(map.get(strs[0]).getName());

			// Scale and shape are set again on each bind because a recycled row may have been
			// bound before.
			viewHolder.div.setScaleTypes(ImageView.ScaleType.CENTER_CROP);
			viewHolder.div.setImageType(BitmapDecodeEntity.ImageType.CIRCLE);
			viewHolder.div.requestImage("http://media.example/" + map.get(strs[0]).getAvatar(), ApplicationUtil.getAppFilePath(context) + "/renrarix/eduonline/image/");
		}
		else
		{
			// Clears the name so that a recycled row does not keep the previous member's name.
			viewHolder.tvName.setText("");
			viewHolder.div.setScaleTypes(ImageView.ScaleType.CENTER_CROP);
			viewHolder.div.setImageType(BitmapDecodeEntity.ImageType.CIRCLE);
			viewHolder.div.requestImage("", ApplicationUtil.getAppFilePath(context) + "/renrarix/eduonline/image/");
		}

		// A new listener is attached on every bind and captures this row's strs, so a recycled row
		// reports its current member.
		viewHolder.ll.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (null != onMemberClickListener && GlobalManager.isTeacher(context) && !"t".equals(strs[1]))
				{
					onMemberClickListener.onMemberClick(map.get(strs[0]));
				}
			}
		});

		return convertView;
	}

	/**
	 * Caches the row's views so they are looked up only once per inflated row.
	 */
	public static final class ViewHolder
	{
		public LinearLayout ll;
		public DynamicImageView div;
		public AppCompatTextView tvName;
	}

	/**
	 * Receives the user behind a clicked row.
	 */
	public interface OnMemberClickListener
	{
		void onMemberClick(UserEntity user);
	}

}
