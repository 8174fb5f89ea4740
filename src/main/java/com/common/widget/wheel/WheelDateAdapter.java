/*
 * Supplies a WheelView with one row per day, where position p shows the base timestamp plus p
 * days, formatted with a string resource pattern. getView reuses or creates a TextView and reads
 * the wheel's current index through its parent, so the selected row is drawn at 17sp and the
 * others at 13sp. The number of rows is end - start + 1, but start does not shift which dates are
 * shown. setTimestamp and setEnd notify observers, so an attached wheel rebuilds its rows.
 */
package com.common.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.base.java.TimeUtil;
import com.common.R;

public class WheelDateAdapter extends BaseAdapter {
    private WheelView wheelView;
    private int start;
    private Context context;
    private long timestamp;
    private int end;

    public WheelDateAdapter(Context context, int start, int end, long timestamp) {
        this.timestamp = timestamp;
        this.start = start;
        this.end = end;
        this.context = context;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        notifyDataSetChanged();
    }

    public int getStart() {
        return start;
    }

    public void setEnd(int end) {
        this.end = end;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: start 0 and end 6 give 7 rows. If end falls below start - 1 the count is zero
        // or negative, and the wheel then treats the list as empty.
        return end - start + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new TextView(context);
        }
        int padding = context.getResources().getDimensionPixelSize(R.dimen.size4);
        // The parent is cast to WheelView, so this adapter only works inside a WheelView. Any
        // other parent throws ClassCastException.
        wheelView = (WheelView) parent;
        TextView textView = (TextView) convertView;
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding, 0, padding);

        textView.setText(getText(position));
        // The wheel rebuilds its rows right after it changes its current index, so this check
        // moves the highlight along with the selection.
        if (position != wheelView.getCurrentItemIndex()) {
            textView.setTextSize(13.0f);
            textView.setTextColor(context.getResources().getColor(R.color.color4));
        } else {
            textView.setTextSize(17.0f);
            textView.setTextColor(context.getResources().getColor(R.color.color3));
        }
        return convertView;
    }

    /**
     * Maps any position to its label, so callers can get the text of the wheel's selected
     * position.
     */
    public String getText(int position) {
        long millis = System.currentTimeMillis();
        // Each position is one day after the base timestamp.
        return TimeUtil.getFormatTimeByTimeMillis(timestamp + (position) * 1000L * 60 * 60 * 24, context.getString(R.string.common_time_format1));
    }
}
