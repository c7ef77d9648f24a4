/*
 * Backing bean that holds a Note with its selectable types and forwards validate and cancel to a
 * registered NoteEditorHandler. setNote replaces note and type list together. With no handler
 * registered, both actions return SWAF.FAILURE instead of throwing.
 */
package com.cytevia.web.swaf.component;

import com.cytevia.web.swaf.BaseBean;
import com.cytevia.web.swaf.SWAF;

import javax.faces.model.SelectItem;

public class NoteEditorBean extends BaseBean
{
	public static final String  BEAN_NAME = "noteEditor";
	private SelectItem[]        m_types;
	private Note                m_note;
	private NoteEditorHandler   m_handler;

	public NoteEditorBean()
	{
		super();
	}
	
	public void setNote(Note pm_note, SelectItem[] pm_noteTypes)
	{
		m_note = pm_note;
		m_types = pm_noteTypes;
	}
	
	public Note getNote()
	{
		return m_note;
	}
	
	public SelectItem[] getTypes()
	{
		return m_types;
	}
		
	public void registerHandler(NoteEditorHandler pm_handler)
	{
		m_handler = pm_handler;
	}
	
	public synchronized String validate()
	{
		if(m_handler == null)
		{
			return SWAF.FAILURE;
		}
		else
		{
			return m_handler.validate(m_note);
		}
	}
	
	public synchronized String cancel()
	{
		if(m_handler == null)
		{
			return SWAF.FAILURE;
		}
		else
		{
			return m_handler.cancel(m_note);
		}
	}
}
