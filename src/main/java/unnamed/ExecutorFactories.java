/*
 * Holds the process-wide ExecutorFactory, which starts as a default factory that builds fixed-size
 * thread pools whose idle threads time out.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorFactories{

    public static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();
    /**
     * Volatile, so a factory set by one thread is seen by getFactory callers on other threads.
     */
    public static volatile ExecutorFactory factory = defaultFactory;

    public static ExecutorFactory getFactory(){
        return factory;
    }

    public static class DefaultExecutorFactory implements ExecutorFactory{

        public DefaultExecutorFactory(){

        }

        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority priority){
            // Gives a single-thread pool, so tasks run one at a time in the order they were
            // submitted.
            return createPool(1, threadFactory, priority);
        }

        public ExecutorService createPool(int coreSize, ThreadFactory threadFactory, ThreadPriority priority){
            ThreadPoolExecutor executor = new ThreadPoolExecutor(coreSize, coreSize, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), threadFactory);
            // Core threads also stop after 60 idle seconds, so an idle pool holds no threads; the
            // unbounded queue makes extra tasks wait instead of being rejected, and the wrapper
            // hides the pool's setters.
            executor.allowCoreThreadTimeOut(true);
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
