/*
 * Uploads one file by running each action from the host config's iterator, in the order given,
 * passing every action the same ULInfo and config. The constructor first copies the host's default
 * file tokens into the file's token map, so every action can read them.
 */
package jbiu.io.uploaders;

import java.io.IOException;
import java.util.Iterator;

import jbiu.io.uploaders.actions.UploaderAction;
import jbiu.model.ULInfo;
import jbiu.model.UploaderConfig;

import model.transfer.TransferEngine;

public class NewGenericUploader implements TransferEngine
{
	private ULInfo ulInfo;
	private UploaderConfig cfg;

	/**
	 * The host's default file tokens fill in those the file does not have.
	 */
	public NewGenericUploader(ULInfo ulInfo, UploaderConfig cfg)
	{
		this.ulInfo = ulInfo;
		this.cfg = cfg;
		if (cfg.getDefaultFileTokens() != null)
		{
			// putIfAbsent keeps the file's own value; a default "none" does not replace "a cat".
			cfg.getDefaultFileTokens().forEach(ulInfo.getFileTokens()::putIfAbsent);
		}
	}

	@Override
	public void startTransfer() throws IOException
	{
		Iterator<UploaderAction> it = cfg.getActionIterator();
		while (it.hasNext())
		{
			it.next().execute(ulInfo, cfg);
		}
	}
}
