// Stand-in for the host server's list of help pages.
package com.inet.plugin;

import com.inet.plugin.help.HelpProviderImpl;

import java.util.ArrayList;

public class HelpProviderContainer extends ArrayList<HelpProviderImpl>
{
}
