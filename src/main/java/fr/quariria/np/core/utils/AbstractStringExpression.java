package fr.quariria.np.core.utils;

import com.fasterxml.jackson.annotation.JsonSerializeAs;

import fr.quariria.np.core.utils.serializer.StringExpressionSerializer;

import tools.jackson.databind.annotation.JsonSerialize;

/**
 * Serialization goes through the custom serializer, which writes the toYml output.
 */
@JsonSerialize(using = StringExpressionSerializer.class)
@JsonSerializeAs
public abstract class AbstractStringExpression {
    public abstract String toYml();
}
