/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.service;

public interface Zone
{
  String getId();

  String getDisplayName();
}
