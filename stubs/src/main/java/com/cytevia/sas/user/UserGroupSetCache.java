/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.user;

import com.cytevia.sas.configuration.Configuration;
import com.cytevia.sas.util.xml.XmlNode;

import java.util.List;

/**
 * The user groups of the configuration: &lt;user-group id="..." name="..."/&gt;.
 */
public class UserGroupSetCache
{
  private static final UserGroupSetCache INSTANCE = new UserGroupSetCache();

  public static UserGroupSetCache getInstance()
  {
    return INSTANCE;
  }

  public AbstractUserGroup[] getAll()
  {
    List<XmlNode> nodes = Configuration.get().findNodes("user-group");
    AbstractUserGroup[] groups = new AbstractUserGroup[nodes.size()];
    for (int i = 0; i < groups.length; i++)
    {
      groups[i] = new AbstractUserGroup(nodes.get(i).getAttribute("id"), nodes.get(i).getAttribute("name")) {};
    }
    return groups;
  }
}
