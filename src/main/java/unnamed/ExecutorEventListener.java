/*
 * Passes each event's params to EventController.shouldHandle and, when accepted, runs a
 * DeferredEventTask wrapping this listener on the controller's executor rather than inline.
 */
package unnamed;

import java.util.Map;

public final class ExecutorEventListener implements MapEventListener {
    public final EventController controller;

    public ExecutorEventListener(EventController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(Object eventName, Map eventParams) {
        if (!EventController.shouldHandle(this.controller, eventParams)) {
            return;
        }
        EventController.getExecutor(this.controller).execute(new DeferredEventTask(this));
    }
}
