// Stand-in for the host's highlights that a filter adds to the pages of both documents.
package com.inet.pdfc.generator.message;

import java.awt.Color;
import java.util.List;
import java.util.Map;

public interface HighlightData
{
  Map<Integer, List<Highlight>> getFirst();

  Map<Integer, List<Highlight>> getSecond();

  record Highlight(int x, int y, int width, int height, String text, Appearance appearance, Color color)
  {
    public enum Appearance
    {
      FILLED_RECTANGLE
    }
  }
}
