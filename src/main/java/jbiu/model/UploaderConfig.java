/*
 * Holds one upload host's setup: an ordered list of actions, host tokens, link configs, default
 * file tokens, login, gallery settings and cookies. The token lookups here serve TokenManager's
 * "$HOST#" and cookie tokens. getEngine pairs this config with per-file info to build an uploader.
 */
package jbiu.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jbiu.io.uploaders.NewGenericUploader;
import jbiu.io.uploaders.actions.UploaderAction;

import model.transfer.EngineConfig;
import model.transfer.TransferEngine;
import model.transfer.TransferInfo;

import shoshone.httpclient.Cookie;

public class UploaderConfig implements EngineConfig
{
	private List<UploaderAction> actions;
	private Map<String, String> hostTokens;
	private LoginInfo loginInfo;
	private GalleryConfig galleryConfig;
	private LinkConfig viewLinkConfig;
	private List<LinkConfig> otherLinkConfigs;
	private String intName;
	private String tosUrl;
	private Map<String, String> defaultFileTokens;
	private UploadLinkCollector lc;
	private Set<Cookie> cookies;
	
	

	public UploaderConfig()
	{
		actions = new ArrayList<>();
		hostTokens = new HashMap<>();
	}
	public void setTosUrl(String tosUrl)
	{
		this.tosUrl = tosUrl;
	}
	
	public GalleryConfig getGalleryConfig()
	{
		return galleryConfig;
	}
	public void setGalleryConfig(GalleryConfig config)
	{
		this.galleryConfig = config;
	}
	
	@Override
	public void addAction(UploaderAction action)
	{
		actions.add(action);
	}

	@Override
	public Iterator<UploaderAction> getActionIterator()
	{
		// Each action is cloned, so every caller gets its own copies to iterate and the stored
		// list stays unchanged.
		ArrayList<UploaderAction> copy = new ArrayList<>(actions.size());
		for (UploaderAction ua : actions)
		{
			copy.add(ua.clone());
		}
		return copy.iterator();
	}

	@Override
	public LoginInfo getLoginInfo()
	{
		return loginInfo;
	}

	@Override
	public void setLoginRequired()
	{
		loginInfo = new LoginInfo();
	}

	@Override
	public void setHostToken(String name, String value)
	{
		// Keys are full token texts, since getToken receives the whole "$HOST#..." string from
		// TokenManager.
		hostTokens.put(name, value);
	}

	@Override
	public Map<String, String> getTokens()
	{
		return hostTokens;
	}

	@Override
	public int getMaxFileSize()
	{
		return 0;
	}

	@Override
	public Object getAllowedFileTypes()
	{
		return null;
	}

	public String getRulesUrl()
	{
		return tosUrl;
	}

	@Override
	public int getLinkTypeCount()
	{
		// The view link counts as one, so with a view link and two others this gives 3.
		return otherLinkConfigs != null ? otherLinkConfigs.size() + 1 : 1;
	}

	@Override
	public Iterator<LinkConfig> getOtherLinkConfigs()
	{
		return otherLinkConfigs.iterator();
	}

	public void addLinkConfig(LinkConfig c)
	{
		// The first config added becomes the view link; each later one is appended to the others
		// in insertion order.
		if (viewLinkConfig == null)
		{
			viewLinkConfig = c;
		}
		else
		{
			if (otherLinkConfigs == null)
			{
				otherLinkConfigs = new LinkedList<>();
			}
			otherLinkConfigs.add(c);
		}
	}

	@Override
	public LinkConfig getViewLinkConfig()
	{
		return viewLinkConfig;
	}

	public String getInternalName()
	{
		return intName;
	}
	
	public void setInternalName(String intName)
	{
		this.intName = intName;
	}

	public void addDefaultFileToken(String name, String value)
	{
		if (defaultFileTokens == null)
		{
			defaultFileTokens = new HashMap<>();
		}
		defaultFileTokens.put(name, value);
	}

	public Map<String, String> getDefaultFileTokens()
	{
		return defaultFileTokens;
	}

	@Override
	public String toString()
	{
		return intName;
	}

	@Override
	public UploadLinkCollector getLinkCollector()
	{
		// Created on first request and then reused, so all callers share one collector.
		if (lc == null)
		{
			lc = new UploadLinkCollector();
		}
		return lc;
	}

	@Override
	public TransferEngine getEngine(TransferInfo ulInfo) throws IOException
	{
		// The transfer info must be a ULInfo, or the cast throws ClassCastException.
		return new NewGenericUploader((ULInfo) ulInfo, this);
	}

	public String getToken(String token)
	{
		return hostTokens.get(token);
	}

	public void setCookies(Set<Cookie> cookies)
	{
		this.cookies = cookies;
	}

	public Set<Cookie> getCookies()
	{
		return cookies;
	}

	public String getCookieValue(String name)
	{
		// Returns the value of the first cookie whose name matches exactly, or null when none
		// matches.
		for (Cookie c : cookies)
		{
			if (c.getName().equals(name))
			{
				return c.getValue();
			}
		}
		return null;
	}


}
