package com.cytevia.web.swaf;

import com.cytevia.sas.event.resource.debug.EventDbug9998;
import com.cytevia.web.swaf.event.system.EventSysm2007;
import com.cytevia.web.swaf.event.system.EventSysm2008;
import com.cytevia.web.swaf.event.system.EventSysm2009;

import java.util.ArrayList;

/**
 * Class that manages all the active sessions. This class is a
 * singleton so that the application session can have access to it from
 * anywhere.
 */
public class SessionManager
{
  /**
   * Registered sessions without duplicates; membership is decided by the sessions' equals.
   */
  private ArrayList             m_sessions = new ArrayList();
  private static SessionManager m_instance;

  /**
   * Constructor.
   */
  private SessionManager()
  {
  }

  /**
   * Returns the one instance of this singleton class.
   */
  public static synchronized SessionManager getInstance()
  {
    // Created lazily under the class lock, so concurrent first calls share one instance.
    if (m_instance == null)
    {
      m_instance = new SessionManager();
    }
    return m_instance;
  }

  /**
   * Registers the specified session.
   * 
   * @param pm_session
   *          The session to be registered.
   */
  public synchronized void register(AbstractSession pm_session)
  {
    // Registering the same session twice is ignored and raises no second event.
    if (m_sessions.contains(pm_session) == false)
    {
      m_sessions.add(pm_session);
      new EventSysm2007(pm_session.getSessionId());
    }
  }

  /**
   * Unregisters the specified session.
   * 
   * @param pm_session
   *          The session to be unregistered.
   */
  public synchronized void unregister(AbstractSession pm_session)
  {
    // remove the session state
    if (m_sessions.remove(pm_session) == true)
    {
      // The removal event fires only if the session was actually registered.
      new EventSysm2008(pm_session.getSessionId());
    }

    // report whether any sessions are left
    if (m_sessions.size() == 0)
    {
      // The remaining count is reported even when the given session was not registered.
      new EventSysm2009();
    }
    else
    {
      new EventDbug9998(m_sessions.size() + " active sessions left.");
    }
  }

}
