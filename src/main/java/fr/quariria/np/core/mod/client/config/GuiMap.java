/*
 * Runtime marker for config fields whose map gets one GUI subcategory per entry.
 */
package fr.quariria.np.core.mod.client.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GuiMap {
}
