/*
 * Builds a root with an editor child, attaches a listener to the root, and changes values at both
 * levels so that each change reaches the listener with its path relative to the root, such as
 * editor/font. It then prints the root's dirty flag, the full name of the nested colors structure,
 * and a CSS message filled in with MessageFormat.
 */
import java.text.MessageFormat;

import oracle.javatools.data.ChangeInfo;
import oracle.javatools.data.HashStructure;
import oracle.javatools.parser.css.CSSBundle;

/**
 * Builds a small nested structure, prints every change its root hears of,
 * and prints one CSS parser message.
 */
public class StructureExample
{
  public static void main(String[] pArgs)
  {
    HashStructure root = new HashStructure();
    HashStructure editor = new HashStructure();
    root.put("editor", editor);
    // Attached after editor is stored, so that put is not printed.
    root.addStructureChangeListener(pEvent ->
    {
      for (ChangeInfo change : pEvent.getChangeDetails())
      {
        System.out.println(change.getChangeType() + " " + change.getName() +
                           ": " + change.getOldValue() + " -> " +
                           change.getNewValue());
      }
    });

    editor.put("font", "Monospaced");
    editor.put("font", "Serif");
    editor.remove("font");

    HashStructure colors = editor.getOrCreateHashStructure("colors");
    colors.put("background", "white");

    root.applyBatchChanges(() ->
    {
      editor.put("tabSize", 2);
      root.put("title", "Example");
    });

    System.out.println("dirty: " + root.isDirty());
    System.out.println("full name: " + colors.getFullName());
    System.out.println(MessageFormat.format(CSSBundle.get(CSSBundle.MSG_UNKNOWN_PROPERTY),
                                            "colour"));
  }
}
