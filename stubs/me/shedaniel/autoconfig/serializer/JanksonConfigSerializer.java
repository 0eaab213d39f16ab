// Stand-in for AutoConfig's Jankson serializer: reads <config dir>/<name>.json5 with Jankson, and
// when there is no such file writes the defaults there and gives them.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.api.SyntaxError;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.api.FabricLoader;

public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {

    private final Jankson jankson = Jankson.builder().build();

    private final Path path;

    private final Class<T> configClass;

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this.path = FabricLoader.getInstance().getConfigDir().resolve(definition.name() + ".json5");
        this.configClass = configClass;
    }

    @Override
    public T deserialize() {
        try {
            if (Files.exists(path)) {
                return jankson.fromJson(jankson.load(path.toFile()), configClass);
            }
            T defaults = configClass.getDeclaredConstructor().newInstance();
            Files.createDirectories(path.getParent());
            Files.writeString(path, jankson.toJson(defaults).toJson(true, true));
            return defaults;
        } catch (IOException | SyntaxError | ReflectiveOperationException e) {
            // Failures here come out as an unchecked IllegalStateException, whereas AutoConfig's
            // own serializer reports them as its checked SerializationException.
            throw new IllegalStateException("Cannot load config " + path, e);
        }
    }
}
