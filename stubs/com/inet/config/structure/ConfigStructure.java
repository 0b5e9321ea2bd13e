// Stand-in for the host server's settings structure, here only the answers to a save.
package com.inet.config.structure;

public interface ConfigStructure
{
  enum SaveState
  {
    SAVE, NOT_HANDLED
  }
}
