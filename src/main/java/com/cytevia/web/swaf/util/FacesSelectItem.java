/*
 * A JSF select item whose natural order is its label compared case-insensitively, so arrays of
 * these items sort with Arrays.sort. The static create methods turn arbitrary objects into items
 * by reflection: each object's getId() gives the value, and a getter chosen by a LabelSource token
 * gives the label. When that label is null or empty, getName() supplies it instead. LabelSource
 * instances are compared by identity, and any token not matching a known one labels items by id.
 */
package com.cytevia.web.swaf.util;

import com.cytevia.sas.event.logging.Console;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import javax.faces.model.SelectItem;

public class FacesSelectItem
  extends SelectItem
  implements Comparable
{
  private static final LabelSource ID = new LabelSource();
  public static final LabelSource NAME = new LabelSource();
  public static final LabelSource DESCRIPTION = new LabelSource();
  public static final LabelSource LOCAL_NAME = new LabelSource();
  public static final LabelSource DISPLAY_NAME = new LabelSource();
  private static final String GET_ID_METHOD = "getId";
  private static final String GET_NAME_METHOD = "getName";
  private static final String GET_DESCRIPTION_METHOD = "getDescription";
  private static final String GET_LOCAL_NAME_METHOD = "getLocalName";
  private static final String GET_DISPLAY_NAME_METHOD = "getDisplayName";
  
  public int compareTo(Object pm_compared)
  {
    // Casts the argument to SelectItem, so comparing with any other type throws
    // ClassCastException, and a null label on either side throws NullPointerException; for
    // example, "beta" sorts before "Gamma" and ties with "BETA".
    return getLabel().compareToIgnoreCase(((SelectItem)pm_compared).getLabel());
  }
  
  public static FacesSelectItem[] create(List pm_source, LabelSource pm_labelSource, boolean pm_sort)
  {
    return create(pm_source.toArray(), pm_labelSource, pm_sort);
  }
  
  public static FacesSelectItem[] create(Object[] pm_source, LabelSource pm_labelSource, boolean pm_sort)
  {
    String methodName = GET_ID_METHOD;
    try
    {
      if (pm_labelSource == NAME)
      {
        methodName = GET_NAME_METHOD;
      }
      else if (pm_labelSource == DISPLAY_NAME)
      {
        methodName = GET_DISPLAY_NAME_METHOD;
      }
      else if (pm_labelSource == DESCRIPTION)
      {
        methodName = GET_DESCRIPTION_METHOD;
      }
      else if (pm_labelSource == LOCAL_NAME)
      {
        methodName = GET_LOCAL_NAME_METHOD;
      }
      return create(pm_source, methodName, pm_sort);
    }
    catch (NoSuchMethodException e)
    {
      Console.log("ERROR: " + methodName + " method is not found in object " + pm_source.getClass(), FacesSelectItem.class);
      // fall back to the id as label
      if (pm_labelSource != ID) {
        return create(pm_source, ID, pm_sort);
      }
    }
    catch (Exception e)
    {
      // Any other reflection failure, such as a getter returning something other than a String, is
      // printed, and the method returns null.
      e.printStackTrace();
    }
    return null;
  }
  
  private static FacesSelectItem[] create(Object[] pm_source, String pm_methodName, boolean pm_sort)
    throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException
  {
    FacesSelectItem[] items = new FacesSelectItem[pm_source.length];
    for (int i = 0; i < pm_source.length; i++)
    {
      // Methods are looked up per element on its runtime class, so the array may mix types as long
      // as each one has a public getId and a public label getter.
      Method methodId = pm_source[i].getClass().getMethod(GET_ID_METHOD);
      
      Method methodValue = pm_source[i].getClass().getMethod(pm_methodName);
      
      String id = (String)methodId.invoke(pm_source[i]);
      
      String value = (String)methodValue.invoke(pm_source[i]);
      // A null or empty label falls back to getName(), for example labelling an object with an
      // empty description by its name; if getName is missing, the resulting exception makes the
      // caller retry with id labels.
      if ((value == null) || (value.length() <= 0))
      {
        methodValue = pm_source[i].getClass().getMethod(GET_NAME_METHOD);
        value = (String)methodValue.invoke(pm_source[i]);
      }
      items[i] = new FacesSelectItem(id, value);
    }
    if (pm_sort) {
      Arrays.sort(items);
    }
    return items;
  }
  
  public FacesSelectItem(String pm_id, String pm_label)
  {
    super(pm_id, pm_label);
  }
  
  static class LabelSource
  {
    private LabelSource() {}
  }
}
