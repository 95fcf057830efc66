package jbiu.io.remote;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import model.DLInfo;
import model.transfer.EngineConfig;
import model.transfer.TransferEngine;

import util.exception.CancelException;

public class RemoteDownloader implements TransferEngine
{
	private DLInfo dlInfo;
	private EngineConfig cfg;

	public RemoteDownloader(DLInfo dlInfo, EngineConfig cfg)
	{
		this.dlInfo = dlInfo;
		this.cfg = cfg;
	}

	public DLInfo getDlInfo()
	{
		return dlInfo;
	}

	/**
	 * Runs the config's engine; without a config, saves the URL's body in the DLInfo's folder under
	 * the last segment of the URL's path. An HTTP error status throws IOException.
	 */
	@Override
	public void startTransfer() throws IOException, CancelException
	{
		if (cfg != null)
		{
			cfg.getEngine(dlInfo).startTransfer();
			return;
		}
		URL url = new URL(dlInfo.getUrl());
		String name = url.getPath().substring(url.getPath().lastIndexOf('/')+1);
		try (InputStream in = url.openStream())
		{
			Files.copy(in, dlInfo.getFolder().resolve(name), StandardCopyOption.REPLACE_EXISTING);
		}
		dlInfo.setFileName(name);
	}
}
