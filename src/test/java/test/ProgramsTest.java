/*
 * Runs the XMLTest and JBIUTest programs end to end against a local HTTP server on a free port,
 * and checks link finding and download errors. Tests change system properties and System.out; the
 * copies taken when the test object is built are restored after each test, and the server is
 * stopped. The XML test points user.home at a temporary folder and makes the local server the HTTP
 * proxy, so posts meant for a remote host are recorded here.
 */
package test;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import jbiu.io.remote.RemoteDownloader;

import model.DLInfo;
import model.WebsiteParserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class ProgramsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * A clone, so later setProperty calls leave this saved copy unchanged.
	 */
	private Properties properties = (Properties) System.getProperties().clone();
	private PrintStream out = System.out;
	private List<String> requests = new ArrayList<>();
	private HttpServer server;
	private String base;

	/**
	 * Notes each request's path and body, and answers with the path; /missing answers 404.
	 */
	@Before
	public void serve() throws IOException
	{
		// Port 0 picks a free port; base is then read back from the bound address.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", ex ->
		{
			String path = ex.getRequestURI().getPath();
			requests.add(path+" "+new String(ex.getRequestBody().readAllBytes(), UTF_8));
			ex.sendResponseHeaders(path.equals("/missing") ? 404 : 200, path.length());
			ex.getResponseBody().write(path.getBytes(UTF_8));
			ex.close();
		});
		server.start();
		base = "http://localhost:"+server.getAddress().getPort();
	}

	@After
	public void stop()
	{
		System.setProperties(properties);
		System.setOut(out);
		server.stop(0);
	}

	private static String post(String name, String xml)
	{
		// Expected record: the path, then a form whose xml field is the Base64 of the XML,
		// URL-encoded because Base64 output can contain '+', '/' and '='.
		return "/upload_cfg.php name="+name+"&xml="+URLEncoder.encode(Base64.getEncoder().encodeToString(xml.getBytes(UTF_8)), UTF_8)+"&pw=%3CPASSWORD%3E";
	}

	@Test
	public void xmlTestPostsEachFileOfTheGuiFolderOnce() throws Exception
	{
		Path gui = Files.createDirectories(tmp.getRoot().toPath().resolve(".jbiu/gui"));
		Files.writeString(gui.resolve("one.xml"), "<?xml version=\"1.0\"?>\n<host url=\"a\"/>");
		Files.writeString(gui.resolve("two.xml"), "<?xml version=\"1.0\"?>\n<list><host/><host/></list>");
		System.setProperty("user.home", tmp.getRoot().toString());
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
		new XMLTest(null, "jbiu_settings");
		// Sorting keeps the check independent of the order in which the files are posted.
		requests.sort(null);
		// In each expected post, the XML declaration is gone and every host element gains name set
		// to the file's base name.
		assertEquals(List.of(post("one", "<host name=\"one\" url=\"a\"/>"), post("two", "<list><host name=\"two\"/><host name=\"two\"/></list>")), requests);
	}

	@Test
	public void jbiuTestDownloadsEachLinkOfTheClipboardOnce() throws Exception
	{
		// a.png appears twice and b.txt sits inside an href; each is expected to be downloaded
		// once, in first-seen order.
		String text = "see "+base+"/a.png and <a href=\""+base+"/b.txt\">b</a> or "+base+"/a.png";
		// Needs a display, because the program reads this clipboard.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, UTF_8));
		System.setProperty("java.io.tmpdir", tmp.getRoot().toString());
		JBIUTest.main(new String[0]);
		assertEquals(List.of("a.png", "b.txt"), printed.toString(UTF_8).lines().toList());
		// The server answers with the request path, so each saved file holds its own path.
		assertEquals("/a.png", Files.readString(tmp.getRoot().toPath().resolve("a.png")));
		assertEquals("/b.txt", Files.readString(tmp.getRoot().toPath().resolve("b.txt")));
	}

	@Test
	public void linksAreFoundInOrderOnceEachAndErrorStatusThrows()
	{
		WebsiteParserModel wpm = WebsiteParserModel.getWebsiteParserModel();
		assertEquals(List.of("https://x.example/1", "http://y.example/2"), List.copyOf(wpm.getLinks("https://x.example/1 http://y.example/2 https://x.example/1")));
		assertEquals(Set.of(), wpm.getLinks("no links, ftp://z.example"));
		RemoteDownloader rd = new RemoteDownloader(new DLInfo(base+"/missing", tmp.getRoot().toPath()), null);
		// /missing answers 404, so the download throws IOException.
		assertThrows(IOException.class, rd::startTransfer);
	}
}
