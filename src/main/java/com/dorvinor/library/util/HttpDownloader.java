/*
 * Downloads one URL into a file on a single worker thread, reporting the outcome through integer
 * state codes from Downloader. run starts one HttpDownloadThread covering the whole file and
 * blocks until it ends. The thread streams the body through OkhttpDownloader, sets mFileSize from
 * the response's content length, and appends 8 KB chunks while mState stays 0. If the copy ends
 * unfinished, the optional listener is asked to show an interrupt dialog. run then sets state 3
 * when the state is still 0 and the downloaded count matches the size, and 5 otherwise.
 */
package com.dorvinor.library.util;

import android.util.Log;

import com.calretec.delegate.Delegate;
import com.calretec.util.OkhttpDownloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class HttpDownloader extends Downloader {
  
  private Delegate.OnDownloadInterruptedListener onDownloadInterruptedListener;

  public HttpDownloader(URL aURL, String aOutputFolder, int aFileSize, String aFileName,
      Delegate.OnDownloadInterruptedListener onDownloadInterruptedListener) {
    super(aURL, aOutputFolder, aFileSize, aFileName);
    this.onDownloadInterruptedListener = onDownloadInterruptedListener;
  }
  
  /**
   * Updates state to ERROR. Called from internal threads when error occurs.
   */
  private void error(String errorMsg) {
    System.out.println("ERROR");
    setState(5);
  }
  
  /**
   * Downloads the file. During download process, state of Downloading class will be changed.
   */
  @Override
  public void run() {
    try {
      // A thread is started only while the state is still 0; waitFinish blocks run until that
      // thread ends.
      if (mState == 0) {
        HttpDownloadThread httpDownloadThread =
            new HttpDownloadThread(1, mURL, mOutputFolder + mFileName, 0, mFileSize);
        httpDownloadThread.waitFinish();
      }

      // Success needs the state still at 0 and the downloaded count equal to mFileSize; a download
      // that was stopped or came up short ends in state 5.
      if (mState == 0 && mFileSize == mDownloaded) {
        setState(3);
      } else {
        setState(5);
      }
    } catch (Exception e) {
      error(e.getMessage());
    }
  }
  
  /**
   * Downloading thread class
   */
  private class HttpDownloadThread extends DownloadThread {
    public HttpDownloadThread(int aID, URL aURL, String aOutputFile, int aStartPos, int aEndPos) {
      super(aID, aURL, aOutputFile, aStartPos, aEndPos);
    }
    
    public void run() {
      try {
        OkhttpDownloader downloader = new OkhttpDownloader();
        int len1;
        InputStream input = downloader.download(mURL.toString());
        mFileSize = (int) downloader.getContentLength();
        File file = new File(mOutputFile);
        // An existing file is deleted, so the append-mode write below
        // starts from an empty file.
        if (file.exists()) {
          file.delete();
        }

        if (input != null) {
          FileOutputStream fileOutput = null;
          try {
            /** create a file with given file name and path **/
            fileOutput = new FileOutputStream(mOutputFile, true);

            byte[] buffer = new byte[8192];
            len1 = input.read(buffer);

            // The loop ends at end of stream or as soon as mState leaves 0, so changing the state
            // from another thread stops the copy after the current chunk.
            while (mState == 0 && len1 != -1) {
              fileOutput.write(buffer, 0, len1);
              downloaded(len1);
              len1 = input.read(buffer);
              Log.e("downloading", "len: " + len1 + ", mState : " + mState);
            }
            // Finished only when the bytes on disk equal the reported length and the state is
            // still 0; for example 1000 bytes written against a length of 1200 leaves it
            // unfinished.
            if (file.length() == mFileSize && mState == 0) {
              this.mIsFinished = true;
            } else {
              this.mIsFinished = false;
            }
          } catch (Exception e) {
            // A FileNotFoundException sets error code 1; any other exception is only printed.
            if (FileNotFoundException.class.isInstance(e))
              mErrorCode = 1;
            e.printStackTrace();

          } finally {

            // Runs whether or not the copy threw: it closes the download, asks the listener for
            // the interrupt dialog when the file is unfinished, then closes the output file.
            downloader.close();

            if(onDownloadInterruptedListener != null) {
              if(!mIsFinished)
                onDownloadInterruptedListener.showInterruptDialog();
            }

            if(fileOutput != null) {
              try {
                fileOutput.close();
              } catch (IOException e) {
                e.printStackTrace();
              }
            }

          }
        }
      } catch (Throwable t) {
        // Whatever was thrown leaves run unchanged, checked exceptions included, even though run()
        // cannot declare them.
        throw rethrow(t);
      }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

}
