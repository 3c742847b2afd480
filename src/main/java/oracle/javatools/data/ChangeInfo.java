/*
 * Holds one change to a structure: its kind, the path of the changed value, the structure where it
 * happened, and the old and new values. The static factories set the kind and leave the value that
 * does not apply null. ChangeBuffer also uses the constructor to copy a change under a prefixed
 * name when it is passed up to a parent.
 */
package oracle.javatools.data;

/**
 * Describes one change of a value in a {@link Structure}.
 */
public final class ChangeInfo
{
  /**
   * The kinds of change.
   */
  public enum ChangeType
  {
    VALUE_ADDED,
    VALUE_MODIFIED,
    VALUE_REMOVED,
    /**
     * Fired by getOrCreateHashStructure for the empty child it creates; unlike VALUE_ADDED, that
     * call does not mark the structure dirty.
     */
    PLACEHOLDER_VALUE_ADDED
  }

  private final ChangeType _changeType;
  private final String _name;
  private final Structure _structure;
  private final Object _oldValue;
  private final Object _newValue;

  ChangeInfo(ChangeType pChangeType, String pName, Structure pStructure,
             Object pOldValue, Object pNewValue)
  {
    _changeType = pChangeType;
    _name = pName;
    _structure = pStructure;
    _oldValue = pOldValue;
    _newValue = pNewValue;
  }

  /**
   * The old value is always null for added values, and valueRemoved likewise leaves the new value
   * null.
   */
  static ChangeInfo valueAdded(String pName, Structure pStructure,
                               Object pNewValue)
  {
    return new ChangeInfo(ChangeType.VALUE_ADDED, pName, pStructure, null,
                          pNewValue);
  }

  static ChangeInfo valueModified(String pName, Structure pStructure,
                                  Object pOldValue, Object pNewValue)
  {
    return new ChangeInfo(ChangeType.VALUE_MODIFIED, pName, pStructure,
                          pOldValue, pNewValue);
  }

  static ChangeInfo valueRemoved(String pName, Structure pStructure,
                                 Object pOldValue)
  {
    return new ChangeInfo(ChangeType.VALUE_REMOVED, pName, pStructure,
                          pOldValue, null);
  }

  static ChangeInfo placeholderValueAdded(String pName, Structure pStructure,
                                          Object pValue)
  {
    return new ChangeInfo(ChangeType.PLACEHOLDER_VALUE_ADDED, pName,
                          pStructure, null, pValue);
  }

  public ChangeType getChangeType()
  {
    return _changeType;
  }

  /**
   * Returns the path of the changed value, relative to the structure whose
   * listeners get the event.
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Returns the structure where the change started.
   */
  public Structure getStructure()
  {
    return _structure;
  }

  public Object getOldValue()
  {
    return _oldValue;
  }

  public Object getNewValue()
  {
    return _newValue;
  }
}
