// Stands in for a component registration: one instance offered under one type.
package unnamed;

public final class ModuleRegistry {
    public final Object instance;
    public final Class<?> type;

    private ModuleRegistry(Object instance, Class<?> type) {
        this.instance = instance;
        this.type = type;
    }

    public static <T> ModuleRegistry register(T instance, Class<T> type) {
        return new ModuleRegistry(instance, type);
    }
}
