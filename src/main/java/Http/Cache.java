/*
 * Caches text fetched through a Manager, in a Hashtable keyed by the URL's string form. getInfo
 * returns the stored entry when caching is enabled and one exists. Otherwise it points the manager
 * at the URL and collects information, stopping early on any status other than a connection error.
 * An OK result is stored when caching is enabled and then returned. Error statuses map to fixed
 * reason strings, and any other status gives an empty string.
 */
package Http;

import java.net.URL;
import java.util.Hashtable;

public class Cache{

public Cache(int size)
{
	manager = new Manager();
	table = new Hashtable(size);
}


public String getInfo(URL url)
{
	String	Information = null;
	int 	TempStatus    = 0;

        if (isEnable &&
                    (Information = get(url)) != null) return Information;
	manager.setURL(url);

       // With retry 1 the loop runs for i = 1 and i = 0, so at most two attempts are made; setting
       // i to 0 lets the decrement end the loop after a non-connection-error status.
       for (int i=retry; i>=0; i--)
       {
          TempStatus = manager.collectInformation(protocol);
             if (TempStatus != Manager.CONNECTION_ERROR) {
                               i=0;
                        }
        }

        switch (TempStatus)
        {
                case Manager.OK : { 
                	   Information = manager.getStringInformation().toString();
                	   if (isEnable) 
			   	add(url, Information);
                	   return Information;
                }
                case Manager.BAD_PROTOCOL : return PROTOCOL_REASON;
                case Manager.CONNECTION_ERROR : return CONNECTION_REASON;
                case Manager.INTERNAL_ERROR : return INTERNAL_REASON;
                default : return "";
        }
}

private String get(URL url)
{
	return (String)table.get(url.toString());
}


private void add(URL url, String Information)
{
	table.put(url.toString(), Information);
}


public void enable()
{
	isEnable = true;
}


public void disable()
{
	isEnable = false;
}


public void setProtocol(int Protocol)
{
	protocol = Protocol;
}

public int getProtocol()
{
	return protocol;
}
public void clear()
{
	table.clear();
}




private boolean 	isEnable = false;
private int 		protocol = 1;
private int		retry = 1;
Hashtable 		table;
private Manager		manager;

private static String	PROTOCOL_REASON = "Protocol error";
private static String	CONNECTION_REASON = "Connection error";
private static String 	INTERNAL_REASON = "Internal error";

}
