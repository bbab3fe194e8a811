// Stands in for the analytics event controller, handed in: which events it takes, its executor, its work.
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

public abstract class EventController {

    public abstract boolean accepts(Map eventParams);

    public abstract Executor executor();

    /** Run on the executor for each accepted event. */
    public abstract void handleEvent();

    public static boolean shouldHandle(EventController controller, Map eventParams) {
        return controller.accepts(eventParams);
    }

    public static Executor getExecutor(EventController controller) {
        return controller.executor();
    }
}
