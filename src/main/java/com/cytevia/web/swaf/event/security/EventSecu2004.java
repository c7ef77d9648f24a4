/*
 * Builds an event whose single argument is the given value and logs it at once.
 */
package com.cytevia.web.swaf.event.security;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSecu2004 extends Event {
	public EventSecu2004(String value) {
		super(new String[] { value });
		Logger.log(this);
	}
}
