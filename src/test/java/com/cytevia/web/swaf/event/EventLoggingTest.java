/*
 * Checks that an event built during a request takes the application, session, user and zone from
 * SWAF's context and is worded in the view's locale. Outside a request, those fields become null
 * and the JVM's default locale is used. A second test points the event definitions and the log at
 * files under the configuration home, then reads the log back.
 */
package com.cytevia.web.swaf.event;

import static org.junit.Assert.assertTrue;

import com.cytevia.web.swaf.AbstractSession;
import com.cytevia.web.swaf.SwafTestCase;
import com.cytevia.web.swaf.event.system.EventSysm2004;
import com.cytevia.web.swaf.event.system.EventSysm2008;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import javax.servlet.http.HttpSessionBindingEvent;

import org.junit.Test;

/**
 * SWAF's events through the SAS logger, with SWAF's attribute, locale and resource hooks.
 */
public class EventLoggingTest extends SwafTestCase
{
  @Test
  public void eventsCarryTheRequestContextAndItsLocale()
  {
    start();
    session.setId("S1");
    AbstractSession userSession = signIn("ann");
    HttpSessionBindingEvent binding = new HttpSessionBindingEvent(session, "userSession", userSession);
    // Binding the signed-in session into the HTTP session is what gives events a user and a
    // session id.
    userSession.valueBound(binding);
    // The French view locale is what selects the French wording "démarré".
    facesContext.getViewRoot().setLocale(Locale.FRENCH);
    String inRequest = console(() -> new EventSysm2004("test", "1.0"));
    assertTrue(inRequest, inRequest.contains(
        "[INFO] Sysm2004 application=test module=<None> session=S1 user=ann zone=0: test 1.0 démarré"));

    userSession.valueUnbound(binding);
    // Unbinding the session and releasing the faces context leaves no request, so the locale falls
    // back to Locale.getDefault.
    facesContext.release();
    Locale locale = Locale.getDefault();
    Locale.setDefault(Locale.ENGLISH);
    try
    {
      String outside = console(() -> new EventSysm2004("test", "1.0"));
      assertTrue(outside, outside.contains("application=test module=null session=null user=null zone=0: test 1.0 started"));
    }
    finally
    {
      // Restoring the default locale keeps the forced English from leaking into later tests.
      Locale.setDefault(locale);
    }
  }

  @Test
  public void definitionsAndLogGoThroughTheWebResources() throws Exception
  {
    // The leading slash in "/events.log" and "/defs.xml" still resolves under the home root, since
    // the test reads both files there.
    writeConfig("en-config.xml", CONFIG.replace("<event-definition>", "<event-logging file='/events.log'/><event-definition file='/defs.xml'>"));
    Files.write(new File(home.getRoot(), "defs.xml").toPath(),
        "<event-definition><event id='Sysm2008' message='Session {0} closed'/></event-definition>".getBytes("UTF-8"));
    start();
    // The event is never assigned; building it is enough for it to reach the log.
    new EventSysm2008("S9");
    String log = new String(Files.readAllBytes(new File(home.getRoot(), "events.log").toPath()), "UTF-8");
    assertTrue(log, log.contains("[DEBUG] Dbug9998 application=null") && log.contains("[INFO] Sysm2008 application=test"));
    // The text comes from defs.xml, with {0} replaced by S9.
    assertTrue(log, log.contains("Session S9 closed"));
  }
}
