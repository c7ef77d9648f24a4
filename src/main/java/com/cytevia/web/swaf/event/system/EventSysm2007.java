package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2007 extends Event {
	public EventSysm2007(String szLine) {
		// Logged on construction, with the line as its sole argument.
		super(new String[] { szLine });
		Logger.log(this);
	}
}
