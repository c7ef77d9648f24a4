/*
 * Tests SWAF startup and shutdown through the servlet context listener, checking the application
 * status and the console output. Each test starts from the fresh configuration home that
 * SwafTestCase prepares. startAndStop captures everything printed between start and stop, so the
 * order of log lines can be asserted. The cases are a refused licence, a missing licence file, a
 * missing configuration, and a licence granted after start.
 */
package com.cytevia.web.swaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytevia.sas.util.ApplicationStatus;

import java.io.File;

import javax.servlet.ServletContextEvent;

import org.junit.Test;

public class ApplicationContextListenerTest extends SwafTestCase
{
  private String startAndStop()
  {
    return console(() -> {
      start();
      stop();
    });
  }

  private void stop()
  {
    new ApplicationContextListener().contextDestroyed(new ServletContextEvent(servletContext));
  }

  /**
   * Each part is searched for after the position of the previous match, so a part that appears
   * only earlier fails. Starting at -1 lets the first part match at index 0.
   */
  private static void assertInOrder(String pm_text, String... pm_parts)
  {
    int at = -1;
    for (String part : pm_parts)
    {
      int next = pm_text.indexOf(part, at + 1);
      assertTrue("'" + part + "' after position " + at + " in:\n" + pm_text, next > at);
      at = next;
    }
  }

  @Test
  public void refusedLicenceStopsTheStartWithLicenseError() throws Exception
  {
    writeConfig("en-license.sxml", "placeholder");
    String console = startAndStop();
    assertEquals(ApplicationStatus.LICENSE_ERROR, ApplicationStatus.getCurrentStatus().getStatus());
    assertInOrder(console, "Loading the SWAF configuration file", "Loading the SWAF event definitions",
        "Loading the SWAF logger module", "Loading the license", "Application test is not licensed",
        ">>> FATAL ERROR <<<", "The SWAF application is stopping", "Bye bye");
    // a refused certificate is kept, so a second start is refused
    try
    {
      SWAF.initialize();
      // Reached only if initialize returns normally, which fails the test.
      assertTrue("initialize ran twice", false);
    }
    catch (IllegalStateException expected)
    {
    }
  }

  @Test
  public void missingLicenceFileIsALicenseError()
  {
    String console = startAndStop();
    assertEquals(ApplicationStatus.LICENSE_ERROR, ApplicationStatus.getCurrentStatus().getStatus());
    assertTrue(console, console.contains("Sysm1030"));
    assertTrue(console, console.contains("test" + File.separator + "en-license.sxml"));
    assertNull(SWAF.getCertificate());
  }

  @Test
  public void missingConfigurationIsACriticalError()
  {
    new File(home.getRoot(), "test/en-config.xml").delete();
    startAndStop();
    assertEquals(ApplicationStatus.CRITICAL_ERROR, ApplicationStatus.getCurrentStatus().getStatus());
  }

  @Test
  public void grantingCertificateClearsTheLicenceErrorAndTheStopLogsTheEvent() throws Exception
  {
    start();
    // A null refused module grants every module, because equals(null) is false for any module
    // name. Checking the licence again then moves the status from LICENSE_ERROR to RUNNING.
    grantLicense(null);
    SWAF.checkApplicationLicense();
    assertEquals(ApplicationStatus.RUNNING, ApplicationStatus.getCurrentStatus().getStatus());
    assertInOrder(console(this::stop), "[INFO] Sysm2005 application=test", "Bye bye");
  }
}
