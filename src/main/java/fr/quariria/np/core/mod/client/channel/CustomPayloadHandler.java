/*
 * Adapts Fabric's play payload handler by forwarding each received payload and its context to the
 * manager given at construction.
 */
package fr.quariria.np.core.mod.client.channel;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class CustomPayloadHandler implements ClientPlayNetworking.PlayPayloadHandler<CustomPayloadImpl> {

    private final CustomPayloadManager<?> manager;

    public CustomPayloadHandler(CustomPayloadManager<?> manager) {
        this.manager = manager;
    }

    @Override
    public void receive(CustomPayloadImpl customPayload, ClientPlayNetworking.Context context) {
        manager.receive(customPayload, context);
    }
}
