/*
 * Describes a channel: its identifier path and the payload class carried on it.
 */
package fr.quariria.np.core.channel;

public interface ChannelType {
    String getPath();
    Class<? extends AbstractChannelData> getaClass();
}
