/*
 * Holds two fixed static lists of date operators, built once when the class loads: the standard
 * list holds from, to, equals and between, and the due-date list holds the same operators without
 * between. Callers choose a list by passing one of two DateOperatorType tokens, which are compared
 * by reference, and look an operator up by its id. isOneDate is true for from, to and equals;
 * isTwoDate is true only for between.
 */
package com.cytevia.web.swaf.util;

import com.cytevia.sas.util.Operator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DateOperator
  extends AbstractOperator
{
  public static final DateOperatorType STANDARD_DATE = new DateOperatorType();
  public static final DateOperatorType DUE_DATE = new DateOperatorType();
  /**
   * The getters return these shared lists themselves, so a caller that modifies one changes it for
   * every later lookup.
   */
  private static ArrayList m_dateList = new ArrayList();
  private static ArrayList m_dueDateList = new ArrayList();
  
  protected DateOperator(Operator pm_operator, String pm_name)
  {
    super(pm_operator, pm_name);
  }
  
  public static List getDateOperatorList()
  {
    return m_dateList;
  }
  
  public static List getDueDateOperatorList()
  {
    return m_dueDateList;
  }
  
  public static DateOperator get(String pm_operatorId, DateOperatorType pm_type)
  {
    if ((pm_operatorId == null) || (pm_operatorId.length() == 0)) {
      return null;
    }
    // Any type other than STANDARD_DATE, null included, selects the due-date list; for example,
    // looking up the between id with DUE_DATE returns null because that list has no between entry.
    List operators = pm_type == STANDARD_DATE ? m_dateList : m_dueDateList;
    Iterator iter = operators.iterator();
    while (iter.hasNext())
    {
      DateOperator operator = (DateOperator)iter.next();
      // Matches the wrapped operator's id with an exact, case-sensitive equals, and the first
      // match in list order wins.
      if (operator.getOperator().getId().equals(pm_operatorId)) {
        return operator;
      }
    }
    return null;
  }
  
  public boolean isOneDate()
  {
    if (this.m_operator == null) {
      return false;
    }
    if ((this.m_operator.equals(Operator.FROM_DATE)) || (this.m_operator.equals(Operator.TO_DATE)) || (this.m_operator.equals(Operator.EQUAL_DATE))) {
      return true;
    }
    return false;
  }
  
  public boolean isTwoDate()
  {
    if (this.m_operator == null) {
      return false;
    }
    if (this.m_operator.equals(Operator.BETWEEN_DATE)) {
      return true;
    }
    return false;
  }
  
  static
  {
    m_dateList.add(new DateOperator(Operator.FROM_DATE, "FromDateOperator"));
    m_dateList.add(new DateOperator(Operator.TO_DATE, "ToDateOperator"));
    m_dateList.add(new DateOperator(Operator.EQUAL_DATE, "EqualsDateOperator"));
    m_dateList.add(new DateOperator(Operator.BETWEEN_DATE, "BetweenDateOperator"));
    
    m_dueDateList.add(new DateOperator(Operator.FROM_DATE, "FromDateOperator"));
    m_dueDateList.add(new DateOperator(Operator.TO_DATE, "ToDateOperator"));
    m_dueDateList.add(new DateOperator(Operator.EQUAL_DATE, "EqualsDateOperator"));
  }
  
  static class DateOperatorType
    implements Serializable
  {
    private DateOperatorType() {}
  }
}
