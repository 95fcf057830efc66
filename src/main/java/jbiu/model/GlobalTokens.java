/*
 * Static helpers that give global token values: a MIME type guessed from the file name alone, an
 * empty string, or random text.
 */
package jbiu.model;

import java.net.URLConnection;
import java.nio.file.Path;
import java.util.Random;

public class GlobalTokens
{
	private static final Random RND = new Random();

	public static String getMime(Path file)
	{
		return URLConnection.guessContentTypeFromName(file.getFileName().toString());
	}

	public static String getEmpty()
	{
		return "";
	}

	/**
	 * n random lower case letters and digits.
	 */
	public static String getRnd(int n)
	{
		StringBuilder sb = new StringBuilder(n);
		for (int i = 0; i < n; i++)
		{
			// The values 0 to 35 map to 0-9 and then a-z; for example, 10 gives 'a'.
			sb.append(Character.forDigit(RND.nextInt(36), 36));
		}
		return sb.toString();
	}
}
