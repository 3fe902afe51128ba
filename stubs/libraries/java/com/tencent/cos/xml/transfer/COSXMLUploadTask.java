// Stand-in for Tencent COS's COSXMLUploadTask (cos-android, not served): uploads one file through
// CosXmlService.putObject (see there for the request form) and reports progress, state and the
// object's address (COSXMLUploadTaskResult.accessUrl).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLUploadTask extends COSXMLTask {
  private final CosXmlService cosXmlService;
  private final String srcPath;

  COSXMLUploadTask(CosXmlService cosXmlService, String bucket, String cosPath, String srcPath) {
    super(new CosXmlRequest(bucket, cosPath));
    this.cosXmlService = cosXmlService;
    this.srcPath = srcPath;
  }

  void run() {
    updateState(TransferState.IN_PROGRESS);
    try {
      String address = cosXmlService.putObject(request.bucket, request.cosPath, srcPath, this::progress);
      COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
      result.accessUrl = address;
      succeed(result);
    } catch (CosXmlClientException e) {
      fail(e, null);
    } catch (CosXmlServiceException e) {
      fail(null, e);
    } catch (RuntimeException e) {
      fail(new CosXmlClientException(e.toString(), e), null);
    }
  }

  public static class COSXMLUploadTaskResult extends CosXmlResult {
  }
}
