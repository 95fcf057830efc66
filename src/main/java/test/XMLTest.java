/*
 * Uploads each host XML file from the configuration's "gui" directory as a Base64 POST to a config
 * service. It removes the file's first line and tags the host element with a name built from the
 * file name.
 */
package test;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedList;
import java.util.List;

import jbiu.init.JBIU;

import shoshone.httpclient.PostParameter;
import shoshone.httpclient.ShoshoneClient;

import util.base64.Base64Encoder;
import util.exception.CancelException;

public class XMLTest extends JBIU
{
	public XMLTest(String subDir, String settingsFile) throws IOException, CancelException
	{
		super(subDir, settingsFile);
		// The constructor runs the whole upload, so creating the object is enough.
		try (DirectoryStream<Path> ps = Files.newDirectoryStream(getConfigurationPath().resolve("gui")))
		{
			ShoshoneClient sc = new ShoshoneClient("http://config-host.example/upload_cfg.php");
			for (Path p : ps)
			{
				// The same file is read and posted again after every IOException, until one
				// attempt succeeds.
				while(true)
				{
					try
					{
						String s = new String(Files.readAllBytes(p), UTF8);
						String fn = p.getFileName().toString();
						// The name is the file name minus its last four characters, so "host.xml"
						// gives "host" and `<host` becomes `<host name="host"`.
						s = s.substring(s.indexOf('\n')+1).replace("<host", "<host name=\""+fn.substring(0, fn.length()-4)+'"');
						System.out.println(Base64Encoder.encode(s));
						List<PostParameter> pp = new LinkedList<PostParameter>();
						pp.add(new PostParameter("name", fn.substring(0, fn.length()-4)));
						pp.add(new PostParameter("xml", Base64Encoder.encode(s)));
						pp.add(new PostParameter("pw", "<PASSWORD>"));
						sc.applyPostRequest(pp);
						System.out.println(sc.getResponse());
						// Reached only after the request succeeds and the response is printed,
						// which moves on to the next file.
						break;
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	public static void main(String[] args) throws IOException, CancelException
	{
		new XMLTest(null,"jbiu_settings");
	}

}
