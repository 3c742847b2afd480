package oracle.javatools.data;

import java.util.EventListener;

/**
 * Listens for value changes in a {@link Structure} and in its children.
 */
public interface StructureChangeListener
    extends EventListener
{
  /**
   * Called after one or more values of the structure changed.
   *
   * @param pEvent the structure and the details of its changes
   */
  void structureValuesChanged(StructureChangeEvent pEvent);
}
