/*
 * Checks generated dependency glue. TimingSettings must answer every static getter from
 * timing.properties through one shared config object, MobileAdsModule must register a ModuleBase,
 * and each provider must build a new object on each get while sharing what its inputs share.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.Properties;
import org.junit.Test;

public class InjectionGlueTest {

    @Test
    public void timingSettingsAnswerEachSettingFromOneConfigBuiltOnce() throws Exception {
        Properties file = new Properties();
        try (InputStream in = TimingSettings.class.getResourceAsStream("timing.properties")) {
            file.load(in);
        }
        // Two gets of the instance must give the same config object.
        assertSame(TimingSettings.instance.get(), TimingSettings.instance.get());
        int answered = 0;
        for (Method getter : TimingSettings.class.getDeclaredMethods()) {
            // A static getter getAbcDef maps to the key abcdef, and its value as a string must
            // equal the file's entry for that key.
            if (Modifier.isStatic(getter.getModifiers()) && getter.getName().startsWith("get")) {
                String key = getter.getName().substring(3).toLowerCase(Locale.ROOT);
                assertEquals(key, file.getProperty(key), String.valueOf(getter.invoke(null)));
                answered++;
            }
        }
        // Pins the count of static get-prefixed methods at 47, so adding or removing a getter
        // means changing this number.
        assertEquals(47, answered);
    }

    @Test
    public void mobileAdsModuleRegistersItsModule() {
        ModuleRegistry module = MobileAdsModule.getModule();
        assertSame(ModuleBase.class, module.type);
        assertTrue(module.instance instanceof ModuleBase);
    }

    @Test
    public void providersBuildANewObjectOnEachGet() {
        // The flag and string modules answer with fixed values, and the other inputs are null or
        // give null.
        SessionProvider sessions = new SessionProvider(() -> null, new FirstFlagModule() {
            @Override
            public boolean isEnabled() {
                return true;
            }
        }, new SecondFlagModule() {
            @Override
            public boolean isEnabled() {
                return false;
            }
        }, null, null, new StringModule() {
            @Override
            public String getValue() {
                return "value";
            }
        }, () -> null);
        Session first = (Session) sessions.get();
        Session second = (Session) sessions.get();
        assertNotSame(first, second);
        // Each session must get its own options object, while both resource fields must hold the
        // same reference.
        assertNotSame(first.options, second.options);
        assertSame(first.resource, second.resource);
        assertTrue(first.firstFlag);
        assertFalse(first.secondFlag);
        assertEquals("value", first.value);

        // The adapter wraps the session provider, so each holder it gives must carry a newly built
        // session.
        ProviderAdapter holders = new ProviderAdapter(sessions);
        assertNotSame(((SessionHolder) holders.get()).session, ((SessionHolder) holders.get()).session);

        FeedProvider feeds = new FeedProvider(null, () -> null);
        FeedSource feed = (FeedSource) feeds.get();
        assertNotSame(feed, feeds.get());
        // The feed's defaults must be the shared Defaults.SHARED object, not one built per feed.
        assertSame(Defaults.SHARED, feed.defaults);
    }
}
