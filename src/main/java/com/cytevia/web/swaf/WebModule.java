package com.cytevia.web.swaf;

import com.cytevia.sas.BaseException;
import com.cytevia.sas.event.logging.Console;
import com.cytevia.sas.service.authorization.Module;
import com.cytevia.sas.service.authorization.ModuleServiceFactory;

import java.io.Serializable;
import java.util.HashMap;

/** 
 * This base class represents the concept of a system module. Modules are used 
 * by the module navigation service to manage back and next operations. 
 */
public class WebModule implements Serializable
{
  /**
   * Name of the placeholder module, used before load and whenever no module is active.
   */
  public static final String DUMMY_MODULE_ID = "<None>";
  
  private String        m_name     = WebModule.DUMMY_MODULE_ID;
  private Module      m_module;
  protected String    m_currentViewId;
  protected HashMap   m_outcomes = new HashMap();  
    
  /**
   * Loads the module definition for the given application
   * 
   */
  public void load(String pm_name, String pm_applicationName) throws BaseException
  {
    m_name      = pm_name;
    // The name is assigned first, so if the lookup throws, the module keeps the new name but has
    // no definition.
    m_module = ModuleServiceFactory.createModuleService().find(pm_name, pm_applicationName);
  }
  
  /**
   * Gets the name of this module
   * 
   * @return the name of this module
   */  
  public String getName() 
  { 
    return m_name;
  }

  public String getLocalName()
  {
	  // Looks up the name plus "Module" in the Application bundle; for example, Billing reads
	  // BillingModule.
	  if ( SWAF.isMessageDefined(SWAF.APPLICATION_BUNDLE_BASENAME, getName() + "Module") )
	  {
		  return SWAF.getDisplayMessage(SWAF.APPLICATION_BUNDLE_BASENAME, getName() + "Module" );
	  }
	  else
		  if ( getName().equals(WebModule.DUMMY_MODULE_ID))
		  {
			  // The placeholder has no display name unless a key for it is defined.
			  return null;
		  }
		  else
		  {
			  return getName();
		  }
  }
  
  public Module getModule()
  {
    return m_module;
  }
  
  /**
   * Stores the last path segment of the given view id as the current view
   */
  public void setCurrentViewId(String pm_viewId)
  {
    
    // Keeps only the text after the last slash: /pages/orders/list.jsp becomes list.jsp, and an id
    // with no slash is kept whole. A null id throws NullPointerException.
    m_currentViewId = pm_viewId.substring(pm_viewId.lastIndexOf("/") + 1);
    
    Console.log("WebModule: setCurrentViewId: "+m_currentViewId, this.getClass());
  }

  public String getCurrentViewId()
  {
    return m_currentViewId;
  }
    
  /**
   * Gets the outcome of the current rendered view, or "Home" followed by the
   * module name if none is registered
   */
  public String getCurrentOutcome()
  {
    // Outcomes are keyed by the short view id that setCurrentViewId stores.
    ModuleOutcome outcome = (ModuleOutcome) m_outcomes.get(getCurrentViewId());
    Console.log("WebModule: getCurrentOutcome: "+(outcome != null ? outcome.getOutcome() : null), this.getClass());
    // Never null: with no registered outcome it falls back to Home plus the name, for example
    // HomeBilling.
    return (outcome != null ? outcome.getOutcome() : "Home"+getName());
  }
  
  /**
   * Gets the backing bean of the current rendered view's outcome 
   */
  public BaseBean getCurrentOutcomeBean()
  {
    ModuleOutcome outcome = (ModuleOutcome) m_outcomes.get(getCurrentViewId());
    // Null when the current view has no registered outcome; otherwise the bean is resolved through
    // SWAF.getManagedBean.
    return (outcome != null ? (BaseBean)SWAF.getManagedBean(outcome.getBeanName()) :  null);  
  }
  
}
