/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.service.authorization;

public class AuthorizationServiceFactory
{
  public static AuthorizationService createAuthorizationService()
  {
    return new AuthorizationService();
  }
}
