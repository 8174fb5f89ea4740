/*
 * Shows one teacher's content as a single list: first every live course from the course list, then
 * every series course from the package list. getItem and getItemViewType map positions onto the
 * two lists. getView sends each position to one of two row builders with their own layouts, so the
 * list keeps a separate recycling pool per type. Live rows open SeriesCourseDetailActivity for the
 * course's package, and series rows open it for the series itself. Subscribe taps go to an
 * optional SubscribeListener.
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

import library.androidbase.util.android.SystemUIUtil;
import com.base.java.TimeUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.DiscoverItemTeacherDetailLiveBinding;
import com.renrarix.android.eduonline.databinding.DiscoverItemTeacherDetailSeriesCourseBinding;
import com.renrarix.android.eduonline.view.discover.activity.SeriesCourseDetailActivity;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;
import com.renrarix.android.eduonline.vm.course.entity.TeacherDetailEntity;

/**
 * Description: TeacherDetailAdapter<br>
 */
public class TeacherDetailAdapter extends BaseAdapter{
    /**
     * View type ids must run from 0 to TYPE_COUNT - 1, because the list uses them as indexes into
     * its recycling pools.
     */
    public static final int TYPE_LIVE = 0;
    public static final int TYPE_SERIES_COURSE = 1;
    public static final int TYPE_COUNT = 2;

    /**
     * Starts with an empty entity so the adapter can be queried before data arrives. getCount
     * needs both of its lists to be non-null.
     */
    private TeacherDetailEntity teacherDetialEntity = new TeacherDetailEntity();
    private SubscribeListener subscribeListener;

    /**
     * Replaces the whole teacher detail and rebinds every visible row.
     */
    public void setTeacherDetialEntity(TeacherDetailEntity teacherDetialEntity) {
        this.teacherDetialEntity = teacherDetialEntity;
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

        // Total rows are the live course count plus the series count; for example, 3 live courses
        // and 2 series give 5 rows.
        return teacherDetialEntity.getCourseList().size() + teacherDetialEntity.getPackageList().size();
    }

    @Override
    public Object getItem(int position) {
        int liveCount = teacherDetialEntity.getCourseList().size();

        // Positions below the live count index the course list directly, and later ones are
        // shifted back by that count. With 3 live courses, position 4 maps to package index 1.
        if(position < liveCount)
        {
            return teacherDetialEntity.getCourseList().get(position);
        }
        else
        {
            return teacherDetialEntity.getPackageList().get(position - liveCount);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {

        // Uses the same boundary as getItem, so a position's view type always matches the class of
        // its item, which the casts in the row builders rely on.
        if(position < teacherDetialEntity.getCourseList().size())
        {
            return TYPE_LIVE;
        }
        else
        {
            return TYPE_SERIES_COURSE;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is only handed back for rows of the same view type, so each builder can cast
        // the recycled view's binding to its own binding class.
        if(getItemViewType(position) == TYPE_LIVE)
        {
            return getLiveView(position,convertView,parent);
        }
        else
        {
            return getSeriesCourse(position,convertView,parent);
        }
    }

    /**
     * Builds a live course row the same way LiveAdapter does, reading the item through getItem so
     * the position is resolved against the course list.
     */
    public View getLiveView(int position, View convertView,final ViewGroup parent) {
        View item = convertView;

        DiscoverItemTeacherDetailLiveBinding binding;

        if(item == null)
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.discover_item_teacher_detail_live,parent,false);
            item = binding.getRoot();

        }
        else
        {
            binding = (DiscoverItemTeacherDetailLiveBinding) DataBindingUtil.getBinding(item);
        }

        final CourseEntity live = (CourseEntity) getItem(position);

        binding.setCourse(live);
        int width = SystemUIUtil.getScreenWidth(parent.getContext()) - parent.getContext().getResources().getDimensionPixelSize(R.dimen.size16) * 2;

        ImageView civCover = (ImageView) item.findViewById(R.id.tciv_cover);
        // Height is 193/343 of the cover width, which is the screen width minus two size16
        // margins. The math is multiply-then-divide on ints, so a 686 px width gives 386 px.
        civCover.getLayoutParams().height = width * 193 / 343;

        RequestOptions options = new RequestOptions().placeholder(R.color.color4);
        Glide.with(parent.getContext()).load(live.getCoverPic()).apply(options).into(civCover);

        TextView tvLiveStatus = (TextView) item.findViewById(R.id.tv_live_status);
        tvLiveStatus.setText("2".equals(live.getStatus()) ? R.string.living:R.string.not_start_living);

        TextView tvPrice = (TextView) item.findViewById(R.id.tv_price);
        tvPrice.setText(live.getPrice() == 0?R.string.free:R.string.fee);
        tvPrice.setTextColor(parent.getContext().getResources().getColor(live.getPrice() == 0?R.color.color1:R.color.color10));
        tvPrice.setBackgroundResource(live.getPrice() == 0?R.drawable.bg4:R.drawable.bg5);

        TextView tvOnlinePersonCount = (TextView) item.findViewById(R.id.tv_online_person_count);
        // Status "2" shows the current viewer count; any other status shows the reserved start
        // time.
        if("2".equals(live.getStatus()))
        {
            tvOnlinePersonCount.setText(parent.getContext().getString(R.string.person_watching,"" + live.getOnlineNumber()));
        }
        else
        {
            tvOnlinePersonCount.setText(parent.getContext().getString(R.string.live_time, TimeUtil.getFormatTimeByTimeMillis(live.getReserveStartTime(),parent.getContext().getString(R.string.time_format1))));
        }

        // Live rows open the series detail of the package the course belongs to, not the course
        // itself.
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

    /**
     * Builds a series course row. Its position lies past the live courses, and getItem subtracts
     * their count to reach the package list.
     */
    public View getSeriesCourse(int position, View convertView, final ViewGroup parent) {
        View item = convertView;
        DiscoverItemTeacherDetailSeriesCourseBinding binding;

        if(item == null)
        {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.discover_item_teacher_detail_series_course,parent,false);
            item = binding.getRoot();

        }
        else
        {
            binding = (DiscoverItemTeacherDetailSeriesCourseBinding) DataBindingUtil.getBinding(item);
        }

        final SeriesCourseEntity seriesCourse = (SeriesCourseEntity) getItem(position);
        binding.setSeriesCourse(seriesCourse);

        ImageView civCover = (ImageView) item.findViewById(R.id.iv_cover);
        RequestOptions options = new RequestOptions().placeholder(R.color.color4);
        Glide.with(parent.getContext()).load(seriesCourse.getCoverPic()).apply(options).into(civCover);

        TextView tvPrice = (TextView) item.findViewById(R.id.tv_price);
        tvPrice.setText(seriesCourse.getPrice() == 0?R.string.free:R.string.fee);
        tvPrice.setTextColor(parent.getContext().getResources().getColor(seriesCourse.getPrice() == 0?R.color.color1:R.color.color10));
        tvPrice.setBackgroundResource(seriesCourse.getPrice() == 0?R.drawable.bg4:R.drawable.bg5);

        ImageButton ibSubscribe = (ImageButton) item.findViewById(R.id.ib_subscribe);
        // isSubscribe 0 shows the unsubscribe icon; any other value shows the subscribed one.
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
                    // Sends true, asking to subscribe, when the series is not yet subscribed, and
                    // false otherwise. The icon updates only after new data is set.
                    boolean isSubscribe = seriesCourse.getOtherInfo().isSubscribe == 0;
                    subscribeListener.doSubscribe(isSubscribe,seriesCourse);
                }
            }
        });

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(parent.getContext(), SeriesCourseDetailActivity.class);
                intent.putExtra("extra_series_course_id",seriesCourse.getId());
                parent.getContext().startActivity(intent);
            }
        });

        return item;
    }

    /**
     * Same contract as SeriesCourseAdapter.SubscribeListener but a separate type, so a host
     * serving both adapters implements each one.
     */
    public interface SubscribeListener
    {
        public void doSubscribe(boolean isSubscribe,SeriesCourseEntity seriesCourse);
    }
}
