/*
 * Checks that an action fires once per press rather than once per tick while held, by setting the
 * mapping's down state and firing the end-of-tick event, and that findByKeycode follows the key
 * currently bound.
 */
package fr.quariria.np.core.mod.client.key;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class KeybindsRegisterTest {

    @Test
    void actionOncePerPressAndLookupByBoundKey() {
        Identifier category = Identifier.parse("caller:keys");
        List<String> fired = new ArrayList<>();
        KeybindsRegister.KeyHandle menu = KeybindsRegister.register(category, "key.caller.menu", 77, client -> fired.add("menu"));
        KeybindsRegister.KeyHandle map = KeybindsRegister.register(category, "key.caller.map", 78, client -> fired.add("map"));
        KeyMapping menuKey = KeybindsRegister.getKeyBinding(menu);

        // Held across three ticks, the key still fires only once.
        menuKey.setDown(true);
        tick();
        tick();
        tick();
        assertEquals(List.of("menu"), fired);
        // Releasing for a tick and pressing again counts as a new press.
        menuKey.setDown(false);
        tick();
        menuKey.setDown(true);
        tick();
        assertEquals(List.of("menu", "menu"), fired);

        assertEquals(Optional.of(map), KeybindsRegister.findByKeycode(78));
        // After rebinding from 78 to 90, lookup finds the handle by 90 and no longer by 78.
        KeybindsRegister.getKeyBinding(map).setKey(new InputConstants.Key(InputConstants.Type.KEYSYM, 90));
        assertEquals(Optional.of(map), KeybindsRegister.findByKeycode(90));
        assertEquals(Optional.empty(), KeybindsRegister.findByKeycode(78));
    }

    private static void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
    }
}
