/*
 * Places an orange filled rectangle, labelled with the type name, over every Paragraph, Table,
 * Block or LayoutGroup element on a page. The list of rectangles is stored under the page number
 * in the first or second document's half of one shared highlight object. The page elements are
 * returned as given, so the filter adds highlights without reordering or dropping anything, and
 * getHighlightProvider hands out the collected rectangles.
 */
package com.inet.pdfc.plugin.pdfparserconfig;

import com.inet.pdfc.generator.filter.SortFilterBase;
import com.inet.pdfc.generator.message.BasicHighlightDataImpl;
import com.inet.pdfc.generator.message.HighlightData;
import com.inet.pdfc.generator.message.HighlightData.Highlight;
import com.inet.pdfc.generator.model.CompareDiffGroup;
import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.util.LocationUtils;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * Marks the paragraphs, tables, blocks and layout groups of each page with highlights. The page elements are returned in
 * their original order.
 *
 */
public class OriginalOrderSortFilter extends SortFilterBase
{

  /**
   * One instance collects the highlights for every page of both documents, across all
   * sortOrFilterPage calls.
   */
  private BasicHighlightDataImpl highlightData = new BasicHighlightDataImpl(getExtensionName());

  /**
   * Creates a new instance.
   */
  public OriginalOrderSortFilter()
  {
    super(PDFParserConfigPlugin.EXTENSION_NAME);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<DrawableElement> sortOrFilterPage(int pageNr, List<DrawableElement> pageElements, boolean firstDoc, List<CompareDiffGroup> diffGroups)
  {
    List<Highlight> highlight = new ArrayList<>();
    for (DrawableElement element : pageElements)
    {
      // Only four structural types match the switch; other structural types fall through without a
      // highlight.
      if (element.getType().isStructuralType())
      {
        // Paragraph, Table, Block, LayoutGroup
        switch (element.getType())
        {
          case Paragraph:
          case Table:
          case Block:
          case LayoutGroup:
            Rectangle bounds = LocationUtils.getBounds(element);
            highlight.add(new Highlight(bounds.x,
                                        bounds.y,
                                        bounds.width,
                                        bounds.height,
                                        element.getType().name(),
                                        Highlight.Appearance.FILLED_RECTANGLE,
                                        Color.ORANGE));
            break;
        }
      }
    }

    // Pages with none of the four types add no entry for their page number.
    if (!highlight.isEmpty())
    {
      if (firstDoc)
      {
        highlightData.getFirst().put(pageNr, highlight);
      }
      else
      {
        highlightData.getSecond().put(pageNr, highlight);
      }
    }

    // The same list instance comes back, so element order stays untouched.
    return pageElements;
  }

  @Override
  public HighlightData getHighlightProvider()
  {
    return highlightData;
  }
}
