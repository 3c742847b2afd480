package oracle.javatools.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A structure that maps String keys to values. A value may be any object, or
 * a child structure, which then has this structure as its parent.
 */
public class HashStructure
    extends Structure
{
  private final Map<String, Object> _values = new HashMap<String, Object>();
  private final Set<String> _placeholders = new HashSet<String>();

  public HashStructure()
  {
  }

  /**
   * Returns the value stored under the key, or null.
   */
  public Object get(String pKey)
  {
    return _values.get(pKey);
  }

  /**
   * Stores a value under the key. A structure value becomes a child of this
   * structure and leaves its former parent; a child that it replaces is
   * detached. Storing a value equal to the current one does nothing.
   *
   * @throws IllegalStateException if the value is this structure or one of
   * its ancestors.
   */
  public void put(String pKey, Object pValue)
  {
    String key = intern(pKey);
    Object value = intern(pValue);
    boolean existed = _values.containsKey(key);
    Object old = _values.get(key);
    if (existed && !areDifferent(old, value))
    {
      return;
    }
    if (value instanceof Structure)
    {
      checkAndSetParent((Structure)value, key);
    }
    _values.put(key, value);
    _placeholders.remove(key);
    if (old instanceof Structure)
    {
      ((Structure)old).setParent(null);
    }
    if (existed)
    {
      fireValueModified(key, this, old, value);
    }
    else
    {
      fireValueAdded(key, this, value);
    }
    markDirty(true);
  }

  /**
   * Removes the value stored under the key; a child structure is detached.
   *
   * @return the removed value, or null.
   */
  public Object remove(String pKey)
  {
    if (!_values.containsKey(pKey))
    {
      return null;
    }
    Object old = _values.remove(pKey);
    _placeholders.remove(pKey);
    if (old instanceof Structure)
    {
      ((Structure)old).setParent(null);
    }
    fireValueRemoved(pKey, this, old);
    markDirty(true);
    return old;
  }

  /**
   * Returns the HashStructure stored under the key. When the key holds
   * nothing, an empty one is created and stored as a placeholder: this
   * structure is not marked dirty until something is written into it.
   */
  public HashStructure getOrCreateHashStructure(String pKey)
  {
    Object value = _values.get(pKey);
    if (value != null)
    {
      return (HashStructure)value;
    }
    String key = intern(pKey);
    HashStructure child = new HashStructure();
    checkAndSetParent(child, key);
    _values.put(key, child);
    _placeholders.add(key);
    firePlaceholderValueAdded(key, this, child);
    return child;
  }

  /**
   * Returns whether the child under the key is a placeholder that nothing
   * has been written into yet.
   */
  public boolean isPlaceholder(String pKey)
  {
    return _placeholders.contains(pKey);
  }

  void clearPlaceholderFlag(String pKey)
  {
    _placeholders.remove(pKey);
  }

  /**
   * Removes every value, as {@link #remove} does.
   */
  public void clear()
  {
    String[] keys = _values.keySet().toArray(new String[0]);
    for (int i = 0; i < keys.length; i++)
    {
      remove(keys[i]);
    }
  }

  void removeChild(Structure pStructure)
  {
    for (Map.Entry<String, Object> entry : _values.entrySet())
    {
      if (entry.getValue() == pStructure)
      {
        remove(entry.getKey());
        return;
      }
    }
  }
}
