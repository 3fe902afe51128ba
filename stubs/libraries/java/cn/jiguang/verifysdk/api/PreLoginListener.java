// Stand-in for JVerification's PreLoginListener (JiGuang carrier one-tap sign-in, not served):
// code 7000 means the number can be fetched.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
  void onResult(int code, String content, JSONObject operatorReturn);
}
