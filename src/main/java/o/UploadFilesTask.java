/*
 * Uploads up to two local files as JPEG blobs, each named by the last path segment of its URI. It
 * connects to the cloud first when the blob container or connection string is missing. Each URI is
 * optional and a missing file is skipped silently. Any exception ends the task with a log line, so
 * a failure on the first file leaves the second unsent.
 */
package o;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;

final class UploadFilesTask implements Runnable
{
	private CloudSyncService owner;
	private Uri doc1;
	private Uri doc2;
	
	UploadFilesTask(CloudSyncService owner, Uri doc1, Uri doc2)
	{
		this.owner = owner;
		this.doc1 = doc1;
		this.doc2 = doc2;
	}
	
	@Override
	public void run()
	{
		try
		{
			if (CloudSyncService.getBlobContainer() == null || Utils.isEmpty(CloudSyncService.getConnectionString()))
			{
				// if cloud is not connected yet. connect it
				CloudSyncService.connectCloud(owner);
				
				// give the connection 1.5 seconds, give up if it is still missing
				Thread.sleep(1500L);
		
				// Only the container is rechecked after the wait; if it has appeared, uploading
				// goes on even when the connection string is still empty.
				if (CloudSyncService.getBlobContainer() == null) return;
			}

			if (doc1 != null)
			{
				File file = new File(doc1.getPath());
				
				// upload only files that exist
				if (file.exists())
				{
					BlobReference imageWriter = CloudSyncService.getBlobContainer().getBlobReference(doc1.getLastPathSegment());
					
					imageWriter.properties.contentType = "image/jpeg";


					imageWriter.upload(new FileInputStream(file), file.length());
				}
			}
			
			if (doc2 != null)
			{
				File file = new File(doc2.getPath());
				
				// upload only files that exist
				if (file.exists())
				{
					BlobReference imageWriter = CloudSyncService.getBlobContainer().getBlobReference(doc2.getLastPathSegment());
					
					imageWriter.properties.contentType = "image/jpeg";


					imageWriter.upload(new FileInputStream(file), file.length());
				}
			}
			
		}
		catch (Exception e)
		{
			Utils.d(true, "service", "upload files exception : " + Utils.e(e.getMessage()));
		}
	}
}
