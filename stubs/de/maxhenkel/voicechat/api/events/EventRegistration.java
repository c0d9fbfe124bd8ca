// stand-in for Simple Voice Chat's EventRegistration
package de.maxhenkel.voicechat.api.events;

import java.util.*;
import java.util.function.Consumer;

public class EventRegistration {

    private final Map<Class<?>, List<Consumer<Object>>> listeners = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> void registerEvent(Class<T> eventClass, Consumer<T> onEvent) {
        listeners.computeIfAbsent(eventClass, c -> new ArrayList<>()).add((Consumer<Object>) onEvent);
    }

    public void fire(Object event) {
        listeners.getOrDefault(event.getClass(), List.of()).forEach(listener -> listener.accept(event));
    }
}
