/*
 * Builds an event with no arguments and no exception, then logs it.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2001 extends Event {
	public EventSysm2001() {
		super(new String[0], null);
		Logger.log(this);
	}
}
