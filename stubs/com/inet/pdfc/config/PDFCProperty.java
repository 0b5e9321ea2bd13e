// Stand-in for the host's comparison profile property with its default value.
package com.inet.pdfc.config;

public class PDFCProperty<T>
{
  public static final PDFCProperty<String> FILTERS = new PDFCProperty<>("FILTERS", "");

  private final String key;

  private final T defaultValue;

  public PDFCProperty(String key, T defaultValue)
  {
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public String getKey()
  {
    return key;
  }

  public T getDefaultValue()
  {
    return defaultValue;
  }

  @Override
  public String toString()
  {
    return key;
  }
}
