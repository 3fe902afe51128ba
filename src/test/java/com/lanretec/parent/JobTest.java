package com.lanretec.parent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.api.ApiServer;
import stubs.device.Device;
import stubs.device.Stands;

/** A job run from the start: the API stand-in on loopback, the app on the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
  protected Device device;

  @Before
  public void startStandIns() {
    Stands.start();
    device = new Device();
  }

  @After
  public void stopStandIns() {
    ApiServer.stop();
  }

  /** First launch: privacy accepted, on to the login screen. */
  protected Device launchToLogin() {
    device.launch().tap("positiveTv").waitFor(2.5);
    return device;
  }

  /** Logs in with phone and password the way a user does; ends on the main screen. */
  protected Device loginWithPassword(String phone, String password) {
    launchToLogin().tap("img_check").type("edit_phone_number", phone).tap("text_btn_pwd_login")
        .type("edit_pwd", password).tap("btn_ok").waitFor(1.5);
    assertTop("MainActivity");
    return device;
  }

  protected void assertTop(String activity) {
    Activity top = device.top();
    assertEquals(device.screen(), activity, top == null ? null : top.getClass().getSimpleName());
  }

  /** Logs in as the parent of lamp XL20240001 (Dad of Xiao Ming) and closes the overlay notice. */
  protected void loginAsDad() {
    loginWithPassword("13800000001", "abc123");
    device.tap("text_btn_no");
  }

  /** The text of a view on screen, or null when it is not there. */
  protected String text(String id) {
    View v = device.find(id);
    return v == null ? null : ((TextView) v).getText().toString();
  }

  protected boolean shown(String target) {
    return device.find(target) != null;
  }

  protected String str(int id) {
    return device.app().getString(id);
  }

  protected void assertToast(int id) {
    assertEquals(device.screen(), str(id), device.toast());
  }

  /** A picture for the photo picker or the camera. */
  protected static File picture() throws Exception {
    File f = File.createTempFile("pick", ".png");
    ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", f);
    return f;
  }
}
