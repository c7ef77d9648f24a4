package com.cytevia.example;

import com.cytevia.sas.user.User;
import com.cytevia.web.swaf.AbstractSession;

/**
 * The example's user session. The example has no sign-in page: every visitor is signed in as
 * "guest".
 */
public class ExampleSession extends AbstractSession
{
  public ExampleSession()
  {
    setOperator(new User("guest"));
  }
}
