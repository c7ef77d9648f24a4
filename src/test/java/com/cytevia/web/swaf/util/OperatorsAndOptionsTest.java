/*
 * Checks the fixed operator lists that filters use (date, numeric, in/not-in and yes/no) and the
 * day-of-week options. It also checks how FacesSelectItem builds select items from any bean
 * through its getters. It checks the option lists that FacesAuditService and FacesUserService
 * build from the loaded configuration. Two local helpers turn each result into one string, so a
 * whole list can be compared in a single assertion.
 */
package com.cytevia.web.swaf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cytevia.sas.event.Category;
import com.cytevia.web.swaf.SwafTestCase;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.faces.model.SelectItem;

import org.junit.Test;

/**
 * Filter operators and option lists.
 */
public class OperatorsAndOptionsTest extends SwafTestCase
{
  /**
   * A bean with id, name and description getters but no getLocalName, used to reach
   * FacesSelectItem's getter lookup and its fallbacks.
   */
  public static class Thing
  {
    private final String m_id;
    private final String m_name;
    private final String m_description;

    public Thing(String pm_id, String pm_name, String pm_description)
    {
      m_id = pm_id;
      m_name = pm_name;
      m_description = pm_description;
    }

    public String getId()
    {
      return m_id;
    }

    public String getName()
    {
      return m_name;
    }

    public String getDescription()
    {
      return m_description;
    }
  }

  /**
   * Writes each item as "value=label", with one space between items and the trailing space
   * trimmed; two items give "a=Alpha b=beta".
   */
  private static String labels(SelectItem[] pm_items)
  {
    StringBuilder sb = new StringBuilder();
    for (SelectItem item : pm_items)
    {
      sb.append(item.getValue()).append('=').append(item.getLabel()).append(' ');
    }
    return sb.toString().trim();
  }

  /**
   * Puts a comma after every name, so a non-empty result always ends in one, e.g. "From,To,On,";
   * an element that is not an AbstractOperator throws ClassCastException.
   */
  private static String names(List pm_operators)
  {
    StringBuilder sb = new StringBuilder();
    for (Object operator : pm_operators)
    {
      sb.append(((AbstractOperator) operator).getName()).append(',');
    }
    return sb.toString();
  }

  @Test
  public void dateAndNumericOperators()
  {
    assertEquals("From,To,On,Between,", names(DateOperator.getDateOperatorList()));
    // The due-date list is the standard list without Between.
    assertEquals("From,To,On,", names(DateOperator.getDueDateOperatorList()));
    DateOperator between = DateOperator.get("BetweenDate", DateOperator.STANDARD_DATE);
    assertTrue(between.isTwoDate());
    assertFalse(between.isOneDate());
    // Between has no due-date form, so the lookup gives null.
    assertNull(DateOperator.get("BetweenDate", DateOperator.DUE_DATE));
    assertTrue(DateOperator.get("FromDate", DateOperator.DUE_DATE).isOneDate());
    // An empty id matches no operator and gives null.
    assertNull(DateOperator.get("", DateOperator.STANDARD_DATE));

    List numeric = NumericOperator.getOperatorList();
    assertEquals("At most,At least,Equals,", names(numeric));
    for (Object operator : numeric)
    {
      assertTrue(operator instanceof NumericOperator);
    }
    // The first operator, "At most", has the id LessOrEqualNumeric.
    assertEquals("LessOrEqualNumeric", ((NumericOperator) numeric.get(0)).getId());
  }

  @Test
  public void inYesAndDayLookups()
  {
    // Lookups take an Integer or a String: 1 gives IN, "7" gives NOT_IN and a null String gives
    // null.
    assertSame(InNotinOperator.IN, InNotinOperator.get(Integer.valueOf(1)));
    assertSame(InNotinOperator.NOT_IN, InNotinOperator.get("7"));
    assertNull(InNotinOperator.get((String) null));
    assertEquals("Not in", InNotinOperator.NOT_IN.getLocalName());
    // YesNoOperator accepts "y" as well as the integers 1 and 0.
    assertSame(YesNoOperator.YES, YesNoOperator.get("y"));
    assertSame(YesNoOperator.NO, YesNoOperator.get(Integer.valueOf(0)));
    assertSame(YesNoOperator.YES, YesNoOperator.get(Integer.valueOf(1)));
    assertEquals("Yes", YesNoOperator.YES.getLocalName());
    // Days are numbered from 0 = Monday, so day 6 is Sunday.
    assertEquals("0=Monday", labels(FacesDaysOfWeek.getDaysOfWeek()).substring(0, 8));
    assertEquals("Sunday", FacesDaysOfWeek.getDayName(6));
  }

  @Test
  public void selectItemsFromObjects()
  {
    List things = Arrays.asList(new Thing("b", "beta", "Second"), new Thing("a", "Alpha", ""));
    // With true the items come out as Alpha then beta, although the list holds beta first; with
    // false the input order is kept.
    assertEquals("a=Alpha b=beta", labels(FacesSelectItem.create(things, FacesSelectItem.NAME, true)));
    assertEquals("b=beta a=Alpha", labels(FacesSelectItem.create(things, FacesSelectItem.NAME, false)));
    // an empty label falls back to the name
    assertEquals("a=Alpha b=Second", labels(FacesSelectItem.create(things, FacesSelectItem.DESCRIPTION, true)));
    // a missing getter falls back to the id
    assertEquals("a=a b=b", labels(FacesSelectItem.create(things, FacesSelectItem.LOCAL_NAME, true)));
  }

  @Test
  public void auditAndUserOptionsComeFromTheConfiguration()
  {
    start();
    // These lists come from the configuration loaded by start().
    assertEquals("Sysm=Sysm", labels(FacesAuditService.getCategories(Locale.ENGLISH)));
    assertEquals("ERROR=Error INFO=Information SEVERE=Severe WARNING=Warning",
        labels(FacesAuditService.getSeverities(Locale.ENGLISH)));
    // The short messages are the Sysm definitions' patterns, with their {0} and {1} placeholders
    // left unformatted.
    assertEquals("Sysm1029=Application {0} is not licensed. Sysm2010=No bean {0} Sysm2004={0} {1} started",
        labels(FacesAuditService.getShortMessages(new Category("Sysm"), Locale.ENGLISH)));
    // A category with no definitions gives an empty array, not null.
    assertEquals(0, FacesAuditService.getShortMessages(new Category("Dbug"), Locale.ENGLISH).length);
    // In each expected list the labels run in alphabetical order while the ids do not, e.g. 11
    // comes before 10.
    assertEquals("11=Admin 10=Clerk", labels(FacesUserService.getProfiles("1")));
    assertEquals("6=Audit 5=sales", labels(FacesUserService.getUserGroups()));
    assertEquals("2=East 1=North", labels(FacesUserService.getZones()));
  }
}
