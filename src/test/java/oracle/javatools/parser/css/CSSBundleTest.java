/*
 * Checks that CSSBundle.get and CSSBundle.res return the message text for known keys, with the
 * MessageFormat placeholder left in, and that get throws MissingResourceException for an unknown
 * key.
 */
package oracle.javatools.parser.css;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.MissingResourceException;

import org.junit.Test;

public class CSSBundleTest
{
  @Test
  public void looksUpMessagesAndRefusesUnknownKeys()
  {
    assertEquals("Unknown property \"{0}\"",
                 CSSBundle.get(CSSBundle.MSG_UNKNOWN_PROPERTY));
    assertEquals("Expected end of file", CSSBundle.res(CSSBundle.MSG_EXPECTED_EOF));
    assertThrows(MissingResourceException.class, () -> CSSBundle.get("MSG_NO_SUCH_KEY"));
  }
}
