/*
 * Checked exception for unparseable response headers that appends a fixed syntax-error suffix to
 * its message.
 */
package Http;

public class MalformedHeader extends Exception {

MalformedHeader (String Message)
{
 super (Message + " erreur de syntaxe");
}
}
