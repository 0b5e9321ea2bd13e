// Stand-in for the host server's plug-in description annotation.
package com.inet.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PluginInfo
{
  String id();

  String dependencies();

  String optionalDependencies();

  String group();

  String packages();

  String version();

  String icon();
}
