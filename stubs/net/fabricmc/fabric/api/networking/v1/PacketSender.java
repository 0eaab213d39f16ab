// Stand-in for Fabric API's packet sender, handed to JOIN listeners; the mod calls none of its
// members.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
