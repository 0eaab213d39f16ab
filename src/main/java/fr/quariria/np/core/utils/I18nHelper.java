/*
 * Holds translation trees per language and resolves dotted keys against them. registerTransactions
 * parses a JSON stream into nested maps and merges it into the tree for its locale; translate and
 * translateMultiline then walk one language's tree segment by segment, while isExistingKey checks
 * every language. Lookups reduce the locale to its language, so translate only finds trees
 * registered under a language-only locale.
 */
package fr.quariria.np.core.utils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.logging.Logger;

import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.ObjectMapper;

public class I18nHelper {
    private static final Logger LOG = Logger.getLogger(I18nHelper.class.getName());
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * getCache copies only the outer map; the per-language trees it hands out are the live ones.
     */
    private static final Map<Locale, Map<String, Object>> CACHE = new HashMap<>();

    public static Map<Locale, Map<String, Object>> getCache() {
        return new HashMap<>(CACHE);
    }

    public static List<String> translateMultiline(String i18n, Locale locale) {
        // Splits the resolved text at each newline, so "a\nb" becomes two lines; List.of makes the
        // result unmodifiable.
        return List.of(translate(i18n, locale).split("\n"));
    }

    public static boolean existingLanguage(Locale specificLocale) {
        // Only the language part counts, so fr_CA checks the fr entry.
        Locale locale = Locale.of(specificLocale.getLanguage());
        return CACHE.containsKey(locale);
    }

    public static String translate(String i18n, Locale specificLocale) {
        Locale locale = Locale.of(specificLocale.getLanguage());
        try {
            // An unknown language is read as an empty map, not stored, so the lookup below then
            // fails as "not found".
            Map<String, Object> translations = CACHE.getOrDefault(locale, Map.of());
            // Key "menu.title" is looked up as get("menu") then get("title"); reaching a string
            // before the last segment makes the next step throw.
            String[] parts = i18n.split("\\.");
            Object current = translations;

            for (String part : parts) {
                if (!(current instanceof Map)) {
                    throw new RuntimeException("Invalid translation path at " + part);
                }

                current = ((Map<?, ?>) current).get(part);
            }

            if (!(current instanceof String)) {
                throw new RuntimeException("Translation not found for key: " + i18n);
            }

            return (String) current;
        } catch (Exception e) {
            LOG.severe("Error during translation: " + e.getMessage());
            LOG.severe("Path: " + i18n);
            // Every failure, a missing key included, is logged and rethrown wrapped, so callers
            // get a RuntimeException rather than a fallback string.
            throw new RuntimeException(e);
        }
    }

    public static boolean isExistingKey(String i18nKey) {
        String[] parts = i18nKey.split("\\.");
        for (var translations : CACHE.values()) {
            Object current = translations;
            for (String part : parts) {
                if (!(current instanceof Map<?, ?> map)) {
                    current = null;
                    break;
                }

                current = map.get(part);
            }

            // True as soon as any language resolves the key to a string; a key that only reaches a
            // subtree does not count.
            if (current instanceof String) {
                return true;
            }
        }

        return false;
    }

    public static void registerTransactions(InputStream is, Locale locale, Consumer<String> errorConsumer) {
        Map<String, Object> source = MAPPER.readValue(is, new TypeReference<>() {});
        Map<String, Object> target = CACHE.computeIfAbsent(locale, k -> new LinkedHashMap<>());
        merge(errorConsumer, source, target);
    }

    /**
     * Recursively merges nested maps; for any other clash the value already in the target is kept
     * and the clash is only reported, so registering the same title twice keeps the first text.
     */
    private static void merge(Consumer<String> errorConsumer, Map<String, Object> source, Map<String, Object> target) {
        source.forEach((key, value) -> {
            if (!target.containsKey(key)) {
                target.put(key, value);
                return;
            }

            Object existing = target.get(key);
            if (existing instanceof Map && (value instanceof Map)) {
                merge(errorConsumer, (Map<String, Object>) value, (Map<String, Object>) existing);
                return;
            }

            if (!existing.getClass().isAssignableFrom(value.getClass())) {
                errorConsumer.accept("Type mismatch for key: " + key + " (" + existing.getClass().getSimpleName() + " vs " + value.getClass().getSimpleName() + ")");
            } else {
                errorConsumer.accept("Duplicate key overwritten ignored: " + key);
            }
        });
    }

}
