// Stand-in for the host server's help page of a plug-in.
package com.inet.plugin.help;

import com.inet.permissions.Permission;

public class HelpProviderImpl
{
  private final String name;

  private final int helpId;

  public HelpProviderImpl(String name, int helpId, Permission... permissions)
  {
    this.name = name;
    this.helpId = helpId;
  }

  @Override
  public String toString()
  {
    return name + " (help " + helpId + ")";
  }
}
