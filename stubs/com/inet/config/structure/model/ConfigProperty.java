// Stand-in for the host server's property on the settings page.
package com.inet.config.structure.model;

public class ConfigProperty
{
  private final String label;

  private final String tooltip;

  private final String value;

  private int level;

  public ConfigProperty(String label, String tooltip, String value)
  {
    this.label = label;
    this.tooltip = tooltip;
    this.value = value;
  }

  public String getLabel()
  {
    return label;
  }

  public String getTooltip()
  {
    return tooltip;
  }

  public String getValue()
  {
    return value;
  }

  public int getLevel()
  {
    return level;
  }

  public void setLevel(int level)
  {
    this.level = level;
  }
}
