package ad;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Workers check the manager's pause flag before each task and block until resume().
 */
public class PausableThreadPoolExecutor extends ThreadPoolExecutor {

    public final TaskExecutor manager;

    public PausableThreadPoolExecutor(TaskExecutor executorManager, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        manager = executorManager;
    }

    /**
     * This runs on the worker thread just before the task. If paused, it waits on the manager's
     * condition. On interrupt, the trace is printed and the task still runs.
     */
    @Override
    public void beforeExecute(Thread t, Runnable r) {
        if (TaskExecutor.isPaused(manager)) {
            TaskExecutor.getLock(manager).lock();
            try {
                TaskExecutor.getResumeCondition(manager).await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                TaskExecutor.getLock(manager).unlock();
            }
        }
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
    }
}
