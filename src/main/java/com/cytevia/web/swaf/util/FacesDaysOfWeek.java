/*
 * Offers the days as select items valued 0 to 6, with Monday as 0, and getDayName maps such an
 * index back to its name; any other index throws ArrayIndexOutOfBoundsException.
 */
package com.cytevia.web.swaf.util;

import javax.faces.model.SelectItem;

public class FacesDaysOfWeek
{
  private static String[] m_daysOfWeek = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
  
  public static SelectItem[] getDaysOfWeek()
  {
    SelectItem[] items = new SelectItem[m_daysOfWeek.length];
    for (int i = 0; i < m_daysOfWeek.length; i++) {
      items[i] = new FacesSelectItem(String.valueOf(i), m_daysOfWeek[i]);
    }
    return items;
  }
  
  public static String getDayName(int pm_iDay)
  {
    return m_daysOfWeek[pm_iDay];
  }
}
