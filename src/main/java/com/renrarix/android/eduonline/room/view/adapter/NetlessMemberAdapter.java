/*
 * Builds the rows of a room member list from three inputs: a full account list, a set of online
 * ids and a map of hand-up states, each replaced through its own setter. Each of those setters
 * reruns refresh, which keeps only the accounts whose online status matches the adapter's online
 * flag, turns them into Member rows, sorts them with MemberComparator and notifies the list.
 * getView then binds the avatar, the name and a hand-up icon for each row. When the teacher flag
 * is set, a click on the icon passes that row's Member to the registered listener.
 */
package com.renrarix.android.eduonline.room.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.databinding.RoomItemNetlessMemberBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import library.androidbase.app.CustomOnClickListener;

public class NetlessMemberAdapter extends BaseAdapter {

    /**
     * Picks which accounts are shown: true keeps accounts whose id is in onlineMembers, false
     * keeps the rest. Changing it does not rebuild the rows until the next setTotalMembers,
     * setOnlineMembers or setHandups call runs refresh.
     */
    private boolean online;
    /**
     * Read only in getView, where true attaches a click handler to each hand-up icon.
     */
    private boolean teacher;
    /**
     * Filtered and sorted rows produced by refresh; getCount, getItem and getView read only this
     * list.
     */
    private List<Member> members = new ArrayList<>();

    private List<Account> totalMembers = new ArrayList<>();
    /**
     * Keyed by the account's agora id written as a decimal string, which is why lookups use "" +
     * getAgoraId().
     */
    private Set<String> onlineMembers = new HashSet<>();
    /**
     * Hand-up state per id string. getView treats 0 as off, 2 as the platform icon and any other
     * value as the raised-hand icon.
     */
    private Map<String, Integer> handups = new HashMap<>();

    private CustomOnClickListener<Member> customOnClickListener;

    public void setCustomOnClickListener(CustomOnClickListener<Member> customOnClickListener) {
        this.customOnClickListener = customOnClickListener;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setTeacher(boolean teacher) {
        this.teacher = teacher;
    }

    public void setTotalMembers(List<Account> totalMembers) {
        this.totalMembers = totalMembers;
        refresh();
    }

    public void setOnlineMembers(Set<String> onlineMembers) {
        this.onlineMembers = onlineMembers;
        refresh();
    }

    public void setHandups(Map<String, Integer> handups) {
        this.handups = handups;
        refresh();
    }

    /**
     * Walks totalMembers once and keeps an account when its presence in onlineMembers equals the
     * online flag. For example, with onlineMembers {"5"} and accounts 5 and 7, online true yields
     * only row 5 and online false yields only row 7.
     */
    private void refresh(){
        ArrayList<Member> list = new ArrayList<>();
        for(Account account : totalMembers){
            if(this.online && this.onlineMembers.contains("" + account.getAgoraId())){
                this.addMember(account, list);
            }else if(!this.online && !this.onlineMembers.contains("" + account.getAgoraId())){
                this.addMember(account, list);
            }
        }
        this.members = list;

        // Sorting before notifyDataSetChanged makes the positions given to getView follow the
        // sorted order.
        Collections.sort(this.members, new MemberComparator());
        this.notifyDataSetChanged();
    }

    private void addMember(Account account, List<Member> list){
        Member member = new Member();
        member.setId(account.getAgoraId() + "");
        member.setAvatar(account.getAvatar());
        member.setName(account.getName());
        member.setType(account.getType());
        // Offline rows always get handup 0, so they sort by type and id only and show the off
        // icon.
        member.setHandup(this.online ? this.getHandup(account.getAgoraId() + "") : 0);
        list.add(member);
    }

    /**
     * Returns 0 for an id absent from handups; otherwise the stored value is unboxed to int.
     */
    public int getHandup(String id){
        if(!this.handups.containsKey(id)){
            return 0;
        }
        return this.handups.get(id);
    }

    @Override
    public int getCount() {
        return this.members.size();
    }

    @Override
    public Object getItem(int position) {
        return this.members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever refresh reorders the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View itemView;
        // A new row is inflated through data binding without being attached to the parent; a
        // recycled convertView is reused as is.
        if (convertView == null) {
            RoomItemNetlessMemberBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.room_item_netless_member, parent, false);
            itemView = binding.getRoot();
        } else {
            DataBindingUtil.getBinding(convertView);
            itemView = convertView;
        }

        final Member member = this.members.get(position);

        AppCompatImageView ivAvatar = itemView.findViewById(R.id.iv_avatar);
        // The avatar path is appended to a fixed base string and passed through ServerSetting.url.
        // Glide centre-crops the image, rounds the corners with the size20 dimension as radius and
        // shows app_avatar until the load completes.
        String url = ServerSetting.url("http://cdn.example/" + member.getAvatar());
        int radius = parent.getContext().getResources().getDimensionPixelSize(R.dimen.size20);
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        RequestOptions mRequestOptions = new RequestOptions().transforms(new CenterCrop(), roundedCorners).placeholder(R.mipmap.app_avatar);
        Glide.with(ivAvatar.getContext()).load(url).apply(mRequestOptions).into(ivAvatar);

        AppCompatTextView tvName = itemView.findViewById(R.id.tv_name);
        tvName.setText(member.getName());

        AppCompatImageView btnHandups = itemView.findViewById(R.id.btn_handups);
        // INVISIBLE keeps the icon's space in the row. The icon is hidden for type "t" members and
        // for every row when online is false.
        btnHandups.setVisibility(!"t".equals(member.getType()) && this.online ? View.VISIBLE : View.INVISIBLE);
        if (member.getHandup() == 0) {
            btnHandups.setBackgroundResource(R.mipmap.room_handup_off);
        } else if (member.getHandup() == 2) {
            btnHandups.setBackgroundResource(R.mipmap.room_platform_on);
        } else {
            btnHandups.setBackgroundResource(R.mipmap.room_handup_on);
        }
        // The handler captures the Member of this bind, so a click reports the row as it was last
        // bound.
        if (this.teacher) {
            btnHandups.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customOnClickListener != null) {
                        customOnClickListener.onClick(member);
                    }
                }
            });
        }

        return itemView;
    }

    /**
     * Row model filled by addMember. id holds the agora id as a decimal string, which
     * MemberComparator parses back to an int.
     */
    public static class Member {
        private String id;
        private String name;
        private String avatar;
        private String type;
        private int handup;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getHandup() {
            return handup;
        }

        public void setHandup(int handup) {
            this.handup = handup;
        }
    }

    /**
     * Orders type "t" members before the others, then higher handup first, then smaller numeric
     * id. For example, non-"t" members 3 (handup 0), 9 (handup 2) and 4 (handup 0) sort as 9, 3,
     * 4.
     */
    public class MemberComparator implements Comparator<Member> {

        @Override
        public int compare(Member o1, Member o2) {
            // Two members of type "t" are ordered by handup and id, and equal ids give 0.
            if ("t".equals(o1.getType()) && !"t".equals(o2.getType())) {
                return -1;
            }
            if ("t".equals(o2.getType()) && !"t".equals(o1.getType())) {
                return 1;
            }
            if (o1.getHandup() > o2.getHandup()) {
                return -1;
            }
            if (o1.getHandup() < o2.getHandup()) {
                return 1;
            }
            // Ids compare as integers, so "10" sorts after "9"; parseInt throws
            // NumberFormatException for an id that is not numeric.
            if (Integer.parseInt(o1.getId()) < Integer.parseInt(o2.getId())) {
                return -1;
            }
            if (Integer.parseInt(o1.getId()) == Integer.parseInt(o2.getId())) {
                return 0;
            }
            return 1;
        }
    }
}
