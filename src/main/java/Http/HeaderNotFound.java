/*
 * Checked exception whose message joins the given text, a fixed label and the header name.
 */
package Http;

public class HeaderNotFound extends Exception
{

HeaderNotFound(String Message, String Header)
{
 super (Message + "Header inconnu : " + Header);
}
}
