/*
 * Tests for small callback adapters: each must hand its arguments to the right target. The
 * executor factory must run tasks one at a time in order, the listener must queue only accepted
 * events, and the Firebase skipper must log one fixed line.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.junit.Test;

public class CallbackGlueTest {

    @Test
    public void adUnitGoesWithTheTaskTimestampToTheService() throws Exception {
        List<Object> calls = new ArrayList<>();
        // The client's sink records both arguments, so the test can compare them with the task's
        // own timestamp.
        MeasurementClient client = new MeasurementClient((adUnitId, timestamp) -> calls.addAll(Arrays.asList(adUnitId, timestamp)));
        AdUnitExposureStarter task = new AdUnitExposureStarter(client, "unit");
        task.startExposure();
        assertEquals(Arrays.asList("unit", task.timestamp), calls);
        // A client built with a null sink makes startExposure throw NullPointerException.
        assertThrows(NullPointerException.class, new AdUnitExposureStarter(new MeasurementClient(null), "unit")::startExposure);
    }

    /**
     * copy returns a new, empty builder, so the test can tell whether components were registered
     * on the copy or on the original.
     */
    private static final class Builder implements SourceBuilder {
        final Map<String, SourceComponent> parts = new HashMap<>();

        @Override
        public SourceBuilder copy() {
            return new Builder();
        }

        @Override
        public void register(String name, SourceComponent component) {
            parts.put(name, component);
        }
    }

    @Test
    public void consumersDeliverToTheirTargetAndRegisterOnACopy() {
        ResultSource source = new ResultSource() {
            @Override
            public Object getPrimaryValue() {
                return "first";
            }

            @Override
            public Object getSecondaryValue() {
                return "second";
            }
        };
        List<Object> delivered = new ArrayList<>();
        // The target must get the source's two values through info, followed by the two strings
        // given to the consumer.
        new ResultConsumer(source, "primary", "secondary").accept((ResultTarget) (info, primary, secondary) ->
                delivered.addAll(Arrays.asList(info.primary, info.secondary, primary, secondary)));
        assertEquals(Arrays.asList("first", "second", "primary", "secondary"), delivered);

        Target target = new Target() {};
        Source value = new Source() {};
        List<Object> received = new ArrayList<>();
        new ValueConsumer(target, value).accept((Receiver) (to, what) -> received.addAll(Arrays.asList(to, what)));
        assertEquals(Arrays.asList(target, value), received);

        Builder builder = new Builder();
        SourceComponent component = new SourceComponent() {};
        // createSource must register the component under "main" on a copy and leave the original
        // builder empty.
        Builder made = (Builder) new SourceFactoryAdapter(builder, "main").createSource(component);
        assertNotSame(builder, made);
        assertTrue(builder.parts.isEmpty());
        assertSame(component, made.parts.get("main"));
    }

    @Test
    public void defaultFactoryRunsTasksOneAtATimeInOrder() throws Exception {
        // Each task records its index only if it is the only one running, else -1, so any overlap
        // or reordering breaks the expected list 0 to 19.
        ExecutorService executor = ExecutorFactories.getFactory().newExecutor(Executors.defaultThreadFactory(), null);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger();
        for (int i = 0; i < 20; i++) {
            int task = i;
            executor.execute(() -> {
                order.add(running.incrementAndGet() == 1 ? task : -1);
                Thread.yield();
                running.decrementAndGet();
            });
        }
        executor.shutdown();
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
        assertEquals(IntStream.range(0, 20).boxed().collect(Collectors.toList()), order);
    }

    @Test
    public void listenerHandsAcceptedEventsToTheControllersExecutor() {
        List<Runnable> queued = new ArrayList<>();
        ExecutorEventListener listener = new ExecutorEventListener(new EventController() {
            @Override
            public boolean accepts(Map eventParams) {
                return eventParams.containsKey("name");
            }

            @Override
            public Executor executor() {
                // The executor only collects tasks, so the test can inspect what would run without
                // running it.
                return queued::add;
            }

            @Override
            public void handleEvent() {
            }
        });
        // Params without "name" are rejected, and nothing is queued.
        listener.onEvent("dropped", Collections.emptyMap());
        assertTrue(queued.isEmpty());
        listener.onEvent("taken", Collections.singletonMap("name", "_ae"));
        assertSame(listener, ((DeferredEventTask) queued.get(0)).listener);
    }

    @Test
    public void firebaseEventSkipperWritesItsLine() {
        List<String> lines = new ArrayList<>();
        java.util.logging.Logger log = java.util.logging.Logger.getLogger("FirebaseCrashlytics");
        // add returns true, so the filter returns false: each record is captured and not
        // published.
        log.setFilter(record -> !lines.add(record.getMessage()));
        try {
            new FirebaseEventSkipper().logSkippedEvent("_ae", null);
        } finally {
            // Removes the filter even if logging throws, so later tests log normally.
            log.setFilter(null);
        }
        assertEquals(Collections.singletonList("Skipping logging Crashlytics event to Firebase, no Firebase Analytics"), lines);
    }
}
