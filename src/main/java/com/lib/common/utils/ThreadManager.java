/*
 * Sends each task passed to execute to one shared cached thread pool, which reuses idle threads
 * and starts new ones when none are free.
 */
package com.lib.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {

    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
