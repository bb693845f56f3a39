package com.tradplus.meditaiton.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the tools' work off the caller's thread, one task after another.
 */
public class TPTaskManager {
    private static TPTaskManager instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized TPTaskManager getInstance() {
        if (instance == null) {
            instance = new TPTaskManager();
        }
        return instance;
    }

    public void run_proxy(Runnable task) {
        executor.execute(task);
    }
}
