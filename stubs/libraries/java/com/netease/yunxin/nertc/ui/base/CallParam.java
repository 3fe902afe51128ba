// Stand-in for NetEase call kit's CallParam (call-ui, not served): who is called, how (1 = audio,
// 2 = video, the kit's channel types) and the extra text sent along.
package com.netease.yunxin.nertc.ui.base;

import java.io.Serializable;

public class CallParam implements Serializable {
  private final int callType;
  private final String calledAccId;
  private final String callExtraInfo;

  private CallParam(Builder builder) {
    this.callType = builder.callType;
    this.calledAccId = builder.calledAccId;
    this.callExtraInfo = builder.callExtraInfo;
  }

  public int getCallType() {
    return callType;
  }

  public String getCalledAccId() {
    return calledAccId;
  }

  public String getCallExtraInfo() {
    return callExtraInfo;
  }

  public static class Builder {
    private int callType = 1;
    private String calledAccId;
    private String callExtraInfo;

    public Builder callType(int callType) {
      this.callType = callType;
      return this;
    }

    public Builder calledAccId(String calledAccId) {
      this.calledAccId = calledAccId;
      return this;
    }

    public Builder callExtraInfo(String callExtraInfo) {
      this.callExtraInfo = callExtraInfo;
      return this;
    }

    public CallParam build() {
      return new CallParam(this);
    }
  }
}
