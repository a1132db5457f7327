/*
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor. The next task
 * starts only after the previous one returns or throws.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {

  public final Executor executor;
  public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
  public Runnable active;

  public SerialExecutor(Executor executor) {
    this.executor = executor;
  }

  public synchronized void scheduleNext() {
    if ((active = queue.poll()) != null) {
      executor.execute(active);
    }
  }

  @Override
  public synchronized void execute(final Runnable command) {
    queue.offer(new Runnable() {
      @Override
      public void run() {
        try {
          command.run();
        } finally {
          // The finally block starts the next queued task even when the command throws; when the
          // queue is empty, active is set back to null.
          scheduleNext();
        }
      }
    });
    // A null active means nothing is running, so this task starts at once; otherwise it waits for
    // the running wrapper's scheduleNext.
    if (active == null) {
      scheduleNext();
    }
  }
}
