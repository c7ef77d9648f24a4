/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.service.authorization;

import com.cytevia.sas.BaseException;
import com.cytevia.sas.user.User;

/**
 * Plain stand-in: a signed-in user may use every module; nobody else may.
 */
public class AuthorizationService
{
  public boolean hasModuleAccess(String pm_moduleName, String pm_applicationId, User pm_user) throws BaseException
  {
    return pm_user != null;
  }
}
