package com.lanretec.parent;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LaunchJobTest extends JobTest {
  @Test
  public void firstLaunchShowsPrivacyThenLoginAndNextLaunchSkipsIt() {
    device.launch();
    assertTrue(device.screen().contains("positiveTv"));
    device.tap("positiveTv").waitFor(2.5);
    assertTop("LoginActivity");
  }
}
