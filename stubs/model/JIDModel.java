/*
 * Stand-in for the site-specific downloader configs of the downloader program, which this code
 * base does not hold: no site config is known, so RemoteDownloader fetches each URL itself.
 */
package model;

import model.transfer.EngineConfig;

public class JIDModel
{
	public static EngineConfig getDownloaderConfigByUrl(String url)
	{
		return null;
	}
}
