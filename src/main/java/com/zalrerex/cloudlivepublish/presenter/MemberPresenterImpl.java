/*
 * Turns member socket events into listener calls. A total goes to both listeners, while joins and
 * leaves update the members map from BaseMemberPresenter and are reported one member at a time,
 * followed by a snapshot of the whole map. Parsing runs on the calling thread and every listener
 * call is posted with HandlerUtils.runOnUiThread. Listeners are read when a posted task runs, so
 * one that is cleared in between receives nothing.
 */
package com.zalrerex.cloudlivepublish.presenter;

import com.zalrerex.cloudlivepublish.interfaces.IMember;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.bean.MemberInfoBean;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.common.utils.HandlerUtils;

import org.json.JSONObject;

public class MemberPresenterImpl extends BaseMemberPresenter implements IMember.MemberPresenter{
    /**
     * May be null; each use checks for null inside the posted task.
     */
    IMember.MemberListener memberListener;
    IMember.UpdateMemberListener updateListener;

    @Override
    protected final void onMemberTotal(Object[] objects) {
        // Only an Integer first element is reported; an empty array or any other type is ignored.
        if (objects != null && objects.length > 0) {
            if (objects[0] instanceof Integer) {
                final int total = (int) objects[0];
                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (memberListener != null) {
                            memberListener.onMemerTotal(total);
                        }
                        if(updateListener != null){
                            updateListener.onUpdateMemberNum(total);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected final void onMemberJoin2(Object[] objects) {
        if (objects != null && objects.length > 0) {

            UserBean userBean = DataRepository.getUser();

            int length = objects.length;
            for (int i = 0; i < length; i++) {
                // An element without an "args" object is skipped.
                JSONObject obj = ((JSONObject) objects[i]).optJSONObject("args");
                if(obj != null){
                    try{
                        // A missing "member" object throws inside the try, so that element is
                        // skipped and the loop goes on.
                        final MemberInfoBean bean = MemberInfoBean.objectFromData(obj.optJSONObject("member").toString());
                        if (bean == null) continue;
                        fillAvatar(userBean, bean);
                        // Keyed by uid, so a repeated join replaces the earlier entry.
                        members.put(bean.uid, bean);
                        fillAvatar(userBean, bean);
                        HandlerUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (memberListener == null) return;
                                memberListener.onMemberJoin(bean);
                            }
                        });
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Posted once after the loop, even when every element was skipped.
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (updateListener == null) return;
                    updateListener.onUpdateMemberList(snapshotMembers(members));
                }
            });
        }
    }

    public void setMemberListener(IMember.MemberListener memberListener) {
        this.memberListener = memberListener;
    }

    @Override
    public void setUpdateMemberListener(IMember.UpdateMemberListener updateMemberListener) {
        this.updateListener = updateMemberListener;
    }

    @Override
    protected final void onMemberLeave2(Object[] objects) {
        if (objects != null && objects.length > 0) {

            int length = objects.length;
            for (int i = 0; i < length; i++) {
                JSONObject obj = ((JSONObject) objects[i]).optJSONObject("args");
                if(obj != null){
                    try{
                        // The member is removed by uid before the bean is parsed, so a parse
                        // failure still leaves the member removed.
                        String uid = obj.optString("uid"); //离开房间的人的uid
                        members.remove(uid);
                        // Built from the whole args object rather than from a nested "member"
                        // object.
                        final MemberInfoBean bean = MemberInfoBean.objectFromData(obj.toString());
                        HandlerUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (memberListener == null) return;
                                memberListener.onMemberLeave(bean);
                            }
                        });
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (updateListener == null) return;
                    updateListener.onUpdateMemberList(snapshotMembers(members));
                }
            });
        }
    }
}
