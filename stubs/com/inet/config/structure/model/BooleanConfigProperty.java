// Stand-in for the host server's checkbox on the settings page.
package com.inet.config.structure.model;

public class BooleanConfigProperty extends ConfigProperty
{
  public BooleanConfigProperty(int position, String key, String type, String label, String description, String tooltip, String value)
  {
    super(label, tooltip, value);
  }
}
