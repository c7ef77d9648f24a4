/*
 * A JSF phase listener that checks the application status and the SWAF session before the render
 * and invoke-application phases, and forces navigation on a license error, a missing or
 * unauthenticated session, or the system exception view.
 */
package com.cytevia.web.swaf;

import com.cytevia.sas.util.ApplicationStatus;
import com.cytevia.web.swaf.event.system.EventSysm2011;

import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

public class ApplicationPhaseListener implements PhaseListener {


	
	public ApplicationPhaseListener() {

	}

	public PhaseId getPhaseId () {
		return PhaseId.ANY_PHASE;
	}

	public void beforePhase (PhaseEvent e){

		if (e.getPhaseId() == PhaseId.RENDER_RESPONSE) {
			
			// On a license error, any session is logged out and the response is sent to the
			// invalid-license outcome, skipping the view checks below.
			if (ApplicationStatus.getCurrentStatus().getStatus() == ApplicationStatus.LICENSE_ERROR) {
				
				if (SWAF.getSession() != null)
					SWAF.getSession().logout();
			
				forceNavigation (SWAF.INVALID_LICENSE, e.getFacesContext()); 
				return;
			}

			String viewId = (e.getFacesContext().getViewRoot() != null) 
				? e.getFacesContext().getViewRoot().getViewId()
				: null;

			// Check if we are in the login phase or in the change password phase
			boolean isLoginPhase = (viewId == null)
				|| (viewId.equals("/SWAF/jsp/login.jsp"));			
			boolean isChangePasswordPhase = (viewId == null)
				|| (viewId.equals("/SWAF/jsp/change_password.jsp"));			
			
			// A null view id counts as both the login and the change-password phase, so it never
			// reaches the session-expired branch.
			if (isLoginPhase || isChangePasswordPhase) {
				
				if (isLoginPhase && SWAF.getSession() != null 
						&& SWAF.getSession().isAuthenticated())
					// If for whatever reason a session is present when performing a login action
					SWAF.getSession().logout();
				
			}	
			else if ((SWAF.getSession() != null && ! SWAF.getSession().isAuthenticated())
					|| SWAF.getSession() == null) {
			
				// EVENT: Application Session Expired
				new EventSysm2011(viewId);
			
				// Any other view reached without an authenticated session is treated as expired.
				forceNavigation ("sessionExpired", e.getFacesContext());
				return;
			}
						
		}
		else if (e.getPhaseId() == PhaseId.INVOKE_APPLICATION) {

			String viewId = (e.getFacesContext().getViewRoot() != null) 
				? e.getFacesContext().getViewRoot().getViewId()
				: null;

			// Reaching the system exception view ends the session and navigates to the reConnect
			// outcome.
			if (viewId != null && viewId.equals("/SWAF/jsp/sys_exception.jsp")) {
			
				if (SWAF.getSession() != null)
					SWAF.getSession().logout();
			
				forceNavigation ("reConnect", e.getFacesContext());
				return;
			}
			
			
		}
	}
	
	public void afterPhase (PhaseEvent e) {
		// do nothing ...
	}
	
	
	protected void forceNavigation(String pm_outCome, FacesContext pm_context) {

		// Navigation happens only when the context, the application and the navigation handler are
		// all present; otherwise nothing happens.
		if (pm_context != null) {
				
			if (pm_context.getApplication() != null) {
				
				if (pm_context.getApplication().getNavigationHandler() != null) {
					pm_context
						.getApplication().getNavigationHandler().handleNavigation(pm_context,
						"", pm_outCome);
				}
			}
		}
	}	
	
	
	
}
