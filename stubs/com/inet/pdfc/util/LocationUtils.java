// Stand-in for the host's geometry helpers for page elements.
package com.inet.pdfc.util;

import com.inet.pdfc.model.DrawableElement;

import java.awt.Rectangle;

public class LocationUtils
{
  public static Rectangle getBounds(DrawableElement element)
  {
    return element.getBounds();
  }
}
