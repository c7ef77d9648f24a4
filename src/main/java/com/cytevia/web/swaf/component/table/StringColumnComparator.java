/*
 * Orders column values by the String order of their toString text, with null treated as the empty
 * string so it sorts first ascending. Descending swaps the operands.
 */
package com.cytevia.web.swaf.component.table;

public class StringColumnComparator extends AbstractColumnComparator
{
	protected StringColumnComparator(String pm_attributeName, boolean pm_isAscending)
	{
		super(pm_attributeName, pm_isAscending);
	}
	
	public int compareValue(Object pm_valueSource, Object pm_valueTarget)
	{
		String valueSource = (pm_valueSource != null) ? pm_valueSource.toString() : "";
		String valueTarget = (pm_valueTarget != null) ? pm_valueTarget.toString() : "";
		return m_isAscending ? valueSource.compareTo(valueTarget) : 
			valueTarget.compareTo(valueSource);
	}
}
