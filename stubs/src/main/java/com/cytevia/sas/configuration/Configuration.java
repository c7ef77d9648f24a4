/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.configuration;

import com.cytevia.sas.event.logging.Console;
import com.cytevia.sas.util.xml.XmlNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application configuration, read from &lt;home&gt;/&lt;subDir&gt;/&lt;fileName&gt;, where the home is
 * the IMPLEX_CONFIG_HOME system property or environment variable.
 */
public class Configuration
{
  public static final String CONFIGURATION_HOME = "IMPLEX_CONFIG_HOME";

  private static Configuration m_instance;
  private final XmlNode        m_root;
  private final XmlNode        m_application;
  private final Map<String, Object> m_implementations = new HashMap<String, Object>();

  private Configuration(XmlNode pm_root) throws IOException
  {
    m_root = pm_root;
    m_application = findNode("application");
    if (m_application == null || m_application.getAttribute("id") == null)
    {
      throw new IOException("The configuration has no <application id=...> element");
    }
  }

  public static synchronized void initializeForWeb(String pm_subDirectory, String pm_fileName) throws IOException
  {
    m_instance = null;
    String home = getConfigurationHome();
    if (home == null || home.length() == 0)
    {
      throw new IOException("The " + CONFIGURATION_HOME + " system property or environment variable is not set");
    }
    File file = new File(new File(home, String.valueOf(pm_subDirectory)), pm_fileName);
    Console.log("Configuration file: " + file, Configuration.class);
    InputStream is = new FileInputStream(file);
    try
    {
      m_instance = new Configuration(XmlNode.parse(is));
    }
    finally
    {
      is.close();
    }
  }

  /**
   * The loaded configuration, or null before loading.
   */
  public static synchronized Configuration get()
  {
    return m_instance;
  }

  /**
   * The first element of that name, or null.
   */
  public XmlNode findNode(String pm_name)
  {
    List<XmlNode> nodes = m_root.findNodes(pm_name);
    return nodes.isEmpty() ? null : nodes.get(0);
  }

  public List<XmlNode> findNodes(String pm_name)
  {
    return m_root.findNodes(pm_name);
  }

  public static String getApplicationId()
  {
    Configuration c = get();
    return c == null ? null : c.m_application.getAttribute("id");
  }

  public static String getApplicationVersion()
  {
    Configuration c = get();
    return c == null ? null : c.m_application.getAttribute("version");
  }

  /**
   * The configured licence file, or null when none is configured.
   */
  public static String getLicenseFile()
  {
    Configuration c = get();
    XmlNode n = c == null ? null : c.findNode("license-file");
    return n == null || n.getText().length() == 0 ? null : n.getText();
  }

  public static String getConfigurationHome()
  {
    String home = System.getProperty(CONFIGURATION_HOME);
    return home != null ? home : System.getenv(CONFIGURATION_HOME);
  }

  /**
   * The class configured under that key, or null when absent or before loading.
   */
  public static String getImplementationClass(String pm_key)
  {
    Configuration c = get();
    if (c != null)
    {
      for (XmlNode n : c.findNodes("implementation-class"))
      {
        if (pm_key.equals(n.getAttribute("key")))
        {
          return n.getAttribute("class");
        }
      }
    }
    return null;
  }

  /**
   * The instance of the class configured under that key, created once per loaded configuration;
   * null when none is configured or it cannot be created (the failure is written to the console).
   */
  public static Object getImplementation(String pm_key)
  {
    Configuration c = get();
    if (c == null)
    {
      return null;
    }
    synchronized (c.m_implementations)
    {
      if (!c.m_implementations.containsKey(pm_key))
      {
        String name = getImplementationClass(pm_key);
        Object instance = null;
        try
        {
          instance = name == null ? null : Class.forName(name, true, Thread.currentThread().getContextClassLoader())
              .newInstance();
        }
        catch (Exception e)
        {
          Console.log("Cannot create the " + pm_key + " " + name + ": " + e, Configuration.class);
        }
        c.m_implementations.put(pm_key, instance);
      }
      return c.m_implementations.get(pm_key);
    }
  }
}
