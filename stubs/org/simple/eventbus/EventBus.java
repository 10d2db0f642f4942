// Stand-in for org.simple:androideventbus (not served): post(event, tag) calls, on the same thread,
// each registered @Subscriber method with that tag whose parameter takes the event.
package org.simple.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

	private static final EventBus DEFAULT = new EventBus();
	private final List<Object> subscribers = new ArrayList<>();

	public static EventBus getDefault() {
		return DEFAULT;
	}

	public void register(Object subscriber) {
		subscribers.add(subscriber);
	}

	public void unregister(Object subscriber) {
		subscribers.remove(subscriber);
	}

	public void post(Object event, String tag) {
		for (Object subscriber : subscribers) {
			for (Method method : subscriber.getClass().getMethods()) {
				Subscriber subscribed = method.getAnnotation(Subscriber.class);
				if (subscribed != null && subscribed.tag().equals(tag) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(subscriber, event);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
