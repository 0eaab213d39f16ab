/*
 * Key-value holder whose public value field GuiMapProvider looks up by name.
 */
package fr.quariria.np.core.mod.client.config;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
public class MapEntryWrapper<K, V> {
    public K key;
    public V value;
}
