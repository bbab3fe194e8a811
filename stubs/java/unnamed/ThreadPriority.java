// Stands in for the executor glue's thread priority, handed in.
package unnamed;

public interface ThreadPriority {
}
