/*
 * Builds an event with name and version as its two arguments, and logs it at once.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2006 extends Event {
	public EventSysm2006(String szName, String szVersion) {
		super(new String[] { szName, szVersion });
		Logger.log(this);
	}
}
