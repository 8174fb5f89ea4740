/*
 * Shows one row per participant id from the platforms set in a list, with a name, a video surface,
 * whiteboard, audio and video buttons, and a shut-up button that only teachers can see. The
 * platforms observer matches the rows to the set. It removes rows whose id has gone, builds rows
 * for new ids, binds local or remote video to each new row, and puts the local user's row first.
 * Three more observers repaint the whiteboard, video and audio icons from maps of id to boolean.
 * Clicks never touch the icons directly: they only write "name#id" channel attributes through the
 * message view model, so an icon changes only when its map is updated. Views are looked up through
 * the root stored in initViews, so initViews must run before the observers fire.
 */
package com.renrarix.android.eduonline.room.view.fragment;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.fragment.EOFragment;
import com.renrarix.android.eduonline.course.vm.viewmodel.VMCourse;
import com.renrarix.android.eduonline.databinding.RoomFragmentNetlessPlatformBinding;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideo;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmChannelAttribute;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 平台
 */
public class NetlessPlatformFragment extends EOFragment
{
    /**
     * 支持的平台数
     */
    public static final int PLATFORM_MAX_COUNT = 3;

    /**
     * These view models come from the activity's provider, so this fragment shares the same
     * instances with the other fragments of that activity.
     */
    private VMNetlessRoom    vmNetlessRoom;
    private VMNetlessMessage vmNetlessMessage;
    private VMNetlessVideo   vmNetlessVideo;
    private VMCourse         vmCourse;

    /**
     * This is the root saved by initViews, which every observer searches with findViewById.
     */
    private View view;

    /**
     * One listener serves every row; it reads the participant id from the clicked button's tag,
     * which the row builder sets to the id string.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.btn_platform_shutup:
                {
                    // The tag here is set only on teacher rows, because the listener is attached
                    // only when the user is a teacher.
                    String tag = (String) v.getTag();
                    List<RtmChannelAttribute> attributes = new ArrayList<>();
                    // Shut-up resets four attributes for that id to "0" in one batch. For tag
                    // "1001" the keys are "handUp#1001", "mutVideo#1001", "mutAudio#1001" and
                    // "graffiti#1001".
                    RtmChannelAttribute       up         = new RtmChannelAttribute("handUp#" + tag, "0");
                    attributes.add(up);
                    RtmChannelAttribute video = new RtmChannelAttribute("mutVideo#" + tag, "0");
                    attributes.add(video);
                    RtmChannelAttribute audio = new RtmChannelAttribute("mutAudio#" + tag, "0");
                    attributes.add(audio);
                    RtmChannelAttribute whiteboard = new RtmChannelAttribute("graffiti#" + tag, "0");
                    attributes.add(whiteboard);

                    // The batch is written to the channel named in the room's netless info.
                    vmNetlessMessage.addOrUpdateChannelAttributes(vmNetlessRoom.getNetlessInfo().getChannelName(), attributes);
                    break;
                }
                case R.id.btn_platform_whiteboard:
                {
                    String             tag        = (String) v.getTag();
                    // An id missing from the map counts as false. The first click on a new id
                    // writes "1", and a stored true writes "0", which toggles the state.
                    Map<String, Boolean> whiteboards = vmNetlessMessage.getWhiteboards().getValue();
                    boolean              isExist    = whiteboards.containsKey(tag);
                    boolean              status     = isExist ? whiteboards.get(tag) : false;

                    List<RtmChannelAttribute> attributes = new ArrayList<>();
                    RtmChannelAttribute whiteboard = new RtmChannelAttribute("graffiti#" + tag,
                                                                             status ? "0" : "1");
                    attributes.add(whiteboard);

                    vmNetlessMessage.addOrUpdateChannelAttributes(vmNetlessRoom.getNetlessInfo().getChannelName(), attributes);
                    break;
                }
                // The audio toggle uses the same rule on the "mutAudio#" key. For example, audios
                // {"1001": true} makes the click write "mutAudio#1001" = "0". The other attributes
                // are left as they are.
                case R.id.btn_platform_audio:
                {
                    String             tag    = (String) v.getTag();
                    Map<String, Boolean> audios = vmNetlessMessage.getAudios().getValue();
                    boolean              isExist = audios.containsKey(tag);
                    boolean              status = isExist ? audios.get(tag) : false;

                    List<RtmChannelAttribute> attributes = new ArrayList<>();
                    RtmChannelAttribute       audio      = new RtmChannelAttribute("mutAudio#" + tag,
                                                                                   status ? "0" : "1");
                    attributes.add(audio);

                    vmNetlessMessage.addOrUpdateChannelAttributes(vmNetlessRoom.getNetlessInfo().getChannelName(), attributes);
                    break;
                }
                // The video toggle works the same way on the "mutVideo#" key.
                case R.id.btn_platform_video:
                {
                    String             tag    = (String) v.getTag();
                    Map<String, Boolean> videos = vmNetlessMessage.getVideos().getValue();
                    boolean              isExist = videos.containsKey(tag);
                    boolean              status = isExist ? videos.get(tag) : false;

                    List<RtmChannelAttribute> attributes = new ArrayList<>();
                    RtmChannelAttribute       video      = new RtmChannelAttribute("mutVideo#" + tag,
                                                                                   status ? "0" : "1");
                    attributes.add(video);

                    vmNetlessMessage.addOrUpdateChannelAttributes(vmNetlessRoom.getNetlessInfo().getChannelName(), attributes);
                    break;
                }
            }
        }
    };

    /**
     * 初始化viewModel
     */
    @Override
    protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container)
    {
        vmNetlessRoom = ViewModelProviders.of(getActivity())
                                          .get(VMNetlessRoom.class);
        vmNetlessMessage = ViewModelProviders.of(getActivity())
                                             .get(VMNetlessMessage.class);
        vmNetlessVideo = ViewModelProviders.of(getActivity())
                                           .get(VMNetlessVideo.class);
        vmCourse = ViewModelProviders.of(getActivity())
                                     .get(VMCourse.class);

        // The layout is inflated without attaching it to the container, and the binding is
        // returned to the base fragment.
        RoomFragmentNetlessPlatformBinding dataBinding = DataBindingUtil.inflate(inflater,
                                                                                 R.layout.room_fragment_netless_platform,
                                                                                 container,
                                                                                 false);
        // This ties the binding's LiveData expressions to this fragment's lifecycle so that they
        // update while it is active.
        dataBinding.setLifecycleOwner(this);
        return dataBinding;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews(View view)
    {
        this.view = view;
    }

    /**
     * 处理业务逻辑
     */
    @Override
    protected void doAction()
    {
        // The platforms set holds participant id strings. Each emission is matched against the
        // rows already in ll_platform, which are keyed by their view tag.
        vmNetlessMessage.getPlatforms()
                        .observe(this, new Observer<Set<String>>()
                        {
                            @Override
                            public void onChanged(Set<String> set)
                            {
                                View tvEmpty = view.findViewById(R.id.tv_empty);
                                // The empty placeholder shows only when no participant is present.
                                // INVISIBLE keeps its space in the layout.
                                tvEmpty.setVisibility(set.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                                // A LinkedHashSet keeps the incoming iteration order, and that
                                // order decides the order in which new remote rows are appended.
                                set = new LinkedHashSet<>(set);
                                //1、判断是否为空，否则添加view
                                LinearLayout layout = view.findViewById(R.id.ll_platform);

                                //2、判断并移除无用的
                                for (int i = 0; i < layout.getChildCount(); i++)
                                {
                                    View   child = layout.getChildAt(i);
                                    String tag   = (String) child.getTag();
                                    if (!set.contains(tag))
                                    {
                                        // removeView shifts the later children left by one.
                                        layout.removeView(child);
                                        // Stepping i back re-checks the child that moved into this
                                        // slot. For tags [A, B, C] and set {C}, A is removed and i
                                        // returns to 0, so B is checked next and not skipped.
                                        i--;
                                    }
                                    else
                                    {
                                        // This removes from a local copy of the set, so ids that
                                        // already have a row are dropped only from this pass.
                                        set.remove(tag);
                                    }
                                }

                                // Only ids that have no row yet are left in the set at this point.
                                for (String item : set)
                                {
                                    // Inflating with a null parent means the layout_ attributes on
                                    // the item's root are not applied. addView then uses the
                                    // LinearLayout's default parameters.
                                    View windowView = getLayoutInflater().inflate(R.layout.room_item_netless_platform, null);
                                    // The row's tag is its id, which the next emission matches
                                    // against the set.
                                    windowView.setTag(item);

                                    AppCompatTextView tvName = windowView.findViewById(R.id.tv_name);
                                    // The display name comes from the names map under the same id.
                                    tvName.setText(vmNetlessMessage.getNames()
                                                                   .getValue()
                                                                   .get(item));

                                    View btnShutUp = windowView.findViewById(R.id.btn_platform_shutup);
                                    // The shut-up button is shown, wired and tagged only for
                                    // teachers. Students get an invisible button with no tag.
                                    if (vmNetlessRoom.isTeacher())
                                    {
                                        btnShutUp.setVisibility(View.VISIBLE);
                                        btnShutUp.setOnClickListener(onClickListener);
                                        btnShutUp.setTag(item);
                                    }
                                    else
                                    {
                                        btnShutUp.setVisibility(View.INVISIBLE);
                                    }

                                    View btnWhiteboard = windowView.findViewById(R.id.btn_platform_whiteboard);
                                    if (vmNetlessRoom.isTeacher())
                                    {
                                        btnWhiteboard.setOnClickListener(onClickListener);
                                    }
                                    // The whiteboard tag is set for every role because the
                                    // whiteboard observer reads it to pick the icon, even where
                                    // the button is not clickable.
                                    btnWhiteboard.setTag(item);

                                    View btnVideo = windowView.findViewById(R.id.btn_platform_video);
                                    // Video and audio are clickable for a teacher, or for a
                                    // student on their own row only. Ids must parse as decimal
                                    // integers; a non-numeric id throws NumberFormatException
                                    // here.
                                    if (vmNetlessRoom.isTeacher() || vmNetlessRoom.getNetlessInfo()
                                                                                  .getId() == Integer.parseInt(item))
                                    {
                                        btnVideo.setOnClickListener(onClickListener);
                                    }
                                    btnVideo.setTag(item);

                                    View btnAudio = windowView.findViewById(R.id.btn_platform_audio);
                                    if (vmNetlessRoom.isTeacher() || vmNetlessRoom.getNetlessInfo()
                                                                                  .getId() == Integer.parseInt(item))
                                    {
                                        btnAudio.setOnClickListener(onClickListener);
                                    }
                                    btnAudio.setTag(item);

                                    FrameLayout viewGroup = windowView.findViewById(R.id.fl_plarform_video);
                                    // Each new row gets its own render surface, which goes into
                                    // the row's video frame before video is bound to it.
                                    SurfaceView surfaceView1 = RtcEngine.CreateRendererView(getContext());
                                    viewGroup.addView(surfaceView1);

                                    if (vmNetlessRoom.getNetlessInfo()
                                                     .getId() == Integer.parseInt(item))
                                    {
                                        //自己放最前面
                                        vmNetlessVideo.setupLocalVideo(surfaceView1);
                                        // The local user's row is inserted at index 0. Existing
                                        // rows are never moved, so it stays first no matter when
                                        // other ids arrive.
                                        layout.addView(windowView, 0);
                                    }
                                    else
                                    {
                                        // A remote row is bound to the numeric id of that
                                        // participant and appended after the existing rows.
                                        vmNetlessVideo.setupRemoteVideo(surfaceView1, Integer.parseInt(item));
                                        layout.addView(windowView);
                                    }
                                }
                            }
                        });

        // Each row's pen icon is on only when its id is present in the map and true. For {"1001":
        // true, "1002": false}, row 1001 shows on, row 1002 shows off, and any other row shows
        // off.
        vmNetlessMessage.getWhiteboards()
                        .observe(this, new Observer<Map<String, Boolean>>()
                        {
                            @Override
                            public void onChanged(Map<String, Boolean> map)
                            {
                                LinearLayout layout = view.findViewById(R.id.ll_platform);
                                for (int i = 0; i < layout.getChildCount(); i++)
                                {
                                    View   child  = layout.getChildAt(i);
                                    View   button = child.findViewById(R.id.btn_platform_whiteboard);
                                    String tag    = (String) button.getTag();

                                    boolean isExist  = map.containsKey(tag);
                                    boolean isOnline = isExist ? map.get(tag) : false;

                                    button.setBackgroundResource(isExist ? isOnline ? R.mipmap.room_arena_pen_on : R.mipmap.room_arena_pen_off : R.mipmap.room_arena_pen_off);
                                }
                            }
                        });

        vmNetlessMessage.getVideos()
                        .observe(this, new Observer<Map<String, Boolean>>()
                        {
                            @Override
                            public void onChanged(Map<String, Boolean> map)
                            {
                                LinearLayout layout = view.findViewById(R.id.ll_platform);
                                for (int i = 0; i < layout.getChildCount(); i++)
                                {
                                    View   child  = layout.getChildAt(i);
                                    View   button = child.findViewById(R.id.btn_platform_video);
                                    String tag    = (String) button.getTag();

                                    // A row without a video tag is treated like an absent id and
                                    // gets the off icon.
                                    boolean isExist  = (tag == null) ? false : map.containsKey(tag);
                                    boolean isOnline = isExist ? map.get(tag) : false;

                                    button.setBackgroundResource(isExist ? isOnline ? R.mipmap.room_arena_video_on : R.mipmap.room_arena_video_off : R.mipmap.room_arena_video_off);
                                }
                            }
                        });

        // The audio icons follow the same present-and-true rule as the whiteboard and video icons.
        vmNetlessMessage.getAudios()
                        .observe(this, new Observer<Map<String, Boolean>>()
                        {
                            @Override
                            public void onChanged(Map<String, Boolean> map)
                            {
                                LinearLayout layout = view.findViewById(R.id.ll_platform);
                                for (int i = 0; i < layout.getChildCount(); i++)
                                {
                                    View   child  = layout.getChildAt(i);
                                    View   button = child.findViewById(R.id.btn_platform_audio);
                                    String tag    = (String) button.getTag();

                                    boolean isExist  = map.containsKey(tag);
                                    boolean isOnline = isExist ? map.get(tag) : false;

                                    button.setBackgroundResource(isExist ? isOnline ? R.mipmap.room_arena_audio_on : R.mipmap.room_arena_audio_off : R.mipmap.room_arena_audio_off);
                                }
                            }
                        });
    }
}
