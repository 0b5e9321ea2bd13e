// Stand-in for the host server: loads the plug-in, edits a profile on its settings page and runs a comparison.
package example;

import static com.inet.pdfc.model.ElementType.*;

import com.inet.config.structure.model.ConfigConditionAction;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.pdfc.config.DefaultProfile;
import com.inet.pdfc.config.PDFCProperty;
import com.inet.pdfc.generator.filter.ISortFilterFactory;
import com.inet.pdfc.generator.filter.SortFilterBase;
import com.inet.pdfc.generator.message.HighlightData;
import com.inet.pdfc.model.DrawableElement;
import com.inet.pdfc.model.ElementType;
import com.inet.pdfc.plugin.PluginManager;
import com.inet.pdfc.plugin.pdfparserconfig.PDFParserConfigPlugin;
import com.inet.pdfc.plugin.persistence.ProfilePersistence;
import com.inet.pdfc.plugin.persistence.ProfilePersistenceManager;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.PluginInfo;
import com.inet.plugin.ServerPluginManager;
import com.inet.usersandgroups.api.user.UserManager;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class HostExample
{
  public static void main(String[] args)
  {
    PluginInfo info = PDFParserConfigPlugin.class.getAnnotation(PluginInfo.class);
    System.out.println(info.id() + " " + info.version() + " needs " + info.dependencies() + ", optional " + info.optionalDependencies() + ", icon found: " + (ClassLoader.getSystemResource(info.icon()) != null));
    ServerPluginManager spm = new ServerPluginManager("pdfc", "parser.pdf", "pdfcserver");
    PDFParserConfigPlugin plugin = new PDFParserConfigPlugin();
    HelpProviderContainer help = new HelpProviderContainer();
    plugin.registerHelp(help);
    plugin.registerExtension(spm);
    plugin.init(spm);
    System.out.println("help pages " + help);
    List<ISortFilterFactory> factories = spm.get(ISortFilterFactory.class);
    factories.forEach(f -> System.out.println("sort filter factory " + f.getName() + ", properties " + f.getProperties()));

    DefaultProfile profile = new DefaultProfile();
    ConfigStructureSettings settings = new ConfigStructureSettings(Locale.ENGLISH, new ProfilePersistence(profile));
    for (ConfigStructureProvider provider : spm.get(ConfigStructureProvider.class))
    {
      System.out.println("settings provider " + provider.getClass().getSimpleName());
      for (String arg : args)
      {
        String[] keyValue = arg.split("=", 2);
        System.out.println("  save " + arg + ": " + provider.save(keyValue[0], keyValue[1], settings));
      }
      Set<ConfigProperty> properties = new LinkedHashSet<>();
      provider.addPropertiesTo(properties, "propertygroup.pdfccompareconfig.filteroptimizing", false, settings);
      properties.forEach(p -> System.out.println("  " + p.getLabel() + " (" + p.getTooltip() + ") = " + p.getValue() + ", level " + p.getLevel()));
      List<ConfigConditionAction> conditions = new ArrayList<>();
      provider.addConditionsTo(conditions, "category.compare.configuration", false, settings);
      System.out.println("  conditions " + conditions);
    }
    String filters = profile.getString(PDFCProperty.FILTERS);
    String user = UserManager.getInstance().getCurrentUserAccountID();
    System.out.println("FILTERS=" + filters + ", USE_PDF_STRUCTURE=" + profile.getString(PDFParserConfigPlugin.PROP_USE_PDF_STRUCTURE) + ", saves held for " + user + ": " + PluginManager.getSingleInstance(ProfilePersistenceManager.class).getSaved(user).size());

    List<List<List<DrawableElement>>> documents = List.of(List.of(page(Text, Paragraph, Table), page(Block, Text, LayoutGroup), page(Text)), List.of(page(Table, Text), page(Text)));
    for (String name : filters.split(","))
    {
      for (ISortFilterFactory factory : factories)
      {
        if (factory.getName().equals(name))
        {
          SortFilterBase filter = factory.createFilter();
          for (int doc = 0; doc < 2; doc++)
          {
            for (int pageNr = 0; pageNr < documents.get(doc).size(); pageNr++)
            {
              System.out.println(name + " document " + (doc + 1) + " page " + pageNr + ": " + filter.sortOrFilterPage(pageNr, documents.get(doc).get(pageNr), doc == 0, new ArrayList<>()));
            }
          }
          HighlightData highlights = filter.getHighlightProvider();
          System.out.println(name + " highlights " + (highlights == null ? "none" : highlights.getFirst() + " / " + highlights.getSecond()));
        }
      }
    }
  }

  private static List<DrawableElement> page(ElementType... types)
  {
    List<DrawableElement> elements = new ArrayList<>();
    for (ElementType type : types)
    {
      elements.add(new DrawableElement(type, new Rectangle(50, 40 + 30 * elements.size(), 400, 25)));
    }
    return elements;
  }
}
