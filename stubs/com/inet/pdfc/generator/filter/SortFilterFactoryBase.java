// Stand-in for the host's factory that creates a filter of one class for each comparison.
package com.inet.pdfc.generator.filter;

import com.inet.pdfc.config.PDFCProperty;

import java.util.List;

public class SortFilterFactoryBase implements ISortFilterFactory
{
  private final String name;

  private final Class<? extends SortFilterBase> filterClass;

  private final List<PDFCProperty<?>> properties;

  public SortFilterFactoryBase(String name, Class<? extends SortFilterBase> filterClass, PDFCProperty<?>... properties)
  {
    this.name = name;
    this.filterClass = filterClass;
    this.properties = List.of(properties);
  }

  @Override
  public String getName()
  {
    return name;
  }

  @Override
  public SortFilterBase createFilter()
  {
    try
    {
      return filterClass.getConstructor().newInstance();
    } catch (ReflectiveOperationException ex)
    {
      throw new IllegalStateException(ex);
    }
  }

  @Override
  public List<PDFCProperty<?>> getProperties()
  {
    return properties;
  }
}
