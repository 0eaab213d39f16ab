// Stand-in for the client's world: an empty one, where every position holds air.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel {

    private static final BlockState AIR = new BlockState();

    public BlockState getBlockState(BlockPos pos) {
        return AIR;
    }
}
