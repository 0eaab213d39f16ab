/*
 * Lists the built-in channels, pairing each identifier path with the AbstractChannelData subclass
 * for its payloads. Lombok's @Getter generates getPath() to satisfy ChannelType, and getaClass()
 * returns the stored class.
 */
package fr.quariria.np.core.channel;

import fr.quariria.np.core.channel.customblock.CustomBlockChannelData;
import fr.quariria.np.core.channel.mod.ModChannelData;

import lombok.Getter;

public enum CoreChannelType implements ChannelType {
    MOD("quariria:mod", ModChannelData.class),
    CUSTOM_BLOCK("quariria:customblock", CustomBlockChannelData.class);

    @Getter
    private final String path;
    private final Class<? extends AbstractChannelData> dataClass;

    CoreChannelType(String path, Class<? extends AbstractChannelData> dataClass) {
        this.path = path;
        this.dataClass = dataClass;
    }

    @Override
    public Class<? extends AbstractChannelData> getaClass() {
        return dataClass;
    }
}
