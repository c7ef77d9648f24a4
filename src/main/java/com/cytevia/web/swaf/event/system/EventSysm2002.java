/*
 * Builds an event carrying the driver vendor and the causing exception, and logs it on
 * construction.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2002 extends Event {
	public EventSysm2002(String in_szDriverVendor, Throwable exception) {
		super(new String[] { in_szDriverVendor }, exception);
		Logger.log(this);
	}
}
