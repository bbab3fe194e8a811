/*
 * Each getModule call registers a new, empty anonymous ModuleBase under the ModuleBase class key.
 */
package unnamed;

public abstract class MobileAdsModule {

    public static ModuleRegistry getModule() {
        return ModuleRegistry.register(new ModuleBase() {
        }, ModuleBase.class);
    }

}
