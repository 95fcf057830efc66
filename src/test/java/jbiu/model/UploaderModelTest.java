/*
 * Tests TokenManager's token resolution and the upload engine built by UploaderConfig, using one
 * ULInfo for dir/pic.png and one config that is seeded before each test with a file token, a host
 * token and a cookie. In URLs and parameters, § splits the text into pieces; each piece that is a
 * token is resolved, other pieces are kept as written, and the pieces are joined. Unknown forms
 * and missing values must throw IOException.
 */
package jbiu.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jbiu.io.uploaders.actions.UploaderAction;

import model.transfer.TransferEngine;

import org.junit.Before;
import org.junit.Test;

import shoshone.httpclient.Cookie;
import shoshone.httpclient.PostParameter;

public class UploaderModelTest
{
	private ULInfo ulInfo = new ULInfo(Paths.get("dir", "pic.png"));
	private UploaderConfig cfg = new UploaderConfig();

	@Before
	public void tokens()
	{
		ulInfo.getFileTokens().put("$FILE#desc", "a cat");
		cfg.setHostToken("$HOST#id", "42");
		cfg.setCookies(Set.of(new Cookie("sid", "s1")));
	}

	private String resolve(String token) throws IOException
	{
		return TokenManager.resolve(token, ulInfo, cfg, null);
	}

	@Test
	public void resolvesEveryForm() throws IOException
	{
		assertEquals("image/png", resolve("$MIME"));
		assertEquals("", resolve("$EMPTY"));
		assertEquals("s1", resolve("$VALUE_OF_COOKIE#sid"));
		assertTrue(resolve("$RND#8").matches("[a-zA-Z0-9]{8}"));
		assertEquals("http://h/42/pic.png", TokenManager.resolveUrl("http://h/§$HOST#id§/§$FILE_NAME", ulInfo, cfg, null));
		List<PostParameter> params = List.of(new PostParameter("$FILE#desc", "id§$HOST#id"));
		// The list from List.of cannot be changed, so resolution must update the PostParameter
		// objects in place.
		TokenManager.resolvePostParameters(params, ulInfo, cfg, null);
		assertEquals("a cat", params.get(0).getName());
		assertEquals("id42", params.get(0).getValue());
	}

	@Test
	public void withoutInfoOrConfigFileAndHostTokensComeFromTheMap() throws IOException
	{
		assertEquals("dog-7", TokenManager.resolveUrl("$FILE#desc§-§$HOST#id", Map.of("$FILE#desc", "dog", "$HOST#id", "7")));
	}

	@Test
	public void aTokenThatResolvesToATokenIsResolvedInTurn() throws IOException
	{
		ulInfo.getFileTokens().put("$FILE#a", "$HOST#c");
		cfg.setHostToken("$HOST#c", "$VALUE_OF_COOKIE#sid");
		// Chain: $FILE#a gives $HOST#c, that gives $VALUE_OF_COOKIE#sid, and that gives s1.
		assertEquals("s1", resolve("$FILE#a"));
	}

	@Test
	public void unknownFormsAndMissingValuesThrow()
	{
		for (String token : List.of("$NOPE", "$FILE#none", "$HOST#none", "$VALUE_OF_COOKIE#none"))
		{
			assertThrows(token, IOException.class, () -> resolve(token));
		}
		assertThrows(IOException.class, () -> TokenManager.resolve("$FILE#desc", null, null, null));
	}

	private static UploaderAction logging(List<String> log, String name)
	{
		return new UploaderAction()
		{
			// Each action object counts its own runs, so an object run a second time would log 2.
			private int runs;

			@Override
			public void execute(ULInfo ulInfo, UploaderConfig cfg)
			{
				log.add(name+" "+ulInfo.getFileToken("$FILE#desc")+" "+(++runs));
			}
		};
	}

	@Test
	public void uploadRunExecutesClonesOfTheActionsInOrder() throws Exception
	{
		List<String> log = new ArrayList<>();
		cfg.addAction(logging(log, "login"));
		cfg.addAction(logging(log, "post"));
		cfg.addDefaultFileToken("$FILE#desc", "none");
		cfg.addDefaultFileToken("$FILE#tag", "x");
		TransferEngine engine = cfg.getEngine(ulInfo);
		engine.startTransfer();
		engine.startTransfer();
		// Every entry ends in 1, so the second run did not execute the objects that the first run
		// used; the file's own "a cat" beat the default "none".
		assertEquals(List.of("login a cat 1", "post a cat 1", "login a cat 1", "post a cat 1"), log);
		// The default fills in a token the file did not have.
		assertEquals("x", ulInfo.getFileToken("$FILE#tag"));
	}

	@Test
	public void theFirstLinkConfigIsTheViewLinkAndCounts()
	{
		LinkConfig view = new LinkConfig(), thumb = new LinkConfig();
		cfg.addLinkConfig(view);
		cfg.addLinkConfig(thumb);
		assertSame(view, cfg.getViewLinkConfig());
		assertEquals(2, cfg.getLinkTypeCount());
		assertSame(thumb, cfg.getOtherLinkConfigs().next());
	}
}
