package com.inet.pdfc.plugin.pdfparserconfig;

import com.inet.pdfc.generator.filter.SortFilterBase;
import com.inet.pdfc.generator.model.CompareDiffGroup;
import com.inet.pdfc.model.DrawableElement;

import java.util.List;

/**
 * Names the switch that lets the PDF parser leave the fonts' character maps (CMaps) unused. The host's PDF parser reads
 * the switch from the profile's FILTERS list, so this filter returns the page elements unchanged, in their order, and
 * adds no highlights.
 *
 */
public class NoCMapSortFilter extends SortFilterBase
{

  /**
   * Creates a new instance.
   */
  public NoCMapSortFilter()
  {
    // The extension name ties this filter to the CMap switch of the plug-in rather than to a sort
    // order of its own.
    super(PDFParserConfigPlugin.EXTENSION_NAME_CMAP);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<DrawableElement> sortOrFilterPage(int pageNr, List<DrawableElement> pageElements, boolean firstDoc, List<CompareDiffGroup> diffGroups)
  {
    // Hands back the caller's own list object, unchanged; the test checks this identity with
    // assertSame.
    return pageElements;
  }
}
