// Stand-in for the host server's plug-in manager.
package com.inet.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServerPluginManager
{
  private final Set<String> loadedPlugins;

  private final Map<Class<?>, List<Object>> extensions = new HashMap<>();

  public ServerPluginManager(String... loadedPlugins)
  {
    this.loadedPlugins = Set.of(loadedPlugins);
  }

  public boolean isPluginLoaded(String id)
  {
    return loadedPlugins.contains(id);
  }

  public <T> void register(Class<T> type, T extension)
  {
    extensions.computeIfAbsent(type, t -> new ArrayList<>()).add(extension);
  }

  public <T> List<T> get(Class<T> type)
  {
    return extensions.getOrDefault(type, List.of()).stream().map(type::cast).toList();
  }
}
