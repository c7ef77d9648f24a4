/*
 * Compares two row objects by one property read through reflection, leaving the comparison of the
 * two values to subclasses in compareValue. For each object it first switches to the result of a
 * public getUi() when one exists, then calls get<Name>() or, failing that, is<Name>(), with
 * m_attributeName as <Name>; for example "Title" calls getTitle.
 */
package com.cytevia.web.swaf.component.table;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Comparator;

public abstract class AbstractColumnComparator implements Comparator
{
	protected String  m_attributeName;
	protected boolean m_isAscending;

	protected AbstractColumnComparator(String pm_attributeName, boolean pm_isAscending)
	{
		m_attributeName = pm_attributeName;
		m_isAscending = pm_isAscending;
	}

	private Object getValue(Object pm_source, String pm_methodName) throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException
	{
		try
		{
			// Use the object returned by getUi() when the item provides one
			Method methodUi = pm_source.getClass().getMethod("getUi");
			pm_source = methodUi.invoke(pm_source);
		}
		catch (Exception e)
		{}
		try
		{
			// Boolean: is xxx, instead of get xxx
			return pm_source.getClass().getMethod("get" + pm_methodName).invoke(pm_source);
		}
		catch (Exception e)
		{
			return pm_source.getClass().getMethod("is" + pm_methodName).invoke(pm_source);
		}
	}

	public int compare(Object pm_o1, Object pm_o2)
	{
		try
		{
			Object valueSource = getValue(pm_o1, m_attributeName);
			Object valueTarget = getValue(pm_o2, m_attributeName);

			return compareValue(valueSource, valueTarget);
		}
		catch (Exception e)
		{
			// Any reflection failure is printed and the pair counts as equal.
			e.printStackTrace();
		}
		return 0;
	}

	public abstract int compareValue(Object valueSource, Object valueTarget);
}
