/*
 * Writes any object as a single object of properties by reflection, walking from its runtime class
 * up through each superclass. At every level the non-static declared fields are written first,
 * then the methods annotated with JsonProperty, so subclass properties come before inherited ones.
 * Fields marked JsonIgnore or ModelFieldIgnore are skipped, and null values are skipped only when
 * the default inclusion is NON_NULL. A SerializeAsFlatMap field spreads its map entries as sibling
 * properties, and YamlComment lines precede a field's output when the generator can write
 * comments.
 */
package fr.quariria.np.core.utils.serializer;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.quariria.np.core.utils.ModelFieldIgnore;
import fr.quariria.np.core.utils.SerializeAsFlatMap;
import fr.quariria.np.core.utils.YamlComment;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Objects;

import tools.jackson.core.JacksonException;
import tools.jackson.core.JsonGenerator;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.ValueSerializer;

public class ModelSerializer extends ValueSerializer<Object> {

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializationContext ctxt) throws JacksonException {
        gen.writeStartObject();

        Class<?> clazz = value.getClass();
        while (clazz != null) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                try {
                    Object fieldValue = field.get(value);
                    // Only NON_NULL filters nulls here; other inclusion settings such as NON_EMPTY
                    // let nulls and empty values through.
                    if ((fieldValue != null || ctxt.getConfig().getDefaultPropertyInclusion().getValueInclusion() != JsonInclude.Include.NON_NULL) && (field.getAnnotationsByType(JsonIgnore.class).length == 0) && (field.getAnnotationsByType(ModelFieldIgnore.class).length == 0)) {
                        SerializeAsFlatMap annotation = field.getAnnotation(SerializeAsFlatMap.class);
                        // A null map under the annotation falls to the else branch and is written
                        // as a null property under the field's own name.
                        if (Objects.nonNull(annotation) && fieldValue != null) {
                            Map<?, ?> map = (Map<?, ?>) fieldValue;

                            for (Map.Entry<?, ?> entry : map.entrySet()) {
                                final String keyStr;
                                Object key = entry.getKey();
                                try {
                                    // getMethod finds only public no-argument methods, inherited
                                    // ones included; a null key fails at key.getClass() and, like
                                    // any other failure, is rethrown as a RuntimeException that
                                    // aborts the whole object.
                                    Method m = key.getClass().getMethod(annotation.keyMethod());
                                    Object result = m.invoke(key);
                                    keyStr = result != null ? result.toString() : "null";
                                } catch (Exception e) {
                                    throw new RuntimeException("Error invoking method '" + annotation.keyMethod() + "' on key: " + key, e);
                                }

                                // The field's comment lines are repeated before every map entry,
                                // not written once per field.
                                addComment(gen, field);
                                gen.writePOJOProperty(keyStr, entry.getValue());
                            }

                        } else {
                            addComment(gen, field);
                            gen.writePOJOProperty(getPropertyName(field), fieldValue);
                        }


                    }
                } catch (IllegalAccessException e) {
                    // An inaccessible field is printed and skipped, and the remaining fields are
                    // still written.
                    e.printStackTrace();
                }
            }
            Method[] methods = clazz.getDeclaredMethods();

            for (Method method : methods) {
                // Methods annotated with JsonProperty are invoked with no arguments and written
                // under the annotation's value, else the method's name. Their exceptions are
                // printed and the property is skipped.
                if (method.getAnnotationsByType(JsonProperty.class).length > 0) {
                    // setAccessible lets private annotated methods be invoked as well.
                    method.setAccessible(true);
                    try {
                        Object methodValue = method.invoke(value);
                        if ((methodValue != null || ctxt.getConfig().getDefaultPropertyInclusion().getValueInclusion() != JsonInclude.Include.NON_NULL) && method.getAnnotationsByType(JsonIgnore.class).length <= 0) {
                            gen.writePOJOProperty(getPropertyName(method), methodValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // Ends after Object, whose superclass is null.
            clazz = clazz.getSuperclass();
        }
        gen.writeEndObject();
    }

    private void addComment(JsonGenerator gen, Field field) {
        // Generators that report no comment support get nothing, so YamlComment has no effect in
        // such formats.
        if (!gen.canWriteComments()) {
            return;
        }
        YamlComment comment = field.getAnnotation(YamlComment.class);
        if (comment == null) {
            return;
        }

        for (String line : comment.value()) {
            gen.writeComment(line);
        }
    }

    /**
     * A non-empty JsonProperty value overrides the Java field or method name.
     */
    private <T extends AnnotatedElement & Member> String getPropertyName(T member) {
        if (member.getAnnotationsByType(JsonProperty.class).length > 0) {
            String name = member.getAnnotationsByType(JsonProperty.class)[0].value();
            if (!name.isEmpty()) return name;
        }
        return member.getName();
    }
}
