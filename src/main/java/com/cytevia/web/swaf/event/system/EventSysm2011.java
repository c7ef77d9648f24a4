package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2011 extends Event {
	public EventSysm2011(String szViewId) {
		// Logged on construction, with the view id as its sole argument.
		super(new String[] { szViewId });
		Logger.log(this);
	}
}
