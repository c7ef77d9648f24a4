/*
 * Tests SWAF's message and lookup helpers against the test configuration. Display messages come
 * from resource bundles in the view's locale, events become faces error messages, and beans and
 * request parameters are looked up. The two Event subclasses have class names that match event ids
 * defined in SwafTestCase.CONFIG, whose message texts and actions the assertions expect.
 */
package com.cytevia.web.swaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cytevia.sas.event.Event;

import java.util.Iterator;
import java.util.Locale;

import javax.faces.application.FacesMessage;

import org.junit.Test;

/**
 * Messages and lookups.
 */
public class SWAFMessagesTest extends SwafTestCase
{
  public static class EventSysm1029 extends Event
  {
    public EventSysm1029()
    {
      // Supplies the {0} argument, giving "Application test is not licensed."
      super(new String[] { "test" });
    }
  }

  public static class EventSysm2004 extends Event
  {
    public EventSysm2004()
    {
      super(new String[] { "test", "1.0" });
    }
  }

  private String message(String pm_componentId)
  {
    Iterator i = facesContext.getMessages(pm_componentId);
    return ((FacesMessage) i.next()).getSummary();
  }

  @Test
  public void displayMessagesComeFromTheBundleInTheViewsLocale()
  {
    assertEquals("Go to the Billing module", SWAF.getDisplayMessage("ModuleNavigationTooltip", new String[] { "Billing" }));
    assertEquals("Ready", SWAF.getDisplayMessage("ReadyStatus"));
    assertEquals("Hello ann", SWAF.getDisplayMessage("TestResources", "Greeting", new String[] { "ann" }));
    // Setting the view root's locale to French changes both the reported client locale and the
    // bundle that is read.
    facesContext.getViewRoot().setLocale(Locale.FRENCH);
    assertEquals(Locale.FRENCH, SWAF.getClientLocale());
    assertEquals("Bonjour ann", SWAF.getDisplayMessage("TestResources", "Greeting", new String[] { "ann" }));
    assertTrue(SWAF.isMessageDefined("TestResources", "Greeting"));
    assertFalse(SWAF.isMessageDefined("TestResources", "Farewell"));
    assertFalse(SWAF.isMessageDefined("Application", "BillingModule"));
  }

  @Test
  public void eventsBecomeErrorMessagesWithTheirRecommendedAction()
  {
    start();
    SWAF.addErrorMessage("licence", new EventSysm1029());
    assertEquals("Application test is not licensed. (Action: Install a licence.)", message("licence"));
    // Sysm2004 defines no action, so only the formatted message appears, with no "(Action: ...)"
    // suffix.
    SWAF.addErrorMessage("start", new EventSysm2004());
    assertEquals("test 1.0 started", message("start"));
  }

  @Test
  public void managedBeansAndParametersAreLookedUp()
  {
    start();
    Object bean = new Object();
    session.setAttribute("declared", bean);
    assertSame(bean, SWAF.getManagedBean("declared"));
    // An undeclared bean yields null and logs the Sysm2010 warning.
    assertTrue(console(() -> assertNull(SWAF.getManagedBean("undeclared"))).contains("[WARNING] Sysm2010"));
    request.addParameter("module_name", "Billing");
    assertEquals("Billing", SWAF.getParameter("module_name"));
    assertNull(SWAF.getParameter("missing"));
  }
}
