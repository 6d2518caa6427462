// Stand-in for NeoForge 21.5: not the real class.
package net.neoforged.fml.event;

/** Marks the events that go to a mod's own bus; every other event goes to NeoForge.EVENT_BUS. */
public interface IModBusEvent {
}
