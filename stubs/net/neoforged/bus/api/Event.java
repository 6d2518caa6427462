// Stand-in for NeoForge 21.5: not the real class.
package net.neoforged.bus.api;

public abstract class Event {
}
