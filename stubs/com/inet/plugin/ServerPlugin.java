// Stand-in for the host server's plug-in interface.
package com.inet.plugin;

public interface ServerPlugin
{
  void registerHelp(HelpProviderContainer container);

  void registerExtension(ServerPluginManager spm);

  void init(ServerPluginManager spm);

  void reset();

  void restart();
}
