/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.event;

import com.cytevia.sas.configuration.Configuration;
import com.cytevia.sas.util.xml.XmlNode;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * An event. Its id is its class name less "Event" (EventSysm2004 is Sysm2004); its message and
 * recommended action come from the loaded event definitions. The context it happens in is asked
 * of the configured event attribute finder when it is built.
 */
public class Event
{
  private final String[]  m_arguments;
  private final Throwable m_exception;
  private String          m_applicationId;
  private String          m_moduleId;
  private String          m_sessionId;
  private String          m_userName;
  private String          m_userZone;

  public Event()
  {
    this(null, null);
  }

  public Event(String[] pm_arguments)
  {
    this(pm_arguments, null);
  }

  public Event(String[] pm_arguments, Throwable pm_exception)
  {
    m_arguments = pm_arguments != null ? pm_arguments : new String[0];
    m_exception = pm_exception;
    EventAttributeFinder finder = (EventAttributeFinder) Configuration.getImplementation("event-attribute-finder-class");
    if (finder != null)
    {
      m_applicationId = finder.getActiveApplicationId();
      m_moduleId = finder.getActiveModuleId();
      m_sessionId = finder.getActiveSessionId();
      m_userName = finder.getActiveUserName();
      m_userZone = finder.getActiveUserZone();
    }
  }

  public String getId()
  {
    String name = getClass().getSimpleName();
    return name.startsWith("Event") ? name.substring(5) : name;
  }

  public Severity getSeverity()
  {
    XmlNode definition = EventDefinitionResource.getDefinition(getId());
    return Severity.forEvent(getId(), definition == null ? null : definition.getAttribute("severity"));
  }

  /**
   * The definition's message (its "message-&lt;language&gt;" attribute when there is one) formatted
   * with the arguments; without a definition, the id followed by the arguments.
   */
  public String getMessage(Locale pm_locale)
  {
    String pattern = getText("message", pm_locale);
    if (pattern == null)
    {
      StringBuilder sb = new StringBuilder(getId());
      for (int i = 0; i < m_arguments.length; i++)
      {
        sb.append(' ').append(m_arguments[i]);
      }
      return sb.toString();
    }
    return new MessageFormat(pattern, pm_locale).format(m_arguments);
  }

  /**
   * The definition's action, or null.
   */
  public String getRecommandedAction(Locale pm_locale)
  {
    return getText("action", pm_locale);
  }

  private String getText(String pm_attribute, Locale pm_locale)
  {
    XmlNode definition = EventDefinitionResource.getDefinition(getId());
    if (definition == null)
    {
      return null;
    }
    String text = definition.getAttribute(pm_attribute + "-" + pm_locale.getLanguage());
    return text != null ? text : definition.getAttribute(pm_attribute);
  }

  public Throwable getException()
  {
    return m_exception;
  }

  public String getApplicationId()
  {
    return m_applicationId;
  }

  public String getModuleId()
  {
    return m_moduleId;
  }

  public String getSessionId()
  {
    return m_sessionId;
  }

  public String getUserName()
  {
    return m_userName;
  }

  public String getUserZone()
  {
    return m_userZone;
  }
}
