/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.user;

import com.cytevia.sas.configuration.Configuration;
import com.cytevia.sas.util.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The profiles of the configuration: &lt;profile id="..." zone="..." name="..."/&gt;.
 */
public class ProfileSetCache
{
  private static final ProfileSetCache INSTANCE = new ProfileSetCache();

  public static ProfileSetCache getInstance()
  {
    return INSTANCE;
  }

  public AbstractProfile[] getZoneProfiles(String pm_zoneId)
  {
    List<AbstractProfile> profiles = new ArrayList<AbstractProfile>();
    for (XmlNode n : Configuration.get().findNodes("profile"))
    {
      if (n.getAttribute("zone").equals(pm_zoneId))
      {
        profiles.add(new AbstractProfile(n.getAttribute("id"), n.getAttribute("name")) {});
      }
    }
    return profiles.toArray(new AbstractProfile[profiles.size()]);
  }
}
