package com.cytevia.web.swaf;

import com.cytevia.sas.BaseException;
import com.cytevia.sas.event.logging.Console;
import com.cytevia.sas.event.resource.debug.EventDbug9998;
import com.cytevia.sas.event.resource.debug.EventDbug9999;
import com.cytevia.sas.event.resource.system.EventSysm1020;
import com.cytevia.sas.event.resource.system.EventSysm1026;
import com.cytevia.sas.service.authorization.AuthorizationServiceFactory;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.context.FacesContext;

/**
 * The module navigator service allows a session to navigate between different
 * modules of the system. The service maintains the navigation history.
 */
public class ModuleNavigator implements Serializable
{
  /**
   * Modules visited in this session, oldest first; m_activeModuleIndex points into this list.
   */
  private ArrayList  m_history             = new ArrayList();

  /**
   * -1 means no module is active yet; otherwise it indexes m_history.
   */
  private int        m_activeModuleIndex;
  private ModuleList m_moduleList          = new ModuleList();
  /**
   * Set to true on every selection and on each back or next that actually moves; only callers of
   * setNewSelectedModuleFlag reset it.
   */
  private boolean    m_newSelectedModuleFlag;

  /**
   * Constructor of the class.
   */
  public ModuleNavigator()
  {
    m_activeModuleIndex = -1;
  }

  /**
   * Sets the active module to the module identified by its name. The name must
   * be specified in the <code>module_name</code> HTTP parameter. This method can be
   * called from JSF pages.
   * 
   * @return Returns the module's outcome
   */
  public synchronized String setActiveModule()
  {
    // Reads the module name from the request so a JSF command can call this without arguments; a
    // missing or empty value fails without touching history.
    String facesParameter = "module_name";
    String name = SWAF.getParameter(facesParameter);
    if (name == null || name.length() == 0)
    {
      Console.log("The [" + facesParameter + "] parameter is not given to the setActiveModule() method", this.getClass());
      return SWAF.FAILURE;
    }

    return setActiveModule(name);
  }

  /**
   * Sets the active module to the module identified by its name.
   * 
   * @param pm_moduleName
   *          The module's name.
   * @return Returns the module's outcome
   */
  public synchronized String setActiveModule(String pm_moduleName)
  {
    // Checks run in order: lookup, license, then operator access. Any failure returns FAILURE
    // before the history changes.
    WebModule module = null;

    // lookup the module definition
    if (pm_moduleName != null)
    {
      module = m_moduleList.get(pm_moduleName, SWAF.getApplicationId());
    }

    // if not found
    if (module == null)
    {
      // The event is built and then dropped; only its constructor runs.
      new EventSysm1020(pm_moduleName);
      return SWAF.FAILURE;
    }

    // if not licensed
    if (SWAF.getCertificate().isGranted(SWAF.getApplicationId(), pm_moduleName) == false)
    {
      SWAF.addErrorMessage(null, new EventDbug9998("Sorry : Module " + module.getName() + " is not Licensed.."));

      return SWAF.FAILURE;
    }

    // if operator has no access
    if (hasModuleAccess(module.getName()) == false)
    {
      SWAF.addErrorMessage(null, new EventDbug9998("Sorry : You do not have Access to " + module.getName()
          + "Module. Please Check With System Admin"));

      new EventSysm1026(pm_moduleName);
      return SWAF.FAILURE;
    }

    // History moves only after every check has passed.
    setActiveModule(module);

    new EventDbug9998("[" + pm_moduleName + "] module successfully selected.");

    // change the status description
    SWAF.getSession().setStatusDescription(SWAF.getDisplayMessage("ReadyStatus"));

    String outcome = module.getCurrentOutcome();
    BaseBean outcomeBean = module.getCurrentOutcomeBean();

    Console.log("ModuleNavigator: setActiveModule: " + pm_moduleName + " Outcome: " + outcome, this.getClass());

    // Notifies the backing bean of the restored view, if an outcome is registered for that view.
    if (outcomeBean != null)
    {
      outcomeBean.pageLoaded();
    }

    // returns the last view corresponding to the active module
    return (outcome != null ? outcome : SWAF.SUCCESS);
  }

  /**
   * Sets the active module.
   * 
   * @param pm_module
   *          The module.
   */
  private void setActiveModule(WebModule pm_module)
  {
    // first makes sure the internal index is valid
    if (m_activeModuleIndex > m_history.size())
    {
      // An index past the end means the state is inconsistent; history is emptied, so the new
      // module becomes index 0.
      new EventDbug9999("Problem detected in the module navigation service. History invalidated.");
      invalidate();
    }

    // update the module navigation history
    if (!(getActiveModule().getName().equals(pm_module.getName())))
    {
      // if found in history and next
      if ((this.hasNext() == true) && (((WebModule) m_history.get(m_activeModuleIndex + 1)).getName().equals(pm_module.getName())))
      {
        // Selecting the module just ahead advances onto it instead of adding a duplicate. Any
        // other module is inserted right after the active one, keeping forward entries. Example:
        // [A,B,C] with A active; selecting B gives index 1, selecting D gives [A,D,B,C] with D
        // active.
        m_activeModuleIndex++;
      }
      else
      {
        // add the new active one
        m_history.add(++m_activeModuleIndex, pm_module);
      }
    }
    // Set even when the module was already active and the history is unchanged.
    setNewSelectedModuleFlag(true);
  }

  /**
   * Returns the active module (the latest one loaded using the
   * <code>setActiveModule</code> method).
   */
  public WebModule getActiveModule()
  {
    // No active module, or a stale index, yields a fresh placeholder named DUMMY_MODULE_ID, never
    // null, so callers can read its name directly.
    if (m_activeModuleIndex == -1 || m_activeModuleIndex >= m_history.size())
    {
      return new WebModule();
    }
    else
    {
      return (WebModule) m_history.get(m_activeModuleIndex);
    }
  }

  /**
   * Makes the previous module to be the active one, if
   * <code>hasBack()</code> returns <code>true</code>.
   * 
   * @return Returns the module's outcome
   */
  public synchronized String back()
  {
    // At the first entry back() does not move and leaves the flag alone, but it still returns the
    // current outcome and notifies its bean.
    if (this.hasBack())
    {
      m_activeModuleIndex--;
      setNewSelectedModuleFlag(true);
    }

    WebModule module = getActiveModule();
    String outcome = module.getCurrentOutcome();
    BaseBean outcomeBean = module.getCurrentOutcomeBean();

    Console.log("ModuleNavigator: back: " + module.getName() + " Outcome: " + outcome, this.getClass());

    if (outcomeBean != null)
    {
      outcomeBean.pageLoaded();
    }

    // returns the last view corresponding to the active module
    return (outcome != null ? outcome : SWAF.SUCCESS);
  }

  /**
   * Makes the next module to be the active one, if <code>hasNext()</code>
   * returns <code>true</code>.
   * 
   * @return Returns the module's outcome
   */
  public synchronized String next()
  {
    // At the last entry next() does not move and leaves the flag alone, but it still returns the
    // current outcome and notifies its bean.
    if (this.hasNext())
    {
      m_activeModuleIndex++;
      setNewSelectedModuleFlag(true);
    }

    WebModule module = getActiveModule();
    String outcome = module.getCurrentOutcome();
    BaseBean outcomeBean = module.getCurrentOutcomeBean();

    Console.log("ModuleNavigator: next: " + module.getName() + " Outcome: " + outcome, this.getClass());

    if (outcomeBean != null)
    {
      outcomeBean.pageLoaded();
    }

    // returns the last view corresponding to the active module
    return (outcome != null ? outcome : SWAF.SUCCESS);
  }

  /**
   * Returns <code>true</code> is the active module has a predecessor.
   */
  public boolean hasBack()
  {
    // if not using the first module in the history
    if (m_activeModuleIndex > 0)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Returns <code>true</code> is the active module has a successor.
   */
  public boolean hasNext()
  {
    // if not using the last module in the history
    if (m_activeModuleIndex != -1 && m_activeModuleIndex + 1 < m_history.size())
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Returns the name of the previous module in history, or <code>null</code> if
   * no previous module exists. This method should be used to display a tooltip
   * hint on the module navigation component.
   */
  public String getBackModuleName()
  {
    if (this.hasBack())
    {
      // Returns the tooltip text built from ModuleNavigationTooltip, not the bare module name.
      WebModule module = (WebModule) m_history.get(m_activeModuleIndex - 1);
      return SWAF.getDisplayMessage("ModuleNavigationTooltip", new String[] { module.getName() });
    }
    else
    {
      return null;
    }
  }

  /**
   * Returns the name of the next module in history, or <code>null</code> if no
   * next module exists. This method should be used to display a tooltip hint on
   * the module navigation component.
   */
  public String getNextModuleName()
  {
    if (this.hasNext())
    {
      WebModule module = (WebModule) m_history.get(m_activeModuleIndex + 1);
      return SWAF.getDisplayMessage("ModuleNavigationTooltip", new String[] { module.getName() });
    }
    else
    {
      return null;
    }
  }

  /**
   * Returns <code>true</code> if the back list is empty.
   */
  public boolean getIsBackEmpty()
  {
    return (this.hasBack() == false);
  }

  /**
   * Returns <code>true</code> if the next list is empty.
   */
  public boolean getIsNextEmpty()
  {
    return (this.hasNext() == false);
  }

  /**
   * Resets the internal state of the navigation service. This method may be
   * called when the session is timed out.
   */
  public void invalidate()
  {
    // Afterwards getActiveModule returns the placeholder, and hasBack and hasNext are both false.
    // The selected flag keeps its value.
    m_history.clear();
    m_activeModuleIndex = -1;
  }

  /**
   * Dumps the internal state of the module navigator
   */
  protected void dump()
  {
    Console.log("Active index: " + m_activeModuleIndex, this.getClass());
    for (int i = 0; i < m_history.size(); i++)
    {
      Console.log("Index: " + i + " module: " + ((WebModule) m_history.get(i)).getName(), this.getClass());
    }
  }

  public void setNewSelectedModuleFlag(boolean pm_state)
  {
    m_newSelectedModuleFlag = pm_state;

  }

  public boolean isNewSelectedModule()
  {

    return m_newSelectedModuleFlag;
  }

  /**
   * Records the current view of the active module so that focus can be
   * restored there later.
   * 
   * @return always <code>null</code>
   */
  public String getModuleViewId()
  {
    // Meant to be read as a getter from a page: it stores the current view so that re-entering the
    // module returns there, and it always yields null.
    WebModule module = this.getActiveModule();

    // The placeholder is a fresh object each time, so anything recorded into it would be lost.
    if (module.getName().equals(WebModule.DUMMY_MODULE_ID))
    {
      return null;
    }

    // Logs the previously stored view id before it is replaced.
    Console.log("ModuleNavigator: 'get'ModuleViewId: " + module.getCurrentViewId(), this.getClass());

    module.setCurrentViewId(FacesContext.getCurrentInstance().getViewRoot().getViewId());

    return null;
  }

  // ============================
  // V A L I D A T I O N
  // ============================

  /**
   * Checks whether the operator of the current session can access the
   * specified module.
   * 
   * @return <code>true</code> if the operator has access to the specified
   *         module; <code>false</code> otherwise.
   */
  private boolean hasModuleAccess(String pm_moduleName)
  {
    try
    {
      // Any BaseException from the authorization service denies access.
      return AuthorizationServiceFactory.createAuthorizationService().hasModuleAccess(pm_moduleName, SWAF.getApplicationId(),
          SWAF.getSession().getOperator());
    }
    catch (BaseException e)
    {
      return false;
    }
  }
}
