// Stand-in for the host's store of the profiles each user saved, kept in memory.
package com.inet.pdfc.plugin.persistence;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfilePersistenceManager
{
  private final Map<String, List<ProfilePersistence>> saved = new HashMap<>();

  public void save(ProfilePersistence persistence, String userAccountID) throws IOException
  {
    saved.computeIfAbsent(userAccountID, u -> new ArrayList<>()).add(persistence);
  }

  public List<ProfilePersistence> getSaved(String userAccountID)
  {
    return saved.getOrDefault(userAccountID, List.of());
  }
}
