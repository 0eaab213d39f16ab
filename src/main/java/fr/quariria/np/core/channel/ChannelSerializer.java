/*
 * Encodes any AbstractChannelData subclass field by field into a big-endian ByteBuffer using
 * reflection, and decodes the bytes back into an existing instance in the same field order.
 * Supported types are int, boolean, float, double (primitive or boxed), enums, String, UUID,
 * nested AbstractChannelData, and Lists of String or AbstractChannelData. computeSize predicts the
 * exact byte count so the caller can allocate the buffer before writing. The size, write and read
 * paths must agree type by type; otherwise the buffer is sized wrong or the decoded layout drifts.
 * Every String and List field needs its limit annotation, which is checked when sizing, writing
 * and reading.
 */
package fr.quariria.np.core.channel;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ChannelSerializer {

    private ChannelSerializer() { }

    /**
     * Keyed by concrete class, this holds its non-static fields already made accessible. Because
     * all three walks share one list, write order and read order match.
     */
    private static final Map<Class<?>, List<Field>> CLASS_FIELDS_CACHE = new ConcurrentHashMap<>();

    public static void serialize(Object dataObject, ByteBuffer byteBuffer) {
        for (Field field : getFields(dataObject)) {
            writeField(dataObject, field, byteBuffer);
        }
    }

    public static void deserialize(Object dataObject, ByteBuffer byteBuffer) {
        for (Field field : getFields(dataObject)) {
            readField(dataObject, field, byteBuffer);
        }
    }
    
    public static int computeSize(Object dataObject) {
        int size = 0;
        for (Field field : getFields(dataObject)) {
            size += getFieldSize(dataObject, field);
        }
        return size;
    }

    /**
     * A class is checked against AbstractChannelData only the first time it is seen. Nested values
     * and list elements therefore also have to extend it.
     */
    private static List<Field> getFields(Object dataObject) {
        Class<?> clazz = dataObject.getClass();
        if (CLASS_FIELDS_CACHE.containsKey(clazz)) {
            return CLASS_FIELDS_CACHE.get(clazz);
        }
        if (!AbstractChannelData.class.isAssignableFrom(clazz)) {
            throw new IllegalStateException(clazz.getName() + " must extend AbstractChannelData");
        }
        List<Field> fields = new ArrayList<>();
        // The subclass's own fields come first, then those of each superclass up to Object. Object
        // adds no instance fields.
        do {
            getClassFields(clazz, fields);
            clazz = clazz.getSuperclass();
        } while (clazz != null);
        // Keyed by dataObject.getClass() because clazz is null once the loop has ended.
        CLASS_FIELDS_CACHE.put(dataObject.getClass(), fields);
        return fields;
    }

    private static void getClassFields(Class<?> clazz, List<Field> fields) {
        for (Field f : clazz.getDeclaredFields()) {
            // Every non-static field is made part of the encoding, including transient and final
            // ones.
            if (!Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
    }

    /**
     * Sizes per type are int 4, boolean 1, float 4, double 8, and enum ordinal 4. A string is a
     * 4-byte length followed by its bytes. A nested object's fields are written inline with no
     * marker. A list is a 4-byte count followed by its elements.
     */
    private static void writeField(Object dataObject, Field field, ByteBuffer byteBuffer) {
        try {
            final Object fieldValue = field.get(dataObject);
            final Class<?> fieldType = field.getType();

            if (fieldType == int.class || fieldType == Integer.class) {
                // A null boxed value fails here, or on the casts below, with NullPointerException,
                // which the catch reports as a null field.
                byteBuffer.putInt((int) fieldValue);
            } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                byteBuffer.put((byte) ((boolean) fieldValue ? 1 : 0));
            } else if (fieldType == float.class || fieldType == Float.class) {
                byteBuffer.putFloat((Float) fieldValue);
            } else if (fieldType == double.class || fieldType == Double.class) {
                byteBuffer.putDouble((Double) fieldValue);
            } else if (Enum.class.isAssignableFrom(fieldType)) {
                // A null enum is written as -1, and readField turns any negative ordinal back into
                // null. Ordinals follow declaration order, so reordering enum constants changes
                // what stored bytes decode to.
                byteBuffer.putInt(fieldValue == null ? -1 : ((Enum<?>) fieldValue).ordinal());
            } else if (fieldType == String.class) {
                // The annotation is required even when the value is null. Its absence fails before
                // the null check.
                final ByteSizeLimit byteSizeLimit = getRequiredLimit(field, ByteSizeLimit.class);
                if (fieldValue != null) {
                    final byte[] stringBytes = ((String) fieldValue).getBytes(StandardCharsets.UTF_8);
                    if (stringBytes.length > byteSizeLimit.value()) {
                        throw new ByteSizeLimitException(field, byteSizeLimit.value(), stringBytes.length, false);
                    }
                }
                writeString(byteBuffer, (String) fieldValue);
            } else if (fieldType == UUID.class) {
                // UUID.toString gives 36 characters, so a UUID takes 4 + 36 = 40 bytes, or 4 bytes
                // when null.
                writeString(byteBuffer, fieldValue == null ? null : fieldValue.toString());
            } else if (AbstractChannelData.class.isAssignableFrom(fieldType)) {
                // Uses the runtime class's fields, while readField instantiates the declared field
                // type. The value has to be exactly the declared class for the two layouts to line
                // up. A null value fails inside getFields with NullPointerException.
                serialize(fieldValue, byteBuffer);
            } else if (List.class.isAssignableFrom(fieldType)) {
                final List<?> list = (List<?>) fieldValue;
                final ListSizeLimit sizeLimit = getRequiredLimit(field, ListSizeLimit.class);
                // Only the element count is checked here. Per-element string limits are enforced
                // by computeListSize when the buffer is sized through
                // AbstractChannelData.serialize.
                if (list.size() > sizeLimit.sizeLimit()) {
                    throw new ListSizeLimitException(field, sizeLimit, list.size());
                }
                writeList(byteBuffer, list);
            } else {
                throw new IllegalStateException("Unsupported type: " + fieldType);
            }
        } catch (NullPointerException exception) {
            throw new IllegalStateException("Field: " + field.getName() + " is null", exception);
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Reads the fields in the same cached order that writeField used. Only a byte equal to 1
     * decodes as true. A field of any other type is left untouched and consumes no bytes.
     */
    private static void readField(Object dataObject, Field field, ByteBuffer byteBuffer) {
        try {
            Class<?> fieldType = field.getType();

            if (fieldType == int.class || fieldType == Integer.class) {
                field.set(dataObject, byteBuffer.getInt());
            } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                field.set(dataObject, byteBuffer.get() == 1);
            } else if (fieldType == float.class || fieldType == Float.class) {
                field.set(dataObject, byteBuffer.getFloat());
            } else if (fieldType == double.class || fieldType == Double.class) {
                field.set(dataObject, byteBuffer.getDouble());
            } else if (Enum.class.isAssignableFrom(fieldType)) {
                final int ordinal = byteBuffer.getInt();
                if (ordinal >= 0) {
                    final Object[] enumConstants = fieldType.getEnumConstants();
                    // An ordinal at or past the number of constants throws
                    // ArrayIndexOutOfBoundsException, which ends up wrapped in RuntimeException.
                    field.set(dataObject, enumConstants[ordinal]);
                } else {
                    field.set(dataObject, null);
                }
            } else if (fieldType == String.class) {
                final ByteSizeLimit byteSizeLimit = getRequiredLimit(field, ByteSizeLimit.class);
                // The length prefix is checked against the annotation before any string bytes are
                // read.
                field.set(dataObject, readString(byteBuffer, field, byteSizeLimit.value(), false));
            } else if (fieldType == UUID.class) {
                // The 36-byte limit matches the UUID text form. A -1 length gives null, which the
                // Optional passes through without parsing.
                field.set(dataObject,
                        Optional.ofNullable(readString(byteBuffer, field, 36, false))
                                .map(UUID::fromString)
                                .orElse(null)
                );
            } else if (AbstractChannelData.class.isAssignableFrom(fieldType)) {
                // The declared field type needs an accessible no-argument constructor. The new
                // instance is decoded first and then assigned to the field.
                AbstractChannelData abstractChannelData = (AbstractChannelData) fieldType.getDeclaredConstructor().newInstance();
                deserialize(abstractChannelData, byteBuffer);
                field.set(dataObject, abstractChannelData);
            } else if (List.class.isAssignableFrom(fieldType)) {
                final int listSize = byteBuffer.getInt();
                final ListSizeLimit sizeLimit = getRequiredLimit(field, ListSizeLimit.class);
                // The count is checked before any element is read. A negative count produces an
                // empty list.
                if (listSize > sizeLimit.sizeLimit()) {
                    throw new ListSizeLimitException(field, sizeLimit, listSize);
                }
                readList(dataObject, field, byteBuffer, listSize, sizeLimit.byteElementLimit());
            }
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Mirrors writeField byte for byte. For example, "abc" costs 4 + 3 = 7 bytes, a null string
     * costs 4, and a boolean costs 1. The same limit checks are applied here, so an oversized
     * value fails before the buffer is allocated.
     */
    private static int getFieldSize(Object dataObject, Field field) {
        try {
            final Object fieldValue = field.get(dataObject);
            final Class<?> fieldType = field.getType();

            if (fieldType == int.class || fieldType == Integer.class) {
                return 4;
            } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                return 1;
            } else if (fieldType == float.class || fieldType == Float.class) {
                return 4;
            } else if (fieldType == double.class || fieldType == Double.class) {
                return 8;
            } else if (Enum.class.isAssignableFrom(fieldType)) {
                return 4;
            } else if (fieldType == String.class) {
                // Returns before the annotation lookup, so a null String field is sized without
                // the annotation check. writeField still requires the annotation.
                if (fieldValue == null) return 4;
                final ByteSizeLimit byteSizeLimit = getRequiredLimit(field, ByteSizeLimit.class);

                final int stringByteSize = ((String) fieldValue).getBytes(StandardCharsets.UTF_8).length;
                if (stringByteSize > byteSizeLimit.value()) {
                    throw new ByteSizeLimitException(field, byteSizeLimit.value(), stringByteSize, false);
                }
                return 4 + stringByteSize;
            } else if (fieldType == UUID.class) {
                if (fieldValue == null) return 4;
                int length = fieldValue.toString().getBytes(StandardCharsets.UTF_8).length;
                if (length > 36) {
                    throw new ByteSizeLimitException(field, 36, length, false);
                }
                return 4 + length;
            } else if (AbstractChannelData.class.isAssignableFrom(fieldType)) {
                // Recurses through computeSize of the nested object. A null nested value throws
                // NullPointerException, which is wrapped in RuntimeException.
                return ((AbstractChannelData) fieldValue).getByteBuffer();
            } else if (List.class.isAssignableFrom(fieldType)) {
                return computeListSize((List<?>) fieldValue, field);
            } else {
                throw new IllegalStateException("Unsupported type: " + fieldType);
            }
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }

    }

    /**
     * The prefix counts UTF-8 bytes, not characters. -1 marks null, while an empty string writes 0
     * with no bytes and reads back as "", not null.
     */
    private static void writeString(ByteBuffer byteBuffer, String string) {
        if (string == null) {
            byteBuffer.putInt(-1);
            return;
        }
        byte[] stringBytes = string.getBytes(StandardCharsets.UTF_8);
        byteBuffer.putInt(stringBytes.length);
        byteBuffer.put(stringBytes);
    }

    private static String readString(ByteBuffer byteBuffer, Field field, int byteLimit, boolean fromList) {
        int stringLength = byteBuffer.getInt();
        // Any negative prefix decodes as null. A positive prefix over the limit throws before the
        // byte array is allocated.
        if (stringLength < 0) return null;
        if (stringLength > byteLimit) {
            throw new ByteSizeLimitException(field, byteLimit, stringLength, fromList);
        }
        byte[] stringBytes = new byte[stringLength];
        byteBuffer.get(stringBytes);
        return new String(stringBytes, StandardCharsets.UTF_8);
    }

    /**
     * Each element's runtime class decides its encoding, and only exactly String or an
     * AbstractChannelData subclass is accepted. A null element throws NullPointerException.
     */
    private static void writeList(ByteBuffer byteBuffer, List<?> list) {
        byteBuffer.putInt(list.size());
        for (Object o : list) {
            if (AbstractChannelData.class.isAssignableFrom(o.getClass())) {
                serialize(o, byteBuffer);
            } else if (String.class.equals(o.getClass())) {
                writeString(byteBuffer, (String) o);
            } else {
                throw new IllegalStateException("Unsupported list element type: " + o.getClass());
            }
        }
    }

    /**
     * The element type comes from the field's generic declaration, such as List<String>. A
     * wildcard or type-variable argument fails the cast to Class. The decoded list is always an
     * ArrayList, so the field's declared type must accept one.
     */
    private static void readList(Object dataObject, Field field, ByteBuffer byteBuffer, int listSize, int byteElementLimit) throws InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        List<Object> list = new ArrayList<>();
        final ParameterizedType listType = (ParameterizedType) field.getGenericType();
        final Class<?> classType = (Class<?>) listType.getActualTypeArguments()[0];

        for (int i = 0; i < listSize; i++) {
            Object element;
            if (String.class == classType) {
                element = readString(byteBuffer, field, byteElementLimit, true);
            } else if (AbstractChannelData.class.isAssignableFrom(classType)) {
                // Element classes need an accessible no-argument constructor.
                element = classType.getDeclaredConstructor().newInstance();
                deserialize(element, byteBuffer);
            } else {
                throw new IllegalStateException("Unsupported element type: " + classType);
            }
            list.add(element);
        }
        field.set(dataObject, list);
    }

    /**
     * Example: ["ab", "c"] costs 4 + (4 + 2) + (4 + 1) = 15 bytes. Since byteElementLimit defaults
     * to 0, any non-empty string element throws unless the annotation sets a limit. A null list
     * throws NullPointerException, which is wrapped by the caller.
     */
    private static int computeListSize(List<?> list, Field field) {
        int size = 4; // Length size of the list
        final ListSizeLimit sizeLimit = getRequiredLimit(field, ListSizeLimit.class);
        if (list.size() > sizeLimit.sizeLimit()) {
            throw new ListSizeLimitException(field, sizeLimit, list.size());
        }

        for (Object o : list) {
            if (AbstractChannelData.class.isAssignableFrom(o.getClass())) {
                size += ((AbstractChannelData) o).getByteBuffer();
            } else if (String.class.equals(o.getClass())) {
                final int byteElementLimit = sizeLimit.byteElementLimit();
                final int stringByteSize = ((String) o).getBytes(StandardCharsets.UTF_8).length;
                if (stringByteSize > byteElementLimit) {
                    throw new ByteSizeLimitException(field, byteElementLimit, stringByteSize, true);
                }
                size += 4 + stringByteSize;
            } else {
                throw new IllegalStateException("Unsupported list element type: " + o.getClass());
            }
        }
        return size;
    }

    /**
     * Fails with an IllegalStateException naming the declaring class, the field and the missing
     * annotation. Write and read call it for every String and List field.
     */
    private static <T extends Annotation> T getRequiredLimit(Field field, Class<T> annotationClass) {
        T limit = field.getAnnotation(annotationClass);
        if (limit == null) {
            throw new IllegalStateException(
                    "Field " + field.getDeclaringClass().getSimpleName() + "." + field.getName() +
                            " requires @" + annotationClass.getName()
            );
        }
        return limit;
    }
}
