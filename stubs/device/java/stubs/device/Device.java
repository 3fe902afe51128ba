// Stand-in for the phone: runs the app under Robolectric the way Android would (the manifest's
// application, its launcher activity, the activities it starts, results, dialogs and popups) and
// lets a person or a test act on the screen: tap, type, back, wait, scan, pick, shot, push.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class Device {

  /** One running activity, with who started it for a result. */
  private static class Entry {
    final ActivityController<? extends Activity> controller;
    final Activity requester;
    final Intent intent;
    final int requestCode;

    Entry(ActivityController<? extends Activity> controller, Activity requester, Intent intent, int requestCode) {
      this.controller = controller;
      this.requester = requester;
      this.intent = intent;
      this.requestCode = requestCode;
    }
  }

  /** A request the system would answer (picker, camera, crop, market, installer...). */
  public static class SystemRequest {
    public final Activity requester;
    public final Intent intent;
    public final int requestCode;

    SystemRequest(Activity requester, Intent intent, int requestCode) {
      this.requester = requester;
      this.intent = intent;
      this.requestCode = requestCode;
    }
  }

  private final List<Entry> stack = new ArrayList<>();
  private final List<SystemRequest> systemRequests = new ArrayList<>();
  private final List<SystemRequest> unshownRequests = new ArrayList<>();
  private String toastText;

  public Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Starts the manifest's launcher activity, permissions granted as a phone user would. */
  public Device launch() {
    grantManifestPermissions();
    // A phone's shared storage is mounted (Robolectric starts with it removed).
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    start(launcher, null, -1);
    settle();
    return this;
  }

  /** Opens a screen the way the system does (a push notification's intent). */
  public Device open(Intent intent) {
    start(intent, null, -1);
    settle();
    return this;
  }

  private void grantManifestPermissions() {
    try {
      PackageInfo info =
          app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS);
      if (info.requestedPermissions != null) {
        shadowOf(app()).grantPermissions(info.requestedPermissions);
      }
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  public Activity top() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
  }

  public boolean closed() {
    return stack.isEmpty();
  }

  public List<SystemRequest> systemRequests() {
    return systemRequests;
  }

  @SuppressWarnings("unchecked")
  private void start(Intent intent, Activity requester, int requestCode) {
    ComponentName component = intent.getComponent();
    if (component == null) {
      component = intent.resolveActivity(app().getPackageManager());
    }
    if (component == null || !component.getPackageName().equals(app().getPackageName())) {
      SystemRequest request = new SystemRequest(requester, intent, requestCode);
      systemRequests.add(request);
      unshownRequests.add(request);
      return;
    }
    Class<? extends Activity> cls;
    try {
      cls = (Class<? extends Activity>) Class.forName(component.getClassName());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    Activity current = top();
    if (current != null && !current.isFinishing()) {
      stack.get(stack.size() - 1).controller.pause();
    }
    Intent copy = new Intent(intent).setComponent(component);
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, copy);
    stack.add(new Entry(controller, requester, intent, requestCode));
    controller.setup();
  }

  /** Runs the app until nothing more happens now: main looper, started and finished activities. */
  public void settle() {
    for (int round = 0; round < 50; round++) {
      shadowOf(Looper.getMainLooper()).idle();
      boolean changed = false;
      Intent next;
      while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
        Activity requester = null;
        int requestCode = -1;
        // Robolectric keeps one list of results asked for, whichever activity asked: the
        // asker is the topmost activity, the one acting now.
        for (int i = stack.size() - 1; i >= 0 && requester == null; i--) {
          Entry e = stack.get(i);
          ShadowActivity shadow = shadowOf(e.controller.get());
          ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
          if (forResult != null && forResult.intent == next) {
            shadow.getNextStartedActivityForResult();
            requester = e.controller.get();
            requestCode = forResult.requestCode;
          }
        }
        start(next, requester, requestCode);
        changed = true;
      }
      for (Entry e : new ArrayList<>(stack)) {
        Activity a = e.controller.get();
        if (a.isFinishing() && !a.isDestroyed()) {
          boolean wasTop = a == top();
          ShadowActivity shadow = shadowOf(a);
          e.controller.pause().stop().destroy();
          stack.remove(e);
          if (e.requester != null && !e.requester.isDestroyed()) {
            shadowOf(e.requester).receiveResult(e.intent, shadow.getResultCode(), shadow.getResultIntent());
          }
          if (wasTop && !stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).controller.restart().resume().visible();
          }
          changed = true;
        }
      }
      for (Entry e : stack) {
        ShadowActivity shadow = shadowOf(e.controller.get());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null && !answered.contains(request)) {
          answered.add(request);
          int[] results = new int[request.requestedPermissions.length];
          e.controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
          changed = true;
        }
      }
      changed |= startServices();
      if (!changed) {
        return;
      }
    }
  }

  private final List<Object> answered = new ArrayList<>();
  private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services =
      new java.util.HashMap<>();

  /** Runs the services the app starts that its manifest declares, as Android would: created once, then each start. */
  @SuppressWarnings("unchecked")
  private boolean startServices() {
    boolean started = false;
    Intent next;
    while ((next = shadowOf(app()).getNextStartedService()) != null) {
      android.content.pm.ResolveInfo info = app().getPackageManager().resolveService(next, 0);
      if (info == null || info.serviceInfo == null || !app().getPackageName().equals(info.serviceInfo.packageName)) {
        continue;
      }
      org.robolectric.android.controller.ServiceController<? extends android.app.Service> service = services.get(info.serviceInfo.name);
      try {
        if (service == null) {
          service = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(info.serviceInfo.name), next).create();
          services.put(info.serviceInfo.name, service);
        }
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
      service.withIntent(next).startCommand(0, services.size());
      started = true;
    }
    return started;
  }

  /** Lets time pass: the main looper's clock and the network, for the given seconds (and on
   *  until the network has answered). */
  public void waitFor(double seconds) {
    long end = System.currentTimeMillis() + (long) (seconds * 1000);
    long idled = 0;
    do {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      idled += 50;
      settle();
      sleep(50);
    } while (System.currentTimeMillis() < end || idled < seconds * 1000
        || (networkBusy() && System.currentTimeMillis() < end + 20000));
  }

  /** True while a request the app sent through Volley has not been answered yet. */
  private static boolean networkBusy() {
    Object queue = com.lanretec.parent.base.MyApplication.getRequestQueue();
    if (queue == null) {
      return false;
    }
    try {
      Field field = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
      field.setAccessible(true);
      java.util.Set<?> current = (java.util.Set<?>) field.get(queue);
      synchronized (current) {
        return !current.isEmpty();
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** The windows on screen, oldest first: the top activity's and the dialogs/popups above it. */
  public List<View> windows() {
    List<View> roots = new ArrayList<>();
    try {
      Class<?> global = Class.forName("android.view.WindowManagerGlobal");
      Object instance = global.getMethod("getInstance").invoke(null);
      Field views = global.getDeclaredField("mViews");
      views.setAccessible(true);
      @SuppressWarnings("unchecked")
      List<View> all = new ArrayList<>((List<View>) views.get(instance));
      Activity top = top();
      if (top == null) {
        return roots;
      }
      roots.add(top.getWindow().getDecorView());
      for (View v : all) {
        if (v != roots.get(0) && v.isShown() && owner(v.getContext()) == top) {
          roots.add(v);
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return roots;
  }

  private static Activity owner(android.content.Context context) {
    while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
      context = ((android.content.ContextWrapper) context).getBaseContext();
    }
    return context instanceof Activity ? (Activity) context : null;
  }

  public View find(String target) {
    List<View> roots = windows();
    for (int i = roots.size() - 1; i >= 0; i--) {
      View found = find(roots.get(i), target);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private View find(View v, String target) {
    if (!v.isShown()) {
      return null;
    }
    if (target.equals(idName(v)) || (v instanceof TextView && target.equals(String.valueOf(((TextView) v).getText())))) {
      return v;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = find(g.getChildAt(i), target);
        if (found != null) {
          return found;
        }
      }
    }
    if (v instanceof TextView && !target.isEmpty() && spanAt((TextView) v, target) != null) {
      return v;
    }
    return null;
  }

  private static ClickableSpan spanAt(TextView tv, String text) {
    CharSequence cs = tv.getText();
    if (!(cs instanceof Spanned)) {
      return null;
    }
    Spanned s = (Spanned) cs;
    for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
      if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().contains(text)) {
        return span;
      }
    }
    return null;
  }

  /** Taps a view by id name or text; a link inside a text is tapped as a link. A disabled view
   *  takes no tap, as on a phone. */
  public Device tap(String target) {
    View v = find(target);
    if (v == null) {
      throw new IllegalArgumentException("nothing on screen is " + target);
    }
    ClickableSpan span = v instanceof TextView ? spanAt((TextView) v, target) : null;
    boolean link = span != null && !target.equals(String.valueOf(((TextView) v).getText()));
    // The touch goes to the innermost clickable view under the finger (a view that is not
    // clickable hands it to its parent); when that one is disabled, nothing happens.
    View clickable = v;
    while (!link && !clickable.isClickable() && clickable.getParent() instanceof View) {
      clickable = (View) clickable.getParent();
    }
    clickable = clickable.isClickable() ? clickable : v;
    if (!clickable.isEnabled()) {
      throw new IllegalArgumentException(target + " is disabled");
    }
    if (link) {
      span.onClick(v);
    } else {
      clickable.performClick();
    }
    settle();
    return this;
  }

  public Device type(String id, String text) {
    View v = find(id);
    if (!(v instanceof EditText)) {
      throw new IllegalArgumentException("no text field " + id);
    }
    v.requestFocus();
    // A keyboard enters one character at a time: the field's watchers see each step.
    ((EditText) v).setText("");
    text.codePoints().forEach(c -> ((EditText) v).append(new String(Character.toChars(c))));
    settle();
    return this;
  }

  public Device back() {
    List<View> roots = windows();
    View topWindow = roots.isEmpty() ? null : roots.get(roots.size() - 1);
    Activity top = top();
    if (topWindow != null && top != null && topWindow != top.getWindow().getDecorView()) {
      topWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      topWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    } else if (top != null) {
      top.onBackPressed();
    }
    settle();
    return this;
  }

  /** Swipes a list up to its last row, as a thumb does (a list that pages then asks for more). */
  public Device scroll(String id) {
    View v = find(id);
    if (!(v instanceof androidx.recyclerview.widget.RecyclerView)) {
      throw new IllegalArgumentException("no list " + id);
    }
    androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    waitFor(0.2);
    return this;
  }

  /** Answers the latest picker or camera request with a copy of the given file. */
  public Device pick(File file) {
    SystemRequest request = fileRequest();
    Uri source = Uri.fromFile(file);
    if (request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) == null) {
      // A gallery's files lie in the phone's shared storage.
      // (Robolectric's public folders do not lie under its shared storage, so it is named here.)
      File shared = new File(new File(android.os.Environment.getExternalStorageDirectory(), android.os.Environment.DIRECTORY_PICTURES), file.getName());
      shared.getParentFile().mkdirs();
      copy(source, Uri.fromFile(shared));
      source = Uri.fromFile(shared);
    }
    answer(request, source);
    return this;
  }

  /** Backs out of the latest picker or camera request, as a user does: the app gets RESULT_CANCELED. */
  public Device cancel() {
    SystemRequest request = fileRequest();
    shadowOf(request.requester).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
    settle();
    return this;
  }

  private SystemRequest fileRequest() {
    for (int i = systemRequests.size() - 1; i >= 0; i--) {
      String action = String.valueOf(systemRequests.get(i).intent.getAction());
      if (systemRequests.get(i).requester != null
          && (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT)
              || action.equals(MediaStore.ACTION_IMAGE_CAPTURE) || action.equals(MediaStore.ACTION_VIDEO_CAPTURE))) {
        return systemRequests.remove(i);
      }
    }
    throw new IllegalStateException("nothing asks for a file");
  }

  private void answer(SystemRequest request, Uri source) {
    Intent data = new Intent();
    Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    if (output != null) {
      copy(source, output);
      data.setData(output);
    } else {
      data.setData(source);
    }
    shadowOf(request.requester).receiveResult(request.intent, Activity.RESULT_OK, data);
    settle();
    answerCrops();
  }

  /** The system's crop screen: hands the picture back as it is, to the output the app gave. */
  private void answerCrops() {
    for (SystemRequest r : new ArrayList<>(systemRequests)) {
      if ("com.android.camera.action.CROP".equals(r.intent.getAction()) && r.requester != null) {
        systemRequests.remove(r);
        answer(r, r.intent.getData());
      }
    }
  }

  private void copy(Uri from, Uri to) {
    if (from.equals(to)) {
      return;
    }
    try (InputStream in = open(from); OutputStream out = "file".equals(to.getScheme())
        ? new FileOutputStream(to.getPath()) : app().getContentResolver().openOutputStream(to)) {
      in.transferTo(out);
    } catch (Exception e) {
      throw new IllegalStateException("cannot copy " + from + " to " + to, e);
    }
  }

  private InputStream open(Uri uri) throws Exception {
    return "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : app().getContentResolver().openInputStream(uri);
  }

  /** The screen as a picture. */
  public void shot(File png) throws Exception {
    List<View> roots = windows();
    View base = roots.get(0);
    Bitmap bitmap = Bitmap.createBitmap(Math.max(base.getWidth(), 1), Math.max(base.getHeight(), 1), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    for (View root : roots) {
      int[] at = new int[2];
      root.getLocationOnScreen(at);
      canvas.save();
      canvas.translate(at[0], at[1]);
      root.draw(canvas);
      canvas.restore();
    }
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  public String toast() {
    android.widget.Toast latest = ShadowToast.getLatestToast();
    return latest == null ? null : ShadowToast.getTextOfLatestToast();
  }

  public static String idName(View v) {
    if (v.getId() == View.NO_ID || v.getId() == 0) {
      return null;
    }
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** The screen as text: the top activity, each window above it, each visible view; then the
   *  last toast and the requests the app made to the system, each once. */
  public String screen() {
    StringBuilder out = new StringBuilder();
    Activity top = top();
    if (top == null) {
      return "(the app is closed)\n";
    }
    out.append("== ").append(top.getClass().getSimpleName()).append(" ==\n");
    List<View> roots = windows();
    for (View root : roots) {
      if (root != top.getWindow().getDecorView()) {
        out.append("-- window --\n");
      }
      describe(root, out, 1);
    }
    String toast = toast();
    if (toast != null && !toast.equals(toastText)) {
      out.append("toast: ").append(toast).append('\n');
    }
    toastText = toast;
    for (SystemRequest r : unshownRequests) {
      out.append("system: ").append(r.intent.getAction());
      if (r.intent.getData() != null) {
        out.append(' ').append(r.intent.getData());
      }
      if (r.intent.getType() != null) {
        out.append(' ').append(r.intent.getType());
      }
      out.append('\n');
    }
    unshownRequests.clear();
    return out.toString();
  }

  private void describe(View v, StringBuilder out, int depth) {
    // A laid-out view outside the window (a pager's other page) is not on screen.
    if (!v.isShown() || (v.getWidth() > 0 && !v.getGlobalVisibleRect(new android.graphics.Rect()))) {
      return;
    }
    String id = idName(v);
    String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
    boolean leaf = !(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() == 0;
    boolean row = v.getParent() instanceof androidx.recyclerview.widget.RecyclerView
        || v.getParent() instanceof android.widget.AdapterView;
    if ((id != null && !id.startsWith("action_bar") && !id.equals("content") && !id.equals("statusBarBackground")
            && !id.equals("navigationBarBackground") && !id.startsWith("decor_"))
        || (text != null && !text.isEmpty()) || v instanceof WebView || row) {
      if (v instanceof WebView || (leaf || row || v.isClickable()) || id != null) {
        out.append("  ".repeat(Math.min(depth, 12)));
        out.append(row ? "row " : "").append(id == null ? "" : id).append(" (").append(v.getClass().getSimpleName()).append(')');
        if (text != null && !text.isEmpty()) {
          out.append(" \"").append(text.replace('\n', ' ')).append('"');
        }
        if (v instanceof EditText && text != null && text.isEmpty() && ((EditText) v).getHint() != null) {
          out.append(" hint=\"").append(((EditText) v).getHint()).append('"');
        }
        if (v instanceof WebView) {
          out.append(" url=").append(((WebView) v).getUrl());
        }
        if (v instanceof Checkable && ((Checkable) v).isChecked()) {
          out.append(" [checked]");
        }
        if (v.isSelected()) {
          out.append(" [selected]");
        }
        if (!v.isEnabled()) {
          out.append(" [disabled]");
        }
        out.append('\n');
        depth++;
      }
    }
    if (v instanceof ViewGroup && !(v instanceof WebView)) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        describe(g.getChildAt(i), out, depth);
      }
    }
  }
}
