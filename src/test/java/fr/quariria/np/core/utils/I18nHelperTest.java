/*
 * Loads two JSON sources for French into I18nHelper and checks how they merge, how conflicts are
 * reported through the error callback, and how keys resolve.
 */
package fr.quariria.np.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class I18nHelperTest {

    @Test
    void mergesSourcesAndTranslates() {
        Locale fr = Locale.of("fr");
        List<String> errors = new ArrayList<>();
        // Nested objects become dotted keys, so this source defines menu.title, menu.help and
        // name.
        I18nHelper.registerTransactions(json("{'menu': {'title': 'Menu', 'help': 'Ligne 1\\nLigne 2'}, 'name': 'Nom'}"), fr, errors::add);
        I18nHelper.registerTransactions(json("{'menu': {'quit': 'Quitter', 'title': 'Autre'}, 'name': {'x': 'y'}}"), fr, errors::add);

        // Conflicts keep the first value and are reported: title stays "Menu", and name stays the
        // string "Nom" rather than becoming an object.
        assertEquals(List.of("Duplicate key overwritten ignored: title", "Type mismatch for key: name (String vs LinkedHashMap)"), errors);
        // Canadian French resolves through the translations registered for plain "fr".
        assertEquals("Menu", I18nHelper.translate("menu.title", Locale.CANADA_FRENCH));
        assertEquals("Quitter", I18nHelper.translate("menu.quit", fr));
        // The JSON escape \n becomes a newline in the value, which translateMultiline splits into
        // lines.
        assertEquals(List.of("Ligne 1", "Ligne 2"), I18nHelper.translateMultiline("menu.help", fr));
        assertThrows(RuntimeException.class, () -> I18nHelper.translate("menu.missing", fr));
        // "menu" names a group, not a string, so it fails like a missing key.
        assertThrows(RuntimeException.class, () -> I18nHelper.translate("menu", fr));

        assertTrue(I18nHelper.existingLanguage(Locale.FRANCE));
        // An unknown language makes translate throw and existingLanguage return false.
        assertThrows(RuntimeException.class, () -> I18nHelper.translate("menu.title", Locale.of("qq")));
        assertFalse(I18nHelper.existingLanguage(Locale.of("qq")));
        assertTrue(I18nHelper.isExistingKey("menu.quit"));
        assertFalse(I18nHelper.isExistingKey("name.x"));
        assertEquals("Nom", I18nHelper.getCache().get(fr).get("name"));
    }

    private static ByteArrayInputStream json(String text) {
        // Single quotes are swapped for double quotes so the JSON can be written inside Java
        // strings.
        return new ByteArrayInputStream(text.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }
}
