// Stand-in for the host's base of the filters that sort or filter a page's elements before comparing.
package com.inet.pdfc.generator.filter;

import com.inet.pdfc.generator.message.HighlightData;
import com.inet.pdfc.generator.model.CompareDiffGroup;
import com.inet.pdfc.model.DrawableElement;

import java.util.List;

public abstract class SortFilterBase
{
  private final String extensionName;

  public SortFilterBase(String extensionName)
  {
    this.extensionName = extensionName;
  }

  public String getExtensionName()
  {
    return extensionName;
  }

  public abstract List<DrawableElement> sortOrFilterPage(int pageNr, List<DrawableElement> pageElements, boolean firstDoc, List<CompareDiffGroup> diffGroups);

  public HighlightData getHighlightProvider()
  {
    return null;
  }
}
