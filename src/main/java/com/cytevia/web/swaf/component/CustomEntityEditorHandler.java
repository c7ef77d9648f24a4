/*
 * Callback for CustomEntityEditorBean; an IOException from validate is turned into FAILURE by the
 * bean.
 */
package com.cytevia.web.swaf.component;

import java.io.IOException;
import java.io.Serializable;

public interface CustomEntityEditorHandler extends Serializable
{
	public String validate(CustomEntity pm_customEntity) throws IOException;
	public String cancel(CustomEntity pm_customEntity);
}
