/*
 * Checks the rules the lamp jobs rest on, each test starting from a fresh login as in JobTest. The
 * tests cover child edits reaching both the lamp detail and the main list when those screens
 * resume, and which relations may be taken. They also check that each feature save resends the
 * other features as last saved, and that the list stays empty until a lamp is bound. Refused
 * actions are proved by what ApiServer logged, or did not log, besides what the screen and toasts
 * show.
 */
package com.lanretec.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import stubs.api.ApiServer;
import stubs.device.Stands;

/** The rules the lamp jobs rest on: list and detail kept in step, relations, feature flags, checks. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LampRulesTest extends JobTest {

  @Test
  public void childEditsReachDetailAndListOnResume() {
    loginAsDad();
    device.tap("Xiao Ming").waitFor(1);
    device.tap("rl_btn_child_info").waitFor(1);
    device.tap("btn_update_name").type("edit_text", "Ming Ming").tap("id_text_btn_setting").waitFor(1);
    // failNext makes the next api/grade/list call fail with code 0 and "Server busy", so the first
    // opening of the grade picker meets a failed load. A grade chosen after that must still stick.
    ApiServer.failNext("api/grade/list", 0, "Server busy");
    device.tap("btn_update_grade").waitFor(1);
    device.tap("btn_sure").waitFor(1);
    device.tap("Grade 5").tap("btn_sure").waitFor(1);
    device.tap("btn_update_sex").tap("Girl").tap("btn_sure").waitFor(1);
    // Backing out without reopening anything must show the new name, grade and sex, first on the
    // detail and then on the list row, so both screens refresh on resume.
    device.back();
    assertTop("LightInfoActivity");
    assertEquals("Ming Ming", text("frag_me_text_user_name"));
    assertEquals("Grade 5", text("text_grade_name"));
    assertEquals("Girl", text("text_sex"));
    device.back();
    assertEquals("Ming Ming", text("tv_username"));
    assertEquals("Grade 5", text("tv_grade"));
  }

  @Test
  public void onlyFreeRelationsCanBeTaken() {
    loginAsDad();
    // joining an activated lamp: Mom is held by another parent
    device.tap("btn_scan");
    Stands.scan("XL20240002");
    device.waitFor(1);
    device.tap("text_btn_bind");
    assertFalse(device.find("Mom").isEnabled());
    device.back();
    // the child's own page: taken relations are marked and cannot be chosen
    device.tap("Xiao Ming").waitFor(1);
    device.tap("rl_btn_child_info").waitFor(1);
    device.tap("Dad");
    // The relation chooser is a dialog in its own window, so the recycler is looked up in the last
    // window instead of through the activity.
    RecyclerView roles = (RecyclerView) device.windows().get(device.windows().size() - 1).findViewById(R.id.parent_recyclerView);
    // Six relations are listed, and position 1 is Mom, whose tip is visible because another parent
    // holds it.
    assertEquals(6, roles.getAdapter().getItemCount());
    View mom = roles.getLayoutManager().findViewByPosition(1);
    assertEquals(View.VISIBLE, mom.findViewById(R.id.tv_tip).getVisibility());
    // Clicking a taken relation must keep Dad and send no relation request to the server.
    mom.performClick();
    device.waitFor(0.5);
    assertEquals("Dad", com.lanretec.parent.base.MyApplication.Device.getRelation());
    assertTrue(ApiServer.log().stream().noneMatch(l -> l.contains("/api/lamp/relation")));
    // a new lamp: all relations are free
    device.back();
    device.back();
    device.back();
    device.tap("btn_scan");
    Stands.scan("XL20240004");
    device.waitFor(1);
    device.tap("rl_btn_parent");
    assertEquals(6, ((RecyclerView) device.find("parent_recyclerView")).getAdapter().getItemCount());
    // For a new lamp none of the six rows shows the taken tip text.
    assertFalse(shown("已绑定"));
  }

  @Test
  public void eachSaveSendsTheOtherFeaturesAsLastSaved() {
    loginAsDad();
    device.tap("Xiao Ming").waitFor(1);
    device.tap("rl_btn_tool_setting");
    device.tap("btn_fm").waitFor(0.5);
    device.back();
    // Saving the eye switch must resend FM as it was last saved, so FM is still selected when the
    // tools screen opens again. Saving SJXL must then resend eye care as off.
    device.tap("rl_btn_eye").waitFor(0.5);
    device.tap("rl_btn_tool_setting");
    assertTrue("FM stays off after the eye switch was saved", device.find("btn_fm").isSelected());
    device.tap("btn_sjxl").waitFor(0.5);
    device.back();
    device.back();
    device.tap("Xiao Ming").waitFor(1);
    assertFalse("eye care stays off after a tool switch was saved", device.find("rl_btn_eye").isSelected());
    assertTrue(device.find("rl_btn_screen").isSelected());
  }

  @Test
  public void emptyListUntilALampIsBound() {
    // A third account logs in by SMS code, which is read from ApiServer, and has no lamps yet.
    launchToLogin().tap("img_check").type("edit_phone_number", "13800000003").tap("text_btn_get_verification_code").waitFor(1);
    device.type("edit_text", ApiServer.lastSmsCode("13800000003")).waitFor(1.5);
    assertTop("MainActivity");
    assertTrue(shown("layout_no_bind_view"));
    assertFalse(shown("rv_device"));
    device.tap("btn_scan");
    Stands.scan("XL20240002");
    device.waitFor(1);
    // For this activated lamp the relation chooser opens straight after the scan, and Dad is free
    // there.
    device.tap("Dad").waitFor(1);
    assertTop("MainActivity");
    assertFalse(shown("layout_no_bind_view"));
    assertEquals("Xiao Hong", text("tv_username"));
  }

  @Test
  public void newChildNeedsEachDetailAndScannerCanBeLeft() {
    loginAsDad();
    device.tap("btn_scan");
    Stands.scan("XL20249999");
    device.waitFor(1);
    // Declining the failure dialog returns to the main screen, and btn_close leaves the scanner
    // without a code.
    device.tap("text_btn_no");
    assertTop("MainActivity");
    device.tap("btn_scan").tap("btn_close");
    assertTop("MainActivity");
    device.tap("btn_scan");
    Stands.scan("XL20240004");
    device.waitFor(1);
    // The loop fills one detail after each refusal, so the toasts must come in this order. Grade
    // and sex are confirmed without scrolling, taking the wheel's starting value.
    String[] checks = {"Enter the child's name", "Choose the child's grade", "Choose the child's sex", "Choose your relation to the child"};
    for (int i = 0; i < checks.length; i++) {
      device.tap("text_btn_submit");
      assertEquals(checks[i], ShadowToast.getTextOfLatestToast());
      if (i == 0) {
        device.tap("rl_btn_nick_name").type("edit_text", "Xiao Li").tap("id_text_btn_setting");
      } else if (i == 1) {
        device.tap("rl_btn_grade").waitFor(1);
        device.tap("btn_sure");
      } else if (i == 2) {
        device.tap("rl_btn_sex").tap("btn_sure");
      }
    }
    // The relation is never chosen, so no add-child request may reach the server.
    assertTrue(ApiServer.log().stream().noneMatch(l -> l.contains("/api/child/add")));
  }
}
