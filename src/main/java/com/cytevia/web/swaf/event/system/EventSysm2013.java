/*
 * Builds an event with an empty argument array, then logs it immediately.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2013 extends Event {
	public EventSysm2013() {
		super(new String[0]);
		Logger.log(this);
	}
}
