// Stand-in for the host's comparison profile: stored values, else the properties' defaults.
package com.inet.pdfc.config;

import java.util.HashMap;
import java.util.Map;

public class DefaultProfile
{
  private final Map<String, String> values = new HashMap<>();

  public String getString(PDFCProperty<?> property)
  {
    return values.getOrDefault(property.getKey(), String.valueOf(property.getDefaultValue()));
  }

  public boolean getBool(PDFCProperty<?> property)
  {
    return Boolean.parseBoolean(getString(property));
  }

  public void putValue(PDFCProperty<?> property, String value)
  {
    values.put(property.getKey(), value);
  }
}
