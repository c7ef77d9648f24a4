package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2007 extends Event {
	public EventSysm2007(String szSessionId) {
		// Logged on construction, with the session id as its sole argument.
		super(new String[] { szSessionId });
		Logger.log(this);
	}
}
