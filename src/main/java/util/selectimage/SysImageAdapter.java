/*
 * Feeds the album grid: it keeps the album's image entities and a separate list of selected paths,
 * and binds each cell to a square thumbnail plus a check mark when that cell's path is selected.
 * Selection is matched by path string, so SysImageActivity can rebuild it from plain paths
 * returned by the preview. Methods that change the selection do not refresh the grid, so callers
 * must call notifyDataSetChanged themselves.
 */
package util.selectimage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renrarix.android.eduonline.R;

import java.util.ArrayList;
import java.util.List;

import library.androidbase.util.android.MobilePhoneUtil;
import util.image.BitmapDecodeEntity;
import util.widget.DynamicImageView;

public class SysImageAdapter extends BaseAdapter {

    /**
     * Starts as an empty list so getCount returns 0 before setImages is called.
     */
    private List<SysImageEntity> images = new ArrayList<>();
    private List<String> selectImages = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;

    public static class ViewHolder {

        public DynamicImageView div;
        public ImageView iv;
    }

    public SysImageAdapter(Context context) {

        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setImages(List<SysImageEntity> images) {

        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * Like setSelected, this does not notify the grid; the caller refreshes after rebuilding the
     * selection.
     */
    public void clearSelected() {

        selectImages.clear();
    }

    public void setSelected(String path) {

        selectImages.add(path);
    }

    public void setSelect(boolean select, SysImageEntity item) {

        if (select) {
            selectImages.add(item.getPath());
        } else {
            // List.remove(Object) drops only the first entry equal to this path.
            selectImages.remove(item.getPath());
        }
    }

    public boolean isSelect(SysImageEntity item) {

        // An item with no path is never reported as selected.
        if (item == null || item.getPath() == null) {
            return false;
        }

        for (int i = 0; i < selectImages.size(); i++) {

            if (item.getPath().equals(selectImages.get(i))) {

                return true;
            }
        }

        return false;
    }


    public ArrayList<String> getSelectPaths() {

        // The cast holds because the field is created as an ArrayList and never reassigned. The
        // adapter's own list is returned, so later selection changes show up in it.
        return (ArrayList<String>)selectImages;
    }

    @Override
    public int getCount() {

        return images.size();
    }

    @Override
    public Object getItem(int position) {

        return images.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Holder pattern: views are inflated and looked up once per recycled cell, then reused
        // through the tag.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.selectimage_item_sysimage, null);
            holder.div = (DynamicImageView)convertView.findViewById(R.id.div);
            holder.iv = (ImageView)convertView.findViewById(R.id.iv);
            convertView.setTag(holder);
        }

        holder = (ViewHolder)convertView.getTag();
        SysImageEntity item = images.get(position);

        // Cell width is the screen width minus five gaps, split into three columns. For example,
        // 1080 px with 12 px gaps gives 1080 - 60 = 1020, so each cell is 340 × 340 px.
        int size = MobilePhoneUtil.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.selectimage_size3) * 5;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((size / 3), (size / 3));
        holder.div.setLayoutParams(lp);
        holder.div.setImageType(BitmapDecodeEntity.ImageType.CENTER_CROP);
        holder.div.setDefaultSrcResId(R.mipmap.selectimage_bg_sysimage);
        holder.div.requestLocalImage(item.getPath());

        if (isSelect(item)) {
            holder.iv.setImageResource(R.mipmap.selectimage_checked);
        } else {
            // The mark is cleared explicitly because a recycled cell may still show the previous
            // item's check.
            holder.iv.setImageBitmap(null);
        }

        return convertView;
    }
}
