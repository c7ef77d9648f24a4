/*
 * Builds an event carrying the vendor exception name plus the throwable itself, and logs it as
 * soon as it is built.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2003 extends Event {
	public EventSysm2003(String in_szVendorExceptionName, Throwable exception) {
		super(new String[] { in_szVendorExceptionName }, exception);
		Logger.log(this);
	}
}
