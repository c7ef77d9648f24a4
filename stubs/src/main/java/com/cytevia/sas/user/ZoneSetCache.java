/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.user;

import com.cytevia.sas.configuration.Configuration;
import com.cytevia.sas.util.xml.XmlNode;

import java.util.List;

/**
 * The zones of the configuration: &lt;zone id="..." name="..."/&gt;.
 */
public class ZoneSetCache
{
  private static final ZoneSetCache INSTANCE = new ZoneSetCache();

  public static ZoneSetCache getInstance()
  {
    return INSTANCE;
  }

  public AbstractZone[] getAll()
  {
    List<XmlNode> nodes = Configuration.get().findNodes("zone");
    AbstractZone[] zones = new AbstractZone[nodes.size()];
    for (int i = 0; i < zones.length; i++)
    {
      zones[i] = new AbstractZone(nodes.get(i).getAttribute("id"), nodes.get(i).getAttribute("name")) {};
    }
    return zones;
  }
}
