/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.service.authorization;

public class ModuleServiceFactory
{
  public static ModuleService createModuleService()
  {
    return new ModuleService();
  }
}
