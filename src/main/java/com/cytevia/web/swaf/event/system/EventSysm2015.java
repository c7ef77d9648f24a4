/*
 * Builds an event with the name, minimum and maximum as text, and logs it; both Integers must be
 * non-null, since toString is called on them.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2015 extends Event {
	public EventSysm2015(String pm_name, Integer pm_min, Integer pm_max) {
		super(new String[] { pm_name, pm_min.toString(), pm_max.toString() });
		Logger.log(this);
	}
}
