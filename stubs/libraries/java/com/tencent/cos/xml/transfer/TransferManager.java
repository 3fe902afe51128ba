// Stand-in for Tencent COS's TransferManager (cos-android, not served): upload starts the transfer
// at once on a background thread and returns its task; the task's listeners are called on that
// thread, as the real SDK does.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TransferManager {
  private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
    Thread thread = new Thread(runnable, "cos-transfer");
    thread.setDaemon(true);
    return thread;
  });

  private final CosXmlService cosXmlService;

  public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
    this.cosXmlService = cosXmlService;
  }

  /** uploadId resumes an earlier multipart upload in the real SDK; the stand-in always starts anew. */
  public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
    COSXMLUploadTask task = new COSXMLUploadTask(cosXmlService, bucket, cosPath, srcPath);
    EXECUTOR.execute(task::run);
    return task;
  }
}
