/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.license;

import com.cytevia.sas.license.entity.Certificate;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plain stand-in that always refuses: the licence file is read without being decoded, and the
 * certificate it gives grants nothing.
 */
public class License
{
  public Certificate load(InputStream pm_stream) throws IOException
  {
    try
    {
      byte[] buffer = new byte[4096];
      while (pm_stream.read(buffer) != -1)
      {
      }
    }
    finally
    {
      pm_stream.close();
    }
    return new Certificate();
  }
}
