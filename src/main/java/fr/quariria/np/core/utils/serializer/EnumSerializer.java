/*
 * Writes any enum as a string of its declared constant name from name(), ignoring any toString
 * override, so renaming a constant changes the output.
 */
package fr.quariria.np.core.utils.serializer;

import tools.jackson.core.JacksonException;
import tools.jackson.core.JsonGenerator;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.ValueSerializer;

public class EnumSerializer extends ValueSerializer<Enum<?>> {

    @Override
    public void serialize(Enum<?> value, JsonGenerator gen, SerializationContext ctxt) throws JacksonException {
        gen.writeString(value.name());
    }
}
