package oracle.javatools.util;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list that copies its contents on every change, so that a snapshot taken
 * with {@link #getItems()} may be walked while items are added or removed.
 */
public class CopyOnWriteList
    extends CopyOnWriteArrayList<Object>
{
  /**
   * Returns a snapshot of the items in this list.
   */
  public Object[] getItems()
  {
    return toArray();
  }
}
