/*
 * Orders column values numerically by parsing each String as an Integer, with null counting as 0,
 * and reverses the order when descending.
 */
package com.cytevia.web.swaf.component.table;

public class NumberColumnComparator extends AbstractColumnComparator
{
	protected NumberColumnComparator(String pm_attributeName, boolean pm_isAscending)
	{
		super(pm_attributeName, pm_isAscending);
	}
	
	public int compareValue(Object pm_valueSource, Object pm_valueTarget)
	{
		Number valueSource = (pm_valueSource != null) ? new Integer((String) pm_valueSource) :
			new Integer(0);
		Number valueTarget = (pm_valueTarget != null) ? new Integer((String) pm_valueTarget) :
			new Integer(0);
		// The difference gives the sign: 3 against 7 ascending gives -4.
		return m_isAscending ? valueSource.intValue() - valueTarget.intValue() :
			valueTarget.intValue() - valueSource.intValue();
	}
}
