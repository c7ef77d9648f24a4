/*
 * Shared base for the SWAF tests. Before each test it points the configuration home at a temporary
 * folder, writes the configuration, clears the certificate and resets the application status.
 * Subclasses call start to run the context listener, grantLicense to install a certificate, signIn
 * to place a user session, and console to capture what an action prints. The configured module
 * factory is the nested Factory, which builds Billing, Reports and Audit.
 */
package com.cytevia.web.swaf;

import com.cytevia.sas.event.logging.Logger;
import com.cytevia.sas.user.User;
import com.cytevia.sas.license.entity.Certificate;
import com.cytevia.sas.util.ApplicationStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * A JSF request on a configuration home of its own ({@link #home}, sub directory "test"), with
 * SWAF's hooks configured and the test module factory.
 */
public abstract class SwafTestCase extends AbstractJsfTestCase
{
  /**
   * Defines application id test at version 1.0, the implementation classes SWAF looks up by key,
   * four events used in assertions, three modules, and zones, profiles and user groups.
   */
  protected static final String CONFIG = "<configuration><application id='test' version='1.0'/>"
      + "<implementation-class key='module-factory-class' class='com.cytevia.web.swaf.SwafTestCase$Factory'/>"
      + "<implementation-class key='event-attribute-finder-class' class='com.cytevia.web.swaf.event.EventAttributeFinderImpl'/>"
      + "<implementation-class key='client-locale-finder-class' class='com.cytevia.web.swaf.ClientLocaleFinderImpl'/>"
      + "<implementation-class key='resource-access-class' class='com.cytevia.web.swaf.util.ResourceAccessImpl'/>"
      + "<event-definition><event id='Sysm1029' severity='SEVERE' message='Application {0} is not licensed.'"
      + " action='Install a licence.'/><event id='Sysm2004' severity='INFO' message='{0} {1} started'"
      + " message-fr='{0} {1} démarré'/><event id='Dbug9998' severity='DEBUG' message='{0}'/>"
      + "<event id='Sysm2010' severity='WARNING' message='No bean {0}'/></event-definition>"
      + "<module name='Billing' application='test'/><module name='Reports' application='test'/>"
      + "<module name='Audit' application='test'/>"
      + "<zone id='1' name='North'/><zone id='2' name='East'/><profile id='10' zone='1' name='Clerk'/>"
      + "<profile id='11' zone='1' name='Admin'/><profile id='12' zone='2' name='Guest'/>"
      + "<user-group id='5' name='sales'/><user-group id='6' name='Audit'/></configuration>";

  @Rule
  public TemporaryFolder home = new TemporaryFolder();

  @Before
  public void setUp() throws Exception
  {
    super.setUp();
    // Combined with the sub directory init parameter, this makes the files written under test/ the
    // application's configuration.
    System.setProperty("IMPLEX_CONFIG_HOME", home.getRoot().getPath());
    servletContext.addInitParameter(SWAF.APPLICATION_CONFIGURATION_SUB_DIRECTORY, "test");
    servletContext.setDocumentRoot(home.getRoot());
    SWAF.setServletContext(servletContext);
    // The certificate lives in a static field of SWAF and the status is global too, so both are
    // reset to stop one test's state from leaking into the next.
    setCertificate(null);
    ApplicationStatus.setCurrentStatus(new ApplicationStatus(ApplicationStatus.NOT_INITIALIZED));
    writeConfig("en-config.xml", CONFIG);
  }

  @After
  public void tearDown() throws Exception
  {
    Logger.destroy();
    super.tearDown();
  }

  protected File writeConfig(String pm_name, String pm_text) throws IOException
  {
    File file = new File(home.getRoot(), "test/" + pm_name);
    // Creates test/ on the first call.
    file.getParentFile().mkdirs();
    FileWriter w = new FileWriter(file);
    w.write(pm_text);
    w.close();
    return file;
  }

  /**
   * Starts SWAF as the container does; the stand-in refuses the licence, so the status is
   * LICENSE_ERROR.
   */
  protected void start()
  {
    new ApplicationContextListener().contextInitialized(new javax.servlet.ServletContextEvent(servletContext));
  }

  /**
   * Signs a user in: a session with that operator, stored where SWAF.getSession() reads it.
   */
  protected AbstractSession signIn(final String pm_user)
  {
    // Uses an anonymous subclass because AbstractSession is abstract and setOperator is protected.
    // The instance initializer signs the user in.
    AbstractSession userSession = new AbstractSession()
    {
      {
        setOperator(new User(pm_user));
      }
    };
    session.setAttribute("userSession", userSession);
    return userSession;
  }

  /**
   * What the action writes to the console.
   */
  protected static String console(Runnable pm_action)
  {
    PrintStream out = System.out;
    ByteArrayOutputStream console = new ByteArrayOutputStream();
    // With autoflush on, every println reaches the buffer. The finally block restores System.out
    // even when the action throws an assertion error.
    System.setOut(new PrintStream(console, true));
    try
    {
      pm_action.run();
    }
    finally
    {
      System.setOut(out);
    }
    return console.toString();
  }

  /**
   * Installs the test's own certificate, which grants everything but the named module.
   */
  protected static void grantLicense(final String pm_refusedModule) throws Exception
  {
    // Grants the application itself unconditionally. A module is refused only when its name equals
    // pm_refusedModule, so null refuses nothing.
    setCertificate(new Certificate()
    {
      public boolean isGranted(String pm_applicationId)
      {
        return true;
      }

      public boolean isGranted(String pm_applicationId, String pm_moduleName)
      {
        return !pm_moduleName.equals(pm_refusedModule);
      }
    });
  }

  protected static void setCertificate(Certificate pm_certificate) throws Exception
  {
    // Writes SWAF's static m_certificate field by reflection. Passing null removes the
    // certificate.
    Field f = SWAF.class.getDeclaredField("m_certificate");
    f.setAccessible(true);
    f.set(null, pm_certificate);
  }

  /**
   * The application's module factory: one loaded module per configured name, whose list.jsp view
   * has the outcome &lt;name&gt;List and the bean &lt;name&gt;Bean.
   */
  public static class Factory extends AbstractModuleFactory
  {
    public WebModule[] createModules()
    {
      return new WebModule[] { createModule("Billing", SWAF.getApplicationId()),
          createModule("Reports", SWAF.getApplicationId()), createModule("Audit", SWAF.getApplicationId()) };
    }

    public WebModule createModule(String pm_name, String pm_applicationName)
    {
      WebModule module = new WebModule();
      // Registered before load under the view name list.jsp, so Billing gets the outcome
      // BillingList and the bean BillingBean.
      module.m_outcomes.put("list.jsp", new ModuleOutcome(pm_name + "List", pm_name + "Bean"));
      try
      {
        module.load(pm_name, pm_applicationName);
      }
      catch (com.cytevia.sas.BaseException e)
      {
        // A failed load aborts createModules here, where the example factory would skip the module
        // instead.
        throw new IllegalStateException(e);
      }
      return module;
    }
  }
}
