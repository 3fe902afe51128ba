// Stand-in for Tencent COS's CosXmlService (cos-android, not served): a small working object store
// client. putObject first asks the credential provider for credentials, as the real SDK does,
// then stores the file:
// - with the system property cos.endpoint set (e.g. http://127.0.0.1:8080/cos): HTTP
//   PUT <cos.endpoint>/<bucket>/<cosPath> with the file bytes as the body and the headers
//   Authorization: q-ak=<secret id> and x-cos-security-token: <token>; any 2xx answer is success
//   and the object's address is that same URL;
// - without it: a copy under <app files dir>/cos/<bucket>/<cosPath>, addressed by a file:// URL.
// Progress is reported while the bytes are written.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Turns a local file into a stored object. putObject fetches credentials, checks that the source
 * is a file, strips one leading slash from the key ("/a/b.jpg" becomes "a/b.jpg") and passes the
 * file to send or copyToFolder. Both of these stream the file through write.
 */
public class CosXmlService {
  public static final String ENDPOINT_PROPERTY = "cos.endpoint";
  private static final int CHUNK = 64 * 1024;

  private final Context context;
  private final BasicLifecycleCredentialProvider credentialProvider;

  /**
   * The config argument is ignored here, unlike the real client, which takes the region and scheme
   * that address the bucket from it.
   */
  public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
    this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.credentialProvider = credentialProvider;
  }

  /** Stores srcPath as object cosPath of bucket and returns the object's address. */
  public String putObject(String bucket, String cosPath, String srcPath, CosXmlProgressListener progress)
      throws CosXmlClientException, CosXmlServiceException {
    QCloudLifecycleCredentials credentials;
    try {
      credentials = credentialProvider.getCredentials();
    } catch (QCloudClientException e) {
      throw new CosXmlClientException(e.getMessage(), e);
    }
    File src = new File(srcPath);
    if (!src.isFile()) {
      throw new CosXmlClientException("source file does not exist: " + srcPath, null);
    }
    String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
    String endpoint = System.getProperty(ENDPOINT_PROPERTY);
    try {
      if (endpoint == null || endpoint.isEmpty()) {
        return copyToFolder(bucket, key, src, progress);
      }
      return send(endpoint, bucket, key, src, credentials, progress);
    } catch (IOException e) {
      throw new CosXmlClientException(e.toString(), e);
    }
  }

  private String send(String endpoint, String bucket, String key, File src, QCloudLifecycleCredentials credentials,
      CosXmlProgressListener progress) throws IOException, CosXmlServiceException {
    String address = (endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint)
        + "/" + encode(bucket) + "/" + encode(key);
    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
    try {
      String type = URLConnection.guessContentTypeFromName(src.getName());
      connection.setRequestMethod("PUT");
      connection.setDoOutput(true);
      connection.setConnectTimeout(15000);
      connection.setReadTimeout(60000);
      connection.setFixedLengthStreamingMode(src.length());
      connection.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
      // Only the secret id goes in Authorization, with no request signature, unlike the real
      // client, which signs each request with the secret key.
      connection.setRequestProperty("Authorization", "q-ak=" + credentials.getSecretId());
      connection.setRequestProperty("x-cos-security-token", credentials.getToken());
      try (OutputStream out = connection.getOutputStream()) {
        write(src, out, progress);
      }
      int status = connection.getResponseCode();
      if (status / 100 != 2) {
        throw new CosXmlServiceException(status, readAll(connection.getErrorStream()));
      }
      readAll(connection.getInputStream());
      return address;
    } finally {
      connection.disconnect();
    }
  }

  private String copyToFolder(String bucket, String key, File src, CosXmlProgressListener progress) throws IOException {
    File target = new File(new File(new File(context.getFilesDir(), "cos"), bucket), key);
    File parent = target.getParentFile();
    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
      throw new IOException("cannot create " + parent);
    }
    try (OutputStream out = new FileOutputStream(target)) {
      write(src, out, progress);
    }
    return Uri.fromFile(target).toString();
  }

  private static void write(File src, OutputStream out, CosXmlProgressListener progress) throws IOException {
    long total = src.length();
    long done = 0;
    byte[] buffer = new byte[CHUNK];
    try (InputStream in = new FileInputStream(src)) {
      int n;
      while ((n = in.read(buffer)) > 0) {
        out.write(buffer, 0, n);
        done += n;
        if (progress != null) {
          progress.onProgress(done, total);
        }
      }
    }
    out.flush();
  }

  private static String encode(String path) {
    StringBuilder sb = new StringBuilder();
    for (String segment : path.split("/", -1)) {
      if (sb.length() > 0) {
        sb.append('/');
      }
      try {
        sb.append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
      } catch (java.io.UnsupportedEncodingException e) {
        throw new IllegalStateException(e);
      }
    }
    return sb.toString();
  }

  private static String readAll(InputStream in) throws IOException {
    if (in == null) {
      return "";
    }
    try (InputStream stream = in) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = stream.read(buffer)) > 0) {
        bytes.write(buffer, 0, n);
      }
      return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
  }
}
