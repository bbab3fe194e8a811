// Stands in for the receiver of a target and its value, handed in.
package unnamed;

public interface Receiver {
    void receive(Target target, Source value);
}
