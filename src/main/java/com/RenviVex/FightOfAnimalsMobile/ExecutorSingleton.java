/*
 * A lazily created singleton that holds one shared ExecutorService; the executor starts null, and
 * callers such as SocketClient create it on first use.
 */
package com.RenviVex.FightOfAnimalsMobile;

import java.util.concurrent.ExecutorService;

public final class ExecutorSingleton {
    // 单例对象
    private static volatile ExecutorSingleton instance;
    // 执行线程对象
    ExecutorService executor;

    private ExecutorSingleton() {
    }

    public static ExecutorSingleton getInstance() {
        // Double-checked locking: the volatile field lets the second check see an instance fully
        // built by another thread.
        if (null == instance) {
            synchronized (ExecutorSingleton.class) {
                if (null == instance) {
                    instance = new ExecutorSingleton();
                }
            }
        }
        return instance;
    }

}
