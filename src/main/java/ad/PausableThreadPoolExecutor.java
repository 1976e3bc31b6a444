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
     * This runs on the worker thread just before the task. While paused, it waits on the manager's
     * condition, checking the flag under the manager's lock. On interrupt, the trace is printed,
     * the interrupt flag is set again and the task still runs.
     */
    @Override
    public void beforeExecute(Thread t, Runnable r) {
        TaskExecutor.getLock(manager).lock();
        try {
            while (TaskExecutor.isPaused(manager)) {
                TaskExecutor.getResumeCondition(manager).await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            t.interrupt();
        } finally {
            TaskExecutor.getLock(manager).unlock();
        }
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
    }
}
