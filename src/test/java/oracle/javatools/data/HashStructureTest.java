/*
 * Checks HashStructure through the events its listeners receive and through its dirty, placeholder
 * and naming state. The tests cover which kind of change each put, remove or clear fires, how a
 * child's events reach the root with the path prefixed, and how batches gather changes into one
 * event. They also check where the dirty flag is kept and how children are attached, moved and
 * detached.
 */
package oracle.javatools.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class HashStructureTest
{
  /**
   * JUnit builds a new test instance for each test method, so this list starts empty in every
   * test; tests clear it after setup when setup itself fires events.
   */
  private final List<StructureChangeEvent> _events = new ArrayList<StructureChangeEvent>();

  private HashStructure listenedTo(HashStructure pStructure)
  {
    pStructure.addStructureChangeListener(_events::add);
    return pStructure;
  }

  private static void assertChange(ChangeInfo pChange, ChangeInfo.ChangeType pType,
                                   String pName, Object pOld, Object pNew)
  {
    assertEquals(pType, pChange.getChangeType());
    assertEquals(pName, pChange.getName());
    assertEquals(pOld, pChange.getOldValue());
    assertEquals(pNew, pChange.getNewValue());
  }

  /**
   * Fails unless the event at that index carries exactly one change, then returns it.
   */
  private ChangeInfo onlyChange(int pEvent)
  {
    ChangeInfo[] details = _events.get(pEvent).getChangeDetails();
    assertEquals(1, details.length);
    return details[0];
  }

  @Test
  public void valuesFireAddedModifiedAndRemovedEvents()
  {
    HashStructure root = new HashStructure();
    StructureChangeListener listener = _events::add;
    root.addStructureChangeListener(listener);
    root.put("a", "1");
    root.put("a", "2");
    // Equal to the stored value but a different object; no event follows, so a put counts as a
    // change by equality, not identity.
    root.put("a", new String("2"));
    assertEquals("2", root.remove("a"));
    assertNull(root.get("a"));

    assertEquals(3, _events.size());
    assertSame(root, _events.get(0).getSource());
    assertSame(root, onlyChange(0).getStructure());
    assertChange(onlyChange(0), ChangeInfo.ChangeType.VALUE_ADDED, "a", null, "1");
    assertChange(onlyChange(1), ChangeInfo.ChangeType.VALUE_MODIFIED, "a", "1", "2");
    assertChange(onlyChange(2), ChangeInfo.ChangeType.VALUE_REMOVED, "a", "2", null);

    root.removeStructureChangeListener(listener);
    root.put("b", "x");
    assertEquals(3, _events.size());
  }

  @Test
  public void eventsAreRelayedToParentsWithThePathPrefixed()
  {
    HashStructure root = listenedTo(new HashStructure());
    HashStructure b = root.getOrCreateHashStructure("a").getOrCreateHashStructure("b");
    // Creating the two placeholders already fired events at the root, for a and for a/b.
    _events.clear();
    b.put("key", "v");

    assertEquals(1, _events.size());
    assertSame(root, _events.get(0).getSource());
    assertSame(b, onlyChange(0).getStructure());
    // The name is the path from the listening root, while getStructure still returns b, where the
    // change happened.
    assertChange(onlyChange(0), ChangeInfo.ChangeType.VALUE_ADDED, "a/b/key", null, "v");
  }

  @Test
  public void nestedBatchesFireOneEventWithEveryChangeInOrder()
  {
    HashStructure root = listenedTo(new HashStructure());
    HashStructure child = new HashStructure();
    root.put("child", child);
    _events.clear();
    root.applyBatchChanges(() ->
    {
      root.put("x", "1");
      child.applyBatchChanges(() -> child.put("y", "2"));
      root.put("z", "3");
      // Nothing is delivered while the outer batch runs, even after the inner batch on the child
      // ends.
      assertEquals(0, _events.size());
    });

    assertEquals(1, _events.size());
    ChangeInfo[] details = _events.get(0).getChangeDetails();
    assertEquals(3, details.length);
    assertChange(details[0], ChangeInfo.ChangeType.VALUE_ADDED, "x", null, "1");
    assertChange(details[1], ChangeInfo.ChangeType.VALUE_ADDED, "child/y", null, "2");
    assertChange(details[2], ChangeInfo.ChangeType.VALUE_ADDED, "z", null, "3");

    // The test goes on after this call, so the thrown exception is not expected to leave
    // applyBatchChanges, and the change made before it is still delivered.
    root.applyBatchChanges(() ->
    {
      root.put("w", "4");
      throw new IllegalArgumentException("thrown on purpose by the test");
    });
    assertEquals(2, _events.size());
    assertChange(onlyChange(1), ChangeInfo.ChangeType.VALUE_ADDED, "w", null, "4");
  }

  @Test
  public void dirtyFlagIsKeptAtTheRoot()
  {
    HashStructure root = new HashStructure();
    HashStructure child = new HashStructure();
    root.put("child", child);
    root.put("same", "v");
    root.markDirty(false);
    root.put("same", "v");
    assertFalse(root.isDirty());

    child.put("k", "v");
    assertTrue(root.isDirty());
    child.markDirty(false);
    // Clearing the child's flag clears the root's too, since the flag is kept at the root.
    assertFalse(root.isDirty());
    assertFalse(child.isDirty());
  }

  @Test
  public void placeholdersAreNotDirtyUntilWrittenBelow()
  {
    HashStructure root = listenedTo(new HashStructure());
    HashStructure p = root.getOrCreateHashStructure("p");
    assertSame(p, root.getOrCreateHashStructure("p"));

    assertEquals(1, _events.size());
    assertChange(onlyChange(0), ChangeInfo.ChangeType.PLACEHOLDER_VALUE_ADDED, "p", null, p);
    assertFalse(root.isDirty());
    assertTrue(root.isPlaceholder("p"));

    // Writing into the new grandchild clears the placeholder flag at both levels and marks the
    // root dirty.
    p.getOrCreateHashStructure("q").put("k", "v");
    assertFalse(root.isPlaceholder("p"));
    assertFalse(p.isPlaceholder("q"));
    assertTrue(root.isDirty());
  }

  @Test
  public void childrenAreNamedMovedAndNeverCyclic()
  {
    HashStructure root = new HashStructure();
    HashStructure a = new HashStructure();
    HashStructure b = new HashStructure();
    root.put("a", a);
    a.put("b", b);
    assertEquals("b", b.getStructName());
    assertEquals("a/b", b.getFullName());
    assertNull(root.getFullName());

    HashStructure other = new HashStructure();
    listenedTo(a);
    other.put("moved", b);
    assertNull(a.get("b"));
    assertEquals("moved", b.getFullName());
    // Putting b into other takes it out of a, which fires a removal with b as the old value.
    assertChange(onlyChange(0), ChangeInfo.ChangeType.VALUE_REMOVED, "b", b, null);

    // Storing an ancestor or the structure itself throws, and nothing is stored under the key.
    assertThrows(IllegalStateException.class, () -> a.put("loop", root));
    assertThrows(IllegalStateException.class, () -> a.put("self", a));
    assertNull(a.get("loop"));

    root.put("a", "replaced");
    assertNull(a.getFullName());
  }

  @Test
  public void clearRemovesAndDetachesEveryValue()
  {
    HashStructure root = new HashStructure();
    HashStructure child = new HashStructure();
    root.put("child", child);
    root.put("v", "1");
    listenedTo(root).clear();

    assertNull(root.get("child"));
    assertNull(root.get("v"));
    assertNull(child.getFullName());
    assertEquals(2, _events.size());
    assertEquals(ChangeInfo.ChangeType.VALUE_REMOVED, onlyChange(0).getChangeType());
  }
}
