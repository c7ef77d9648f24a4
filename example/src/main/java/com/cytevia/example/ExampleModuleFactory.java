/*
 * Builds the example application's web modules from a fixed list of names, loading each one for
 * the current SWAF application id. A name whose load throws BaseException is dropped, so the
 * returned array can be shorter than the list but holds no null entries.
 */
package com.cytevia.example;

import com.cytevia.sas.BaseException;
import com.cytevia.web.swaf.AbstractModuleFactory;
import com.cytevia.web.swaf.SWAF;
import com.cytevia.web.swaf.WebModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The example's modules, as its configuration names them.
 */
public class ExampleModuleFactory extends AbstractModuleFactory
{
  private static final String[] MODULES = { "Billing", "Reports" };

  public WebModule[] createModules()
  {
    List modules = new ArrayList();
    for (int i = 0; i < MODULES.length; i++)
    {
      WebModule module = createModule(MODULES[i], SWAF.getApplicationId());
      // A null here means the load failed, and the name is skipped.
      if (module != null)
      {
        modules.add(module);
      }
    }
    return (WebModule[]) modules.toArray(new WebModule[modules.size()]);
  }

  /**
   * The loaded module, or null when the configuration does not define it.
   */
  public WebModule createModule(String pm_name, String pm_applicationName)
  {
    WebModule module = new WebModule();
    try
    {
      module.load(pm_name, pm_applicationName);
      return module;
    }
    catch (BaseException e)
    {
      return null;
    }
  }
}
