/*
 * Builds an event with no arguments that wraps the given exception, and logs it immediately.
 */
package com.cytevia.web.swaf.event.security;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSecu2005 extends Event {
	public EventSecu2005(Throwable exception) {
		super(new String[0], exception);
		Logger.log(this);
	}
}
