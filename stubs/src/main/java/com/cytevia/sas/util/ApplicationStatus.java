/* Stand-in for the SAS library (com.cytevia.sas), which no registry serves: only what SWAF calls. */
package com.cytevia.sas.util;

/**
 * A status of the application, and the current one.
 */
public class ApplicationStatus
{
  public static final int         NOT_INITIALIZED = 0;
  public static final int         RUNNING         = 1;
  public static final int         LICENSE_ERROR   = 2;
  public static final int         CRITICAL_ERROR  = 3;

  private static ApplicationStatus m_current      = new ApplicationStatus(NOT_INITIALIZED);

  private final int               m_status;
  private final String            m_description;
  private final Throwable         m_exception;

  public ApplicationStatus(int pm_status)
  {
    this(pm_status, null, null);
  }

  public ApplicationStatus(int pm_status, String pm_description, Throwable pm_exception)
  {
    m_status = pm_status;
    m_description = pm_description;
    m_exception = pm_exception;
  }

  public int getStatus()
  {
    return m_status;
  }

  public String getDescription()
  {
    return m_description;
  }

  public Throwable getException()
  {
    return m_exception;
  }

  public static synchronized ApplicationStatus getCurrentStatus()
  {
    return m_current;
  }

  public static synchronized void setCurrentStatus(ApplicationStatus pm_status)
  {
    m_current = pm_status;
  }
}
