/*
 * Builds an event whose sole argument is the application name, then logs it.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2005 extends Event {
	public EventSysm2005(String szApplName) {
		super(new String[] { szApplName });
		Logger.log(this);
	}
}
