/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event;

import com.cytevia.sas.util.xml.XmlNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded event definitions of a category.
 */
public class ShortMessageSet
{
  private static final ShortMessageSet INSTANCE = new ShortMessageSet();

  public static ShortMessageSet getInstance()
  {
    return INSTANCE;
  }

  public ShortMessage[] get(Category pm_category)
  {
    List<ShortMessage> messages = new ArrayList<ShortMessage>();
    for (XmlNode n : EventDefinitionResource.getDefinitions())
    {
      if (n.getAttribute("id").startsWith(pm_category.getId()))
      {
        messages.add(new ShortMessage(n.getAttribute("id"), n.getAttribute("message"), Severity.forEvent(
            n.getAttribute("id"), n.getAttribute("severity"))));
      }
    }
    return messages.toArray(new ShortMessage[messages.size()]);
  }
}
