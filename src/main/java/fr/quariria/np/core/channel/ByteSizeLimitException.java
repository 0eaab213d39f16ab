/*
 * Reports a string whose UTF-8 byte length is over its limit, using a separate message form when
 * the string is a list element.
 */
package fr.quariria.np.core.channel;

import java.lang.reflect.Field;

public class ByteSizeLimitException extends IllegalStateException {
    public ByteSizeLimitException(Field field, int byteLimit, int byteSize, boolean fromList) {
        super(fromList
                ? "Element in " + field.getName() + " exceeds limit " + byteLimit + " bytes (" + byteSize + ")"
                : field.getName() + " exceeds limit " + byteLimit + " bytes (" + byteSize + ")");
    }
}
