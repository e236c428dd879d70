// Stand-in for the host, Forge: an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class registers its static listeners, an object its instance ones. */
    void register(Object target);

    /** Returns whether a listener canceled the event. */
    boolean post(Event event);
}
