package com.cytevia.web.swaf;

import com.cytevia.sas.user.User;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * The user session of a SWAF application, stored in the HTTP session under "userSession". The
 * application's own session class extends it and signs the operator in.
 * <p>
 * Binding it into the HTTP session registers it with the {@link SessionManager}; unbinding it
 * unregisters it.
 */
public abstract class AbstractSession implements Serializable, HttpSessionBindingListener
{
  private ModuleNavigator m_moduleNavigator = new ModuleNavigator();
  private User            m_operator;
  private String          m_sessionId;
  private boolean         m_activeServerTrx;
  private String          m_statusDescription;

  public ModuleNavigator getModuleNavigator()
  {
    return m_moduleNavigator;
  }

  /**
   * Drops the signed-in operator and invalidates the module navigation.
   */
  public void logout()
  {
    m_operator = null;
    m_moduleNavigator.invalidate();
  }

  public boolean isAuthenticated()
  {
    return m_operator != null;
  }

  public User getOperator()
  {
    return m_operator;
  }

  /**
   * Signs the operator in.
   */
  protected void setOperator(User pm_operator)
  {
    m_operator = pm_operator;
  }

  /**
   * The id of the HTTP session this session is bound into.
   */
  public String getSessionId()
  {
    return m_sessionId;
  }

  public boolean isActiveServerTrx()
  {
    return m_activeServerTrx;
  }

  public void setActiveServerTrx(boolean pm_active)
  {
    m_activeServerTrx = pm_active;
  }

  public String getStatusDescription()
  {
    return m_statusDescription;
  }

  public void setStatusDescription(String pm_description)
  {
    m_statusDescription = pm_description;
  }

  public void valueBound(HttpSessionBindingEvent pm_event)
  {
    m_sessionId = pm_event.getSession().getId();
    SessionManager.getInstance().register(this);
  }

  public void valueUnbound(HttpSessionBindingEvent pm_event)
  {
    SessionManager.getInstance().unregister(this);
  }
}
