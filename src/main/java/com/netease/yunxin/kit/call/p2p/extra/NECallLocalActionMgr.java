/*
 * Process-wide singleton that passes itself to initInnerCallback. Through the inherited
 * iterateCallback, it relays each onLocalAction, with the local action, remote action and payload
 * unchanged, to the observers held by the NERtcProxyMgr base.
 */
package com.netease.yunxin.kit.call.p2p.extra;

import com.netease.yunxin.nertc.nertcvideocall.model.impl.NERtcProxyMgr;

public class NECallLocalActionMgr extends NERtcProxyMgr<NECallLocalActionObserver>
    implements NECallLocalActionObserver {

  public static NECallLocalActionMgr getInstance() {
    return Holder.INSTANCE;
  }

  @Override
  public void onLocalAction(int localAction, int remoteAction, Object payload) {
    iterateCallback(callback -> callback.onLocalAction(localAction, remoteAction, payload));
  }

  private static final class Holder {
    private static final NECallLocalActionMgr INSTANCE = new NECallLocalActionMgr();
  }

  private NECallLocalActionMgr() {
    initInnerCallback(this);
  }
}
