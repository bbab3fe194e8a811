/*
 * Exercises generated lite messages. A message built from a builder must keep its values after the
 * builder changes, clearing the item must affect only later builds, and each message must answer
 * dispatch codes 1 to 7 of dynamicMethod with a fixed kind of result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

public class SettingsTest {

    @Test
    public void builderSetsFieldsAndCopiesOnWriteAfterBuild() {
        // Dispatch code 4 makes a new instance, so this config is a different object from the
        // default.
        Config config = (Config) Config.getDefaultInstance().dynamicMethod(4, null, null);
        SettingsBuilder builder = Settings.newBuilder().setValue(7);
        Settings built = (Settings) builder.build();
        // Writes after build must not reach the built message, which still reads 7 and the default
        // config.
        builder.setConfig(config).setValue(9);
        assertEquals(7, built.getValue());
        assertSame(Config.getDefaultInstance(), built.getConfig());
        Settings rebuilt = (Settings) builder.build();
        assertEquals(9, rebuilt.getValue());
        assertSame(config, rebuilt.getConfig());
        assertEquals(0, Settings.getDefaultInstance().getValue());
    }

    @Test
    public void messageBuilderSetsAndClearsItsItem() {
        MessageBuilder builder = new MessageBuilder(null).setItem(() -> new Item() { });
        Message withItem = (Message) builder.build();
        builder.clearItem();
        assertTrue(withItem.hasItem());
        assertFalse(((Message) builder.build()).hasItem());
    }

    @Test
    public void messagesAnswerTheDispatchCodes() {
        for (GeneratedMessageLite message
                : Arrays.asList(Settings.getDefaultInstance(), ProtoConfig.getDefaultInstance())) {
            // The expected results: 1 gives byte 1, 2 and 7 give null, 3 an object array, 4 a new
            // instance of the same class, 5 a MessageBase, and 6 the message itself.
            assertEquals((byte) 1, message.dynamicMethod(1, null, null));
            assertNull(message.dynamicMethod(2, null, null));
            assertEquals("", ((Object[]) message.dynamicMethod(3, null, null))[1]);
            Object created = message.dynamicMethod(4, null, null);
            assertSame(message.getClass(), created.getClass());
            assertNotSame(message, created);
            assertTrue(message.dynamicMethod(5, null, null) instanceof MessageBase);
            assertSame(message, message.dynamicMethod(6, null, null));
            assertNull(message.dynamicMethod(7, null, null));
        }
    }
}
