/*
 * Backing bean that checks an Attachment and then delegates to a registered
 * AttachmentEditorHandler. setAttachment and registerHandler must both run before validate or
 * cancel, which use the two fields unchecked.
 */
package com.cytevia.web.swaf.component;

import com.cytevia.web.swaf.BaseBean;
import com.cytevia.web.swaf.SWAF;
import com.cytevia.web.swaf.util.FieldValidator;

import java.io.IOException;

public class AttachmentEditorBean extends BaseBean
{
	public static final String    BEAN_NAME = "attachmentEditor";
	private Attachment            m_attachment;
	private AttachmentEditorHandler m_handler;

	public AttachmentEditorBean()
	{
		super();
	}
	
	public void setAttachment(Attachment pm_attachment)
	{
		m_attachment = pm_attachment;
	}
	
	public Attachment getAttachment()
	{
		return m_attachment;
	}
	
	public void registerHandler(AttachmentEditorHandler pm_handler)
	{
		m_handler = pm_handler;
	}
	
	public synchronized String validate()
	{
		if(!FieldValidator.isInitialized(m_attachment.getDescription()))
		{
			String componentName = SWAF.getDisplayMessage("DescriptionLabel");
			String message = SWAF.getDisplayMessage("FieldEmptyErrorMessage",new String[]{componentName});
			SWAF.addErrorMessage("description",message);
			// A field error returns SUCCESS, not FAILURE, and the handler is not called.
			return SWAF.SUCCESS;
		}
		
		if(m_attachment.getFileSize() == null || m_attachment.getFileSize().intValue() <= 0)
		{
			// Clears any leftover name and type; MIN_VALUE keeps getFileSize null.
			m_attachment.setFile(null,null,Integer.MIN_VALUE);
			SWAF.addErrorMessage("fileName",SWAF.getDisplayMessage("AttachmentEmptyErrorMessage"));
			return SWAF.SUCCESS;
		}
		
		// An IOException from the handler is printed and mapped to FAILURE.
		try
		{
			return m_handler.validate(m_attachment);
		}
		catch(IOException e)
		{
			e.printStackTrace();
			return SWAF.FAILURE;
		}
	}
	
	public synchronized String cancel()
	{
		return m_handler.cancel(m_attachment);
	}
}
