package oracle.javatools.data;

import java.util.EventObject;

/**
 * Tells a {@link StructureChangeListener} which values of a structure
 * changed. The source is the structure whose listeners get the event.
 */
public class StructureChangeEvent
    extends EventObject
{
  private final ChangeInfo[] _details;

  public StructureChangeEvent(Structure pSource, ChangeInfo[] pDetails)
  {
    super(pSource);
    _details = pDetails;
  }

  /**
   * Returns the changes, in the order they were made.
   */
  public ChangeInfo[] getChangeDetails()
  {
    return _details;
  }
}
