package com.cytevia.web.swaf;

import com.cytevia.sas.BaseException;
import com.cytevia.sas.configuration.Configuration;
import com.cytevia.sas.event.Event;
import com.cytevia.sas.event.EventDefinitionResource;
import com.cytevia.sas.event.logging.Console;
import com.cytevia.sas.event.logging.Logger;
import com.cytevia.sas.event.logging.configuration.DefaultEventDefinition;
import com.cytevia.sas.event.resource.debug.EventDbug9998;
import com.cytevia.sas.event.resource.system.EventSysm1029;
import com.cytevia.sas.event.resource.system.EventSysm1030;
import com.cytevia.sas.license.License;
import com.cytevia.sas.license.LicenseException;
import com.cytevia.sas.license.LicenseFactory;
import com.cytevia.sas.license.entity.Certificate;
import com.cytevia.sas.util.ApplicationStatus;
import com.cytevia.sas.util.resource.Util;
import com.cytevia.sas.util.xml.XmlNode;
import com.cytevia.web.swaf.event.system.EventSysm2010;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;

import javax.faces.FactoryFinder;
import javax.faces.application.ApplicationFactory;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.el.VariableResolver;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

/**
 * The main class of the SWAF framework.
 */
public class SWAF
{
  // ========================
  // B A S E A P P L I C A T I O N
  // ========================

  public static final String SUCCESS                              = "success";
  /**
   * Outcome for actions that cannot proceed; ModuleNavigator returns it for unknown, unlicensed or
   * inaccessible modules.
   */
  public static final String FAILURE                              = "failure";
  public static final String INVALID_LICENSE                      = "invalidLicense";

  // ========================
  // S E R V L E T
  // ========================

  public static final String SXML_ENCRYPTION_KEY                  = "REPLACE_WITH_24CHAR_KEY!";
  public static final String SWAF_BUNDLE_BASENAME                 = "SWAFResources";
  public static final String APPLICATION_BUNDLE_BASENAME          = "Application";
  /**
   * Name of the servlet context init parameter that names the configuration subdirectory.
   */
  public static final String APPLICATION_CONFIGURATION_SUB_DIRECTORY = "com.cytevia.swaf.CONFIGURATION_SUB_DIRECTORY";

  /**
   * Set only by loadLicense; initialize treats a non-null value as already initialized.
   */
  private static Certificate m_certificate;
  private static ServletContext        m_servletContext;

  // *************************************************************
  // SWAF LOADING
  // *************************************************************

  /**
   * Class constructor
   */
  private SWAF()
  {
  }

  /**
   * Initializes the SWAF framework.
   */
  public static void initialize()
  {
    // Once any certificate has been loaded, even one that later failed the application check, a
    // second call throws. If loading failed before that point, the certificate is still null and
    // initialization runs again.
    if (m_certificate != null)
    {
      throw new IllegalStateException("SWAF is already initialized.");
    }
    try
    {

      // Configuration loads first because every later step reads it.
      loadConfiguration();
      loadEvents();
      loadLogger();
      loadLicense();
      // Reached only if no step threw. Errors are not rethrown; the application status records
      // them instead.
      ApplicationStatus.setCurrentStatus(new ApplicationStatus(ApplicationStatus.RUNNING));
    }
    catch (LicenseException e)
    {
      // License failures get their own status, so checkApplicationLicense can clear it later
      // without a restart.
      Console.log("[Error] The following critical error occured during the SWAF license initialization: "
          + e.getMessage(), SWAF.class);
      e.printStackTrace();
      ApplicationStatus.setCurrentStatus(new ApplicationStatus(ApplicationStatus.LICENSE_ERROR, e.getMessage(), e));
    }
    catch (Exception e)
    {
      Console.log("[Error] The following critical error occured during the SWAF initialization: " + e.getMessage(),
          SWAF.class);
      e.printStackTrace();
      ApplicationStatus.setCurrentStatus(new ApplicationStatus(ApplicationStatus.CRITICAL_ERROR, e.getMessage(), e));
    }
  }

  /**
   * Loads the SWAF event definitions from the configuration file.
   * 
   * @exception Exception
   *              An error occured during the event module loading
   */
  private static void loadEvents() throws Exception
  {
    Console.log("Loading the SWAF event definitions...", SWAF.class);
    // loads the event definitions defined in the configuration file
    XmlNode n = Configuration.get().findNode("event-definition");
    // Only one source is loaded: the configured node, or the built-in defaults when that node is
    // absent.
    if (n != null)
    {
      EventDefinitionResource.initialize(n);
    }
    else
    {
      // if no module defined, loads the defaults
      EventDefinitionResource.initialize(DefaultEventDefinition.getXml());
    }
  }

  /**
   * Loads the SWAF logging module.
   * 
   * @exception Exception
   *              An error occured during the logger loading
   */
  private static void loadLogger() throws Exception
  {
    Console.log("Loading the SWAF logger module...", SWAF.class);
    XmlNode n = Configuration.get().findNode("event-logging");
    if (n == null)
    {
      Console.log("Logger module not configured. Using default handler.", SWAF.class);
      Logger.initialize();
    }
    else
    {
      Logger.initialize(n);
    }
  }

  /**
   * Loads the SWAF configuration.
   * 
   * @exception Exception
   *              An error occured during the configuration loading
   */
  private static void loadConfiguration() throws Exception
  {
    Console.log("Loading the SWAF configuration file...", SWAF.class);
    // setServletContext should run before this; without a context the subdirectory falls back to
    // the default.
    Configuration.initializeForWeb(SWAF.getConfigurationSubDirectory(), "en-config.xml");
  }

  /**
   * Returns the servlet context.
   */
  public static ServletContext getServletContext()
  {
    return m_servletContext;
  }

  /**
   * Returns the current session object. This method returns an
   * "AbstractSession" object instead of the more specific "UserSession". If the
   * user session is needed, the "AbstractSession" needs to be cast to the
   * "UserSession" of the application.
   * 
   */
  public static AbstractSession getSession()
  {
    // Null outside a JSF request.
    FacesContext context = FacesContext.getCurrentInstance();

    if (context != null)
    {
      // turn off session creation option
      HttpSession session = (HttpSession) context.getExternalContext().getSession(false);
      // getSession(false) never creates a session, so a request without one yields null instead of
      // starting one.
      if (session == null)
      {
        return null;
      }

      // Null if no userSession attribute has been stored in the HTTP session.
      return (AbstractSession) session.getAttribute("userSession");
    }
    return null;
  }

  /**
   * Returns the application ID.
   * 
   */
  public static String getApplicationId()
  {
    return Configuration.getApplicationId();
  }

  /**
   * Returns the application version.
   * 
   */
  public static String getApplicationVersion()
  {
    return Configuration.getApplicationVersion();
  }

  /**
   * Returns an instance of a generic managed beans. This method should only be
   * used when it is required to access a generic managed beans. To access the
   * user session bean, the <code>getSession()</code> method should be used.
   * 
   * @param pm_beanName
   *          The bean's name. It must be defined in the default JSF
   *          configuration file (faces-config.xml).
   */
  public static synchronized Object getManagedBean(String pm_beanName)
  {
    FacesContext facesContext = FacesContext.getCurrentInstance();

    ApplicationFactory appFactory = (ApplicationFactory) FactoryFinder
        .getFactory(FactoryFinder.APPLICATION_FACTORY);

    VariableResolver resolver = appFactory.getApplication().getVariableResolver();

    // The JSF variable resolver searches the request, session and application scopes, and may
    // create a managed bean declared in faces-config.xml.
    Object bean = resolver.resolveVariable(facesContext, pm_beanName);

    // if the bean was not found
    if (bean == null)
    {
      // A missing bean raises an event, but null is still returned, so callers must check for it.
      new EventSysm2010(pm_beanName);
    }

    return bean;
  }

  /**
   * Returns the HTTP parameter with the given name.
   * 
   */
  public static synchronized String getParameter(String pm_name)
  {
    // Null when the parameter is absent; for a repeated parameter this map holds only the first
    // value.
    return FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get(pm_name);
  }

  /**
   * Loads the license certificate and checks it for this application.
   * 
   */
  public static synchronized void loadLicense() throws BaseException
  {

    new EventDbug9998("Loading the license...");
    License license = LicenseFactory.create();
    try
    {

      // A configured license file path takes precedence over the computed default.
      String name = Configuration.getLicenseFile();

      if (name == null)
      {

        // compute the license file name
        StringBuffer sb = new StringBuffer();

        // Example: a home of /conf and the subdirectory smartTool give
        // /conf/smartTool/en-license.sxml with "/" as the separator.
        sb.append(Configuration.getConfigurationHome());
        sb.append(System.getProperty("file.separator"));
        sb.append(SWAF.getConfigurationSubDirectory());
        sb.append(System.getProperty("file.separator"));
        sb.append("en-license.sxml");

        Console.log("License file location: " + sb.toString(), SWAF.class);
        name = sb.toString();
      }

      // A missing file is a license error.
      InputStream is = new File(name).isFile() ? new FileInputStream(name) : null;

      if (is == null)
      {
        throw new LicenseException(new EventSysm1030(name));
      }

      // The certificate is stored before the application check, so a certificate that does not
      // grant this application is still kept.
      m_certificate = license.load(is);

      // checks that the loaded certificate is for this application
      checkApplicationLicense();

      new EventDbug9998("License successfully loaded");
    }
    catch (LicenseException e)
    {
      // Only LicenseException, such as a missing file, reaches initialize. Any other failure is
      // printed and not rethrown, and leaves the certificate unset.
      throw e;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  // ***************************************************************************
  // Messages
  // ***************************************************************************

  /**
   * Adds an error message to the JSF context.
   * 
   * @param pm_componentId
   *          Specifies to which JSF component the error is related (may be
   *          <code>null</code>)
   * @param pm_errorMessage
   *          The error message to be displayed.
   */
  public static synchronized void addErrorMessage(String pm_componentId, String pm_errorMessage)
  {
    FacesMessage message = new FacesMessage(pm_errorMessage);
    FacesContext.getCurrentInstance().addMessage(pm_componentId, message);
  }

  /**
   * Adds an error message to the JSF context.
   * 
   * @param pm_componentId
   *          Specifies to which JSF component the error is related (may be
   *          <code>null</code>)
   * @param pm_errorMessage
   *          The error message to be displayed.
   * @param pm_recommendedAction
   *          The recommended resolution to be displayed.
   */
  public static synchronized void addErrorMessage(String pm_componentId, String pm_errorMessage,
      String pm_recommendedAction)
  {
    // Example: message "Disk full", label "Action:" and action "Free space" give "Disk full
    // (Action: Free space)". With no action, the message is used unchanged.
    if (pm_recommendedAction != null)
    {
      StringBuffer sb = new StringBuffer();
      sb.append(pm_errorMessage);
      sb.append(" (");
      sb.append(SWAF.getDisplayMessage("RecommendedActionLabel"));
      sb.append(' ');
      sb.append(pm_recommendedAction);
      sb.append(")");
      pm_errorMessage = sb.toString();
    }
    addErrorMessage(pm_componentId, pm_errorMessage);
  }

  /**
   * Adds an error message to the JSF context.
   * 
   * @param pm_componentId
   *          Specifies to which JSF component the error is related (may be
   *          <code>null</code>)
   * @param pm_error
   *          The event to be displayed as an error message.
   */
  public static synchronized void addErrorMessage(String pm_componentId, Event pm_error)
  {
    Locale locale = getClientLocale();

    // gets the message and the recommended action
    String message = pm_error.getMessage(locale);
    // Both texts use the client locale; a null recommended action leaves the message unchanged.
    String recommendedAction = pm_error.getRecommandedAction(locale);

    // add the error
    addErrorMessage(pm_componentId, message, recommendedAction);
  }

  // ************************
  // I 1 8 N S U P P O R T
  // ************************

  /**
   * Returns the specified key as a display string
   * 
   * @param pm_key
   *          The lookup key for display string
   */
  public static synchronized String getDisplayMessage(String pm_key)
  {
    // The cast selects the String[] overload, which reads the SWAF bundle; without it, the call
    // with null would be ambiguous with (bundle, key).
    return getDisplayMessage(pm_key, (String[]) null);
  }

  /**
   * Returns the specified key as a display string from the SWAF bundle
   * 
   * @param pm_key
   *          The lookup key for display string
   * @param pm_params
   *          The message parameters
   */
  public static synchronized String getDisplayMessage(String pm_key, String[] pm_params)
  {
    return getDisplayMessage(SWAF_BUNDLE_BASENAME, pm_key, pm_params);
  }

  /**
   * Returns the specified key as a display string
   * 
   * @param pm_bundleBasename
   *          The bundle basename
   * @param pm_key
   *          The lookup key for display string
   */
  public static synchronized String getDisplayMessage(String pm_bundleBasename, String pm_key)
  {
    return getDisplayMessage(pm_bundleBasename, pm_key, null);
  }

  /**
   * Returns the specified key as a display string
   * 
   * @param pm_bundleBasename
   *          The bundle basename
   * @param pm_key
   *          The lookup key for display string
   * @param pm_params
   *          The message parameters
   */
  public static synchronized String getDisplayMessage(String pm_bundleBasename, String pm_key, String[] pm_params)
  {
    // Uses the view root locale, so this needs a current FacesContext that has a view root.
    return Util.getDisplayString(pm_bundleBasename, pm_key, pm_params, FacesContext.getCurrentInstance().getViewRoot()
        .getLocale());
  }

  /**
   * Returns <code>true</code> if the key is defined.
   * 
   * @param pm_bundleBasename
   *          The bundle basename
   * @param pm_key
   *          The lookup key for display string
   */
  public static synchronized boolean isMessageDefined(String pm_bundleBasename, String pm_key)
  {
    return Util.isStringDefined(pm_bundleBasename, pm_key, FacesContext.getCurrentInstance().getViewRoot().getLocale());
  }

  /**
   * Returns the client locale
   * 
   */
  public static synchronized Locale getClientLocale()
  {
    return FacesContext.getCurrentInstance().getViewRoot().getLocale();
  }

  // ***************************************************************************
  // License
  // ***************************************************************************

  /**
   * Checks that the loaded certificate grants the current application. If it
   * does, a previous license error status is cleared; otherwise the status is
   * set to a license error and a <code>LicenseException</code> is thrown.
   * 
   * @exception IllegalStateException
   *              The certificate is not loaded
   */
  public static synchronized void checkApplicationLicense() throws LicenseException
  {
    if (m_certificate == null)
    {
      throw new IllegalStateException("The certificate is not loaded");
    }

    // A grant clears only LICENSE_ERROR; other states such as CRITICAL_ERROR stay as they are.
    if (m_certificate.isGranted(getApplicationId()))
    {
      if (ApplicationStatus.getCurrentStatus().getStatus() == ApplicationStatus.LICENSE_ERROR)
      {
        ApplicationStatus.setCurrentStatus(new ApplicationStatus(ApplicationStatus.RUNNING));
      }
    }
    else
    {
      // The status is set before throwing, so it holds even if the caller ignores the exception.
      LicenseException e = new LicenseException(new EventSysm1029(SWAF.getApplicationId()));
      ApplicationStatus.setCurrentStatus(new ApplicationStatus(ApplicationStatus.LICENSE_ERROR, e.getMessage(), e));
      throw e;
    }
  }

  // *************************************************************************
  // GETTERS / SETTERS
  // *************************************************************************

  public static void setServletContext(ServletContext pm_context)
  {
    m_servletContext = pm_context;
  }

  /**
   * Used when the init parameter is missing or reading it throws, for example before
   * setServletContext has been called.
   */
  private static String defaultAppConfigSubDir = "smartTool";

  /**
   * Returns the name (not full path) of the application configuration directory
   * 
   * @return The name of the configuration directory
   */
  public static String getConfigurationSubDirectory()
  {
    String result = null;
    try
    {
      result = SWAF.getServletContext().getInitParameter(APPLICATION_CONFIGURATION_SUB_DIRECTORY);
      if (result == null)
      {
        result = defaultAppConfigSubDir;
      }
    }
    catch (Exception e)
    {
      result = defaultAppConfigSubDir;
    }
    return result;
  }

  /**
   * Returns the certificate
   * 
   */
  public static Certificate getCertificate()
  {
    return m_certificate;
  }

  /**
   * Looks up the managed bean moduleServicesContainer; the result is null if that bean is not
   * defined.
   */
  public static Object getModuleServiceContatiner()
  {
    return getManagedBean("moduleServicesContainer");
  }

  /**
   * The field is static, so this changes the default for every caller.
   */
  public void setDefaultAppConfigSubDir(String appConfigSubDir)
  {
    defaultAppConfigSubDir = appConfigSubDir;
  }

  public String getDefaultAppConfigSubDir()
  {
    return defaultAppConfigSubDir;
  }
}
