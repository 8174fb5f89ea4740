/*
 * Binds a list of live courses to rows inflated with data binding, one row per CourseEntity.
 * setLives swaps the backing list and refreshes the list view. getView then reuses or inflates a
 * row, sizes its cover, loads the image with Glide and fills the status, price and time text from
 * the course. A tap on a row opens SeriesCourseDetailActivity for the course's package.
 */
package com.renrarix.android.eduonline.view.discover.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import library.androidbase.util.android.SystemUIUtil;
import com.base.java.TimeUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.DiscoverItemLiveBinding;
import com.renrarix.android.eduonline.view.discover.activity.SeriesCourseDetailActivity;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: live list adapter<br>
 */
public class LiveAdapter extends BaseAdapter{
    /**
     * Starts empty, so the list shows no rows before setLives is called.
     */
    private List<CourseEntity> lives = new ArrayList<>();

    /**
     * Keeps the caller's list object and makes the list view rebind its rows. The list must not be
     * null, because getCount reads its size.
     */
    public void setLives(List<CourseEntity> lives) {
        this.lives = lives;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lives.size();
    }

    @Override
    public Object getItem(int position) {
        return lives.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View item = convertView;
        DiscoverItemLiveBinding binding;

        // A recycled row already carries its binding, so only a fresh row is inflated; otherwise
        // the binding is fetched back from the reused view.
        if(item == null)
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.discover_item_live,parent,false);
            item = binding.getRoot();

        }
        else
        {
            binding = (DiscoverItemLiveBinding) DataBindingUtil.getBinding(item);
        }

        final CourseEntity live = lives.get(position);
        binding.setCourse(live);

        // Cover width is the screen width less a size16 margin on each side.
        int width = SystemUIUtil.getScreenWidth(parent.getContext()) - parent.getContext().getResources().getDimensionPixelSize(R.dimen.size16) * 2;

        ImageView civCover = (ImageView) item.findViewById(R.id.tciv_cover);
        // Height is 193/343 of that width, multiplied before the integer division; a 1048 px width
        // gives 1048 * 193 / 343 = 589 px.
        civCover.getLayoutParams().height = width * 193 / 343;

        RequestOptions options = new RequestOptions().placeholder(R.color.color4);
        Glide.with(parent.getContext()).load(live.getCoverPic()).apply(options).into(civCover);

        TextView tvLiveStatus = (TextView) item.findViewById(R.id.tv_live_status);
        // Status "2" shows the live text; any other value, null included, shows the not-started
        // text.
        tvLiveStatus.setText("2".equals(live.getStatus()) ? R.string.living:R.string.not_start_living);

        TextView tvPrice = (TextView) item.findViewById(R.id.tv_price);
        // A price of exactly 0 selects the free text, colour and background. All three are set in
        // both cases, so a recycled row keeps nothing from its previous course.
        tvPrice.setText(live.getPrice() == 0?R.string.free:R.string.fee);
        tvPrice.setTextColor(parent.getContext().getResources().getColor(live.getPrice() == 0?R.color.color1:R.color.color10));
        tvPrice.setBackgroundResource(live.getPrice() == 0?R.drawable.bg4:R.drawable.bg5);

        TextView tvOnlinePersonCount = (TextView) item.findViewById(R.id.tv_online_person_count);
        // Live rows show the current viewer count; all other rows show the reserved start time
        // formatted with time_format1.
        if("2".equals(live.getStatus()))
        {
            tvOnlinePersonCount.setText(parent.getContext().getString(R.string.person_watching,"" + live.getOnlineNumber()));
        }
        else
        {
            tvOnlinePersonCount.setText(parent.getContext().getString(R.string.live_time, TimeUtil.getFormatTimeByTimeMillis(live.getReserveStartTime(),parent.getContext().getString(R.string.time_format1))));
        }

        // The listener is replaced on every bind, so it captures this row's course rather than the
        // course the recycled view showed before.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(parent.getContext(), SeriesCourseDetailActivity.class);
                intent.putExtra("extra_series_course_id",live.getPackageId());
                parent.getContext().startActivity(intent);
            }
        });

        return item;
    }
}
