// Stand-in for Minecraft's input constants: the kind of a key and a key with its code.
package com.mojang.blaze3d.platform;

public class InputConstants {

    public enum Type {
        KEYSYM
    }

    public record Key(Type type, int value) {

        public int getValue() {
            return value;
        }
    }
}
