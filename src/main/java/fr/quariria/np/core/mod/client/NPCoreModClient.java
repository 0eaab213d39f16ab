/*
 * Client entry point called by Fabric, which runs ModHandshake.init and then
 * CustomBlockDispatch.init.
 */
package fr.quariria.np.core.mod.client;

import fr.quariria.np.core.mod.client.customblock.CustomBlockDispatch;
import fr.quariria.np.core.mod.client.mod.ModHandshake;

import net.fabricmc.api.ClientModInitializer;

public class NPCoreModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ModHandshake.init();
        CustomBlockDispatch.init();
    }

}
