/*
 * Wraps a ThreadPoolExecutor built once in the constructor from a core size, maximum size and
 * keep-alive time in seconds, and forwards execute, submit and remove to it. Work waits in an
 * unbounded queue, and rejected tasks throw through the AbortPolicy.
 */
package com.zalrerex.sdk.http;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * ThreadPoolExecutor代理类
 */

public class ThreadPoolProxy {
    //线程池核心值
    private int mCorePoolSize;
    //线程池最大值
    private int mMaximumPoolSize;
    //保持时间
    private long mKeepAliveTime;
    //ThreadPoolExecutor
    private ThreadPoolExecutor executor;
    public ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long keepAliveTime){
        mCorePoolSize = corePoolSize;
        mMaximumPoolSize = maximumPoolSize;
        mKeepAliveTime = keepAliveTime;
        initThreadPoolExecutor();
    }

    private void initThreadPoolExecutor() {
        TimeUnit unit = TimeUnit.SECONDS;
        // With no capacity bound this queue never fills, so the executor does not start threads
        // beyond the core size; extra tasks wait here instead.
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        ThreadFactory threadFactory =  Executors.defaultThreadFactory();
        // AbortPolicy makes executeTask and SubmitTask throw RejectedExecutionException when the
        // executor refuses a task, for example after shutdown.
        ThreadPoolExecutor.AbortPolicy handler = new ThreadPoolExecutor.AbortPolicy();

        executor = new ThreadPoolExecutor(mCorePoolSize, mMaximumPoolSize, mKeepAliveTime,
                        unit,workQueue, threadFactory,handler);
    }
    public void executeTask(Runnable runnable){
        executor.execute(runnable);
    }

    /**
     * Tasks are submitted to the one shared executor created in the constructor.
     */
    public Future<?> SubmitTask(Runnable runnable){
        // The returned Future can cancel or await the task, and an exception thrown by the task is
        // kept in the Future rather than reaching the worker thread.
        return executor.submit(runnable);
    }
    /**
     * Removes the task only while it is still queued and not started; a runnable given to
     * SubmitTask sits in the queue wrapped in a FutureTask, so passing that same runnable here
     * does not match it.
     */
    public void removeTask(Runnable runnable){
        executor.remove(runnable);
    }

}
