// Stand-in for the host's factory of a named sort filter.
package com.inet.pdfc.generator.filter;

import com.inet.pdfc.config.PDFCProperty;

import java.util.List;

public interface ISortFilterFactory
{
  String getName();

  SortFilterBase createFilter();

  List<PDFCProperty<?>> getProperties();
}
