package com.inet.pdfc.plugin.pdfparserconfig;

import com.inet.config.ConfigKey;
import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.generator.filter.ISortFilterFactory;
import com.inet.pdfc.generator.filter.SortFilterFactoryBase;
import com.inet.pdfc.plugin.pdfparserconfig.structure.PDFParserConfigStructureProvider;
import com.inet.permissions.Permission;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.PluginInfo;
import com.inet.plugin.ServerPlugin;
import com.inet.plugin.ServerPluginManager;
import com.inet.plugin.help.HelpProviderImpl;

/**
 * Only the packages listed here belong to the plugin, and it is loaded only after "pdfc" and
 * "parser.pdf"; "pdfcserver" is optional, so registerExtension checks for it at runtime.
 */
@PluginInfo(
    id = "parser.pdf.config", //
    dependencies = "pdfc;parser.pdf", //
    optionalDependencies = "pdfcserver", //
    group = "pdfc.supported.documents;comparisons", //
  packages = "com.inet.pdfc.plugin.pdfparserconfig", //
  version = "24.4.338",
  icon = "com/inet/pdfc/plugin/pdfparserconfig/structure/parser_pdf_config_48.png")
public class PDFParserConfigPlugin implements ServerPlugin
{

  /**
   * A setting for filter to optimize the comparing.
   */
  public static final String EXTENSION_NAME = "ORIGINALORDER";

  /**
   * A setting for filter to optimize the comparing.
   */
  public static final String EXTENSION_NAME_CMAP = "NOCMAP";

  /**
   * Settings-page key for toggling the ORIGINALORDER filter; its value is not stored under this
   * key but as presence of EXTENSION_NAME in the profile's FILTERS list.
   */
  public static final ConfigKey FILTER_KEY = new ConfigKey("pdfc.filter." + EXTENSION_NAME, Boolean.FALSE.toString(), Boolean.class);

  /**
   * Settings-page key for the NOCMAP filter; like FILTER_KEY it maps to membership of
   * EXTENSION_NAME_CMAP in the FILTERS list.
   */
  public static final ConfigKey FILTER_KEY_CMAP = new ConfigKey("pdfc.filter.noCMAP", Boolean.FALSE.toString(), Boolean.class);

  /**
   * Settings-page key for PROP_USE_PDF_STRUCTURE; unlike the filter keys it is saved directly as
   * that profile property.
   */
  public static final ConfigKey KEY_USE_PDF_STRUCTURE = new ConfigKey("pdfc.filter.ORIGINALORDER.USE_PDF_STRUCTURE", Boolean.FALSE.toString(), Boolean.class);

  /**
   * This property is used to distinguish if the filter of original order grabs its sorting from the pdf structure tree or uses the
   * parser instead.
   */
  public static final PDFCProperty<Boolean> PROP_USE_PDF_STRUCTURE = new PDFCProperty<Boolean>("USE_PDF_STRUCTURE", true);

  /**
   * {@inheritDoc}
   */
  @Override
  public void registerHelp(HelpProviderContainer container)
  {
    // The anonymous subclasses create distinct HelpProviderImpl types; the numbers are help topic
    // ids passed as they stand.
    container.add(
                  new HelpProviderImpl("comparison", 2541, (Permission[])null)
                  {
                  }); // PDF Compare Plugin

    container.add(
                  new HelpProviderImpl("parser", 2249, (Permission[])null)
                  {
                  }); // PDF Parser Plugin
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void registerExtension(ServerPluginManager spm)
  {
    // register the SortFilterFactories
    spm.register(ISortFilterFactory.class, new SortFilterFactoryBase(EXTENSION_NAME, OriginalOrderSortFilter.class, PROP_USE_PDF_STRUCTURE));
    // No property is passed here, unlike the ORIGINALORDER factory, so this filter gets no extra
    // profile setting.
    spm.register(ISortFilterFactory.class, new SortFilterFactoryBase(EXTENSION_NAME_CMAP, NoCMapSortFilter.class));

    // The settings structure needs server classes, so it is registered only when the optional
    // "pdfcserver" plugin is present.
    if (spm.isPluginLoaded("pdfcserver"))
    { // pdfcserver only
      spm.register(ConfigStructureProvider.class, new PDFParserConfigStructureProvider());
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void init(ServerPluginManager serverPluginManager)
  {
    // NOP
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void reset()
  {
    //NOP
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void restart()
  {
    //NOP
  }

}
