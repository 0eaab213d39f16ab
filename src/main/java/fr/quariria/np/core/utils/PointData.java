/*
 * Holds three int coordinates as channel data, with chained setters and value equality on x, y and
 * z.
 */
package fr.quariria.np.core.utils;

import fr.quariria.np.core.channel.AbstractChannelData;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class PointData extends AbstractChannelData {
    private int x;
    private int y;
    private int z;

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;

        PointData pointData = (PointData) o;

        if (x != pointData.x) return false;
        if (y != pointData.y) return false;
        return z == pointData.z;
    }

    @Override
    public int hashCode() {
        // Hashes with a multiplier of 31: the point (1, 2, 3) gives 1*31+2 = 33, then 33*31+3 =
        // 1026.
        int result = x;
        result = 31 * result + y;
        result = 31 * result + z;
        return result;
    }


}
