/*
 * Builds an event whose sole argument is the group, then logs it immediately.
 */
package com.cytevia.web.swaf.event.security;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSecu2003 extends Event {
	public EventSecu2003(String szGroup1) {
		super(new String[] { szGroup1 });
		Logger.log(this);
	}
}
