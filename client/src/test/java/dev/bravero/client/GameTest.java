/*
 * Drives one shared game through Game.type and reads back what it printed. State such as the blur
 * amount and the NoBounce switch carries from call to call and from test to test.
 */
package dev.bravero.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.bravero.client.config.ModConfig;

import org.junit.jupiter.api.Test;

class GameTest {
    @Test
    void startRegistersTheCommandAndTheKey() {
        assertTrue(Game.type("/motionblur").startsWith("[chat] motionblur: "));
        assertFalse(Game.type("key " + ModConfig.getInstance().getKeybindCode()).contains("nothing is bound"));
    }

    @Test
    void keyFlipsNoBounceOnlyWithAPlayer() {
        ModConfig config = ModConfig.getInstance();
        boolean was = config.isEnabled();
        String key = "key " + config.getKeybindCode();
        // Before join there is no player, so no hotbar message is expected.
        assertFalse(Game.type(key, "frame").contains("[hotbar]"));
        String shown = Game.type("join", key, "frame");
        assertEquals(!was, config.isEnabled());
        // The check compares against the starting value, so it passes whichever way the saved
        // switch began.
        assertTrue(shown.contains("[hotbar] NoBounce " + (was ? "disabled" : "enabled")), shown);
    }

    @Test
    void motionblurStoresInRangeAndRefusesTheRest() {
        assertEquals("[chat] BlurOnly: 40%\n", Game.type("/motionblur 40"));
        assertTrue(Game.type("/motionblur 101").contains("found 101"));
        assertTrue(Game.type("/motionblur abc").contains("'abc'"));
        assertTrue(Game.type("/motionblur").contains(": 40%"));
        assertEquals(40, Cfg.getAmt());
    }
}
