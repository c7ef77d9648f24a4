/*
 * Reports the current application id, module name, session id and user login name by reading
 * global SWAF state, and a zone value. Each lookup returns null rather than failing when the
 * session or application status is absent. The zone is the exception: it is always "0".
 */
package com.cytevia.web.swaf.event;

import com.cytevia.sas.event.EventAttributeFinder;
import com.cytevia.sas.util.ApplicationStatus;
import com.cytevia.web.swaf.AbstractSession;
import com.cytevia.web.swaf.SWAF;

public class EventAttributeFinderImpl implements EventAttributeFinder {

	/* (non-Javadoc)
	 * @see com.cytevia.sas.event.EventAttributeFinder#getActiveApplicationId()
	 */
	public String getActiveApplicationId() {
		// Returns null while the application status is missing or still NOT_INITIALIZED, so calls
		// made during start-up get no application id.
		if (ApplicationStatus.getCurrentStatus() == null || ApplicationStatus.getCurrentStatus().getStatus() == ApplicationStatus.NOT_INITIALIZED)
			return null;
		else
			return SWAF.getApplicationId();
	}

	/* (non-Javadoc)
	 * @see com.cytevia.sas.event.EventAttributeFinder#getActiveModuleId()
	 */
	public String getActiveModuleId() {
		AbstractSession oSession = SWAF.getSession();
		return (oSession != null)?oSession.getModuleNavigator().getActiveModule().getName():null;
	}

	/* (non-Javadoc)
	 * @see com.cytevia.sas.event.EventAttributeFinder#getActiveSessionId()
	 */
	public String getActiveSessionId() {
		AbstractSession oSession = SWAF.getSession();
		return (oSession != null)?oSession.getSessionId():null;
	}

	/* (non-Javadoc)
	 * @see com.cytevia.sas.event.EventAttributeFinder#getActiveUserName()
	 */
	public String getActiveUserName() {
		AbstractSession oSession = SWAF.getSession();
		// A session that exists but is unauthenticated, or has no operator, also yields null.
		return (oSession != null && oSession.isAuthenticated() && oSession.getOperator() != null)?oSession.getOperator().getLoginName():null;
	}

	/* (non-Javadoc)
	 * @see com.cytevia.sas.event.EventAttributeFinder#getActiveUserZone()
	 */
	public String getActiveUserZone() {
		SWAF.getSession();
		// Yields "0" for every caller, whatever the session holds.
		return "0";
	}

}
