package com.galranex.forms.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One process-wide executor is built on first use from these static settings; setters called after
 * that do not change it.
 */
public class FormThreadPool {

	/**
	 * Sets the core size of the pool.
	 * 
	 * This method should only used before starting forms.
	 * 
	 * @param size the core size of the pool.
	 */
	public static void setCorePoolSize(int size) {
		FormThreadPool.corePoolSize = size;
	}

	/**
	 * Gets the core size of the pool.
	 * 
	 * @return the core size of the pool
	 */
	public static int getCorePoolSize() {
		return FormThreadPool.corePoolSize;
	}
	/**
	 * Gets the maximum allowed size of the pool.
	 * 
	 * @return the maximum allowed size of the pool
	 */
	public static int getMaxPoolSize() {
		return FormThreadPool.maxPoolSize;
	}

	/**
	 * Sets the maximum allowed size of the pool.
	 * 
	 * This method should only used before starting forms.
	 * 
	 * @param maxPoolSize the maximum allowed size of the pool.
	 */
	public static void setMaxPoolSize(int maxPoolSize) {
		FormThreadPool.maxPoolSize = maxPoolSize;
	}
	
	/**
	 * Gets the time after which a thread that is idle is deleted.
	 * 
	 * @return the time after which a thread that is idle is deleted.
	 */
	public static long getKeepAliveTime() {
		return FormThreadPool.keepAliveTime;
	}

	/**
	 * Sets the time after which a thread that is idle is deleted.
	 * 
	 * This method should only be used before starting forms.
	 * 
	 * @param keepAliveTime the time after which a thread that is idle is deleted.
	 */
	public static void setKeepAliveTime(long keepAliveTime) {
		FormThreadPool.keepAliveTime = keepAliveTime;
	}

	/**
	 * The core size of the pool.
	 */
	private static int corePoolSize = 10;

	/**
	 * The maximum allowed of the pool.
	 */
	private static int maxPoolSize = 100;

	/**
	 * The maximum time which a thread is idle.
	 */
	private static long keepAliveTime = 60L;

	/**
	 * The pool.
	 */
	private static ThreadPoolExecutor threadExecutor = null;

	/**
	 * Gets the instance of the thread pool.
	 * 
	 * @return the instance of the thread pool
	 */
	public static ThreadPoolExecutor getInstance() {
		if (threadExecutor == null) {
			// Checked again under the lock so that racing first callers create only one executor.
			synchronized (RuleObserver.class) {
				if(threadExecutor == null) {							
					// Keep-alive is read in seconds. The constructor throws
					// IllegalArgumentException if the core size is negative, the max size is not
					// positive or is below the core size, or the keep-alive is negative. Tasks
					// beyond the core threads wait in the unbounded queue, because threads above
					// the core size are added only when the queue refuses a task.
					threadExecutor = new ThreadPoolExecutor(
							getCorePoolSize(), 
							getMaxPoolSize(), 
							getKeepAliveTime(), 
							TimeUnit.SECONDS, 
							new LinkedBlockingQueue<Runnable>()
							);
					// Starts one core thread ahead of the first task.
					threadExecutor.prestartCoreThread();
				}
			}
		}
		return threadExecutor;
	}
}
