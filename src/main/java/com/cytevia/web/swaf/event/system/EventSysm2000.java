/*
 * Builds an event whose only argument is the expiration date string, and logs it at once.
 */
package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2000 extends Event {
	public EventSysm2000(String szExpirationDate) {
		super(new String[] { szExpirationDate }, null);
		Logger.log(this);
	}
}
