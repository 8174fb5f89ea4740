/*
 * Adapter for WheelView with one row for each integer from start to end inclusive, each formatted
 * with a DecimalFormat pattern. getView draws the row at the wheel's current index differently and
 * keeps the parent wheel, which getText then uses to format the selected number.
 */
package library.androidbase.widget.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;

import library.androidbase.R;

public class WheelTimeAdapter extends BaseAdapter {
    private Context context;
    private int start;
    private int end;
    private WheelView wheelView;
    private DecimalFormat decimalFormat;

    public WheelTimeAdapter(Context context, int start, int end, String pattern) {
        this.start = start;
        this.end = end;
        this.context = context;
        // The pattern is parsed once here, and DecimalFormat throws on an invalid pattern.
        this.decimalFormat = new DecimalFormat(pattern);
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
        // Inclusive range: start 0 and end 59 give 60 rows.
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
        wheelView = (WheelView) parent;
        TextView textView = (TextView) convertView;
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, padding, 0, padding);
        // Position maps to value start + position; for example, with start 1 and pattern "00",
        // position 0 shows "01".
        textView.setText(decimalFormat.format(start + position) + "");
        // The selected row is drawn at 17sp in the first colour, and the others at 13sp in the
        // second colour.
        if (position != wheelView.getCurrentItemIndex()) {
            textView.setTextSize(13);
            textView.setTextColor(context.getResources().getColor(R.color.androidbase_color2));
        } else {
            textView.setTextSize(17);
            textView.setTextColor(context.getResources().getColor(R.color.androidbase_color1));
        }
        return convertView;
    }

    public String getText() {
        // wheelView is set only in getView, so this needs at least one row drawn first; index 5
        // with start 0 formats the value 5.
        return decimalFormat.format(wheelView.getCurrentItemIndex() + start);
    }
}
