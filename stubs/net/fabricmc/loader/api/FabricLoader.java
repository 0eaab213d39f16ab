// Stand-in for Fabric Loader: it reads the fabric.mod.json files on the classpath, with Jackson,
// for each mod's version and entrypoints. The game folder is the system property fabric.gameDir,
// else the working folder.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import tools.jackson.databind.JsonNode;
import tools.jackson.databind.ObjectMapper;

public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Map<String, JsonNode> mods = new HashMap<>();

    private FabricLoader() {
        ObjectMapper mapper = new ObjectMapper();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    JsonNode mod = mapper.readTree(in);
                    // Here a later file with the same id replaces the earlier; Fabric Loader
                    // refuses duplicate mods.
                    mods.put(mod.get("id").asString(), mod);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id)).map(mod -> {
            String version = mod.get("version").asString();
            // container, then its metadata, then its version
            return () -> () -> () -> version;
        });
    }

    /**
     * Creates the classes that the mods list under this entrypoint key, in the host's part.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonNode mod : mods.values()) {
            for (JsonNode className : mod.path("entrypoints").path(key)) {
                try {
                    entrypoints.add(type.cast(Class.forName(className.asString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + className, e);
                }
            }
        }
        return entrypoints;
    }

    public Path getConfigDir() {
        // With no fabric.gameDir this is the relative path config; Fabric Loader's folder is
        // absolute.
        return Path.of(System.getProperty("fabric.gameDir", "")).resolve("config");
    }
}
