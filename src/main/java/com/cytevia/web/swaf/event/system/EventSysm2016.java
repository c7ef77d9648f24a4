/*
 * Builds an event whose only argument is the given name, then logs it immediately.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2016 extends Event {
	public EventSysm2016(String pm_name) {
		super(new String[] { pm_name });
		Logger.log(this);
	}
}
