/*
 * Required on every List field: sizeLimit caps the element count, and byteElementLimit caps each
 * String element's UTF-8 length.
 */
package fr.quariria.np.core.channel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ListSizeLimit {
    int sizeLimit();
    /**
     * With the default of 0, a list of strings can hold only empty strings.
     */
    int byteElementLimit() default 0;
}
