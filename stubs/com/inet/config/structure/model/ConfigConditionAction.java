// Stand-in for the host server's action on a settings property while a condition holds.
package com.inet.config.structure.model;

import com.inet.config.structure.provider.ConditionGenerator.Condition;

public record ConfigConditionAction(Condition condition, String action, String key)
{
}
