/*
 * Uploads local files to object storage with temporary credentials fetched from the app's own
 * server. fetchCredentials posts to the upload server, parses the reply and writes the token, key
 * pair and validity window into one shared provider. initCosService builds the static service
 * around that same provider, so it must run before uploadFile. Each uploadFile call builds a fresh
 * transfer manager, starts the upload, and passes progress, a rewritten access address or a fixed
 * failure message to the caller's listener.
 */
package com.lanretec.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.lanretec.bean.CredentialBean;
import com.lanretec.bean.RequestResult;
import com.lanretec.parent.R;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

public class CosUploadHelper {
    static String region = "ap-beijing";
    static String bucket = "filesnew-APPID";
    static CosXmlService cosXmlService;
    /**
     * Shared with the service built in initCosService. fetchCredentials updates its fields in
     * place, and the service reads them whenever it asks this provider for credentials.
     */
    private static TempCredentialProvider credentialProvider = new TempCredentialProvider();


    public interface CredentialCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Reports only the outcome. The callback gets no data because the values are already stored in
     * credentialProvider on success, and any error text from the server or the parser is dropped
     * and turned into onFailure.
     */
    public static void fetchCredentials(CredentialCallback callback) {
        CredentialFetcher.requestCredentials(new CredentialFetcher.CredentialListener() {
            @Override
            public void onCredentialReceived(CredentialBean bean) {
                //响应的临时秘钥参数
                credentialProvider.token = bean.getCredentials().getToken();
                credentialProvider.tmpSecretId = bean.getCredentials().getTmpSecretId();
                credentialProvider.tmpSecretKey = bean.getCredentials().getTmpSecretKey();
                //有效期
                credentialProvider.expiredTime = bean.getExpiredTime();
                credentialProvider.startTime = bean.getStartTime();
                // Runs only after all five fields are set, so the caller can start uploading as
                // soon as onSuccess fires.
                callback.onSuccess();
            }

            @Override
            public void onError(String msg) {
                callback.onFailure();
            }
        });
    }


    /**
     * Must be called before uploadFile, which uses the static cosXmlService. Calling it again
     * replaces the service but keeps the same credential provider.
     */
    public static void initCosService(MyApplication myApplication) {
        // 初始化 CosXmlServiceConfig
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 HTTPS 请求
                .builder();

        // 初始化 CosXmlService
        cosXmlService = new CosXmlService(myApplication, serviceConfig, credentialProvider);
    }

    /**
     * Returns at once, and results arrive later through uploadListener. The file at srcPath goes
     * to the fixed bucket under the key cosPath.
     */
    public static void uploadFile(Context context, String cosPath, String srcPath, UploadListener uploadListener) {
        TransferConfig transferConfig = new TransferConfig.Builder().build();

        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        //上传文件
        COSXMLTask cosxmlTask = transferManager.upload(bucket, cosPath, srcPath, null);
        //设置上传进度回调
        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Every progress tick is logged at error level and then passed to the listener
                // unchanged.
                LogUtil.logError("complete: " + complete + "  target:" + target);
                uploadListener.onProgress(complete, target);
            }
        });
        //设置返回结果回调
        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // Starts from the address the SDK returns, so the listener still gets a usable
                // value if parsing below fails.
                String url = result.accessUrl;

                try {
                    URL tmpUrl = new URL(result.accessUrl);
                    // Keeps only the path of the returned address and puts it on the files host, so
                    // an object at /img/a.png keeps /img/a.png. Any query string is dropped.
                    url = System.getProperty("files.base.url", "https://files.example") + tmpUrl.getPath();
                } catch (MalformedURLException e) {
                    // 地址无法解析时沿用原始地址
                }

                uploadListener.onSuccess(url);
            }

            @Override
            public void onFail(CosXmlRequest request, @Nullable CosXmlClientException exception, @Nullable CosXmlServiceException serviceException) {
                // Prints the client exception when present, otherwise the service exception.
                // Either way the listener receives the same fixed text, so callers cannot tell the
                // two kinds of failure apart.
                if (exception != null) {
                    exception.printStackTrace();
                } else {
                    serviceException.printStackTrace();
                }
                uploadListener.onError("上传失败");
            }
        });

        cosxmlTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // State changes are only logged and never reach the UploadListener.
                LogUtil.logError(state.toString());
            }
        });
    }

    public interface UploadListener {
        void onProgress(long current, long target);

        void onError(String msg);

        void onSuccess(String url);
    }

    /**
     * Fetches the credential payload from the address held in the UploadServerURL string resource.
     */
    static class CredentialFetcher {
        interface CredentialListener {
            void onCredentialReceived(CredentialBean bean);

            void onError(String msg);
        }


        static void requestCredentials(CredentialListener listener) {
            Date date = new Date();
            // The current time, in Date.toString form, is sent as the request body.
            String timestamp = date.toString();

            String url = MyApplication.getInstance().getString(R.string.UploadServerURL);
            ApiClient.sendPost(url, timestamp, new ApiClient.ApiCallback() {
                @Override
                public void onError(Exception e) {
                    listener.onError(e.getMessage());
                }

                @Override
                public void onSuccess(String msg) {
                    try {
                        RequestResult requestResult = CommonUtils.parseRequestResult(msg);
                        // Any reply code other than 1 is treated as a refusal, and the server's
                        // message goes to onError.
                        if (requestResult.getCode() != 1) {
                            listener.onError(requestResult.getMsg());
                            return;
                        }
                        // The data field is a JSON string decoded into CredentialBean. A parse
                        // failure falls into the catch below and is reported through onError with
                        // the exception message.
                        CredentialBean bean = JsonUtil.fromJson(requestResult.getData(), CredentialBean.class);

                        listener.onCredentialReceived(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onError(e.getMessage());
                        return;
                    }
                }
            });
        }
    }
}
