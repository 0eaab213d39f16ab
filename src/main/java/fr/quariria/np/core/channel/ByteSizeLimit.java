/*
 * Required on every String field, giving the largest UTF-8 byte length allowed when encoding or
 * decoding it.
 */
package fr.quariria.np.core.channel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ByteSizeLimit {
    int value();
}
