/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.service.authorization;

import com.cytevia.sas.BaseException;
import com.cytevia.sas.configuration.Configuration;
import com.cytevia.sas.event.resource.system.EventSysm1020;
import com.cytevia.sas.util.xml.XmlNode;

/**
 * Finds the modules of the configuration: &lt;module name="..." application="..."/&gt;.
 */
public class ModuleService
{
  public Module find(String pm_name, String pm_applicationId) throws BaseException
  {
    Configuration configuration = Configuration.get();
    if (configuration != null)
    {
      for (XmlNode n : configuration.findNodes("module"))
      {
        if (n.getAttribute("name").equals(pm_name) && n.getAttribute("application").equals(pm_applicationId))
        {
          return new Module(pm_name, new Application(pm_applicationId));
        }
      }
    }
    throw new BaseException(new EventSysm1020(pm_name));
  }
}
