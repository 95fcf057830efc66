package jbiu.init;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import util.exception.CancelException;

/**
 * Base of the programs: the configuration path, "<user.home>/.jbiu" or a sub directory of it,
 * created when missing, and the settings file loaded from there when it exists.
 */
public class JBIU
{
	protected static final Charset UTF8 = StandardCharsets.UTF_8;
	private Path configurationPath;
	private Properties settings = new Properties();

	public JBIU(String subDir, String settingsFile) throws IOException, CancelException
	{
		configurationPath = Paths.get(System.getProperty("user.home"), ".jbiu");
		if (subDir != null)
		{
			configurationPath = configurationPath.resolve(subDir);
		}
		Files.createDirectories(configurationPath);
		Path sf = configurationPath.resolve(settingsFile);
		if (Files.exists(sf))
		{
			try (InputStream in = Files.newInputStream(sf))
			{
				settings.load(in);
			}
		}
	}

	public Path getConfigurationPath()
	{
		return configurationPath;
	}
}
