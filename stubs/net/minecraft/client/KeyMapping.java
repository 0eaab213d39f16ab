// Stand-in for Minecraft's key binding. The host calls setDown while the player holds the key and
// setKey when the player binds it to another key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.Identifier;

public class KeyMapping {

    private InputConstants.Key key;

    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.key = new InputConstants.Key(type, keyCode);
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public void setKey(InputConstants.Key key) {
        this.key = key;
    }

    /**
     * A group of keys on the controls screen; each id may be registered once.
     */
    public record Category(Identifier id) {

        private static final Set<Identifier> REGISTERED = ConcurrentHashMap.newKeySet();

        public static Category register(Identifier id) {
            if (!REGISTERED.add(id)) {
                throw new IllegalArgumentException("Key category already registered: " + id);
            }
            return new Category(id);
        }
    }
}
