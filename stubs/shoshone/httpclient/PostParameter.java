/* Replacement of the outside HTTP client's form parameter: a name and a value. */
package shoshone.httpclient;

public class PostParameter
{
	private String name;
	private String value;

	public PostParameter(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
