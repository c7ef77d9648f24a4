/*
 * Provides a fixed list of three numeric comparison operators: at most, at least and equals. Each
 * one wraps an Operator together with a message key for its name.
 */
package com.cytevia.web.swaf.util;

import com.cytevia.sas.util.Operator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NumericOperator extends AbstractOperator
{
	/**
	 * Its type's constructor is private, so only code inside NumericOperator can create this
	 * instance.
	 */
	public static final NumericOperatorType STANDARD_NUMERIC = new NumericOperatorType();
	/**
	 * The static block fills this list once, in declaration order. getOperatorList hands out this
	 * same list, so a change to it affects every caller.
	 */
	static private ArrayList m_numericList = new ArrayList();

	static
	{
		m_numericList.add(new NumericOperator(Operator.LESS_OR_EQUAL_NUMERIC, "MaximumNumericOperator"));
		m_numericList.add(new NumericOperator(Operator.MORE_OR_EQUAL_NUMERIC, "MinimumNumericOperator"));
		m_numericList.add(new NumericOperator(Operator.EQUAL_NUMERIC, "EqualsNumericOperator"));
	}

	protected NumericOperator(Operator pm_operator, String pm_name)
	{
		super(pm_operator, pm_name);
	}

	public static List getOperatorList()
	{
		return m_numericList;
	}
	
    static class NumericOperatorType implements Serializable
    {
    	private NumericOperatorType()
    	{}
    }
}
