/*
 * Registers key mappings with callbacks and runs each callback once per key press. register
 * creates or reuses the category, registers the mapping, stores a handle and, on first use,
 * installs a single end-of-tick hook that polls every stored handle. findByKeycode searches the
 * same handles by their current binding.
 */
package fr.quariria.np.core.mod.client.key;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class KeybindsRegister {

    private static final Map<String, KeyMapping.Category> CATEGORIES = new HashMap<>();
    private static final List<KeyHandle> HANDLES = new CopyOnWriteArrayList<>();
    private static boolean tickHookInstalled = false;

    public static KeyHandle register(Identifier categoryId, String translationKey, int defaultKey,
                                     Consumer<Minecraft> action) {
        // Categories are cached by the string form of their id, so each category is registered
        // only once however many keys use it.
        KeyMapping.Category category = CATEGORIES.computeIfAbsent(
                categoryId.toString(),
                k -> KeyMapping.Category.register(categoryId)
        );

        KeyMapping keyBinding = KeyMappingHelper.registerKeyMapping(
                new KeyMapping(translationKey, InputConstants.Type.KEYSYM, defaultKey, category)
        );

        KeyHandle handle = new KeyHandle(keyBinding, action);
        HANDLES.add(handle);

        installTickHookIfNeeded();

        return handle;
    }

    public static KeyMapping getKeyBinding(KeyHandle handle) {
        return handle.keyBinding;
    }

    public static Optional<KeyHandle> findByKeycode(int key) {
        // Compares against the key currently bound, not the default one, and returns the
        // earliest-registered match.
        return HANDLES.stream()
                .filter(handle -> KeyMappingHelper.getBoundKeyOf(handle.keyBinding).getValue() == key)
                .findFirst();
    }

    private static void installTickHookIfNeeded() {
        // The guard keeps the tick listener single; without it each register call would add
        // another listener and fire actions several times per press.
        if (tickHookInstalled) return;
        tickHookInstalled = true;

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            for (KeyHandle handle : HANDLES) {
                // Edge detection: the action runs on the first tick a key is seen down, and
                // wasDown stays true until a tick sees it released, so holding a key does not
                // repeat it.
                if (!handle.wasDown && handle.keyBinding.isDown()) {
                    handle.wasDown = true;
                    handle.action.accept(client);
                } else if (handle.wasDown && !handle.keyBinding.isDown()) {
                    handle.wasDown = false;
                }
            }
        });
    }

    public static final class KeyHandle {
        private final KeyMapping keyBinding;
        private final Consumer<Minecraft> action;
        private boolean wasDown = false;

        private KeyHandle(KeyMapping keyBinding, Consumer<Minecraft> action) {
            this.keyBinding = keyBinding;
            this.action = action;
        }
    }
}
