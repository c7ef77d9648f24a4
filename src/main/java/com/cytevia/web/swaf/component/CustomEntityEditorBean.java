/*
 * Backing bean that holds a CustomEntity and a list of definition choices, and passes validate and
 * cancel straight to the registered CustomEntityEditorHandler without field checks of its own. A
 * handler must be registered first, since both actions call it unchecked; an IOException from its
 * validate is printed and becomes SWAF.FAILURE.
 */
package com.cytevia.web.swaf.component;

import com.cytevia.web.swaf.BaseBean;
import com.cytevia.web.swaf.SWAF;

import java.io.IOException;

import javax.faces.model.SelectItem;

public class CustomEntityEditorBean extends BaseBean
{
	public static final String      BEAN_NAME="customEntityEditor";

	private SelectItem[]            m_definitions;
	private CustomEntity            m_customEntity;
	private CustomEntityEditorHandler  m_handler;

	public CustomEntityEditorBean()
	{
		super();
	}
	
	public SelectItem[] getDefinitions()
	{
		return m_definitions;
	}
	
	public void setDefinitions(SelectItem[] pm_definitions)
	{
		m_definitions=pm_definitions;
	}
	
	public void setCustomEntity(CustomEntity pm_customEntity)
	{
		m_customEntity=pm_customEntity;
	}
	
	public CustomEntity getCustomEntity()
	{
		return m_customEntity;
	}
	
	public void registerHandler(CustomEntityEditorHandler pm_handler)
	{
		m_handler=pm_handler;
	}
	
	public synchronized String validate()
	{
		try
		{
			return m_handler.validate(m_customEntity);
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return SWAF.FAILURE;
		}
	}
	
	public synchronized String cancel()
	{
		return m_handler.cancel(m_customEntity);
	}
}
