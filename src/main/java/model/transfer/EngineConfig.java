/*
 * Contract for a transfer host's configuration: upload actions, login and host token settings,
 * file limits, link configs and a link collector.
 */
package model.transfer;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import jbiu.io.uploaders.actions.UploaderAction;
import jbiu.model.LinkConfig;
import jbiu.model.LoginInfo;
import jbiu.model.UploadLinkCollector;

public interface EngineConfig
{
	public void addAction(UploaderAction action);
	public Iterator<UploaderAction> getActionIterator();
	public LoginInfo getLoginInfo();
	public void setLoginRequired();
	public void setHostToken(String name, String value);
	public Map<String, String> getTokens();
	public int getMaxFileSize();
	public Object getAllowedFileTypes();
	public int getLinkTypeCount();
	public Iterator<LinkConfig> getOtherLinkConfigs();
	public LinkConfig getViewLinkConfig();
	public UploadLinkCollector getLinkCollector();
	/**
	 * Factory for the engine that runs one transfer; RemoteDownloader calls it with its DLInfo and
	 * starts the returned engine instead of fetching the URL itself.
	 */
	public TransferEngine getEngine(TransferInfo info) throws IOException;
}
