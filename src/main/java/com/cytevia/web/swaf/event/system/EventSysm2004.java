/*
 * Builds an event with the name then the version as arguments, and logs it immediately.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2004 extends Event {
	public EventSysm2004(String pm_name, String pm_version) {
		super(new String[] { pm_name, pm_version });
		Logger.log(this);
	}
}
