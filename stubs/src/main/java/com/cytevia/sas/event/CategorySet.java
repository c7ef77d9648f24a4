/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event;

import com.cytevia.sas.util.xml.XmlNode;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The categories of the loaded event definitions.
 */
public class CategorySet
{
  private static final CategorySet INSTANCE = new CategorySet();

  public static CategorySet getInstance()
  {
    return INSTANCE;
  }

  public Category[] getCategories()
  {
    Map<String, Category> categories = new LinkedHashMap<String, Category>();
    for (XmlNode n : EventDefinitionResource.getDefinitions())
    {
      String id = n.getAttribute("id").substring(0, 4);
      categories.put(id, new Category(id));
    }
    return categories.values().toArray(new Category[categories.size()]);
  }
}
