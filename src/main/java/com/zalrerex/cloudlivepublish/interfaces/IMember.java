package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.cloudlivepublish.model.bean.MemberInfoBean;

import java.util.List;

/**
 * The members in the room.
 */
public interface IMember {

    interface MemberPresenter {
        void getMemberList(GetMemberListCallback callback);

        void setUpdateMemberListener(UpdateMemberListener listener);

        void destroy();
    }

    interface GetMemberListCallback {
        void success(List<MemberInfoBean> members);

        void fail(String err);
    }

    interface UpdateMemberListener {
        void onUpdateMemberList(List<MemberInfoBean> members);

        void onUpdateMemberNum(int totalNumOfMembers);
    }

    /** One member at a time: joined, left, and the room total. */
    interface MemberListener {
        void onMemberJoin(MemberInfoBean member);

        void onMemberLeave(MemberInfoBean member);

        void onMemerTotal(int total);
    }
}
