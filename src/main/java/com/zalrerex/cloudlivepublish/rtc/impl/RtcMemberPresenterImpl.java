/*
 * Turns raw member events from BaseMemberPresenter into MemberInfoBean objects and delivers them,
 * with the online count, to one MemberListener on the UI thread. Each event element must be a
 * JSONObject that carries an "args" object. Joins read its "member" child, while leaves parse
 * "args" itself. The listener is read when each posted Runnable runs, so events still pending
 * after setMemberListener(null) are dropped.
 */
package com.zalrerex.cloudlivepublish.rtc.impl;

import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.bean.MemberInfoBean;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.cloudlivepublish.presenter.BaseMemberPresenter;
import com.zalrerex.common.utils.HandlerUtils;

import org.json.JSONObject;

/**
 * 房间成员数、用户进入成员、用户离开成员 监听器实现
 */

public class RtcMemberPresenterImpl extends BaseMemberPresenter {
    MemberListener listener;

    @Override
    protected final void onMemberTotal(Object[] args) {
        if(args == null || args.length <= 0) {
            return;
        }
        // args[0] must be an Integer. It is copied into a final local so the posted Runnable can
        // use it.
        final int intValue = (Integer) args[0];
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(listener != null) {
                    listener.onMemerTotal(intValue);
                }
            }
        });
    }

    /**
     * 成员进入
     *
     * @param args
     */
    @Override
    protected final void onMemberJoin2(Object[] args) {

        if(args == null || args.length <= 0) {
            return;
        }
        UserBean user = DataRepository.getUser();
        for(int i = 0; i < args.length; i++) {
            // Elements without an "args" object are skipped. The cast sits outside the try, so an
            // element that is not a JSONObject throws out of the method.
            final JSONObject jobj = ((JSONObject) args[i]).optJSONObject("args");
            if(jobj == null) {
                continue;
            }
            try {
                // A missing "member" key makes optJSONObject return null and toString throw. The
                // catch logs that and the loop moves to the next element.
                final MemberInfoBean bean = MemberInfoBean.objectFromData(jobj.optJSONObject("member").toString());
                if(bean != null) {
                    // Runs on the calling thread, before the bean is posted to the UI thread.
                    fillAvatar(user, bean);
                    HandlerUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(listener == null) {
                                return;
                            }
                            listener.onMemberJoin(bean);
                        }
                    });
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 成员离开
     *
     * @param args
     */
    @Override
    protected final void onMemberLeave2(Object[] args) {
        if(args == null || args.length <= 0) {
            return;
        }

        for(int i = 0; i < args.length; i++) {
            JSONObject object = ((JSONObject) args[i]).optJSONObject("args");
            if(object == null) {
                continue;
            }
            try {
                // Leave events parse the whole "args" object, not a "member" child as joins do.
                final MemberInfoBean bean = MemberInfoBean.objectFromData(object.toString());
                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(listener == null) {
                            return;
                        }
                        listener.onMemberLeave(bean);
                    }
                });
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setMemberListener(MemberListener listener) {
        this.listener = listener;
    }

    /**
     * All three callbacks are posted through HandlerUtils.runOnUiThread.
     */
    public interface MemberListener {

        /**
         * rtc房间成员进入
         *
         * @param bean
         */
        void onMemberJoin(MemberInfoBean bean);

        /**
         * rtc房间成员离开
         *
         * @param bean
         */
        void onMemberLeave(MemberInfoBean bean);

        /**
         * 房间成员在线数变化
         *
         * @param num 在线人数总数
         */
        void onMemerTotal(int num);
    }
}
