/*
 * Base of one upload step; clone makes a shallow copy, so fields that hold objects stay shared
 * between copies.
 */
package jbiu.io.uploaders.actions;

import java.io.IOException;

import jbiu.model.ULInfo;
import jbiu.model.UploaderConfig;

public abstract class UploaderAction implements Cloneable
{
	public abstract void execute(ULInfo ulInfo, UploaderConfig cfg) throws IOException;

	@Override
	public UploaderAction clone()
	{
		try
		{
			return (UploaderAction) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			// Cannot be reached, because the class implements Cloneable.
			throw new AssertionError(e);
		}
	}
}
