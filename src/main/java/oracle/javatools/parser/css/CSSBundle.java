/*
 * Supplies the CSS parser's message texts as a ListResourceBundle. getContents hands back a fixed
 * table of key/text pairs, and getBundle loads the bundle once through ResourceBundle lookup under
 * this class's own name, then caches it in a static field. get and res both look a key up in that
 * cached bundle, and the string constants give callers the keys to pass. Texts that contain {0} or
 * {1} come back with those placeholders still in them, because nothing here formats them.
 */
package oracle.javatools.parser.css;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

  /**
     error bundle for messages
   */
public class CSSBundle extends ListResourceBundle	{


  /**
   * Stays null until the first getBundle call; from then on, every call returns the same cached
   * instance.
   */
  private static ResourceBundle instance;
  
  public static final ResourceBundle getBundle(){    
    // The base name is this class's own name, so lookup for the default locale resolves to this
    // class, or to a locale-suffixed class of the same name if one is on the classpath.
    if (instance == null) {
      instance = ResourceBundle.getBundle("oracle.javatools.parser.css.CSSBundle");
    }
    return instance;
  }

  /**
   * Returns the raw text for a key; for example, get(MSG_EXPECTED) yields "Expected {0}". An
   * unknown key makes ResourceBundle.getString throw MissingResourceException, and a null key
   * throws NullPointerException.
   */
  public static String get (String name){
    return getBundle().getString(name);
  }
  /**
   * Only delegates to get, so both methods give the same result and throw the same exceptions.
   */
  public static String res (String name){
    return get(name);
  }

  /**
   * ListResourceBundle calls this to build its lookup table, reading each row as a key followed by
   * its value.
   */
  @Override
  public Object[][] getContents(){
    // Returns the static array itself rather than a copy.
    return contents;
  }

  /**
   * Each row pairs a key with its English text. Adding a message takes a new row here and, for
   * callers that use constants, a matching constant below. Every current key appears both here and
   * among the constants.
   */
  static final Object[][] contents = {
    { "MSG_EXPECTING_INSTEAD_OF_THE_CHAR", "Unexpected character {0}, expecting {1}" },
    { "MSG_EXPECTED_STRING_URI", "Expecting string or URI value" },
    { "MSG_ILLEGAL_VALUE_FOR_PROPERTY", "Illegal value for property: {0}" },
    { "MSG_UNEXPECTED_AFTER", "Unexpected \"{0}\" after \"{1}\"" },
    { "MSG_UNKNOWN_PROPERTY", "Unknown property \"{0}\"" },
    { "MSG_ERROR", "Error" },
    { "MSG_EXPECTED_STRING", "Expected string value" },
    { "HEX", "hex" },
    { "MSG_AN_UNEXPECTED_CHAR", "An unexpected character" },
    { "MSG_WARNING", "Warning" },
    { "MSG_AT_RULE_BEFORE_ALL_RULE_SETS" , "{0} At-Rule before all Rule-Sets" },
    { "MSG_EXPECTED_COUNTER_FUN", "Expected counter function" },
    { "MSG_ILLEGAL_NUMBER_FORMAT", "Illegal number format" },
    { "MSG_UNKNOWN_FUNCTION", "Unknown function: \"{0}\"" },
    { "MSG_INVALID_CONTENT", "Invalid content"},
    { "MSG_FATAL_ERROR", "Fatal Error" },
    { "MSG_UNKNOWN_PSEUDO_CLASS", "Unknown pseudo-class: {0}" },
    { "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY", "Illegal primitive value: {0} for property: {1}" },
    { "MSG_DUPLICATE_PSEUDO_ELEMENT", "Duplicate pseudo-element" },
    { "MSG_ILLEGAL_KEYWORD", "Invalid keyword: \"{0}\"" },
    { "DIGIT", "digit" },
    { "MSG_UNEXPECTED_CHAR", "Unexpected character {0}" },
    { "MSG_ILLEGAL_ENCODING", "Illegal encoding: \"{0}\"" },
    { "MSG_NOT_A_KEYWORD", "Identifier \"{0}\" is not a keyword" },
    { "MSG_EXPECTED", "Expected {0}" },
    { "MSG_UNEXPECTED", "Unexpected {0}" },
    { "MSG_EXPECTED_MORE_ARGS", "Expected more arguments" },
    { "MSG_UNKNOWN_PSEUDO_ELEMENT", "Unknown pseudo-element: {0}" },
    { "MSG_EXPECTED_STRING_OR", "Expecting string value or \"{0}\"" },
    { "MSG_UNKNOWN_PSEUDO_FUN", "Unknown pseudo function" },
    { "URI_CHAR", "URI character" },
    { "MSG_EXPECTED_IDENT", "Expected identifier" },
    { "NAME", "name" },
    { "MSG_UNEXPECTED_TOKEN", "Unexpected token: {0}" },
    { "MSG_EXPECTED_EOF", "Expected end of file" },
    { "MSG_UNEXPECTED_EOF", "Unexpected end of file" },
    { "MSG_CAN_NOT_OPEN", "Could not open style sheet file {0}" },
    { "MSG_EXPECTING_INSTEAD_OF_CHAR", "Unexpected character, expecting {0}" },
    { "MSG_AT_RULE_AS_FIRST_STATEMENT", "{0} At-Rule as the very first statement" },
    { "MSG_UNEXPECTED_TOKEN_AFTER", "Unexpected token after \"{0}\"" },
    { "MSG_UNEXPECTED_IDENT", "Unexpected identifier: \"{0}\"" },
    { "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY", "Illegal keyword value: {0} for property: {1}" },
    { "MSG_EXPECTED_COUNTER_NAME", "Expected counter name" },
    { "MSG_EXPECTED_INSTEAD", "Expected \"{0}\" instead of \"{1}\"" },
    { "IDENTIFIER", "identifier" },

  };

  
  /**
   * Each constant's value is exactly its own name, which is also a key in contents. So
   * get(MSG_UNKNOWN_PROPERTY) returns "Unknown property \"{0}\"". Renaming a constant's value
   * without changing its row would make lookups through it throw MissingResourceException.
   */
  public final static String MSG_EXPECTING_INSTEAD_OF_THE_CHAR = "MSG_EXPECTING_INSTEAD_OF_THE_CHAR";
  public final static String MSG_EXPECTED_STRING_URI = "MSG_EXPECTED_STRING_URI";
  public final static String MSG_ILLEGAL_VALUE_FOR_PROPERTY = "MSG_ILLEGAL_VALUE_FOR_PROPERTY";
  public final static String MSG_UNEXPECTED_AFTER = "MSG_UNEXPECTED_AFTER";
  public final static String MSG_UNKNOWN_PROPERTY = "MSG_UNKNOWN_PROPERTY";
  public final static String MSG_ERROR = "MSG_ERROR";
  public final static String MSG_EXPECTED_STRING = "MSG_EXPECTED_STRING";
  public final static String HEX = "HEX";
  public final static String MSG_AN_UNEXPECTED_CHAR = "MSG_AN_UNEXPECTED_CHAR";
  public final static String MSG_WARNING = "MSG_WARNING";
  public final static String MSG_AT_RULE_BEFORE_ALL_RULE_SETS = "MSG_AT_RULE_BEFORE_ALL_RULE_SETS";
  public final static String MSG_EXPECTED_COUNTER_FUN = "MSG_EXPECTED_COUNTER_FUN";
  public final static String MSG_ILLEGAL_NUMBER_FORMAT = "MSG_ILLEGAL_NUMBER_FORMAT";
  public final static String MSG_UNKNOWN_FUNCTION = "MSG_UNKNOWN_FUNCTION";
  public final static String MSG_INVALID_CONTENT = "MSG_INVALID_CONTENT";
  public final static String MSG_FATAL_ERROR = "MSG_FATAL_ERROR";
  public final static String MSG_UNKNOWN_PSEUDO_CLASS = "MSG_UNKNOWN_PSEUDO_CLASS";
  public final static String MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = "MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY";
  public final static String MSG_DUPLICATE_PSEUDO_ELEMENT = "MSG_DUPLICATE_PSEUDO_ELEMENT";
  public final static String MSG_ILLEGAL_KEYWORD = "MSG_ILLEGAL_KEYWORD";
  public final static String DIGIT = "DIGIT";
  public final static String MSG_UNEXPECTED_CHAR = "MSG_UNEXPECTED_CHAR";
  public final static String MSG_ILLEGAL_ENCODING = "MSG_ILLEGAL_ENCODING";
  public final static String MSG_NOT_A_KEYWORD = "MSG_NOT_A_KEYWORD";
  public final static String MSG_EXPECTED = "MSG_EXPECTED";
  public final static String MSG_UNEXPECTED = "MSG_UNEXPECTED";
  public final static String MSG_EXPECTED_MORE_ARGS = "MSG_EXPECTED_MORE_ARGS";
  public final static String MSG_UNKNOWN_PSEUDO_ELEMENT = "MSG_UNKNOWN_PSEUDO_ELEMENT";
  public final static String MSG_EXPECTED_STRING_OR = "MSG_EXPECTED_STRING_OR";
  public final static String MSG_UNKNOWN_PSEUDO_FUN = "MSG_UNKNOWN_PSEUDO_FUN";
  public final static String URI_CHAR = "URI_CHAR";
  public final static String MSG_EXPECTED_IDENT = "MSG_EXPECTED_IDENT";
  public final static String NAME = "NAME";
  public final static String MSG_UNEXPECTED_TOKEN = "MSG_UNEXPECTED_TOKEN";
  public final static String MSG_EXPECTED_EOF = "MSG_EXPECTED_EOF";
  public final static String MSG_UNEXPECTED_EOF = "MSG_UNEXPECTED_EOF";
  public final static String MSG_CAN_NOT_OPEN = "MSG_CAN_NOT_OPEN";
  public final static String MSG_EXPECTING_INSTEAD_OF_CHAR = "MSG_EXPECTING_INSTEAD_OF_CHAR";
  public final static String MSG_AT_RULE_AS_FIRST_STATEMENT = "MSG_AT_RULE_AS_FIRST_STATEMENT";
  public final static String MSG_UNEXPECTED_TOKEN_AFTER = "MSG_UNEXPECTED_TOKEN_AFTER";
  public final static String MSG_UNEXPECTED_IDENT = "MSG_UNEXPECTED_IDENT";
  public final static String MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = "MSG_ILLEGAL_KEYWORD_FOR_PROPERTY";
  public final static String MSG_EXPECTED_COUNTER_NAME = "MSG_EXPECTED_COUNTER_NAME";
  public final static String MSG_EXPECTED_INSTEAD = "MSG_EXPECTED_INSTEAD";

  /**
   * Like HEX, DIGIT, NAME and URI_CHAR, this key maps to a single lowercase word ("identifier")
   * rather than to a full sentence.
   */
  public final static String IDENTIFIER = "IDENTIFIER";

}
