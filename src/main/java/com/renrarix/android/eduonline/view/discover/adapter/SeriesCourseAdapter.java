/*
 * Binds a list of series courses to rows showing a cover, a price label and a subscribe button.
 * The adapter never changes subscription state itself. A tap on the button reports the requested
 * change to an optional SubscribeListener, and the icon changes only once the host passes updated
 * data through setSeriesCourses. A tap elsewhere on the row opens SeriesCourseDetailActivity for
 * that series.
 */
package com.renrarix.android.eduonline.view.discover.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.DiscoverItemSeriesCourseBinding;
import com.renrarix.android.eduonline.view.discover.activity.SeriesCourseDetailActivity;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: SeriesCourseAdapter<br>
 */
public class SeriesCourseAdapter extends BaseAdapter{
    private List<SeriesCourseEntity> seriesCourses = new ArrayList<>();

    private SubscribeListener subscribeListener;

    /**
     * Keeps the caller's list object and rebinds all visible rows. It must not be null, because
     * getCount reads its size.
     */
    public void setSeriesCourses(List<SeriesCourseEntity> seriesCourses) {
        this.seriesCourses = seriesCourses;
        notifyDataSetChanged();
    }

    public SubscribeListener getSubscribeListener() {
        return subscribeListener;
    }

    public void setSubscribeListener(SubscribeListener subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    @Override
    public int getCount() {
        return seriesCourses.size();
    }

    @Override
    public Object getItem(int position) {
        return seriesCourses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View item = convertView;
        DiscoverItemSeriesCourseBinding binding;

        if(item == null)
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.discover_item_series_course,parent,false);
            item = binding.getRoot();

        }
        else
        {
            binding = (DiscoverItemSeriesCourseBinding) DataBindingUtil.getBinding(item);
        }

        final SeriesCourseEntity seriesCourse = seriesCourses.get(position);
        binding.setSeriesCourse(seriesCourse);

        ImageView civCover = (ImageView) item.findViewById(R.id.iv_cover);
        // Glide shows the color4 placeholder while the cover loads, so a recycled row does not
        // keep showing the previous course's image.
        RequestOptions options = new RequestOptions().placeholder(R.color.color4);
        Glide.with(parent.getContext()).load(seriesCourse.getCoverPic()).apply(options).into(civCover);

        TextView tvPrice = (TextView) item.findViewById(R.id.tv_price);
        // A price of exactly 0 selects the free text, colour and background; any other price
        // selects the fee styling. All three are set each time, so recycled rows carry nothing
        // over.
        tvPrice.setText(seriesCourse.getPrice() == 0?R.string.free:R.string.fee);
        tvPrice.setTextColor(parent.getContext().getResources().getColor(seriesCourse.getPrice() == 0?R.color.color1:R.color.color10));
        tvPrice.setBackgroundResource(seriesCourse.getPrice() == 0?R.drawable.bg4:R.drawable.bg5);

        ImageButton ibSubscribe = (ImageButton) item.findViewById(R.id.ib_subscribe);
        // isSubscribe of 0 means not subscribed and shows the unsubscribe icon; any other value
        // shows the subscribed icon. getOtherInfo must return a non-null value here.
        if(seriesCourse.getOtherInfo().isSubscribe == 0)
        {
            ibSubscribe.setBackgroundResource(R.mipmap.btn_unsubscribe);
        }
        else
        {
            ibSubscribe.setBackgroundResource(R.mipmap.btn_subscribe);
        }

        ibSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(subscribeListener != null)
                {
                    // The flag passed on is the requested action, not the current state. A course
                    // with isSubscribe 0 sends true, asking to subscribe; any other value sends
                    // false.
                    boolean isSubscribe = seriesCourse.getOtherInfo().isSubscribe == 0;
                    subscribeListener.doSubscribe(isSubscribe,seriesCourse);
                }
            }
        });

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(parent.getContext(), SeriesCourseDetailActivity.class);
                // The series id travels under extra_series_course_id, the same key LiveAdapter
                // uses for a course's package id.
                intent.putExtra("extra_series_course_id",seriesCourse.getId());
                parent.getContext().startActivity(intent);
            }
        });

        return item;
    }

    /**
     * Implemented by the host to carry out a subscribe or unsubscribe request for the given
     * series.
     */
    public interface SubscribeListener
    {
        public void doSubscribe(boolean isSubscribe,SeriesCourseEntity seriesCourse);
    }
}
