/*
 * startTransfer runs one transfer and reports failure as an IOException or a CancelException.
 */
package model.transfer;

import java.io.IOException;

import util.exception.CancelException;

public interface TransferEngine
{
	public void startTransfer() throws IOException, CancelException;
}
