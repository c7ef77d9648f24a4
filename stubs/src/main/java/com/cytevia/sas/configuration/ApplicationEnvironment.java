/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.configuration;

import com.cytevia.sas.util.Util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Describes the packages the application runs with and the Java runtime.
 */
public class ApplicationEnvironment
{
  private static final Map<String, String> m_packages = new LinkedHashMap<String, String>();

  public static synchronized void addInformation(String pm_title, Package pm_package)
  {
    String title = pm_package == null ? null : pm_package.getImplementationTitle();
    String version = pm_package == null ? null : pm_package.getImplementationVersion();
    m_packages.put(pm_title, (title != null ? title : pm_package != null ? pm_package.getName() : "unknown package")
        + " " + (version != null ? version : "(no version)"));
  }

  public static synchronized String getInformation()
  {
    StringBuilder sb = new StringBuilder("The application environment:");
    for (Map.Entry<String, String> e : m_packages.entrySet())
    {
      sb.append(Util.EOL).append("\t--> ").append(e.getKey()).append(": ").append(e.getValue());
    }
    sb.append(Util.EOL).append("\t--> Java runtime: ").append(System.getProperty("java.version")).append(" (")
        .append(System.getProperty("java.vendor")).append(")");
    return sb.toString();
  }
}
