/*
 * Describes one custom block change as an operation, x/y/z coordinates and a type, all settable in
 * chained calls.
 */
package fr.quariria.np.core.channel.customblock;

import fr.quariria.np.core.channel.AbstractChannelData;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class CustomBlockData extends AbstractChannelData {

    private CustomBlockOperation operation;

    private int x;

    private int y;

    private int z;

    private CustomBlockType type = new CustomBlockType();

    @Override
    public boolean equals(Object o) {
        // Equality compares only the coordinates, so an ADD and a REMOVE at the same position are
        // equal and operation and type are ignored.
        if (o == null || getClass() != o.getClass()) return false;
        CustomBlockData that = (CustomBlockData) o;
        return x == that.x && y == that.y && z == that.z;
    }

    @Override
    public int hashCode() {
        int result = x;
        result = 31 * result + y;
        result = 31 * result + z;
        return result;
    }
}
