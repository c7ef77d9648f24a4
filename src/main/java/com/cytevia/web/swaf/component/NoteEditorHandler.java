/*
 * Callback for NoteEditorBean, returning the outcome string for each action.
 */
package com.cytevia.web.swaf.component;

import java.io.Serializable;

public interface NoteEditorHandler extends Serializable
{
	public String validate(Note pm_note);
	public String cancel(Note pm_note);
}
