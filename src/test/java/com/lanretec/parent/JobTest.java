package com.lanretec.parent;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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
    com.lanretec.parent.common.UserSession.currentUser = null; // a new process: no user cached by an earlier test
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
}
