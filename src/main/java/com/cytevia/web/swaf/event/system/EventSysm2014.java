/*
 * Builds an event whose only argument is the given name, and logs it at once.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2014 extends Event {
	public EventSysm2014(String pm_name) {
		super(new String[] { pm_name });
		Logger.log(this);
	}
}
