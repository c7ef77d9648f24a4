/*
 * Callback the AttachmentEditorBean delegates to; each method returns the outcome string the bean
 * passes on.
 */
package com.cytevia.web.swaf.component;

import java.io.IOException;
import java.io.Serializable;

public interface AttachmentEditorHandler extends Serializable
{
	public String validate(Attachment pm_attachment) throws IOException;
	public String cancel(Attachment pm_attachment);
}
