// Stand-in for Minecraft's chat text: only the translatable form, by its key.
package net.minecraft.network.chat;

public record Component(String key) {

    public static Component translatable(String key) {
        return new Component(key);
    }
}
