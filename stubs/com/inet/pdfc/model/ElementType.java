// Stand-in for the host's kinds of page elements that the PDF parser yields.
package com.inet.pdfc.model;

public enum ElementType
{
  Text, Paragraph, Table, Block, LayoutGroup;

  public boolean isStructuralType()
  {
    return this != Text;
  }
}
