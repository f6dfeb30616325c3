/*
 * Checked exception that appends a fixed not-implemented suffix to its message.
 */
package General;

public class NotImplemented extends Exception
{
public NotImplemented(String Message)
{
        super(Message + " not implemented yet !");
}
}
