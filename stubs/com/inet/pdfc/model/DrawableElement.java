// Stand-in for the host's page element, as the PDF parser yields it with its bounds.
package com.inet.pdfc.model;

import java.awt.Rectangle;

public class DrawableElement
{
  private final ElementType type;

  private final Rectangle bounds;

  public DrawableElement(ElementType type, Rectangle bounds)
  {
    this.type = type;
    this.bounds = bounds;
  }

  public ElementType getType()
  {
    return type;
  }

  public Rectangle getBounds()
  {
    return new Rectangle(bounds);
  }

  @Override
  public String toString()
  {
    return type.name();
  }
}
