// Stand-in for the host's user management; sign-in is not rebuilt, the logged-in user is the system user.
package com.inet.usersandgroups.api.user;

public class UserManager
{
  private static final UserManager INSTANCE = new UserManager();

  public static UserManager getInstance()
  {
    return INSTANCE;
  }

  public String getCurrentUserAccountID()
  {
    return System.getProperty("user.name");
  }
}
