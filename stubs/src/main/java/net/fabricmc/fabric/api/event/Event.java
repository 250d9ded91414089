// Stand-in for Fabric API's event: the listeners, which the game calls in turn.
package net.fabricmc.fabric.api.event;

import java.util.*;

/**
 * Fabric uses invoker().
 */
public final class Event<T> {
    public final List<T> listeners = new ArrayList<>();

    public void register(T listener) { listeners.add(listener); }
}
