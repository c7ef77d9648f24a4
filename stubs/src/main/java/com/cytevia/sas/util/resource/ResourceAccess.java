/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.util.resource;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the application's resources for SAS; the application implements it.
 */
public interface ResourceAccess
{
  InputStream toInputStream(String pm_fileName);

  OutputStream toOutputStream(String pm_fileName);
}
