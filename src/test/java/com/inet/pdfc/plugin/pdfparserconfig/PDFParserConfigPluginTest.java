/*
 * Tests the parser-configuration plug-in from the outside: its help pages, its ORIGINALORDER and
 * NOCMAP sort-filter factories, and its settings-page provider, which is registered only when
 * "pdfcserver" is among the loaded plug-ins. Each helper call builds a new plug-in manager and
 * registers the plug-in again, so no test reuses another's registrations. The profile edited on
 * the settings page is the only state a test carries from one save to the next. The store of saved
 * profiles is a singleton for the whole JVM, so saves are counted as differences.
 */
package com.inet.pdfc.plugin.pdfparserconfig;

import static com.inet.pdfc.model.ElementType.*;
import static org.junit.Assert.*;

import com.inet.config.structure.ConfigStructure.SaveState;
import com.inet.config.structure.model.ConfigConditionAction;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.provider.ConditionGenerator;
import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.generator.filter.ISortFilterFactory;
import com.inet.pdfc.generator.filter.SortFilterBase;
import com.inet.pdfc.generator.message.HighlightData;
import com.inet.pdfc.generator.message.HighlightData.Highlight;
import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.model.ElementType;
import com.inet.pdfc.plugin.PluginManager;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;
import com.inet.pdfc.plugin.persistence.ProfilePersistenceManager;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.ServerPluginManager;
import com.inet.usersandgroups.api.user.UserManager;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;

public class PDFParserConfigPluginTest
{
  /**
   * Key of the settings group that holds the three parser checkboxes; any other group key is
   * expected to yield no properties.
   */
  private static final String GROUP = "propertygroup.pdfccompareconfig.filteroptimizing";

  /**
   * Passing no IDs gives a manager that reports no plug-in as loaded, which is enough for the
   * sort-filter factories but not for the settings provider.
   */
  private static ServerPluginManager host(String... plugins)
  {
    ServerPluginManager spm = new ServerPluginManager(plugins);
    new PDFParserConfigPlugin().registerExtension(spm);
    return spm;
  }

  private static SortFilterBase filter(String name)
  {
    // findFirst().get() throws NoSuchElementException when no factory has that name; each call
    // creates a new filter with empty highlight state.
    return host().get(ISortFilterFactory.class).stream().filter(f -> f.getName().equals(name)).findFirst().get().createFilter();
  }

  private static ConfigStructureProvider provider()
  {
    // get(0) throws if no provider was registered; the first test checks that exactly one exists.
    return host("pdfcserver").get(ConfigStructureProvider.class).get(0);
  }

  private static ConfigStructureSettings settings(DefaultProfile profile)
  {
    // A null profile gives settings without a profile, which the tests use both to read the
    // default values and to check that a save is refused.
    return new ConfigStructureSettings(Locale.ENGLISH, profile == null ? null : new ProfilePersistence(profile));
  }

  private static List<DrawableElement> page(ElementType... types)
  {
    List<DrawableElement> elements = new ArrayList<>();
    for (ElementType type : types)
    {
      // Element i gets bounds (1, 10*i, 5, 6) because size() is read before the add; for example,
      // the third element sits at y = 20, which the highlight test relies on.
      elements.add(new DrawableElement(type, new Rectangle(1, 10 * elements.size(), 5, 6)));
    }
    return elements;
  }

  private static List<String> properties(ConfigStructureSettings settings, String group)
  {
    // LinkedHashSet keeps the provider's insertion order, so the expected lists also check the
    // order of the properties.
    Set<ConfigProperty> result = new LinkedHashSet<>();
    provider().addPropertiesTo(result, group, false, settings);
    return result.stream().map(p -> p.getLabel() + "=" + p.getValue() + "@" + p.getLevel()).toList();
  }

  private static int savesAfter(ConfigStructureSettings settings, String key, String value)
  {
    // Saves are filed per user account, so the count is read for the same user that the provider's
    // save stores under.
    String user = UserManager.getInstance().getCurrentUserAccountID();
    ProfilePersistenceManager manager = PluginManager.getSingleInstance(ProfilePersistenceManager.class);
    int before = manager.getSaved(user).size();
    // Even a save that changes nothing must return SAVE; the returned count tells a real save (1)
    // apart from a skipped one (0).
    assertEquals(SaveState.SAVE, provider().save(key, value, settings));
    return manager.getSaved(user).size() - before;
  }

  @Test
  public void registersHelpFactoriesAndSettingsOnlyWithPdfcServer()
  {
    HelpProviderContainer help = new HelpProviderContainer();
    new PDFParserConfigPlugin().registerHelp(help);
    // Exactly two help pages are expected.
    assertEquals(2, help.size());
    ServerPluginManager spm = host("pdfc", "parser.pdf");
    // The factory order is also part of the check: ORIGINALORDER first, then NOCMAP.
    assertEquals(List.of("ORIGINALORDER", "NOCMAP"), spm.get(ISortFilterFactory.class).stream().map(ISortFilterFactory::getName).toList());
    assertTrue(spm.get(ConfigStructureProvider.class).isEmpty());
    assertEquals(1, host("pdfcserver").get(ConfigStructureProvider.class).size());
  }

  @Test
  public void originalOrderHighlightsStructuralElementsOfEachPage()
  {
    SortFilterBase filter = filter("ORIGINALORDER");
    List<DrawableElement> page = page(Text, Paragraph, Table, Block, LayoutGroup);
    // assertSame requires the list instance to come back unchanged, with no reordering or copying.
    assertSame(page, filter.sortOrFilterPage(3, page, false, List.of()));
    // A first-document page holding only Text must leave the first document's map with no entry at
    // all, not even an empty list.
    filter.sortOrFilterPage(4, page(Text), true, List.of());
    HighlightData highlights = filter.getHighlightProvider();
    assertTrue(highlights.getFirst().isEmpty());
    List<Highlight> expected = new ArrayList<>();
    // The loop starts at 1 because Text at index 0 is the one non-structural type; for example, i
    // = 2 expects Highlight(1, 20, 5, 6, "Table", FILLED_RECTANGLE, ORANGE).
    for (int i = 1; i < page.size(); i++)
    {
      expected.add(new Highlight(1, 10 * i, 5, 6, page.get(i).getType().name(), Highlight.Appearance.FILLED_RECTANGLE, Color.ORANGE));
    }
    assertEquals(expected, highlights.getSecond().get(3));
    assertEquals(Set.of(3), highlights.getSecond().keySet());
  }

  @Test
  public void noCMapKeepsElementsWithoutHighlights()
  {
    SortFilterBase filter = filter("NOCMAP");
    List<DrawableElement> page = page(Paragraph, Text);
    assertSame(page, filter.sortOrFilterPage(1, page, true, List.of()));
    // Unlike ORIGINALORDER, this filter exposes no highlight provider at all.
    assertNull(filter.getHighlightProvider());
  }

  @Test
  public void settingsPageShowsTheEditedProfileElseDefaults()
  {
    DefaultProfile profile = new DefaultProfile();
    profile.putValue(PDFCProperty.FILTERS, "NOCMAP");
    profile.putValue(PDFParserConfigPlugin.PROP_USE_PDF_STRUCTURE, "false");
    // The structure-tree checkbox sits at level 1, under "Keep original order"; with this profile
    // NOCMAP is in FILTERS and USE_PDF_STRUCTURE is false.
    assertEquals(List.of("Keep original order=false@0", "Use PDF structure tree=false@1", "Do not use character maps (CMaps)=true@0"),
                 properties(settings(profile), GROUP));
    // Without a profile the defaults show: only the structure-tree option starts as true.
    assertEquals(List.of("Keep original order=false@0", "Use PDF structure tree=true@1", "Do not use character maps (CMaps)=false@0"),
                 properties(settings(null), GROUP));
    assertTrue(properties(settings(profile), "propertygroup.other").isEmpty());
  }

  @Test
  public void saveEditsTheProfileAndSavesOnlyOnChange()
  {
    DefaultProfile profile = new DefaultProfile();
    ConfigStructureSettings settings = settings(profile);
    assertEquals(1, savesAfter(settings, "pdfc.filter.ORIGINALORDER", "true"));
    // Writing "TRUE" over an existing true counts as no change, so the value is compared without
    // regard to case.
    assertEquals(0, savesAfter(settings, "pdfc.filter.ORIGINALORDER", "TRUE"));
    // The key "noCMAP" differs in case from the filter name, yet the name NOCMAP is still what
    // gets written to FILTERS.
    assertEquals(1, savesAfter(settings, "pdfc.filter.noCMAP", "true"));
    // Names are appended in the order they are turned on and joined by commas.
    assertEquals("ORIGINALORDER,NOCMAP", profile.getString(PDFCProperty.FILTERS));
    assertEquals(1, savesAfter(settings, "pdfc.filter.ORIGINALORDER", "false"));
    assertEquals("NOCMAP", profile.getString(PDFCProperty.FILTERS));
    // The default of USE_PDF_STRUCTURE is already true, so this save stores nothing.
    assertEquals(0, savesAfter(settings, "pdfc.filter.ORIGINALORDER.USE_PDF_STRUCTURE", "TRUE"));
    assertEquals(1, savesAfter(settings, "pdfc.filter.ORIGINALORDER.USE_PDF_STRUCTURE", "false"));
    assertFalse(profile.getBool(PDFParserConfigPlugin.PROP_USE_PDF_STRUCTURE));
    assertEquals(SaveState.NOT_HANDLED, provider().save("pdfc.other", "true", settings));
    // Without a profile to edit, even a known key is not handled.
    assertEquals(SaveState.NOT_HANDLED, provider().save("pdfc.filter.noCMAP", "true", settings(null)));
  }

  @Test
  public void enablesUseStructureWhileOriginalOrderIsChecked()
  {
    List<ConfigConditionAction> actions = new ArrayList<>();
    // Conditions are expected only for the compare-configuration category; any other category adds
    // none.
    provider().addConditionsTo(actions, "category.other", false, settings(null));
    assertTrue(actions.isEmpty());
    provider().addConditionsTo(actions, "category.compare.configuration", false, settings(null));
    ConditionGenerator generator = new ConditionGenerator();
    // The single expected action enables the structure-tree option while "Keep original order"
    // equals true.
    assertEquals(List.of(generator.enableActionFor(generator.createCondition().property("pdfc.filter.ORIGINALORDER").equals().value(true),
                                                   "pdfc.filter.ORIGINALORDER.USE_PDF_STRUCTURE")), actions);
  }
}
