package util.base64;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Encoder
{
	/**
	 * Base64 of the string's UTF-8 bytes.
	 */
	public static String encode(String s)
	{
		return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}
}
