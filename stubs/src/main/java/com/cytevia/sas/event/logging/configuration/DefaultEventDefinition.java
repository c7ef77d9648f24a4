/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event.logging.configuration;

import com.cytevia.sas.util.xml.XmlNode;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The definitions of the SAS events, used when the configuration has no &lt;event-definition&gt;.
 */
public class DefaultEventDefinition
{
  private static final String XML = "<event-definition>"
      + "<event id='Dbug9998' severity='DEBUG' message='{0}'/>"
      + "<event id='Dbug9999' severity='DEBUG' message='{0}'/>"
      + "<event id='Sysm1020' severity='ERROR' message='The module {0} is not found.'/>"
      + "<event id='Sysm1026' severity='WARNING' message='Access to the module {0} is denied.'/>"
      + "<event id='Sysm1029' severity='SEVERE' message='The application {0} is not licensed.'"
      + " action='Install a licence file that grants this application.'/>"
      + "<event id='Sysm1030' severity='SEVERE' message='The licence file {0} is not found.'"
      + " action='Put the licence file in the configuration directory.'/>"
      + "</event-definition>";

  public static XmlNode getXml() throws IOException
  {
    return XmlNode.parse(new ByteArrayInputStream(XML.getBytes("UTF-8")));
  }
}
