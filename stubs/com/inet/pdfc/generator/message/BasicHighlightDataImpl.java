// Stand-in for the host's plain highlight store, by page number, for each document.
package com.inet.pdfc.generator.message;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BasicHighlightDataImpl implements HighlightData
{
  private final Map<Integer, List<Highlight>> first = new TreeMap<>();

  private final Map<Integer, List<Highlight>> second = new TreeMap<>();

  public BasicHighlightDataImpl(String name)
  {
  }

  @Override
  public Map<Integer, List<Highlight>> getFirst()
  {
    return first;
  }

  @Override
  public Map<Integer, List<Highlight>> getSecond()
  {
    return second;
  }
}
