// Stand-in for the host's stored comparison profile.
package com.inet.pdfc.plugin.persistence;

import com.inet.pdfc.config.DefaultProfile;

public class ProfilePersistence
{
  private final DefaultProfile profile;

  public ProfilePersistence(DefaultProfile profile)
  {
    this.profile = profile;
  }

  public DefaultProfile getProfile()
  {
    return profile;
  }
}
