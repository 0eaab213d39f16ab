// Stand-in for Fabric API's event: listeners in the order they registered; invoker() is how the
// host fires it.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class Event<T> {

    private final List<T> listeners = new CopyOnWriteArrayList<>();

    private final T invoker;

    /**
     * The factory gets the live listener list and gives the one listener that calls them all.
     */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }
}
