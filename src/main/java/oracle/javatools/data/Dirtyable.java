package oracle.javatools.data;

/**
 * Something that keeps a dirty state: whether it changed since it was last
 * marked clean.
 */
public interface Dirtyable
{
  /**
   * Returns whether or not this object is dirty.
   */
  boolean isDirty();

  /**
   * Marks this object as dirty (or not dirty).
   */
  void markDirty(boolean pDirty);
}
