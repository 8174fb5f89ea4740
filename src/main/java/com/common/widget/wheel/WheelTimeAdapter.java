/*
 * Supplies a WheelView with numeric rows: position p shows start + p, formatted with the
 * DecimalFormat pattern given to the constructor. getView styles each row the way the date adapter
 * does, enlarging the row at the wheel's current index. getText reads the selected value back
 * through the wheel that getView recorded.
 */
package com.common.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.R;

import java.text.DecimalFormat;

public class WheelTimeAdapter extends BaseAdapter {
    private WheelView wheelView;
    private int start;
    private Context context;
    private int end;
    private DecimalFormat decimalFormat;

    public WheelTimeAdapter(Context context, int start, int end, String pattern) {
        this.start = start;
        this.end = end;
        this.context = context;
        decimalFormat = new DecimalFormat(pattern);
    }

    public int getStart() {
        return start;
    }

    /**
     * Shrinking the range is handled by WheelView's data observer, which clamps its current index
     * to the new last row.
     */
    public void setEnd(int end) {
        this.end = end;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: start 0 and end 23 give 24 rows showing 0 through 23.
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
        wheelView = (WheelView) parent;
        TextView textView = (TextView) convertView;
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding, 0, padding);
        // Example: with pattern "00" and start 0, position 5 shows "05".
        textView.setText("" + decimalFormat.format(start + position));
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
     * wheelView is only assigned inside getView, so this must not be called before the wheel has
     * built at least one row.
     */
    public String getText() {
        return decimalFormat.format(wheelView.getCurrentItemIndex() + start);
    }
}
