/*
 * Reads the system clipboard as text, turning content with no text form into an IOException that
 * keeps the original exception as its cause.
 */
package gui.util;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

public class GuiUtil
{
	/**
	 * The system clipboard's text; needs a display.
	 */
	public static String getClipboardString() throws IOException
	{
		try
		{
			return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		}
		catch (UnsupportedFlavorException e)
		{
			throw new IOException(e);
		}
	}
}
