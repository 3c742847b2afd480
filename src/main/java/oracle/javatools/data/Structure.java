package oracle.javatools.data;

import oracle.javatools.util.CopyOnWriteList;

/**
 * Abstract base-class for nested data structures that track a dirty state
 * and report value changes to listeners and to their parents.
 */
public abstract class Structure
    implements Dirtyable
{

  private transient Structure _parent;
  private transient String _structName;
  private transient boolean _dirty;

  private CopyOnWriteList _listeners;
  private Object _changeBufferLock;
  private int _changeBufferDepth;
  private transient ChangeBuffer _changeBuffer;

  private void initFields()
  {
    this._listeners = new CopyOnWriteList();
    this._changeBufferLock = new Object();
    this._changeBufferDepth = 0;
  }

  Structure()
  {
    initFields();
  }

  /*
   * To avoid duplication of String objects, Strings are interned. A couple of helper
   * methods are provided for interning strings inside of this package. The developer
   * has to be aware that only Strings are interned here. Otherwise, the provided object
   * is simply returned.
   */

  /**
   * Interns a string if it not null. <br>
   * If string is null nothing happens. <br>
   * If string is an object other than an String, it is returned directly without interning <br>
   *
   * @return the interned string
   */
  protected final static Object intern(Object aString)
  {
    return (INTERN_STRINGS && (aString instanceof String)) ? ((String)aString).intern() :
      aString;
  }

  /**
   * Interns a string if it not null. <br>
   * If string is null nothing happens. <br>
   *
   * @param aString string to intern
   * @return the interned string
   */
  protected final static String intern(String aString)
  {
    return (INTERN_STRINGS && (aString != null)) ? aString.intern() :
      aString;
  }

  private static final boolean INTERN_STRINGS =
    Boolean.parseBoolean(System.getProperty("ide.hashstructure.internStrings", "true"));

  /**
   * Returns whether or not this {@link Dirtyable} is dirty. Structures that have
   * a parent ask their parent for this answer; structures without a parent
   * return their own flag.
   */
  public final boolean isDirty()
  {
    Dirtyable parent = getParentDirtyable();
    return parent != null ? parent.isDirty() : _dirty;
  }

  /**
   * Marks the structure as dirty (or not dirty). If there is a parent, the
   * flag is delegated to it. Marking the structure dirty also clears the
   * placeholder flag for this structure in its parent.
   */
  public void markDirty(boolean pDirty)
  {
    Dirtyable parent = getParentDirtyable();
    if (parent != null)
      parent.markDirty(pDirty);
    else
      _dirty = pDirty;
    if (pDirty)
      clearParentPlaceholderFlags();
  }

  /**
   * Removes all data stored within this structure. Does nothing by default.
   */
  public void clear()
  {
  }

  /**
   * Returns the name of this structure; if none was set, the parent is asked
   * for the name of this child.
   */
  public String getStructName()
  {
    if (_structName == null && getParent() != null)
    {
      Structure parent = getParent();
      if (parent != null)
      {
        return parent.getNameOfChild(this);
      }
    }
    return _structName;
  }

  /**
   * Returns fully-qualified name for this Structure. This name will be formed
   * upon request. This is an expensive method to call and should therefore be
   * used with prudence.
   */
  public String getFullName()
  {
    Structure parent = getParent();
    if (parent != null)
    {
      String parentName = parent.getFullName();
      String structName = getStructName();
      if (parentName == null)
      {
        return structName;
      }
      return parentName + "/" + structName; //NOI18N
    }
    return null;

  }

  /**
   * Adds a listener to the structure.
   * @param pListener
   */
  public void addStructureChangeListener(StructureChangeListener pListener)
  {
    if (pListener == null)
    {
      return;
    }
    _listeners.addIfAbsent(pListener);
  }

  /**
   * Removes a listener from the structure.
   * @param pListener
   */
  public void removeStructureChangeListener(StructureChangeListener pListener)
  {
    if (pListener == null)
    {
      return;
    }
    _listeners.remove(pListener);
  }

  /**
   * Runs a runnable that may change several values at once. Change events
   * raised while it runs are buffered and fired as a single batch event
   * once the outermost batch has completed. Exceptions thrown by the
   * runnable are printed.
   *
   * @param runnable
   */
  public void applyBatchChanges(Runnable runnable)
  {
    ChangeBuffer pendingBuffer = null;
    synchronized (_changeBufferLock)
    {
      if (_changeBuffer == null)
      {
        _changeBuffer = new ChangeBuffer();
      }
      _changeBufferDepth += 1;
    }

    try
    {
      runnable.run();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      synchronized (_changeBufferLock)
      {
        if (--_changeBufferDepth == 0)
        {
          pendingBuffer = _changeBuffer;
          _changeBuffer = null;
        }
      }
    }
    if (pendingBuffer != null)
    {
      ChangeInfo[] changes = pendingBuffer.getChanges();
      if (changes.length > 0)
      {
        fireBatchEvent("", pendingBuffer);
      }
    }
  }

  /**
   * Tells the parent that this structure holds data and is no longer a
   * placeholder.
   */
  private void clearParentPlaceholderFlags()
  {
    Structure parent = getParent();
    if (parent != null)
    {
      parent.clearPlaceholderFlag(getStructName());
    }
  }

  // Hook for subclasses that track placeholder children; does nothing by default.
  void clearPlaceholderFlag(String pKey)
  {
  }

  Dirtyable getParentDirtyable()
  {
    return getParent();
  }

  // Allows composite subclasses to find the name for their child.
  String getNameOfChild(Structure pStructure)
  {
    return null;
  }

  // Allows composite subclasses to remove the reference of their children
  // to their parent.
  abstract void removeChild(Structure pStructure);

  final Structure getParent()
  {
    return _parent;
  }

  private void setStructName(String pStructName)
  {
    this._structName = pStructName;
  }

  void setParent(Structure pParent)
  {
    this._parent = pParent;
  }

  /**
   * Checks for cycles, detaches the given structure from its current parent
   * and makes this structure its parent.
   *
   * @throws IllegalStateException
   * @param pStructure
   * @param pStructName
   */
  final void checkAndSetParent(Structure pStructure, String pStructName)
  {
    checkForCycleWith(pStructure);
    removeFromParent(pStructure);
    pStructure.setParent(this);
    pStructure.setStructName(pStructName);
  }

  /**
   * Makes a general check if the given objects are not equal.
   * Handles possible null objects.
   *
   * @param pOldValue the old value.
   * @param pNewValue the new value.
   * @return if the given objects are not equal
   * @see #areEqual
   */
  static boolean areDifferent(Object pOldValue, Object pNewValue)
  {
    return !areEqual(pOldValue, pNewValue);
  }

  /**
   * Makes a general check if the given objects are equal.
   * Handles possible null objects.
   *
   * @param pOldValue the old value.
   * @param pNewValue the new value.
   * @return true if the given objects are equal, false otherwise.
   */
  static boolean areEqual(Object pOldValue, Object pNewValue)
  {
    if (pOldValue == pNewValue)
    {
      return true;
    }
    if (pOldValue == null || pNewValue == null)
    {
      return false;
    }
    return pOldValue.equals(pNewValue);
  }

  /**
   * Verify that {@code pParent} is neither this structure nor one of its ancestors.
   * @param pParent The structure to check.
   * @throws IllegalStateException if {@code pParent} is this structure
   * or one of its ancestors.
   */
  void checkForCycleWith(Structure pParent)
  {
    Structure parent = this;
    while (parent != null)
    {
      if (parent == pParent)
        throw new IllegalStateException("Cyclical references are not allowed.");
      parent = parent.getParent();
    }
  }

  /**
   * Removes the given pStructure from its current parent.
   *
   * @param pStructure
   */
  private void removeFromParent(Structure pStructure)
  {
    Structure parent = pStructure.getParent();
    if (parent != null)
    {
      parent.removeChild(pStructure);
    }
  }

  /**
   * Fires change events and relays this event to parents.
   *
   * @param pStructName the name of the structure, where the change
   *                    starts; this name will be relative to our name.
   * @param pStructure  the structure, where the change starts.
   * @param pOldValue   the old value
   * @param pNewValue   the new value
   */
  final void fireValueModified(String pStructName, Structure pStructure,
                               Object pOldValue, Object pNewValue)
  {
    synchronized (_changeBufferLock)
    {
      if (_changeBuffer != null)
      {
        _changeBuffer.addChangeInfo(ChangeInfo.valueModified(pStructName,
                                                             pStructure, pOldValue,
                                                             pNewValue));
        return;
      }
    }
    if (_listeners.size() > 0)
    {
      ChangeInfo[] details = {ChangeInfo.valueModified(pStructName,
                                                       pStructure, pOldValue,
                                                       pNewValue)};
      fireStructureChangeEvent(details);
    }

    Structure parent = getParent();
    if (parent != null)
    {
      String structNameInParent = getNameInParent(pStructName);
      parent.fireValueModified(structNameInParent, pStructure, pOldValue,
                               pNewValue);
    }
  }

  /**
   * Fires change events and relays this event to parents.
   *
   * @param pStructName the name of the structure, where the change
   *                    starts; this name will be relative to our name.
   * @param pStructure  the structure, where the change starts.
   * @param pNewValue   the new value
   */
  final void fireValueAdded(String pStructName, Structure pStructure,
                            Object pNewValue)
  {
    synchronized (_changeBufferLock)
    {
      if (_changeBuffer != null)
      {
        _changeBuffer.addChangeInfo(ChangeInfo.valueAdded(pStructName,
                                                          pStructure, pNewValue));
        return;
      }
    }

    if (_listeners.size() > 0)
    {
      ChangeInfo[] details = {ChangeInfo.valueAdded(pStructName,
                                                    pStructure, pNewValue)};
      fireStructureChangeEvent(details);
    }

    Structure parent = getParent();
    if (parent != null)
    {
      String structNameInParent = getNameInParent(pStructName);
      parent.fireValueAdded(structNameInParent, pStructure, pNewValue);
    }
  }

  /**
   * Fires a change event for a newly-created placeholder and relays this
   * event to parents.
   *
   * @param pStructName the name of the placeholder structure.
   * @param pStructure  the newly created structure.
   * @param pValue      the value of the newly created structure.
   */
  final void firePlaceholderValueAdded(String pStructName, Structure pStructure,
                                       Object pValue)
  {
    synchronized (_changeBufferLock)
    {
      if (_changeBuffer != null)
      {
        _changeBuffer.addChangeInfo(ChangeInfo.placeholderValueAdded(pStructName,
                                                                     pStructure,
                                                                     pValue));
        return;
      }
    }

    if (_listeners.size() > 0)
    {
      ChangeInfo[] details = {ChangeInfo.placeholderValueAdded(pStructName,
                                                               pStructure,
                                                               pValue)};
      fireStructureChangeEvent(details);
    }

    Structure parent = getParent();
    if (parent != null)
    {
      String structNameInParent = getNameInParent(pStructName);
      parent.firePlaceholderValueAdded(structNameInParent, pStructure, pValue);
    }
  }

  /**
   * Fires change events and relays this event to parents.
   *
   * @param pStructName the name of the structure, where the change
   *                    starts; this name will be relative to our name.
   * @param pStructure  the structure, where the change starts.
   * @param pOldValue   the old value.
   */
  final void fireValueRemoved(String pStructName, Structure pStructure,
                              Object pOldValue)
  {
    synchronized (_changeBufferLock)
    {
      if (_changeBuffer != null)
      {
        _changeBuffer.addChangeInfo(ChangeInfo.valueRemoved(pStructName,
                                                            pStructure, pOldValue));
        return;
      }
    }

    if (_listeners.size() > 0)
    {
      ChangeInfo[] details = {ChangeInfo.valueRemoved(pStructName,
                                                      pStructure, pOldValue)};
      fireStructureChangeEvent(details);
    }

    Structure parent = getParent();
    if (parent != null)
    {
      String structNameInParent = getNameInParent(pStructName);
      parent.fireValueRemoved(structNameInParent, pStructure, pOldValue);
    }
  }

  /**
   * Fires change events and relays this event to parents.
   * @param pNamePrefix the name prefix where this change occurred.
   * @param pBuffer the change buffer containing the change infos to apply the prefix to and fire.
   */
  private void fireBatchEvent(String pNamePrefix, ChangeBuffer pBuffer)
  {
    synchronized (_changeBufferLock)
    {
      if (_changeBuffer != null)
      {
        _changeBuffer.addChangeInfos(pBuffer.getChangesWithPrefixApplied(pNamePrefix));
        return;
      }
    }

    if (_listeners.size() > 0)
    {
      ChangeInfo[] details = pBuffer.getChangesWithPrefixApplied(pNamePrefix);
      fireStructureChangeEvent(details);
    }

    Structure parent = getParent();
    if (parent != null)
    {
      String prefixInParent = getNameInParent(pNamePrefix);
      parent.fireBatchEvent(prefixInParent, pBuffer);
    }
  }

  private String getNameInParent(String pName)
  {
    return this.getStructName() + "/" + pName;
  }

  private void fireStructureChangeEvent(ChangeInfo[] pChangeInfos)
  {
    StructureChangeEvent event = new StructureChangeEvent(this, pChangeInfos);
    Object[] items = _listeners.getItems();
    for (int i = 0, n = items.length; i < n; i++)
    {
      StructureChangeListener listener = (StructureChangeListener)items[i];
      listener.structureValuesChanged(event);
    }
  }

}
