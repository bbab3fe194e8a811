// Stands in for protobuf-lite's builder base: it edits a mutable instance, copied on write after build().
package unnamed;

public abstract class MessageBase {

    protected GeneratedMessageLite instance;
    private boolean built;

    protected MessageBase(GeneratedMessageLite defaultInstance) {
        instance = defaultInstance.newMutableInstance();
    }

    protected final void ensureMutable() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public GeneratedMessageLite build() {
        built = true;
        return instance;
    }
}
