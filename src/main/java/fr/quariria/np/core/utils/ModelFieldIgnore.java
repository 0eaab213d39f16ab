/*
 * Field marker annotation with runtime retention, so it can be read through reflection.
 */
package fr.quariria.np.core.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ModelFieldIgnore {
}
