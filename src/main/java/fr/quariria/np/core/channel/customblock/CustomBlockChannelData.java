/*
 * Holds a batch of custom block entries for one channel message, with the list annotated with a
 * size limit of 1000, plus a refresh flag.
 */
package fr.quariria.np.core.channel.customblock;

import fr.quariria.np.core.channel.AbstractChannelData;
import fr.quariria.np.core.channel.ListSizeLimit;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class CustomBlockChannelData extends AbstractChannelData {

    @ListSizeLimit(sizeLimit = 1000)
    private List<CustomBlockData> customBlockData = new ArrayList<>();

    private boolean refresh;

}
