package com.cytevia.web.swaf.event.system;

import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.logging.Logger;

public class EventSysm2010 extends Event {
	public EventSysm2010(String szBeanName) {
		// Building this event logs it at once, with the bean name as argument.
		super(new String[] { szBeanName });
		Logger.log(this);
	}
}
