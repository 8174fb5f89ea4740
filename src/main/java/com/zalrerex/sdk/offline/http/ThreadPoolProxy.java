package com.zalrerex.sdk.offline.http;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 
 * 线程池的安全管理类
 * 
 */
public class ThreadPoolProxy {

	private ThreadPoolExecutor executor;
	private int mCorePoolSize;
	private int mMaximumPoolSize;
	private long mKeepAliveTime;
	private TimeUnit unit;
	public ThreadPoolProxy(int corePoolSize,int maximumPoolSize,long keepAliveTime,TimeUnit unit){
		this.mCorePoolSize = corePoolSize;
		this.mMaximumPoolSize = maximumPoolSize;
		this.mKeepAliveTime = keepAliveTime;
		this.unit = unit;
		initThreadPoolExecutor();
	}
	private void initThreadPoolExecutor(){
		int corePoolSize = mCorePoolSize;//核心池大小(即指同时执行的任务个数)
		int maximumPoolSize = mMaximumPoolSize;//最大的线程池个数
		long keepAliveTime = mKeepAliveTime;//保持时间
		TimeUnit unit = this.unit;//保持时间的单位
		
		// Because the queue is unbounded, AbortPolicy rejects tasks only after shutdown, not when
		// the pool is busy.
		BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();//无界阻塞任务队列
		
		ThreadFactory threadFactory = Executors.defaultThreadFactory();//创建线程的工厂
		RejectedExecutionHandler handler = new ThreadPoolExecutor.AbortPolicy();//当出现队列已满, 并且超过最大线程池的个数的时候, 采取的策略,  抛出异常
		
		executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, 
				workQueue, threadFactory, handler);
	}
	
	/**
	 * 执行任务
	 * @param runnable
	 */
	public void executeTask(Runnable runnable){
		executor.execute(runnable);
	}
	
	public Future<?> SubmitTask(Runnable runnable){
		return executor.submit(runnable);
	}
	
	/**
	 * 删除任务
	 * @param runnable
	 */
	public void removeTask(Runnable runnable){
		// Only tasks still waiting in the queue are removed; a running task keeps going. A task
		// wrapped by SubmitTask cannot be removed by its original runnable.
		executor.remove(runnable);
	}
	
}
