/*
 * Reports a List field whose element count is over its sizeLimit, whether found when sizing,
 * writing or reading.
 */
package fr.quariria.np.core.channel;

import java.lang.reflect.Field;

public class ListSizeLimitException extends IllegalStateException {
    public ListSizeLimitException(Field field, ListSizeLimit sizeLimit, int listSize) {
        super(field.getName() + " exceeds limit " + sizeLimit.sizeLimit() + " size (" + listSize + ")");
    }
}
