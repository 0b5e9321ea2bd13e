// Stand-in for the host server's extension that adds to the settings pages.
package com.inet.config.structure.provider;

import com.inet.config.structure.ConfigStructure;
import com.inet.config.structure.model.ConfigCategory;
import com.inet.config.structure.model.ConfigConditionAction;
import com.inet.config.structure.model.ConfigGroup;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.ConfigPropertyGroup;
import com.inet.config.structure.model.ConfigValidationMsg;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface ConfigStructureProvider
{
  void addGroupsTo(Set<ConfigGroup> result, boolean showAdvanced, ConfigStructureSettings settings);

  void addCategoriesTo(Set<ConfigCategory> result, String groupKey, boolean showAdvanced, ConfigStructureSettings settings);

  URL getCategoryIcon(String key);

  void addPropertyGroupsTo(Set<ConfigPropertyGroup> result, String categoryKey, boolean showAdvanced, ConfigStructureSettings settings);

  void addPropertiesTo(Set<ConfigProperty> result, String propertyGroupKey, boolean showAdvanced, ConfigStructureSettings settings);

  ConfigStructure.SaveState save(String key, String value, ConfigStructureSettings settings);

  void validate(String categoryKey, ArrayList<ConfigValidationMsg> result, ArrayList<ConfigConditionAction> actions, ConfigStructureSettings settings);

  void addConditionsTo(List<ConfigConditionAction> result, String categoryKey, boolean showAdvanced, ConfigStructureSettings settings);

  String getApplicationKey();
}
