package com.lanretec.parent.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanretec.bean.Plugin;
import com.lanretec.bean.RequestResult;
import com.lanretec.parent.R;
import com.lanretec.parent.activity.home.DiscoverWebViewActivity;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.utils.PrefsUtils;
import com.lanretec.utils.StoragePaths;
import com.lanretec.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens and the API classes. Members that take no Context use
 * MyApplication.getInstance().
 */
public class CommonUtils {

    /**
     * Boolean preference read by isSoundOn and written by the sound switch screen. Sounds are on
     * until the switch is turned off.
     */
    public static final String PREF_SOUND_ON = "xhz_sound_key";

    /**
     * Added to the user id before it is shown, so the displayed number is not the raw id.
     */
    private static final int USER_ID_OFFSET = 100000;

    /**
     * Mainland mobile numbers: 11 digits starting with 13 to 19.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    // ---------------------------------------------------------------- requests

    /**
     * Parses {"code":..,"msg":..,"data":..}. An object or array in data is kept as its JSON text,
     * a string or number as its plain text, and a missing or null data as null. Text that is not
     * such an object throws.
     */
    public static RequestResult parseRequestResult(String response) {
        JsonObject json = new JsonParser().parse(response).getAsJsonObject();
        RequestResult result = new RequestResult();
        result.setCode(json.get("code").getAsInt());
        JsonElement msg = json.get("msg");
        result.setMsg(msg == null || msg.isJsonNull() ? null : msg.getAsString());
        JsonElement data = json.get("data");
        if (data == null || data.isJsonNull()) {
            result.setData(null);
        } else if (data.isJsonPrimitive()) {
            result.setData(data.getAsString());
        } else {
            result.setData(data.toString());
        }
        return result;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of the concatenated parameter values.
     */
    public static String buildSignedToken(String values) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(values.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds the phone's fields to a login request: deviceId (the Android id), deviceBrand,
     * deviceModel and osVersion. Keys of the same name already in the map are replaced.
     */
    public static void putDeviceInfo(Context context, Map<String, String> params) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("deviceId", androidId == null ? "" : androidId);
        params.put("deviceBrand", Build.BRAND == null ? "" : Build.BRAND);
        params.put("deviceModel", Build.MODEL == null ? "" : Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when a network is up but the system blocks this app's use of it.
     */
    public static boolean isNetworkRestricted(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getDetailedState() == NetworkInfo.DetailedState.BLOCKED;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- dates and text

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowDateTime() {
        return formatNow("yyyy-MM-dd HH:mm:ss");
    }

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Seconds as "mm:ss".
     */
    public static String formatDuration(int seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * True until the date stored under key is today's ("yyyy-MM-dd").
     */
    public static boolean isFirstToday(String key) {
        String last = PrefsUtils.getPref(MyApplication.getInstance(), key, "").toString();
        return !formatNow("yyyy-MM-dd").equals(last);
    }

    public static boolean isEmptyText(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isMobile(CharSequence phone) {
        return phone != null && MOBILE_PATTERN.matcher(phone.toString().trim()).matches();
    }

    /**
     * Hides the middle four digits of an 11-digit number, as 138****5678. Other text is returned
     * as it is.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static CharSequence encodeIdWithOffset(int id) {
        return String.valueOf(id + USER_ID_OFFSET);
    }

    public static boolean isHttpUrl(String url) {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }

    /**
     * The last path segment of a URL, without its query or fragment.
     */
    public static String getFileName(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Wraps an HTML fragment in a UTF-8 page scaled to the device width.
     */
    public static String wrapInHtml(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }

    public static boolean isSoundOn() {
        return (Boolean) PrefsUtils.getPref(MyApplication.getInstance(), PREF_SOUND_ON, true);
    }

    // ---------------------------------------------------------------- views

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Hides the soft keyboard of the activity's window, whichever of its views has the focus.
     */
    public static void hideKeyboardFromActivity(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * A centred grey message on a white ground, used as an empty-list view and as the error view
     * laid over a web page.
     */
    public static View makeToastView(String message) {
        Context context = MyApplication.getInstance();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.GRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        int padding = dpToPx(context, 16);
        text.setPadding(padding, padding, padding, padding);
        layout.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Makes the first two 《...》 titles in the view's text links: the first opens the user
     * agreement, the second the privacy policy, each in DiscoverWebViewActivity.
     */
    public static void setAgreementLinks(final Activity activity, TextView textView) {
        CharSequence text = textView.getText();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        String plain = text.toString();
        String[][] pages = {
                {activity.getString(R.string.me_user_agreement), activity.getString(R.string.url_register_protocol)},
                {activity.getString(R.string.me_privacy_notice), activity.getString(R.string.url_privacy_policy)}};
        int from = 0;
        for (final String[] page : pages) {
            int start = plain.indexOf('《', from);
            int end = start < 0 ? -1 : plain.indexOf('》', start);
            if (end < 0) {
                break;
            }
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Plugin plugin = new Plugin();
                    plugin.setName(page[0]);
                    plugin.setUrl(page[1]);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("plugin", plugin);
                    Intent intent = new Intent(activity, DiscoverWebViewActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(activity, R.color.colorAccent));
                    ds.setUnderlineText(false);
                }
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end + 1;
        }
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(ssb);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // ---------------------------------------------------------------- app actions

    /**
     * Opens a screen of this app; a null bundle passes no extras.
     */
    public static void startActivityWithBundle(Activity activity, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * Sends an in-app broadcast with this action, such as "action_bind_success".
     */
    public static void sendBroadcastAction(String action) {
        MyApplication.getInstance().sendBroadcast(new Intent(action));
    }

    /**
     * Registers a receiver of this app's own broadcasts (sendBroadcastAction). From Android 13 it
     * is marked not exported, which apps targeting 34 must say.
     */
    public static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Plays a video in another app: a web address as it is, a local file through this app's
     * FileProvider.
     */
    public static void openMediaFile(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (isHttpUrl(url)) {
            intent.setDataAndType(Uri.parse(url), "video/*");
        } else {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(url));
            intent.setDataAndType(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, activity.getString(R.string.text_unable_to_launch));
        }
    }

    // ---------------------------------------------------------------- files and pictures

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * A file path for a picked or captured Uri: the path of a file Uri, the media store's path of
     * a content Uri, or, when the provider names no readable path, a copy of its content in the
     * temp directory.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String path = index < 0 ? null : cursor.getString(index);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File dir = new File(StoragePaths.getTempDir());
        dir.mkdirs();
        File copy = new File(dir, "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * The rotation in degrees recorded in a picture's EXIF orientation, 0 when there is none.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The picture as JPEG (quality 80), Base64 without line breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
