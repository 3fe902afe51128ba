// Stand-in for Tencent COS's COSXMLTask (cos-android, not served): one transfer and its listeners.
// A result or the progress made before its listener is set is handed over when the listener is set.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * Keeps the last progress and the outcome under the task's lock, so a listener set late still gets
 * them. Result listeners are called outside the lock, success is told from failure by a non-null
 * result, and state changes are not replayed.
 */
public abstract class COSXMLTask {
  protected final CosXmlRequest request;
  private CosXmlProgressListener progressListener;
  private long complete = -1, target;
  private volatile TransferStateListener stateListener;
  private CosXmlResultListener resultListener;
  private boolean finished;
  private CosXmlResult result;
  private CosXmlClientException clientException;
  private CosXmlServiceException serviceException;

  protected COSXMLTask(CosXmlRequest request) {
    this.request = request;
  }

  public synchronized void setCosXmlProgressListener(CosXmlProgressListener listener) {
    this.progressListener = listener;
    if (listener != null && complete >= 0) {
      listener.onProgress(complete, target);
    }
  }

  public void setTransferStateListener(TransferStateListener listener) {
    this.stateListener = listener;
  }

  public void setCosXmlResultListener(CosXmlResultListener listener) {
    boolean deliver;
    synchronized (this) {
      this.resultListener = listener;
      deliver = finished;
    }
    if (deliver && listener != null) {
      deliver(listener);
    }
  }

  protected void updateState(TransferState newState) {
    TransferStateListener listener = stateListener;
    if (listener != null) {
      listener.onStateChanged(newState);
    }
  }

  protected synchronized void progress(long complete, long target) {
    this.complete = complete;
    this.target = target;
    if (progressListener != null) {
      progressListener.onProgress(complete, target);
    }
  }

  protected void succeed(CosXmlResult result) {
    updateState(TransferState.COMPLETED);
    finish(result, null, null);
  }

  protected void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
    updateState(TransferState.FAILED);
    finish(null, clientException, serviceException);
  }

  private void finish(CosXmlResult result, CosXmlClientException clientException, CosXmlServiceException serviceException) {
    CosXmlResultListener listener;
    synchronized (this) {
      this.result = result;
      this.clientException = clientException;
      this.serviceException = serviceException;
      this.finished = true;
      listener = resultListener;
    }
    if (listener != null) {
      deliver(listener);
    }
  }

  private void deliver(CosXmlResultListener listener) {
    if (result != null) {
      listener.onSuccess(request, result);
    } else {
      listener.onFail(request, clientException, serviceException);
    }
  }
}
