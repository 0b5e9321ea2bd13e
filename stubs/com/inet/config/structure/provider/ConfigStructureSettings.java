// Stand-in for the host server's settings request: its locale and the profile it edits.
package com.inet.config.structure.provider;

import com.inet.pdfc.plugin.persistence.ProfilePersistence;

import java.util.Locale;

public class ConfigStructureSettings
{
  private final Locale locale;

  private final ProfilePersistence profile;

  public ConfigStructureSettings(Locale locale, ProfilePersistence profile)
  {
    this.locale = locale;
    this.profile = profile;
  }

  public Locale getLocale()
  {
    return locale;
  }

  public ProfilePersistence getProfile()
  {
    return profile;
  }
}
