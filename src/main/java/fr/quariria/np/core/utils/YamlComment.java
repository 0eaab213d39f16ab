package fr.quariria.np.core.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation permettant d'ajouter des commentaires au-dessus
 * des champs lors de la sérialisation au format YAML.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface YamlComment {
    /**
     * Les lignes de commentaire à afficher au-dessus du champ
     *
     * @return un tableau contenant les lignes de commentaire
     */
    String[] value();
}
