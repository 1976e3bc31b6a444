/*
 * Runs background work on one shared, pausable thread pool. Each submission is wrapped in a
 * PriorityTask and queued by priority, and BackgroundTask submissions also get a main-thread
 * handler so their hooks run on the UI thread. pause and resume flip a flag under a lock that
 * PausableThreadPoolExecutor checks before each task, so workers block between tasks until resume
 * signals them.
 */
package ad;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TaskExecutor {

    private final ThreadPoolExecutor executor;

    /**
     * Guarded by lock: pause and resume change it while holding it, and PausableThreadPoolExecutor
     * reads it through isPaused under the same lock.
     */
    private boolean paused;

    private final ReentrantLock lock = new ReentrantLock();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Condition resumeCondition = lock.newCondition();

    private final AtomicLong sequence = new AtomicLong();

    private static volatile TaskExecutor instance;

    private TaskExecutor() {
        // For 4 processors the pool has 5 core and 11 maximum threads, with idle extra threads
        // ending after 30 seconds.
        final int coreNum = Runtime.getRuntime().availableProcessors();
        // PriorityBlockingQueue orders its items by natural ordering, so only comparable tasks can
        // wait in it; every execute overload therefore wraps its command in PriorityTask.
        executor = new PausableThreadPoolExecutor(this, coreNum + 1, 2 * (coreNum + 1) + 1, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread result = new Thread(r);
                // Worker threads are named ya-executor-0, ya-executor-1 and so on.
                result.setName("ya-executor-" + sequence.getAndIncrement());
                return result;
            }
        });
        executor.execute(new PriorityTask());
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public static boolean isPaused(TaskExecutor executor) {
        return executor.paused;
    }

    public static ReentrantLock getLock(TaskExecutor executor) {
        return executor.lock;
    }

    public static Condition getResumeCondition(TaskExecutor executor) {
        return executor.resumeCondition;
    }

    public void execute(int priority, Runnable command) {
        executor.execute(new PriorityTask(priority, command));
    }

    public void execute(int priority, BackgroundTask<?> command) {
        command.setHandler(mainHandler);
        executor.execute(new PriorityTask(priority, command));
    }

    /**
     * Tasks already started keep running; new tasks are still accepted and queued, and each worker
     * blocks in beforeExecute before its next task.
     */
    public void pause() {
        lock.lock();
        try {
            if (!paused) {
                paused = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    /**
     * signalAll wakes every waiting worker, and each rechecks the flag in its loop before running
     * its task.
     */
    public void resume() {
        lock.lock();
        try {
            if (paused) {
                paused = false;
                resumeCondition.signalAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    public void execute(BackgroundTask<?> task) {
        execute(0, task);
    }

    public void execute(Runnable task) {
        execute(0, task);
    }
}
