// Stand-in for the host's registry of its single instances.
package com.inet.pdfc.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginManager
{
  private static final Map<Class<?>, Object> INSTANCES = new HashMap<>();

  public static synchronized <T> T getSingleInstance(Class<T> type)
  {
    return type.cast(INSTANCES.computeIfAbsent(type, t -> {
      try
      {
        return t.getConstructor().newInstance();
      } catch (ReflectiveOperationException ex)
      {
        throw new IllegalStateException(ex);
      }
    }));
  }
}
