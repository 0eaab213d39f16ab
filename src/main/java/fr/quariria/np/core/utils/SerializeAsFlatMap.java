package fr.quariria.np.core.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indique que le champ sera sérialisé comme une Map "à plat".
 *
 * @SerializeAsFlatMap(keyMethod = "toString")
 * public Map<T, Integer> eCross = new HashMap<>();
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeAsFlatMap {
    /**
     * Nom de la méthode appelée pour récupérer la clé à exposer.
     * Par défaut, toString().
     */
    String keyMethod() default "toString";
}
