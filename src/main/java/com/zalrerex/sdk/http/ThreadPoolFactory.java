/*
 * Hands out two lazily created, process-wide ThreadPoolProxy instances: a general one with 3 core
 * threads and a download one whose core size the caller picks. Both use double-checked locking on
 * the class so each is created once.
 */
package com.zalrerex.sdk.http;

public class ThreadPoolFactory {
    private static ThreadPoolProxy NormalThreadPool;
    private static ThreadPoolProxy DownloadThreadPool;
    private ThreadPoolFactory(){

    }
    public static ThreadPoolProxy getNormalThreadPool(){
        //双重校验锁定
        if (null == NormalThreadPool){
            synchronized(ThreadPoolFactory.class){
                if (null == NormalThreadPool){
                    NormalThreadPool = new ThreadPoolProxy(3, 5, 3);
                }
            }
        }
        return NormalThreadPool;
    }
    /**
     * coreSize is read only on the first call and must be between 0 and 5, since the proxy's
     * maximum is 5 and a larger core makes ThreadPoolExecutor throw IllegalArgumentException.
     */
    public static ThreadPoolProxy getDownloadThreadPool(int coreSize){
        //双重校验锁定
        if (null == DownloadThreadPool){
            synchronized(ThreadPoolFactory.class){
                if (null == DownloadThreadPool){
                    DownloadThreadPool = new ThreadPoolProxy(coreSize, 5, 3);
                }
            }
        }
        return DownloadThreadPool;
    }
}
