// The device console: starts the API stand-in and the app under Robolectric (the phone's stand-in),
// then reads commands from standard input, typed or piped, and prints the screen after each.
package stubs.device;

import android.content.Intent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

public class DeviceConsole {

  static final String HELP = "commands: tap <id-name|\"text\">, type <id-name> <text>, back, scroll <list-id>, wait [seconds], "
      + "scan <text>, pick <file>, cancel, shot <file.png>, push <title> <url>, log, quit";

  public static void main(String[] args) {
    Result result = new JUnitCore().run(Request.method(Session.class, "run"));
    System.out.flush();
    result.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public static class Session {
    @Test
    public void run() throws Exception {
      Stands.start();
      Device device = new Device().launch();
      System.out.print(device.screen());
      System.out.println(HELP);
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
      String line;
      while (prompt() && (line = in.readLine()) != null) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
          continue;
        }
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? unquote(words[1].trim()) : "";
        try {
          switch (words[0]) {
            case "tap": device.tap(rest); break;
            case "type": {
              String[] parts = words[1].trim().split("\\s+", 2);
              device.type(parts[0], parts.length > 1 ? unquote(parts[1]) : "");
              break;
            }
            case "back": device.back(); break;
            case "scroll": device.scroll(rest); break;
            case "wait": device.waitFor(rest.isEmpty() ? 2 : Double.parseDouble(rest)); break;
            case "scan": Stands.scan(rest); device.settle(); break;
            case "pick": device.pick(new File(rest)); break;
            case "cancel": device.cancel(); break;
            case "shot": device.shot(new File(rest)); System.out.println("saved " + rest); continue;
            case "push": {
              // The url is the last word; the words before it are the title.
              int last = rest.lastIndexOf(' ');
              device.open(Stands.pushIntent(device.app(), last < 0 ? "" : rest.substring(0, last).trim(), rest.substring(last + 1)));
              break;
            }
            case "log": Stands.log().forEach(System.out::println); continue;
            case "quit": return;
            default: System.out.println(HELP); continue;
          }
        } catch (RuntimeException e) {
          System.out.println("! " + e.getMessage());
        }
        System.out.print(device.screen());
        System.out.flush();
        if (device.closed()) {
          return;
        }
      }
    }

    private static boolean prompt() {
      System.out.print("> ");
      System.out.flush();
      return true;
    }

    private static String unquote(String s) {
      return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
  }
}
