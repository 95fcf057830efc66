/*
 * Turns token strings that begin with '$' into values taken from per-file upload info, the host
 * configuration, its cookies, a caller-supplied map or generated values. Resolution repeats while
 * the result still begins with '$', so one token may map to another token. Strings joined with '§'
 * are split, and each part is resolved and appended in order. Post parameters are rewritten in
 * place through the same path.
 */
package jbiu.model;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import shoshone.httpclient.PostParameter;

public class TokenManager
{
	private static char TOKEN_ID = '$';
	private static char STRING_CONCAT = '§';
	public static String resolve(String token, ULInfo ulInfo, UploaderConfig cfg, Map<String, String> inputTokens) throws IOException
	{
		String value = token;
		if (value == null)
		{
			throw new IOException();
		}
		// Text that does not start with '$' is returned unchanged, including the empty string; for
		// example "abc" comes back as "abc".
		while(value.length()>0 && value.charAt(0) == TOKEN_ID)
		{
			if (value.startsWith("$FILE#"))
			{
				// Per-file info is preferred over the map; the map is looked up by the full token
				// text, including the "$FILE#" prefix.
				if (ulInfo != null)
				{
					value = ulInfo.getFileToken(value);
				}
				else if (inputTokens != null)
				{
					value = inputTokens.get(value);
				}
				else
				{
					throw new IOException();
				}
			}
			else if (value.equals("$MIME"))
			{
				// This branch and the "$FILE_NAME" branch both read from ulInfo without a null
				// check, so they need per-file info.
				value = GlobalTokens.getMime(ulInfo.getFile());
			}
			else if (value.equals("$EMPTY"))
			{
				value = GlobalTokens.getEmpty();
			}
			else if (value.equals("$FILE_NAME"))
			{
				value = ulInfo.getFileName();
			}
			else if (value.startsWith("$HOST#"))
			{
				if (cfg != null)
				{
					value = cfg.getToken(value);
				}
				else if (inputTokens != null)
				{
					value = inputTokens.get(value);
				}
				else
				{
					throw new IOException();
				}
			}
			else if (value.startsWith("$VALUE_OF_COOKIE#"))
			{
				// The cookie name is the text after the first '#', so "$VALUE_OF_COOKIE#sid" looks
				// up the cookie "sid".
				value = cfg.getCookieValue(value.substring(value.indexOf('#')+1));
			}
			else if (value.startsWith("$RND#"))
			{
				// "$RND#8" passes 8; a suffix that is not an integer throws NumberFormatException.
				value = GlobalTokens.getRnd(Integer.parseInt(value.substring(value.indexOf('#')+1)));
			}
			else
			{
				throw new IOException();
			}
			// A failed lookup yields null; the token and both token maps are printed before the
			// IOException.
			if (value == null)
			{
				System.out.println(token+" "+(ulInfo != null ? ulInfo.getFileTokens() : null)+" "+(cfg != null ? cfg.getTokens() : null));
				throw new IOException();
			}
		}
		return value;
	}

	public static String resolveUrl(String url, ULInfo ulInfo, UploaderConfig cfg, Map<String, String> tokens) throws IOException
	{
		return resolveConcatted(url, ulInfo, cfg, tokens);
	}

	private static String resolveConcatted(String concattedToken, ULInfo ulInfo, UploaderConfig cfg, Map<String, String> tokens) throws IOException
	{
		if (concattedToken.indexOf(STRING_CONCAT)>-1)
		{
			StringBuilder sb = new StringBuilder();
			// For "$HOST#base§/upload" the result is the resolved host token followed by
			// "/upload". String.split drops trailing empty parts.
			String[] urlParts = concattedToken.split(Character.toString(STRING_CONCAT));
			for (String part : urlParts)
			{
				sb.append(resolve(part, ulInfo, cfg, tokens));
			}
			return sb.toString();
		}
		else
		{
			return resolve(concattedToken, ulInfo, cfg, tokens);
		}
	}

	public static String resolveUrl(String url, Map<String, String> tokens) throws IOException
	{
		return resolveUrl(url, null, null, tokens);
	}
	
	
	public static List<PostParameter> resolvePostParameters(List<PostParameter> params, ULInfo ulInfo, UploaderConfig cfg, Map<String, String> additionalTokens) throws IOException
	{
		for (PostParameter p : params)
		{
			// Names and values are both resolved, so either may hold tokens or '§' joins; the
			// caller's parameter objects are changed.
			p.setName(resolveConcatted(p.getName(), ulInfo, cfg, additionalTokens));
			p.setValue(resolveConcatted(p.getValue(), ulInfo, cfg, additionalTokens));
		}
		return params;
	}
}
