// Stand-in for a block's state: the mod only hands it on to the renderer.
package net.minecraft.world.level.block.state;

public class BlockState {
}
