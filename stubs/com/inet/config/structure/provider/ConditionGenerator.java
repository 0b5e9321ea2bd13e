// Stand-in for the host server's builder of settings conditions and actions.
package com.inet.config.structure.provider;

import com.inet.config.structure.model.ConfigConditionAction;

public class ConditionGenerator
{
  public Condition createCondition()
  {
    return new Condition(null, null, null);
  }

  public ConfigConditionAction enableActionFor(Condition condition, String key)
  {
    return new ConfigConditionAction(condition, "enable", key);
  }

  public record Condition(String property, String operator, Object value)
  {
    public Condition property(String property)
    {
      return new Condition(property, operator, value);
    }

    public Condition equals()
    {
      return new Condition(property, "equals", value);
    }

    public Condition value(Object value)
    {
      return new Condition(property, operator, value);
    }
  }
}
