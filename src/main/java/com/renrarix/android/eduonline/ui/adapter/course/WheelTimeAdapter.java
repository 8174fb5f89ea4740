/*
 * Feeds a WheelView with one centered TextView per integer from start to end inclusive, each
 * formatted with the given DecimalFormat pattern. The row at the wheel's current index is drawn
 * larger and in another color, and getText maps that index back to its formatted value, so
 * position and value always differ by start.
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

import java.text.DecimalFormat;

/**
 * 功能：滚轮日期适配器
 */
public class WheelTimeAdapter extends BaseAdapter {

    /**
     * 上下文
     */
    private Context context;

    private int start;

    private int end;

    private WheelView wheelView;

    private DecimalFormat decimalFormat;

    public WheelTimeAdapter(Context context, int start, int end, String format)
    {
        this.start = start;
        this.end = end;
        this.context = context;

        decimalFormat = new DecimalFormat(format);
    }

    public int getStart()
    {
        return start;
    }

    public void setEnd(int end)
    {
        this.end = end;
        // Refreshing lets the wheel grow or shrink its range in place, because getCount reads end
        // on every layout pass.
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // Both bounds are inclusive: start 1 and end 12 give 12 rows.
        return end - start + 1;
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
        if (convertView == null)
        {
            convertView = new TextView(context);
        }

        int size4 = context.getResources().getDimensionPixelSize(R.dimen.size4);

        // This is the only place the wheel is stored, so getText depends on at least one row
        // having been drawn first.
        wheelView = (WheelView) parent;

        TextView tvDay = (TextView) convertView;
        tvDay.setGravity(Gravity.CENTER);
        tvDay.setPadding(0, size4, 0, size4);
        // Position maps to value by adding start; with pattern "00" and start 0, position 5 shows
        // "05".
        tvDay.setText(decimalFormat.format(start + position) + "");
        if (position != wheelView.getCurrentItemIndex())
        {
            tvDay.setTextSize(13);
            tvDay.setTextColor(context.getResources().getColor(R.color.course_tv3));
        }
        else
        {
            tvDay.setTextSize(17);
            tvDay.setTextColor(context.getResources().getColor(R.color.course_tv6));
        }
        return convertView;
    }

    public String getText()
    {
        return decimalFormat.format(wheelView.getCurrentItemIndex() + start);
    }
}
