/*
 * Base for models written as JSON through a custom serializer, with the id and file path kept out
 * of the output and free-form extra entries written alongside the fields.
 */
package fr.quariria.np.core.utils;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.quariria.np.core.utils.serializer.ModelSerializer;

import java.nio.file.Path;
import java.util.Map;

import lombok.Getter;

import tools.jackson.databind.annotation.JsonSerialize;

@Getter
@JsonSerialize(using = ModelSerializer.class)
public abstract class AbstractEntityModel {
    @JsonIgnore
    protected String id;

    /**
     * Setters return this so calls can be chained.
     */
    public AbstractEntityModel setId(String id) {
        this.id = id;
        return this;
    }

    @JsonIgnore
    public abstract Path getFilePath();

    // additional entries serialized flat next to the declared fields
    @SerializeAsFlatMap
    private Map<String, ?> customData;

    public AbstractEntityModel setCustomData(Map<String, ?> customData) {
        this.customData = customData;
        return this;
    }
}
