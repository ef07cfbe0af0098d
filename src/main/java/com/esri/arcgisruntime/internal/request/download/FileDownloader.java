package com.esri.arcgisruntime.internal.request.download;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ListenableFutureTask;
import com.esri.arcgisruntime.internal.concurrent.ExecutorProvider;
import com.esri.arcgisruntime.internal.http.Header;
import com.esri.arcgisruntime.internal.http.HttpEntity;
import com.esri.arcgisruntime.internal.http.HttpResponse;
import com.esri.arcgisruntime.internal.request.token.http.RemoteResourceRequest;
import com.esri.arcgisruntime.internal.request.token.http.ResponseListener;
import com.esri.arcgisruntime.internal.util.StringUtils2;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.internal.util.FileUtils;
import com.esri.arcgisruntime.io.RemoteResource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Downloads a remote resource to mFilePath. It writes to a temporary file first, so the
 * destination only changes once the whole body has been read.
 */
public final class FileDownloader {

  private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

  private static final int EOF = -1;

  private String mRequestUrl;

  private String mFileName;

  private String mFilePath;

  private Map<String, String> mRequestParameters;

  private RemoteResource mRemoteResource;

  private ProgressListener mProgressListener;

  /**
   * Written by the response listener and read by notifyProgress, so it is volatile. It stays 0
   * until a response arrives, and stays negative when neither header gives a usable length.
   */
  private volatile long mDownloadSize;

  public FileDownloader(RemoteResource remoteResource, String requestUrl,
      Map<String, String> requestParameters, String filePath) {
    mRequestUrl = requestUrl;
    mRequestParameters = requestParameters;
    mFilePath = filePath;
    mRemoteResource = remoteResource;
  }

  /**
   * Runs downloadFile on the shared executor. The future's result is always null; the byte count
   * downloadFile returns is discarded.
   */
  public ListenableFuture<?> downloadAsync() {
    ListenableFutureTask<?> downloadTask = new ListenableFutureTask<>(new Callable<Void>() {
      @Override
      public Void call() throws Exception {

        // run the download task
        downloadFile();
        return null;
      }
    });
    ExecutorProvider.getExecutor().execute(downloadTask);

    return downloadTask;
  }

  private Long downloadFile() throws Exception {

    long downloaded = 0;

    // get properties from file path
    File dl = new File(mFilePath);
    // Used as the prefix of the temporary file's name.
    mFileName = dl.getName();

    // create a temporary file in cache directory until download is complete
    File tempFile = File.createTempFile(mFileName, null, new File(FileUtils.getTempDirectoryPath()));

    try {
      // create a request to the server and get the response
      RemoteResourceRequest request = new RemoteResourceRequest(mRemoteResource, mRequestUrl,
          mRequestParameters, false,
          new ResponseListener() {
            @Override
            public void onResponse(HttpResponse response) {
              if (response != null) {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                  // try to get the download length from the Content-Length header first
                  mDownloadSize = entity.getContentLength();

                  // fallback to Content-Disposition header if no Content-Length header was provided
                  if (mDownloadSize < 0) {
                    Header[] headers = response.getHeaders("Content-Disposition");
                    if (headers != null && headers.length > 0) {
                      // Matches the digits after "size=". For example, "attachment; size=2048"
                      // yields 2048. Because \d* can match nothing, the empty check below is
                      // needed.
                      Pattern p = Pattern.compile("size=(\\d*)");
                      String header = headers[0].getValue();
                      if (header != null) {
                        Matcher m = p.matcher(header);
                        if (m.find()) {
                          String n = m.group(1);
                          if (StringUtils2.isNotEmpty(n)) {
                            try {
                              // A value too large for a long throws here and is ignored, so
                              // mDownloadSize keeps its negative length.
                              mDownloadSize = Long.parseLong(n);
                            } catch (NumberFormatException ignored) {
                            }
                          }
                        }
                      }
                    }
                  }
                }

              }
            }
          });

      // open the temporary file to populate with the download
      try (FileOutputStream os = FileUtils.openOutputStream(tempFile)) {

        // create an input stream to read from server connection
        try (InputStream is = request.getInputStream()) {

          // keep track of downloaded bytes
          long downloadedLength = 0l;
          // Checked before the first read and again for each chunk, so an interrupted task stops
          // with an exception instead of finishing the file.
          Preconditions.checkNotInterrupted(Thread.currentThread(),
              "Thread has been interrupted during file download.");
          // Reads in chunks of up to 4096 bytes. The listener is notified once per chunk with the
          // running total.
          byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
          int n;
          while (EOF != (n = is.read(buffer))) {
            Preconditions.checkNotInterrupted(Thread.currentThread(),
                "Thread has been interrupted during file download.");
            os.write(buffer, 0, n);
            downloadedLength += n;

            // set downloaded value on instance
            downloaded = downloadedLength;

            // notify download progress listener with downloaded length
            notifyProgress(downloadedLength);
          }
        }
      }

      // move the temporary file to the destination, copying it if renaming fails
      if (!tempFile.renameTo(dl)) {
        FileUtils.copyFile(tempFile, dl);
      }
    } finally {
      // remove the temporary file
      tempFile.delete();
    }

    return downloaded;
  }

  /**
   * Listener for download progress.
   */
  public interface ProgressListener {

    void reportProgress(long downloaded, long total);
  }

  /**
   * Set listener for download progress.
   *
   * @param progressListener listener to set.
   */
  public void setProgressListener(ProgressListener progressListener) {
    mProgressListener = progressListener;
  }

  /**
   * Reads the field once, so a concurrent setProgressListener(null) cannot cause a null call. The
   * total passed on may be 0 or negative when the size is unknown.
   */
  private void notifyProgress(long downloaded) {
    // if user has set a progress listener, notify it
    ProgressListener progressListener = mProgressListener;
    if (progressListener != null) {
      progressListener.reportProgress(downloaded, mDownloadSize);
    }
  }

}
