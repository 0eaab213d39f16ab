/*
 * Lists the two kinds of change a custom block entry can carry.
 */
package fr.quariria.np.core.channel.customblock;

public enum CustomBlockOperation {
    ADD,
    REMOVE
}
