/*
 * Writes the value wrapped in double quotes as raw output, bypassing the generator's escaping, so
 * the value must already be valid inside a quoted string.
 */
package fr.quariria.np.core.utils.serializer;

import tools.jackson.core.JacksonException;
import tools.jackson.core.JsonGenerator;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.ValueSerializer;

public class RawStringSerializer extends ValueSerializer<String> {
    @Override
    public void serialize(String value, JsonGenerator gen, SerializationContext ctxt) throws JacksonException {
       gen.writeRawValue("\"" + value + "\"");
    }
}
