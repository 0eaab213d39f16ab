// Stand-in for Minecraft's resource identifier (namespace:path), which no registry serves here.
package net.minecraft.resources;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public record Identifier(String namespace, String path) {

    private static final Pattern VALID = Pattern.compile("(?:([a-z0-9_.-]+):)?([a-z0-9_./-]+)");

    /**
     * Reads "namespace:path", or "path" in the minecraft namespace; refuses any other string.
     */
    public static Identifier parse(String id) {
        Matcher matcher = VALID.matcher(id);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Not a valid identifier: " + id);
        }
        return new Identifier(matcher.group(1) == null ? "minecraft" : matcher.group(1), matcher.group(2));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
