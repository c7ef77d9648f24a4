/*
 * Builds an event with the user name and a count as arguments, and logs it immediately.
 */
package com.cytevia.web.swaf.event.security;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSecu2001 extends Event {
	public EventSecu2001(String szUserName, String szCount) {
		super(new String[] { szUserName, szCount }, null);
		Logger.log(this);
	}
}
