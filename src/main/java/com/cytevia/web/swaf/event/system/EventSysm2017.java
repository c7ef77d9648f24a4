/*
 * Builds an event through the base class's no-argument constructor, then logs it at once.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2017 extends Event {
	public EventSysm2017() {
		super();
		Logger.log(this);
	}
}
