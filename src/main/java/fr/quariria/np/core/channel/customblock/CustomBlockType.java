package fr.quariria.np.core.channel.customblock;

import fr.quariria.np.core.channel.AbstractChannelData;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * The kind of custom block a CustomBlockData entry carries; it has no field yet, so it takes no
 * bytes on the wire.
 */
@Getter
@Setter
@Accessors(chain = true)
public class CustomBlockType extends AbstractChannelData {
}
