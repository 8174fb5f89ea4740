/*
 * Keeps a single process-wide RtcInfo, created on first use and shared by every getInstance caller
 * until release discards it.
 */
package com.zalrerex.sdk.rtc.entity;

public class RtcInfoRepository {
    private static RtcInfoRepository rtcInfoRepository;
    private RtcInfo mRtcInfo;
    private int autoUp;

    /**
     * Creates the instance on the first call, locking only while it is still null.
     */
    public static RtcInfoRepository getInstance() {
        if (rtcInfoRepository == null) {
            synchronized (RtcInfoRepository.class) {
                if (rtcInfoRepository == null) {
                    rtcInfoRepository = new RtcInfoRepository();
                }
            }
        }
        return rtcInfoRepository;
    }

    public RtcInfo getRtcInfo() {
        if (mRtcInfo == null) {
            mRtcInfo = new RtcInfo();
        }
        return mRtcInfo;
    }

    public void setUserApplyStatus(int userApplyStatus) {
        getRtcInfo().userApplyStatus = userApplyStatus;
    }

    /**
     * Reads without creating an RtcInfo, so it returns 0 until a setter has run.
     */
    public int getUserApplyStatus() {
        if (mRtcInfo == null) {
            return 0;
        }
        return mRtcInfo.userApplyStatus;
    }

    public void setAutoUp(int autoUp) {
        getRtcInfo().autoUp = autoUp;
    }

    /**
     * Also clears the static instance, so the next getInstance returns a fresh repository with no
     * RtcInfo.
     */
    public void release() {
        mRtcInfo = null;
        autoUp = 0;
        rtcInfoRepository = null;
    }
}
