/*
 * Maps the cache controls of the configuration dialog onto the shared command: the two radio
 * buttons enable or disable the cache, and any other action clears it.
 */
package Interface.Window;

import Interface.Command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CacheListener implements ActionListener 
{
	ConfigurationFrame parent;
	Command command;
	
	public CacheListener(ConfigurationFrame dialog,Command command)
	{
		this.command=command;
		parent=dialog;
	}
	
	public void actionPerformed(ActionEvent e) 
	{
		if(e.getActionCommand().compareTo(parent.ENABLE_CACHE)==0)
		{
			command.enableCache();
			return;
		}
		if(e.getActionCommand().compareTo(parent.DISABLE_CACHE)==0)
		{
			command.disableCache();
			return;
		}
		command.clearCache();
	}
}
