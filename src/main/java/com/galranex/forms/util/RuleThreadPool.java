/*
 * Holds one shared ExecutorService for rule work, built lazily from static settings. The setters
 * for pool sizes, keep-alive seconds and the meter registry only affect the pool if called before
 * the first getInstance, since the executor is created once and never rebuilt. ThreadPoolExecutor
 * adds threads beyond corePoolSize only when its queue is full, which an unbounded
 * LinkedBlockingQueue never is, so at most corePoolSize threads run.
 */
package com.galranex.forms.util;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Tags;
import io.micrometer.core.instrument.binder.jvm.ExecutorServiceMetrics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RuleThreadPool {

  public static void setCorePoolSize(int corePoolSize) {
    RuleThreadPool.corePoolSize = corePoolSize;
  }

  public static int getCorePoolSize() {
    return corePoolSize;
  }

  public static int getMaxPoolSize() {
    return maxPoolSize;
  }

  public static void setMaxPoolSize(int maxPoolSize) {
    RuleThreadPool.maxPoolSize = maxPoolSize;
  }

  public static long getKeepAliveTime() {
    return keepAliveTime;
  }

  public static void setKeepAliveTime(long keepAliveTime) {
    RuleThreadPool.keepAliveTime = keepAliveTime;
  }

  private static int corePoolSize = 10;
  private static int maxPoolSize = 100;
  private static long keepAliveTime = 60;
  private static MeterRegistry meterRegistry;

  public static void setMetricsRegistry(MeterRegistry mr) {
   meterRegistry = mr;
  }

  private static ExecutorService threadExecutor;

  public static final String METRIC_NAME = "rules.pool";

  public static ExecutorService getInstance() {
    if (threadExecutor == null) {
      // Creation happens under a lock on RuleObserver.class, and the second null check stops two
      // racing first callers from both building a pool.
      synchronized (RuleObserver.class) {
        if (threadExecutor == null) {

          threadExecutor = new ThreadPoolExecutor(getCorePoolSize(), getMaxPoolSize(),
              getKeepAliveTime(), TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
          if (meterRegistry != null) {
            // With a registry set, the executor is replaced by a metered wrapper reporting under
            // rules.pool with no extra tags, and callers receive the wrapper.
            threadExecutor = ExecutorServiceMetrics.monitor(meterRegistry, threadExecutor, METRIC_NAME, Tags.empty());
          }
        }
      }
    }
    return threadExecutor;
  }

}
