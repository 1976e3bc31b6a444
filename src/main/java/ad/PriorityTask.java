package ad;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A task that the executor's PriorityBlockingQueue orders: higher priority first, and first come
 * first within one priority. The one built without arguments runs nothing.
 */
public class PriorityTask implements Runnable, Comparable<PriorityTask> {

    private static final AtomicLong counter = new AtomicLong();

    private final int priority;

    /**
     * Taken when the task is built, not when it is queued; the atomic counter keeps it unique
     * across threads.
     */
    private final long sequence = counter.getAndIncrement();

    private final Runnable command;

    public PriorityTask() {
        this(0, null);
    }

    public PriorityTask(int priority, Runnable command) {
        this.priority = priority;
        this.command = command;
    }

    @Override
    public void run() {
        if (command != null) {
            command.run();
        }
    }

    @Override
    public int compareTo(PriorityTask other) {
        if (priority != other.priority) {
            // Swapped operands put higher priority first: priority 5 sorts before 1, and two tasks
            // at 3 go in creation order.
            return Integer.compare(other.priority, priority);
        }
        return Long.compare(sequence, other.sequence);
    }
}
