/*
 * Tests TaskExecutor's scheduling on real threads. Tasks that wait for a worker run by priority,
 * pause holds new tasks until resume, and a BackgroundTask does its background step on a worker
 * and its pre and post steps on the main thread. The executor is a shared singleton, so each test
 * releases whatever it blocks or pauses in a finally block. Otherwise later tests would find
 * workers stuck or the executor paused.
 */
package com.zh.pocket.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ad.BackgroundTask;
import ad.TaskExecutor;

import com.zh.pocket.AdTestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {
    private final TaskExecutor executor = TaskExecutor.getInstance();

    @Test
    public void waitingTaskOfHigherPriorityRunsFirst() throws Exception {
        // started waits until all of these are running at once, so the pool must run at least this
        // many together. Once all of them block, any new task has to queue.
        int workers = Runtime.getRuntime().availableProcessors() + 1;
        CountDownLatch started = new CountDownLatch(workers);
        CountDownLatch one = new CountDownLatch(1);
        CountDownLatch rest = new CountDownLatch(1);
        for (int i = 0; i < workers; i++) {
            // Task 0 waits on one and the rest wait on rest, so exactly one worker can be freed.
            CountDownLatch gate = i == 0 ? one : rest;
            executor.execute(() -> {
                started.countDown();
                try {
                    gate.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        try {
            assertTrue(started.await(5, TimeUnit.SECONDS));
            List<String> order = new CopyOnWriteArrayList<>();
            CountDownLatch done = new CountDownLatch(3);
            // These are queued while every worker is blocked, in the order low, high, low2.
            // Priority 5 beats 1, and equal priorities keep the order they were submitted in,
            // which gives high, low, low2.
            executor.execute(1, () -> { order.add("low"); done.countDown(); });
            executor.execute(5, () -> { order.add("high"); done.countDown(); });
            executor.execute(1, () -> { order.add("low2"); done.countDown(); });
            one.countDown(); // one worker frees up and takes the waiting tasks in turn
            assertTrue(done.await(5, TimeUnit.SECONDS));
            assertEquals(List.of("high", "low", "low2"), order);
        } finally {
            // Frees the remaining workers even when an assertion fails.
            rest.countDown();
        }
    }

    @Test
    public void pauseHoldsTasksUntilResume() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        executor.pause();
        try {
            executor.execute(ran::countDown);
            // While paused, the submitted task does not run within 300 ms.
            assertFalse(ran.await(300, TimeUnit.MILLISECONDS));
            // Paused again before the waiting worker wakes: the task stays held.
            TaskExecutor.getLock(executor).lock();
            try {
                executor.resume();
                executor.pause();
            } finally {
                TaskExecutor.getLock(executor).unlock();
            }
            // The task is still held, so a resume that is undone before the worker wakes releases
            // nothing.
            assertFalse(ran.await(300, TimeUnit.MILLISECONDS));
        } finally {
            // Resumed in finally, so a failure cannot leave the shared executor paused.
            executor.resume();
        }
        // After the final resume, the held task runs.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void backgroundTaskRunsPreThenPostOnMainThread() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        List<Thread> threads = new CopyOnWriteArrayList<>();
        CountDownLatch posted = new CountDownLatch(2);
        // execute also takes a BackgroundTask. setHandler wraps the handler it is given in one
        // that counts every message sent.
        executor.execute(new BackgroundTask<String>() {
            @Override
            public void setHandler(Handler handler) {
                // Counts what the task posts, so the main looper runs only after both posts.
                super.setHandler(new Handler(handler.getLooper()) {
                    @Override
                    public boolean sendMessageAtTime(Message message, long uptimeMillis) {
                        posted.countDown();
                        return super.sendMessageAtTime(message, uptimeMillis);
                    }
                });
            }

            @Override
            public void onPreExecute() {
                calls.add("pre");
                threads.add(Thread.currentThread());
            }

            @Override
            public String doInBackground() {
                calls.add("background");
                threads.add(Thread.currentThread());
                return "done";
            }

            @Override
            public void onPostExecute(String value) {
                calls.add("post:" + value);
                threads.add(Thread.currentThread());
            }
        });
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        AdTestEnv.waitFor(() -> calls.contains("post:done"));
        // "pre" comes after "background": the background step runs first on a worker, while
        // onPreExecute is only posted to the main thread and runs when the looper runs, just
        // before onPostExecute.
        assertEquals(List.of("background", "pre", "post:done"), calls);
        Thread main = Looper.getMainLooper().getThread();
        // threads follows the same order as calls: background is off the main thread, pre and post
        // are on it.
        assertFalse(threads.get(0) == main);
        assertSame(main, threads.get(1));
        assertSame(main, threads.get(2));
    }
}
