// Stand-in for org.simple:androideventbus, see EventBus.
package org.simple.eventbus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscriber {

	String tag();
}
