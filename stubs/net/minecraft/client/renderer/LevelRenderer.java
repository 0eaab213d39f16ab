// Stand-in for the renderer: nothing is drawn; it records and prints what it was asked to redraw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LevelRenderer {

    public final List<String> redraws = new ArrayList<>();

    public void blockChanged(ClientLevel level, BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        record("block " + pos.getX() + " " + pos.getY() + " " + pos.getZ());
    }

    public void setSectionDirtyWithNeighbors(int sectionX, int sectionY, int sectionZ) {
        record("section " + sectionX + " " + sectionY + " " + sectionZ);
    }

    private void record(String redraw) {
        System.out.println("redraw " + redraw);
        redraws.add(redraw);
    }
}
