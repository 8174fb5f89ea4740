package com.zalrerex.sdk.offline.http;

import java.util.concurrent.TimeUnit;

/**
 * 线程池工厂, 用来生产ThreadPoolProxy
 */
public class ThreadPoolFactory {
	private static ThreadPoolProxy NormalThreadPool;
	private static ThreadPoolProxy DownloadThreadPool;

	private ThreadPoolFactory(){}
	
	public static ThreadPoolProxy getNormalThreadPool(){
		if(NormalThreadPool == null){
			synchronized (ThreadPoolFactory.class) {
				if(NormalThreadPool == null){
					int corePoolSize = 3;
					int maximumPoolSize = 5;
					long keepAliveTime = 60;
					TimeUnit unit = TimeUnit.SECONDS;
					
					NormalThreadPool = new ThreadPoolProxy(corePoolSize, maximumPoolSize, keepAliveTime, unit);
				}
			}
		}
		
		return NormalThreadPool;
	}
	
	public static ThreadPoolProxy getDownloadThreadPool(int downloadThreadum){
		if(DownloadThreadPool == null){
			synchronized (ThreadPoolFactory.class) {
				if(DownloadThreadPool == null){
					// The thread count only matters on the first call. Later arguments are ignored
					// once the pool exists.
					int corePoolSize = downloadThreadum;
					// With an unbounded queue the pool never grows past corePoolSize, so
					// maximumPoolSize 5 has no effect.
					int maximumPoolSize = 5;
					long keepAliveTime = 60;
					TimeUnit unit = TimeUnit.SECONDS;
					
					DownloadThreadPool = new ThreadPoolProxy(corePoolSize, maximumPoolSize, keepAliveTime, unit);
				}
			}
		}
		
		return DownloadThreadPool;
	}
}
