/*
 * Carries whether the client is modded and a version string annotated with a byte size limit of
 * 1024.
 */
package fr.quariria.np.core.channel.mod;

import fr.quariria.np.core.channel.AbstractChannelData;
import fr.quariria.np.core.channel.ByteSizeLimit;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class ModChannelData extends AbstractChannelData {

    private boolean modded;

    @ByteSizeLimit(1024)
    private String version;

}
