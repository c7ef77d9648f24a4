/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event;

/**
 * Gives events the context they happen in; the application implements it.
 */
public interface EventAttributeFinder
{
  String getActiveApplicationId();

  String getActiveModuleId();

  String getActiveSessionId();

  String getActiveUserName();

  String getActiveUserZone();
}
