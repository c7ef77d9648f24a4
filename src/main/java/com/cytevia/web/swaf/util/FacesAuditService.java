/*
 * Builds sorted JSF select-item arrays for audit filters: categories, severities, short messages,
 * applications, modules and zones. Each method wraps every source object's id and display label in
 * a FacesSelectItem, then sorts the array by label ignoring case, through
 * FacesSelectItem.compareTo. Categories and short messages are filtered first so that debug
 * entries stay out of the lists. The filtered categories are computed once and cached in a static
 * field shared by all callers.
 */
package com.cytevia.web.swaf.util;

import com.cytevia.sas.event.Category;
import com.cytevia.sas.event.CategorySet;
import com.cytevia.sas.event.Severity;
import com.cytevia.sas.event.ShortMessage;
import com.cytevia.sas.event.ShortMessageSet;
import com.cytevia.sas.service.Zone;
import com.cytevia.sas.service.authorization.Application;
import com.cytevia.sas.service.authorization.Module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.faces.model.SelectItem;

public class FacesAuditService
{
  /**
   * Only these four severities appear in the severity list, in whatever order their labels sort
   * to.
   */
  private static Severity[] m_severitiesForAudit = {Severity.SEVERE, Severity.ERROR, Severity.WARNING, Severity.INFO};
  /**
   * Filled on the first getCategories call and reused afterwards, so later changes to the category
   * set do not reach this list.
   */
  private static Category[] m_categoriesForAudit = null;
  
  public static SelectItem[] getCategories(Locale pm_locale)
  {
    if (m_categoriesForAudit == null)
    {
      m_categoriesForAudit = extractForAudit(CategorySet.getInstance().getCategories());
    }
    SelectItem[] items = new SelectItem[m_categoriesForAudit.length];
    for (int i = 0; i < m_categoriesForAudit.length; i++) {
      items[i] = new FacesSelectItem(m_categoriesForAudit[i].getId(), m_categoriesForAudit[i].getName(pm_locale));
    }
    // Sorts by the localized label rather than the id, because FacesSelectItem compares labels
    // case-insensitively.
    Arrays.sort(items);
    return items;
  }
  
  public static SelectItem[] getSeverities(Locale pm_locale)
  {
    SelectItem[] items = new SelectItem[m_severitiesForAudit.length];
    for (int i = 0; i < m_severitiesForAudit.length; i++)
    {
      Severity severity = m_severitiesForAudit[i];
      items[i] = new FacesSelectItem(severity.getId(), severity.getName(pm_locale));
    }
    Arrays.sort(items);
    return items;
  }
  
  public static SelectItem[] getShortMessages(Category pm_category, Locale pm_locale)
  {
    ShortMessage[] allMessages = ShortMessageSet.getInstance().get(pm_category);
    // Unlike categories, messages are filtered on every call, so each requested category gets its
    // own fresh list.
    ShortMessage[] messages = extractForAudit(allMessages);
    SelectItem[] items = new SelectItem[messages.length];
    for (int i = 0; i < messages.length; i++) {
      items[i] = new FacesSelectItem(messages[i].getId(), messages[i].getName(pm_locale));
    }
    Arrays.sort(items);
    return items;
  }
  
  public static SelectItem[] getApplications(Application[] pm_applications)
  {
    SelectItem[] items = new SelectItem[pm_applications.length];
    for (int i = 0; i < pm_applications.length; i++) {
      items[i] = new FacesSelectItem(pm_applications[i].getId(), pm_applications[i].getLocalName());
    }
    Arrays.sort(items);
    return items;
  }
  
  public static SelectItem[] getModules(Module[] pm_modules)
  {
    SelectItem[] items = new SelectItem[pm_modules.length];
    for (int i = 0; i < pm_modules.length; i++) {
      items[i] = new FacesSelectItem(pm_modules[i].getId(), pm_modules[i].getLocalName());
    }
    Arrays.sort(items);
    return items;
  }
  
  public static SelectItem[] getZones(Zone[] pm_zones)
  {
    SelectItem[] items = new SelectItem[pm_zones.length];
    for (int i = 0; i < pm_zones.length; i++) {
      items[i] = new FacesSelectItem(pm_zones[i].getId(), pm_zones[i].getDisplayName());
    }
    Arrays.sort(items);
    return items;
  }
  
  private static ShortMessage[] extractForAudit(ShortMessage[] pm_messages)
  {
    ArrayList list = new ArrayList();
    for (int i = 0; i < pm_messages.length; i++) {
      // Keeps only messages whose severity is strictly above DEBUG; a message at DEBUG or lower is
      // dropped.
      if (pm_messages[i].getSeverity().intValue() > Severity.DEBUG.intValue()) {
        list.add(pm_messages[i]);
      }
    }
    ShortMessage[] messages = new ShortMessage[list.size()];
    return (ShortMessage[])list.toArray(messages);
  }
  
  private static Category[] extractForAudit(Category[] pm_categories)
  {
    ArrayList list = new ArrayList();
    for (int i = 0; i < pm_categories.length; i++) {
      // Drops categories flagged as debug, keeping them out of the audit category list.
      if (!pm_categories[i].isDebug()) {
        list.add(pm_categories[i]);
      }
    }
    Category[] categories = new Category[list.size()];
    return (Category[])list.toArray(categories);
  }
}
