/* Replacement of the outside HTTP client's cookie: a name and a value. */
package shoshone.httpclient;

public class Cookie
{
	private String name;
	private String value;

	public Cookie(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}
}
