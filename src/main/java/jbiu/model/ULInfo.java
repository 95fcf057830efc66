package jbiu.model;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import model.transfer.TransferInfo;

/**
 * A file to upload and its file tokens, keyed by the whole token such as "$FILE#desc".
 */
public class ULInfo implements TransferInfo
{
	private Path file;
	private Map<String, String> fileTokens;

	public ULInfo(Path file)
	{
		this.file = file;
		fileTokens = new HashMap<>();
	}

	public Path getFile()
	{
		return file;
	}

	public String getFileName()
	{
		return file.getFileName().toString();
	}

	public Map<String, String> getFileTokens()
	{
		return fileTokens;
	}

	public String getFileToken(String token)
	{
		return fileTokens.get(token);
	}
}
