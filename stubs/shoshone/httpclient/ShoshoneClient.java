/* Replacement of the outside HTTP client: form posts through java.net.HttpURLConnection. */
package shoshone.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.StringJoiner;

public class ShoshoneClient
{
	private String url;
	private String response;

	public ShoshoneClient(String url)
	{
		this.url = url;
	}

	/**
	 * An HTTP error status throws IOException.
	 */
	public void applyPostRequest(List<PostParameter> params) throws IOException
	{
		StringJoiner form = new StringJoiner("&");
		for (PostParameter p : params)
		{
			form.add(URLEncoder.encode(p.getName(), StandardCharsets.UTF_8)+'='+URLEncoder.encode(p.getValue(), StandardCharsets.UTF_8));
		}
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setDoOutput(true);
		try (OutputStream out = con.getOutputStream())
		{
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = con.getInputStream())
		{
			response = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public String getResponse()
	{
		return response;
	}
}
