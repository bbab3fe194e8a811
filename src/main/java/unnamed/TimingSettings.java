/*
 * Static access point to a TimingConfig that is built once and shared. Every static getter calls
 * get on the current instance, which asks the DoubleCheck provider. That provider runs
 * TimingFactory on the first request only and then returns the same object, so the first getter
 * call of any kind creates the config and later calls read that same config. The getters add no
 * logic of their own beyond the cast and the delegated call.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class TimingSettings implements Provider {
   /**
    * This field is public, static and not final: replacing it sends every getter to the new
    * object, whose own provider creates a separate config on first use.
    */
   public static TimingSettings instance = new TimingSettings();
   /**
    * DoubleCheck memoizes per provider with double-checked locking, so concurrent first calls
    * still share one config.
    */
   public final Provider provider = DoubleCheck.provider(new TimingFactory());

   /**
    * Numeric settings 01 to 33 are read one at a time with no caching here; each call repeats the
    * get and the cast, which is cheap once the config exists.
    */
   public static long getSetting01() {
      return ((TimingConfig)instance.get()).getSetting01();
   }

   public static long getSetting02() {
      return ((TimingConfig)instance.get()).getSetting02();
   }

   public static long getSetting03() {
      return ((TimingConfig)instance.get()).getSetting03();
   }

   public static long getSetting04() {
      return ((TimingConfig)instance.get()).getSetting04();
   }

   public static long getSetting05() {
      return ((TimingConfig)instance.get()).getSetting05();
   }

   public static long getSetting06() {
      return ((TimingConfig)instance.get()).getSetting06();
   }

   public static long getSetting07() {
      return ((TimingConfig)instance.get()).getSetting07();
   }

   public static long getSetting08() {
      return ((TimingConfig)instance.get()).getSetting08();
   }

   public static long getSetting09() {
      return ((TimingConfig)instance.get()).getSetting09();
   }

   public static long getSetting10() {
      return ((TimingConfig)instance.get()).getSetting10();
   }

   public static long getSetting11() {
      return ((TimingConfig)instance.get()).getSetting11();
   }

   public static long getSetting12() {
      return ((TimingConfig)instance.get()).getSetting12();
   }

   public static long getSetting13() {
      return ((TimingConfig)instance.get()).getSetting13();
   }

   public static long getSetting14() {
      return ((TimingConfig)instance.get()).getSetting14();
   }

   public static long getSetting15() {
      return ((TimingConfig)instance.get()).getSetting15();
   }

   public static long getSetting16() {
      return ((TimingConfig)instance.get()).getSetting16();
   }

   public static long getSetting17() {
      return ((TimingConfig)instance.get()).getSetting17();
   }

   public static long getSetting18() {
      return ((TimingConfig)instance.get()).getSetting18();
   }

   public static long getSetting19() {
      return ((TimingConfig)instance.get()).getSetting19();
   }

   public static long getSetting20() {
      return ((TimingConfig)instance.get()).getSetting20();
   }

   public static long getSetting21() {
      return ((TimingConfig)instance.get()).getSetting21();
   }

   public static long getSetting22() {
      return ((TimingConfig)instance.get()).getSetting22();
   }

   public static long getSetting23() {
      return ((TimingConfig)instance.get()).getSetting23();
   }

   public static long getSetting24() {
      return ((TimingConfig)instance.get()).getSetting24();
   }

   public static long getSetting25() {
      return ((TimingConfig)instance.get()).getSetting25();
   }

   public static long getSetting26() {
      return ((TimingConfig)instance.get()).getSetting26();
   }

   public static long getSetting27() {
      return ((TimingConfig)instance.get()).getSetting27();
   }

   public static long getSetting28() {
      return ((TimingConfig)instance.get()).getSetting28();
   }

   public static long getSetting29() {
      return ((TimingConfig)instance.get()).getSetting29();
   }

   public static long getSetting30() {
      return ((TimingConfig)instance.get()).getSetting30();
   }

   public static long getSetting31() {
      return ((TimingConfig)instance.get()).getSetting31();
   }

   public static long getSetting32() {
      return ((TimingConfig)instance.get()).getSetting32();
   }

   public static long getSetting33() {
      return ((TimingConfig)instance.get()).getSetting33();
   }

   /**
    * The ten text settings follow the same path and return the config's String values unchanged.
    */
   public static String getText01() {
      return ((TimingConfig)instance.get()).getText01();
   }

   public static String getText02() {
      return ((TimingConfig)instance.get()).getText02();
   }

   public static String getText03() {
      return ((TimingConfig)instance.get()).getText03();
   }

   public static String getText04() {
      return ((TimingConfig)instance.get()).getText04();
   }

   public static String getText05() {
      return ((TimingConfig)instance.get()).getText05();
   }

   public static String getText06() {
      return ((TimingConfig)instance.get()).getText06();
   }

   public static String getText07() {
      return ((TimingConfig)instance.get()).getText07();
   }

   public static String getText08() {
      return ((TimingConfig)instance.get()).getText08();
   }

   public static String getText09() {
      return ((TimingConfig)instance.get()).getText09();
   }

   public static String getText10() {
      return ((TimingConfig)instance.get()).getText10();
   }

   /**
    * Numeric settings 34 to 37 come after the texts but work exactly like 01 to 33.
    */
   public static long getSetting34() {
      return ((TimingConfig)instance.get()).getSetting34();
   }

   public static long getSetting35() {
      return ((TimingConfig)instance.get()).getSetting35();
   }

   public static long getSetting36() {
      return ((TimingConfig)instance.get()).getSetting36();
   }

   public static long getSetting37() {
      return ((TimingConfig)instance.get()).getSetting37();
   }

   @Override
   public final Object get() {
      // The cast checks that the provider produced a TimingConfig; any other type fails here with
      // ClassCastException before a getter's own cast is reached.
      return (TimingConfig)this.provider.get();
   }
}
