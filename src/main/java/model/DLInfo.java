package model;

import java.nio.file.Path;
import java.nio.file.Paths;

import model.transfer.TransferInfo;

/**
 * A URL to download into a folder; a null folder means the one named by java.io.tmpdir.
 */
public class DLInfo implements TransferInfo
{
	private String url;
	private Path folder;
	private String fileName;

	public DLInfo(String url, Path folder)
	{
		this.url = url;
		this.folder = folder != null ? folder : Paths.get(System.getProperty("java.io.tmpdir"));
	}

	public String getUrl()
	{
		return url;
	}

	public Path getFolder()
	{
		return folder;
	}

	/**
	 * Null until downloaded.
	 */
	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}
}
