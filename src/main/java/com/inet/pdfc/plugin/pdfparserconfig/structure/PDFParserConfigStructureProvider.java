/*
 * Adds three boolean switches to the filter optimizing property group of the configuration UI and
 * writes changes to them back into the user's comparison profile. Two switches mirror whether
 * ORIGINALORDER or NOCMAP appears in the profile's FILTERS list, and the third mirrors the
 * USE_PDF_STRUCTURE profile property. save maps each of the three keys back to a list toggle or a
 * property write, persists only when the value actually changes, and leaves other keys, or the
 * case with no persistence, to the base class. addConditionsTo makes the structure switch depend
 * on the original order switch.
 */
package com.inet.pdfc.plugin.pdfparserconfig.structure;

import com.inet.config.structure.ConfigStructure;
import com.inet.config.structure.model.BooleanConfigProperty;
import com.inet.config.structure.model.ConfigCategory;
import com.inet.config.structure.model.ConfigConditionAction;
import com.inet.config.structure.model.ConfigGroup;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.ConfigPropertyGroup;
import com.inet.config.structure.model.ConfigValidationMsg;
import com.inet.config.structure.provider.AbstractStructureProvider;
import com.inet.config.structure.provider.ConditionGenerator;
import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.pdfc.PDFCCore;
import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.plugin.PluginManager;
import com.inet.pdfc.plugin.pdfparserconfig.PDFParserConfigPlugin;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;
import com.inet.pdfc.plugin.persistence.ProfilePersistenceManager;
import com.inet.pdfc.server.structure.PDFCProfileStructureProvider;
import com.inet.pdfc.util.EnumParser;
import com.inet.usersandgroups.api.user.UserManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class provides the structure for the plugin parser.pdf.config.
 * 
 */
public class PDFParserConfigStructureProvider extends AbstractStructureProvider
{

  /**
   * Groups, categories and property groups are left as they are; this provider only adds
   * properties to one existing property group key.
   */
  @Override
  public void addGroupsTo(@Nonnull Set<ConfigGroup> result, boolean showAdvanced, @Nonnull ConfigStructureSettings settings)
  {
    // this plugin does not extend existing groups
  }

  @Override
  public void addCategoriesTo(@Nonnull Set<ConfigCategory> result,
                              @Nonnull String groupKey,
                              boolean showAdvanced,
                              @Nonnull ConfigStructureSettings settings)
  {
    // this plugin does not extend existing categories

  }

  /**
   * No category of its own is added, so there is no icon to return.
   */
  @Override
  public URL getCategoryIcon(@Nonnull String key)
  {

    return null;
  }

  @Override
  public void addPropertyGroupsTo(@Nonnull Set<ConfigPropertyGroup> result,
                                  @Nonnull String categoryKey,
                                  boolean showAdvanced,
                                  @Nonnull ConfigStructureSettings settings)
  {
    // this plugin does not extend existing property groups
  }

  @Override
  public void addPropertiesTo(@Nonnull Set<ConfigProperty> result,
                              @Nonnull String propertyGroupKey,
                              boolean showAdvanced,
                              @Nonnull ConfigStructureSettings settings)
  {
    // extend 'propertygroup.pdfccompareconfig.filteroptimizing' by the filter properties
    switch (propertyGroupKey)
    {
      case "propertygroup.pdfccompareconfig.filteroptimizing":
        // Persistence may be null here, in which case a fresh DefaultProfile supplies the values
        // shown; save() then leaves the change to the base implementation.
        ProfilePersistence persistence = PDFCProfileStructureProvider.getConfigurationPersistence(settings);
        DefaultProfile profile = persistence != null ? (DefaultProfile)persistence.getProfile() : new DefaultProfile();

        String PROP_KEY_FILTER = PDFParserConfigPlugin.FILTER_KEY.getKey();
        // The UI key is pdfc.filter.ORIGINALORDER, but the shown value comes from list membership:
        // "true" when ORIGINALORDER is in the profile's FILTERS list, otherwise "false".
        String PROP_KEY_FILTER_VALUE = Boolean.toString(EnumParser.isInList(PDFParserConfigPlugin.EXTENSION_NAME,
                                                                            profile.getString(PDFCProperty.FILTERS)));
        // Label and tooltip are looked up by the key and by the key plus ".tooltip".
        ConfigProperty prop = new BooleanConfigProperty(507, //
                                                        PROP_KEY_FILTER, //
                                                        "Boolean", //
                                                        translate(settings, PROP_KEY_FILTER),
                                                        null, //
                                                        translate(settings, PROP_KEY_FILTER + ".tooltip"),
                                                        PROP_KEY_FILTER_VALUE);
        result.add(prop);

        String PROP_KEY_filter_structure = PDFParserConfigPlugin.KEY_USE_PDF_STRUCTURE.getKey();
        // Unlike the two filter switches, this value is the profile property's own string, not
        // derived from the FILTERS list.
        String PROP_KEY_filter_structure_value = profile.getString(PDFParserConfigPlugin.PROP_USE_PDF_STRUCTURE);
        BooleanConfigProperty prop_filter_structure = new BooleanConfigProperty(508, //
                                                                         PROP_KEY_filter_structure, //
                                                                         "Boolean", //
                                                                         translate(settings,
                                                                                   PROP_KEY_filter_structure),
                                                                         null, //
                                                                         translate(settings,
                                                                                   PROP_KEY_filter_structure + ".tooltip"),
                                                                         PROP_KEY_filter_structure_value);
        prop_filter_structure.setLevel(1);
        result.add(prop_filter_structure);

        String PROP_KEY_FILTER_CMAP = PDFParserConfigPlugin.FILTER_KEY_CMAP.getKey();
        // Same membership test for NOCMAP; the UI key pdfc.filter.noCMAP differs in case from the
        // list entry NOCMAP, so the key itself is never written to the list.
        String PROP_KEY_FILTER_VALUE_CMAP = Boolean.toString(EnumParser.isInList(PDFParserConfigPlugin.EXTENSION_NAME_CMAP,
                                                                            profile.getString(PDFCProperty.FILTERS)));
        // prop is reused; the first property was already added to the result.
        prop = new BooleanConfigProperty(510, //
                                                        PROP_KEY_FILTER_CMAP, //
                                                        "Boolean", //
                                                        translate(settings, PROP_KEY_FILTER_CMAP),
                                                        null, //
                                                        translate(settings, PROP_KEY_FILTER_CMAP + ".tooltip"),
                                                        PROP_KEY_FILTER_VALUE_CMAP);
        result.add(prop);
        break;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ConfigStructure.SaveState save(String key, String value, ConfigStructureSettings settings)
  {
    if (PDFCProfileStructureProvider.getConfigurationPersistence(settings) == null)
    {
      // Without a persistence there is no profile to store the change in.
      return super.save(key, value, settings);
    }
    // The UI key is matched, but the change lands in the FILTERS list, not under the key.
    if (PDFParserConfigPlugin.FILTER_KEY.getKey().equals(key))
    {
      ProfilePersistence persistence = PDFCProfileStructureProvider.getConfigurationPersistence(settings);
      DefaultProfile profile = (DefaultProfile)persistence.getProfile();
      // Boolean.valueOf yields true only for "true" in any case; null or any other text counts as
      // false and removes the name from the list.
      boolean enabledNew = Boolean.valueOf(value);
      String currentValue = profile.getString(PDFCProperty.FILTERS);
      // Example: value "true" while FILTERS already holds ORIGINALORDER gives equal sides, so
      // nothing is modified or saved.
      if (enabledNew != EnumParser.isInList(PDFParserConfigPlugin.EXTENSION_NAME, currentValue))
      {
        // The profile is changed in memory first; savePersistence must follow, or the change stays
        // unsaved.
        EnumParser.modifyListProperty(PDFCProperty.FILTERS, PDFParserConfigPlugin.EXTENSION_NAME, enabledNew, profile);
        savePersistence(persistence);
      }
      // SAVE is returned even when nothing changed; a failed save throws from savePersistence.
      return ConfigStructure.SaveState.SAVE;
    }
    // Same flow as above for the NOCMAP list entry.
    if (PDFParserConfigPlugin.FILTER_KEY_CMAP.getKey().equals(key))
    {
      ProfilePersistence persistence = PDFCProfileStructureProvider.getConfigurationPersistence(settings);
      DefaultProfile profile = (DefaultProfile)persistence.getProfile();
      boolean enabledNew = Boolean.valueOf(value);
      String currentValue = profile.getString(PDFCProperty.FILTERS);
      if (enabledNew != EnumParser.isInList(PDFParserConfigPlugin.EXTENSION_NAME_CMAP, currentValue))
      {
        EnumParser.modifyListProperty(PDFCProperty.FILTERS, PDFParserConfigPlugin.EXTENSION_NAME_CMAP, enabledNew, profile);
        savePersistence(persistence);
      }
      return ConfigStructure.SaveState.SAVE;
    }
    if (PDFParserConfigPlugin.KEY_USE_PDF_STRUCTURE.getKey().equals(key))
    {
      ProfilePersistence persistence = PDFCProfileStructureProvider.getConfigurationPersistence(settings);
      DefaultProfile profile = (DefaultProfile)persistence.getProfile();
      boolean enabledNew = Boolean.valueOf(value);
      // This switch is a plain boolean property, so it is compared with getBool instead of a list
      // lookup.
      boolean currentValue = profile.getBool(PDFParserConfigPlugin.PROP_USE_PDF_STRUCTURE);
      if (enabledNew != currentValue)
      {
        // The raw value string is stored, so "TRUE" is kept as written, not normalised to "true".
        profile.putValue(PDFParserConfigPlugin.PROP_USE_PDF_STRUCTURE, value);
        savePersistence(persistence);
      }
      return ConfigStructure.SaveState.SAVE;
    }
    // Keys of other providers are handled by the base implementation.
    return super.save(key, value, settings);
  }

  /**
   * Saves the persistence for the current user.
   * 
   * @param persistence the persistence to save
   * @throws UncheckedIOException if the persistence could not be saved
   */
  protected void savePersistence(ProfilePersistence persistence)
  {
    // The manager is looked up on every call, and the profile is stored under the account that
    // UserManager reports as current.
    ProfilePersistenceManager manager = PluginManager.getSingleInstance(ProfilePersistenceManager.class);
    try
    {
      manager.save(persistence, UserManager.getInstance().getCurrentUserAccountID());
    } catch (IOException ex)
    {
      // Failures are logged and passed on, so callers do not report a lost change as saved.
      PDFCCore.LOGGER_CORE.error(ex);
      throw new UncheckedIOException(ex);
    }
  }

  /**
   * Adds no validation messages or actions.
   */
  @Override
  public void validate(@Nullable String categoryKey,
                       @Nonnull ArrayList<ConfigValidationMsg> result,
                       @Nonnull ArrayList<ConfigConditionAction> actions,
                       @Nonnull ConfigStructureSettings settings)
  {
  }

  @Override
  public void addConditionsTo(List<ConfigConditionAction> result,
                              String categoryKey,
                              boolean showAdvanced,
                              ConfigStructureSettings settings)
  {
    switch(categoryKey)
    {
      case "category.compare.configuration":
        ConditionGenerator conditionGenerator = new ConditionGenerator();
        // The structure switch is enabled only while the original order filter switch equals true.
        result.add(conditionGenerator.enableActionFor(conditionGenerator.createCondition()
                                                                        .property(PDFParserConfigPlugin.FILTER_KEY.getKey())
                                                                        .equals()
                                                                        .value(true),
                                                      PDFParserConfigPlugin.KEY_USE_PDF_STRUCTURE.getKey()));
        break;
      default:
        break;
    }
  }

  @Override
  public String getApplicationKey()
  {
    // Ties this provider's structure to the PDFC application.
    return "PDFC";
  }
}
