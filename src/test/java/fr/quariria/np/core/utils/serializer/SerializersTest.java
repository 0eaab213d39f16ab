/*
 * Checks the JSON and YAML written for AbstractEntityModel subclasses and the output of
 * EnumSerializer, RawStringSerializer and AbstractStringExpression.
 */
package fr.quariria.np.core.utils.serializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.quariria.np.core.utils.AbstractEntityModel;
import fr.quariria.np.core.utils.AbstractStringExpression;
import fr.quariria.np.core.utils.ModelFieldIgnore;
import fr.quariria.np.core.utils.YamlComment;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;

import tools.jackson.databind.annotation.JsonSerialize;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.dataformat.yaml.YAMLMapper;

class SerializersTest {

    /**
     * Its members show which are written: name is renamed, cache and secret are dropped, owner is
     * null, and the annotated methods kind and area become properties.
     */
    static class Building extends AbstractEntityModel {
        static final String TABLE = "buildings";
        @JsonProperty("display_name") String name = "Forge";
        @YamlComment({"Level of the building", "from 1"}) int level = 2;
        @ModelFieldIgnore String cache = "cached";
        @JsonIgnore String secret = "secret";
        String owner;
        @JsonProperty String floor = "ground";

        @JsonProperty("kind")
        String kind() {
            return "forge";
        }

        @JsonProperty
        int area() {
            return 40;
        }

        @Override
        public Path getFilePath() {
            return Path.of("forge.yml");
        }
    }

    enum Shade {
        DARK;

        @Override
        public String toString() {
            return "dark shade";
        }
    }

    static class Expression extends AbstractStringExpression {
        @Override
        public String toYml() {
            return "x + 1";
        }
    }

    static class Holder {
        /**
         * EnumSerializer writes the constant's name, DARK, not its toString "dark shade".
         */
        @JsonSerialize(using = EnumSerializer.class) public Shade shade = Shade.DARK;
        /**
         * The Java literal holds a backslash then n; the expected JSON has them unescaped, where a
         * plain string would be written as line\\n.
         */
        @JsonSerialize(using = RawStringSerializer.class) public String raw = "line\\n";
        /**
         * Written as the plain string from toYml, "x + 1".
         */
        public Expression expression = new Expression();
    }

    @Test
    void modelToJsonAndYaml() {
        AbstractEntityModel building = new Building().setId("b1").setCustomData(Map.of("color", "red"));

        // The id set above does not appear, while customData's entry is written as a top-level
        // "color" after the other properties.
        assertEquals("{\"display_name\":\"Forge\",\"level\":2,\"owner\":null,\"floor\":\"ground\",\"kind\":\"forge\",\"area\":40,\"color\":\"red\"}",
                new JsonMapper().writeValueAsString(building));
        // With NON_NULL inclusion the null owner is left out and the other properties remain.
        assertEquals("{\"display_name\":\"Forge\",\"level\":2,\"floor\":\"ground\",\"kind\":\"forge\",\"area\":40,\"color\":\"red\"}",
                JsonMapper.builder().changeDefaultPropertyInclusion(inclusion -> inclusion.withValueInclusion(JsonInclude.Include.NON_NULL))
                        .build().writeValueAsString(building));
        String yaml = new YAMLMapper().writeValueAsString(building);
        // Each @YamlComment line is written as its own # line just before the key.
        assertTrue(yaml.contains("\n#Level of the building\n#from 1\nlevel: 2\n"), yaml);
    }

    @Test
    void enumRawStringAndExpressionSerializers() {
        // The expected output lists the properties alphabetically, not in declaration order.
        assertEquals("{\"expression\":\"x + 1\",\"raw\":\"line\\n\",\"shade\":\"DARK\"}",
                new JsonMapper().writeValueAsString(new Holder()));
    }
}
