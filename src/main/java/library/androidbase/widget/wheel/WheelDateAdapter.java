/*
 * Adapter for WheelView whose rows are consecutive days from timestamp onward, each formatted
 * through TimeUtil with a pattern from string resources. The row count comes from start and end,
 * while each row's text depends only on timestamp and its position. getView draws the row at the
 * wheel's current index larger and in a different colour, reading that index from the parent,
 * which must be a WheelView.
 */
package library.androidbase.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import library.androidbase.R;
import com.base.java.TimeUtil;

public class WheelDateAdapter extends BaseAdapter {
    private Context context;
    private long timestamp;
    private int start;
    private int end;
    private WheelView wheelView;

    public WheelDateAdapter(Context context, int start, int end, long timestamp) {
        this.timestamp = timestamp;
        this.start = start;
        this.end = end;
        this.context = context;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        // Notifying observers makes a WheelView holding this adapter rebuild its rows.
        notifyDataSetChanged();
    }

    public long getTimestamp() {
        return timestamp;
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
        // The range is inclusive: start 0 and end 6 give 7 rows, and a count of 0 or below makes
        // WheelView show no rows.
        return end - start + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new TextView(context);
        }
        int padding = context.getResources().getDimensionPixelSize(R.dimen.size4);
        // The parent must be a WheelView or this cast throws.
        wheelView = (WheelView) parent;
        TextView textView = (TextView) convertView;
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding, 0, padding);
        textView.setText(getText(position));
        // Only the selected row gets 17sp text and the first colour; every other row gets 13sp and
        // the second colour.
        if (position != wheelView.getCurrentItemIndex()) {
            textView.setTextSize(13);
            textView.setTextColor(context.getResources().getColor(R.color.androidbase_color2));
        } else {
            textView.setTextSize(17);
            textView.setTextColor(context.getResources().getColor(R.color.androidbase_color1));
        }
        return convertView;
    }

    public String getText(int position) {
        long timestamp = System.currentTimeMillis();
        // Each position adds whole days: position 2 adds 2 × 86,400,000 ms, and the 1000L keeps
        // the product in long arithmetic.
        return TimeUtil.getFormatTimeByTimeMillis(this.timestamp + position * 1000L * 60 * 60 * 24, context.getString(R.string.time_format1));
    }
}
