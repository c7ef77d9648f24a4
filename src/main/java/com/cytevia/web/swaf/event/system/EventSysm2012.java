/*
 * Builds an event with no arguments that wraps the given exception, and logs it on construction.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2012 extends Event {
	public EventSysm2012(Throwable oException) {
		super(new String[0], oException);
		Logger.log(this);
	}
}
