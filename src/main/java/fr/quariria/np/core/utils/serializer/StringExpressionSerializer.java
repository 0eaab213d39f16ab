/*
 * Writes an expression as an ordinary string taken from its toYml(), which the generator escapes
 * as usual, unlike RawStringSerializer; the output text depends entirely on each subclass's toYml.
 */
package fr.quariria.np.core.utils.serializer;

import fr.quariria.np.core.utils.AbstractStringExpression;

import tools.jackson.core.JacksonException;
import tools.jackson.core.JsonGenerator;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.ValueSerializer;

public class StringExpressionSerializer extends ValueSerializer<AbstractStringExpression> {

    @Override
    public void serialize(AbstractStringExpression value, JsonGenerator gen, SerializationContext ctxt) throws JacksonException {
        gen.writeString(value.toYml());
    }


}
