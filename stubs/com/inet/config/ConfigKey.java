// Stand-in for the host server's settings key.
package com.inet.config;

public class ConfigKey
{
  private final String key;

  public ConfigKey(String key, String defaultValue, Class<?> type)
  {
    this.key = key;
  }

  public String getKey()
  {
    return key;
  }
}
