/*
 * Tests how the phase listener reacts before a JSF phase, according to the application status, the
 * signed-in session and the view id. A recording navigation handler keeps the last outcome, so a
 * null m_outcome means no navigation happened. Each test starts with ann signed in and the status
 * RUNNING, then runs one phase for a chosen view.
 */
package com.cytevia.web.swaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytevia.sas.util.ApplicationStatus;

import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;

import org.junit.Before;
import org.junit.Test;

public class ApplicationPhaseListenerTest extends SwafTestCase
{
  private String          m_outcome;
  private AbstractSession m_session;

  @Before
  public void signIn()
  {
    // Records the outcome instead of navigating, so the assertions can read it without a real
    // page.
    application.setNavigationHandler(new NavigationHandler()
    {
      public void handleNavigation(FacesContext pm_context, String pm_fromAction, String pm_outcome)
      {
        m_outcome = pm_outcome;
      }
    });
    m_session = signIn("ann");
    ApplicationStatus.setCurrentStatus(new ApplicationStatus(ApplicationStatus.RUNNING));
  }

  private void phase(PhaseId pm_phase, String pm_viewId)
  {
    // The view id is set first because the tests expect different outcomes for the same phase on
    // different views.
    facesContext.getViewRoot().setViewId(pm_viewId);
    new ApplicationPhaseListener().beforePhase(new PhaseEvent(facesContext, pm_phase, lifecycle));
  }

  @Test
  public void licenceErrorLogsOutAndShowsTheInvalidLicencePage()
  {
    ApplicationStatus.setCurrentStatus(new ApplicationStatus(ApplicationStatus.LICENSE_ERROR));
    phase(PhaseId.RENDER_RESPONSE, "/home.jsp");
    assertEquals(SWAF.INVALID_LICENSE, m_outcome);
    assertFalse(m_session.isAuthenticated());
  }

  @Test
  public void signedInSessionRendersItsView()
  {
    phase(PhaseId.RENDER_RESPONSE, "/home.jsp");
    assertNull(m_outcome);
    assertTrue(m_session.isAuthenticated());
  }

  @Test
  public void missingOrSignedOutSessionHasExpired()
  {
    m_session.logout();
    phase(PhaseId.RENDER_RESPONSE, "/home.jsp");
    assertEquals("sessionExpired", m_outcome);
    // Cleared so the next assertion proves a second navigation rather than reading the earlier
    // outcome.
    m_outcome = null;
    session.removeAttribute("userSession");
    phase(PhaseId.RENDER_RESPONSE, "/home.jsp");
    assertEquals("sessionExpired", m_outcome);
  }

  @Test
  public void loginViewLogsOutWithoutNavigation()
  {
    phase(PhaseId.RENDER_RESPONSE, "/SWAF/jsp/login.jsp");
    assertNull(m_outcome);
    assertFalse(m_session.isAuthenticated());
  }

  @Test
  public void exceptionViewReconnectsBeforeInvokingTheApplication()
  {
    // On an ordinary view the same phase must not navigate, which ties the reConnect outcome to
    // the exception view.
    phase(PhaseId.INVOKE_APPLICATION, "/home.jsp");
    assertNull(m_outcome);
    phase(PhaseId.INVOKE_APPLICATION, "/SWAF/jsp/sys_exception.jsp");
    assertEquals("reConnect", m_outcome);
    assertFalse(m_session.isAuthenticated());
  }
}
