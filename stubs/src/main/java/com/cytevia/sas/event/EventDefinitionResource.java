/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event;

import com.cytevia.sas.configuration.Configuration;
import com.cytevia.sas.util.resource.ResourceAccess;
import com.cytevia.sas.util.xml.XmlNode;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The loaded event definitions: &lt;event id="..." severity="..." message="..." action="..."/&gt;.
 */
public class EventDefinitionResource
{
  private static final Map<String, XmlNode> m_definitions = new LinkedHashMap<String, XmlNode>();

  /**
   * Replaces the definitions with the &lt;event&gt; elements of the node and, when the node has a
   * "file" attribute, of that file, read through the configured resource access (a plain file
   * without one).
   */
  public static synchronized void initialize(XmlNode pm_node) throws IOException
  {
    m_definitions.clear();
    String file = pm_node.getAttribute("file");
    if (file != null)
    {
      ResourceAccess access = (ResourceAccess) Configuration.getImplementation("resource-access-class");
      InputStream is = access != null ? access.toInputStream(file) : new FileInputStream(file);
      if (is == null)
      {
        throw new IOException("Cannot read the event definitions " + file);
      }
      try
      {
        add(XmlNode.parse(is));
      }
      finally
      {
        is.close();
      }
    }
    add(pm_node);
  }

  private static void add(XmlNode pm_node)
  {
    for (XmlNode n : pm_node.getChildren("event"))
    {
      m_definitions.put(n.getAttribute("id"), n);
    }
  }

  public static synchronized XmlNode getDefinition(String pm_id)
  {
    return m_definitions.get(pm_id);
  }

  public static synchronized List<XmlNode> getDefinitions()
  {
    return new ArrayList<XmlNode>(m_definitions.values());
  }
}
