/*
 * Builds an event with profile name then resource as arguments, no exception, and logs it on
 * construction.
 */
package com.cytevia.web.swaf.event.security;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSecu2002 extends Event {
	public EventSecu2002(String szProfileName, String szResource) {
		super(new String[] { szProfileName, szResource }, null);
		Logger.log(this);
	}
}
