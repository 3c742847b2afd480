package oracle.javatools.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gathers the changes made while a batch runs, in the order they came.
 */
final class ChangeBuffer
{
  private final List<ChangeInfo> _changes = new ArrayList<ChangeInfo>();

  void addChangeInfo(ChangeInfo pChangeInfo)
  {
    _changes.add(pChangeInfo);
  }

  void addChangeInfos(ChangeInfo[] pChangeInfos)
  {
    _changes.addAll(Arrays.asList(pChangeInfos));
  }

  ChangeInfo[] getChanges()
  {
    return _changes.toArray(new ChangeInfo[0]);
  }

  /**
   * Returns copies of the changes whose names have the prefix put in front.
   */
  ChangeInfo[] getChangesWithPrefixApplied(String pPrefix)
  {
    ChangeInfo[] changes = getChanges();
    for (int i = 0; i < changes.length; i++)
    {
      ChangeInfo change = changes[i];
      changes[i] = new ChangeInfo(change.getChangeType(),
                                  pPrefix + change.getName(),
                                  change.getStructure(), change.getOldValue(),
                                  change.getNewValue());
    }
    return changes;
  }
}
