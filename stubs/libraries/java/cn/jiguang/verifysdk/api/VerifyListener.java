// Stand-in for JVerification's VerifyListener (JiGuang carrier one-tap sign-in, not served):
// code 6000 with the login token as content, 6001 when no token could be had.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
  void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
