/*
 * One shared instance collects http and https links with a regex; a LinkedHashSet keeps first-seen
 * order and drops repeats.
 */
package model;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebsiteParserModel
{
	private static final WebsiteParserModel INSTANCE = new WebsiteParserModel();
	/**
	 * A link ends at whitespace, a quote or an angle bracket, so in an href it stops at the
	 * closing quote.
	 */
	private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>]+");

	public static WebsiteParserModel getWebsiteParserModel()
	{
		return INSTANCE;
	}

	/**
	 * Every http:// and https:// link in the text, in order, each once.
	 */
	public Set<String> getLinks(String text)
	{
		Set<String> links = new LinkedHashSet<>();
		Matcher m = LINK.matcher(text);
		while (m.find())
		{
			links.add(m.group());
		}
		return links;
	}
}
