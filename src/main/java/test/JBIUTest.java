/*
 * Reads the clipboard text, extracts links from it, downloads each one with the downloader config
 * chosen for its URL, and prints the file name found for it.
 */
package test;

import gui.util.GuiUtil;

import java.io.IOException;
import java.util.Set;

import jbiu.io.remote.RemoteDownloader;

import model.DLInfo;
import model.JIDModel;
import model.WebsiteParserModel;

import util.exception.CancelException;

public class JBIUTest
{
	public static void main(String args[]) throws IOException, CancelException
	{
		WebsiteParserModel wpm = WebsiteParserModel.getWebsiteParserModel();
		Set<String> s = wpm.getLinks(GuiUtil.getClipboardString());
		for (String l : s)
		{
			RemoteDownloader rd = new RemoteDownloader(new DLInfo(l, null), JIDModel.getDownloaderConfigByUrl(l));
			rd.startTransfer();
			System.out.println(rd.getDlInfo().getFileName());
		}
	}
}
