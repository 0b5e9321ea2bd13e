// Stand-in for the host's helpers for comma-separated list properties.
package com.inet.pdfc.util;

import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.PDFCProperty;

import java.util.ArrayList;
import java.util.List;

public class EnumParser
{
  public static boolean isInList(String name, String list)
  {
    return entries(list).contains(name);
  }

  public static void modifyListProperty(PDFCProperty<String> property, String name, boolean add, DefaultProfile profile)
  {
    List<String> entries = entries(profile.getString(property));
    entries.remove(name);
    if (add)
    {
      entries.add(name);
    }
    profile.putValue(property, String.join(",", entries));
  }

  private static List<String> entries(String list)
  {
    List<String> entries = new ArrayList<>();
    for (String entry : list.split(","))
    {
      if (!entry.isBlank())
      {
        entries.add(entry.trim());
      }
    }
    return entries;
  }
}
