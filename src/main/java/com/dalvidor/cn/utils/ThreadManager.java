/*
 * Gives one shared pool whose size is twice the CPU core count plus one; for example, 4 cores give
 * 9 threads. The ThreadPoolExecutor behind it is created on the first execute call. Tasks beyond
 * the thread count wait in an unbounded FIFO queue, and cancel can take back only tasks still
 * waiting there.
 */
package com.dalvidor.cn.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类
 **/

public class ThreadManager {
    private static ThreadPool instance = null;

    /**
     * 返回线程池
     *
     * @return
     */
    public static ThreadPool getInstance() {
        // The null check is repeated inside the lock, so two threads racing here cannot both build
        // a pool.
        if (instance == null) {
            //加锁，保证只创建一个实例
            synchronized (ThreadPool.class) {
                if (instance == null) {
                    //获取CPU的核数
                    int cpuNum = Runtime.getRuntime().availableProcessors();
                    int threadNum = cpuNum * 2 + 1;
                    // Core and maximum sizes are equal, so the pool never grows past threadNum.
                    // The 1-second keep-alive affects only threads above the core size, so idle
                    // core threads stay alive.
                    instance = new ThreadPool(threadNum, threadNum, 1);
                }
            }
        }

        return instance;
    }
    public static class ThreadPool {
        private ThreadPoolExecutor executor;
        // 核心线程数
        private int corePoolSize;
        // 最大线程数
        private int maximumPoolSize;
        // 空闲线程存活时长
        private long keepAliveTime;

        public ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * 往线程池中添加任务
         *
         * @param runnable
         */
        public synchronized void execute(Runnable runnable) {
            // execute is synchronized, so the executor is built only once even when first calls
            // race.
            if (executor == null) {
                //创建线程池，各个参数含义如下：
                executor = new ThreadPoolExecutor(
                        corePoolSize,         // 核心线程数
                        maximumPoolSize,      // 最大线程数
                        keepAliveTime,        // 空闲线程存活时长
                        TimeUnit.SECONDS,     // 存活时长的单位，这里表示是秒
                        new LinkedBlockingQueue<Runnable>(), // 线程等待队列，是一种按照FIFO排序元素的队列
                        Executors.defaultThreadFactory(),    // 线程工厂
                        new ThreadPoolExecutor.AbortPolicy()   // 无法加入线程池或者阻塞队列时的处理动作：拒绝任务并抛出异常
                );
            }

            if (executor != null)
                executor.execute(runnable);
        }

        /**
         * 从线程池中移除该任务（仅对尚在等待队列中的任务有效）
         *
         * @param runnable
         */
        public synchronized void cancel(Runnable runnable) {
            if (executor != null) {
                // The queue holds the submitted Runnable object itself, so passing the same object
                // removes it; a task that is already running is not affected.
                executor.getQueue().remove(runnable);
            }
        }
    }
}
