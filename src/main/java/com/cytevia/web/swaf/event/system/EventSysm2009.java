/*
 * Builds an event through the base class's no-argument constructor and logs it immediately.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2009 extends Event {
	public EventSysm2009() {
		super();
		Logger.log(this);
	}
}
