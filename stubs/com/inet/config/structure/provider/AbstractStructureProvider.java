// Stand-in for the host server's base of settings providers: texts from the provider's bundle and the base save.
package com.inet.config.structure.provider;

import com.inet.config.structure.ConfigStructure;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public abstract class AbstractStructureProvider implements ConfigStructureProvider
{
  protected String translate(ConfigStructureSettings settings, String key)
  {
    try
    {
      return ResourceBundle.getBundle(getClass().getPackageName() + ".i18n.LanguageResources", settings.getLocale(), getClass().getClassLoader()).getString(key);
    } catch (MissingResourceException ex)
    {
      return key;
    }
  }

  @Override
  public ConfigStructure.SaveState save(String key, String value, ConfigStructureSettings settings)
  {
    return ConfigStructure.SaveState.NOT_HANDLED;
  }
}
