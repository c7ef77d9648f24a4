/*
 * Builds an event carrying the user name, with no exception, and logs it at once.
 */
package com.cytevia.web.swaf.event.security;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSecu2000 extends Event {
	public EventSecu2000(String szUserName) {
		super(new String[] { szUserName }, null);
		Logger.log(this);
	}
}
