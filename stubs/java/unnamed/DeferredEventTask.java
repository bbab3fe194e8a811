// Stands in for the listener's deferred task: runs its controller's event work on the executor.
package unnamed;

public final class DeferredEventTask implements Runnable {
    public final ExecutorEventListener listener;

    public DeferredEventTask(ExecutorEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.controller.handleEvent();
    }
}
