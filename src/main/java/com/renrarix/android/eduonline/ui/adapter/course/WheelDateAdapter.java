/*
 * Feeds a WheelView with one date label per day, counted from a base timestamp. The item count is
 * end - start + 1, so start 0 and end 6 give 7 items. Position p shows the timestamp plus p days,
 * so start affects only the count. The wheel's current item is drawn at size 17 in course_tv6 and
 * the others at 13 in course_tv3. setTimestamp and setEnd both trigger a redraw.
 */
package com.renrarix.android.eduonline.ui.adapter.course;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ui.widget.WheelView;

import com.base.java.TimeUtil;

public class WheelDateAdapter extends BaseAdapter
{

	private Context context;

	/**
	 * Taken from the parent on each getView, so the adapter must be attached to a WheelView or the
	 * cast fails.
	 */
	private WheelView wheelView;

	private long timestamp;

	private int start;

	private int end;

	public WheelDateAdapter(Context context, int start, int end, long timestamp)
	{
		this.timestamp = timestamp;
		this.start = start;
		this.end = end;
		this.context = context;
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
		notifyDataSetChanged();
	}

	public int getStart()
	{
		return this.start;
	}

	public void setEnd(int end)
	{
		this.end = end;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return this.end - this.start + 1;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (null == convertView)
		{
			convertView = new TextView(context);
		}

		// Text, padding and style are all set on every bind, because views are recycled and the
		// current item changes as the wheel scrolls.
		int mv_padding_small = context.getResources().getDimensionPixelSize(R.dimen.size4);
		wheelView = (WheelView) parent;
		TextView tvItem = (TextView) convertView;
		tvItem.setGravity(Gravity.CENTER);
		tvItem.setPadding(0, mv_padding_small, 0, mv_padding_small);
		tvItem.setText(getText(position));
		
		// Compares against the wheel's current index, so only the selected day is enlarged.
		if (position != wheelView.getCurrentItemIndex())
		{
			tvItem.setTextSize(13);
			tvItem.setTextColor(context.getResources().getColor(R.color.course_tv3));
		}
		else
		{
			tvItem.setTextSize(17);
			tvItem.setTextColor(context.getResources().getColor(R.color.course_tv6));
		}

		return convertView;
	}

	/**
	 * Adds position × 86,400,000 ms. The 1000L makes the product a long; in int arithmetic,
	 * position 25 would already overflow, since 25 × 86,400,000 = 2.16 billion.
	 */
	public String getText(int position)
	{
		System.currentTimeMillis();

		// one wheel item per day after the start timestamp
		return TimeUtil.getFormatTimeByTimeMillis(this.timestamp + position * 1000L * 60 * 60 * 24,
				context.getString(R.string.course_time_format2));
	}

}
