package util.selectimage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.util.android.ApplicationUtil;
import util.widget.DragImageView;

/**
 * Pages of ViewImageActivity: one image each (a file, or an address it is fetched from), which can
 * be dragged and zoomed; the same for both of its types.
 */
public class ImagesAdapter extends BaseAdapter {

    private Context context;
    private List<String> urls = new ArrayList<>();

    public ImagesAdapter(Context context, int type) {
        this.context = context;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DragImageView view = convertView instanceof DragImageView ? (DragImageView) convertView : new DragImageView(context);
        view.setScaleTypes(ImageView.ScaleType.FIT_CENTER);
        String url = urls.get(position);
        if (url.startsWith("http")) {
            view.requestImage(url, ApplicationUtil.getAppFilePath(context) + "/selectimage/cache/");
        } else {
            view.requestLocalImage(url);
        }
        return view;
    }
}
