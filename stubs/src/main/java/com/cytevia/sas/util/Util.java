/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.util;

import com.cytevia.sas.BaseException;
import com.cytevia.sas.event.resource.debug.EventDbug9999;

import java.io.File;

public class Util
{
  public static final String EOL = System.getProperty("line.separator");

  /**
   * A new instance of the named class; any failure becomes a BaseException.
   */
  public static Object instantiateClass(String pm_className) throws BaseException
  {
    try
    {
      return Class.forName(pm_className, true, Thread.currentThread().getContextClassLoader()).newInstance();
    }
    catch (Exception e)
    {
      throw new BaseException(new EventDbug9999("Cannot instantiate the class " + pm_className + ": " + e));
    }
  }

  /**
   * The absolute path of the directory of that name that encloses the running code, or null.
   */
  public static String getDirectory(String pm_name)
  {
    try
    {
      File f = new File(Util.class.getProtectionDomain().getCodeSource().getLocation().toURI());
      while (f != null && !f.getName().equals(pm_name))
      {
        f = f.getParentFile();
      }
      return f == null ? null : f.getAbsolutePath();
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
