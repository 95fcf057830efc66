/*
 * Upload manager contract: builds per-file upload info, queues uploads with their host
 * configuration, and reports file counts.
 */
package jbiu.model;

import java.io.IOException;
import java.nio.file.Path;

import model.transfer.TransferManager;
import model.transfer.TransferObserver;

public interface UploadManager extends TransferManager<TransferObserver> 
{
	public int getFileCounter();
	public int getNumberOfFiles();
	public void addUpload(ULInfo ulInfo, UploaderConfig cfg) throws IOException;
	public ULInfo createULInfo(Path file, int workerIndex) throws IOException;
}
