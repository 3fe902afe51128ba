// Stand-in for NetEase IM's NIMClient (nim-basesdk, not served): hands out the IM services. There
// is no IM server here; the services keep their state in this process (see AuthService,
// UserService).
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
  private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

  private NIMClient() {
  }

  public static synchronized <T> T getService(Class<T> service) {
    Object instance = SERVICES.get(service);
    if (instance == null) {
      try {
        instance = service.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("no IM service " + service.getName(), e);
      }
      SERVICES.put(service, instance);
    }
    return service.cast(instance);
  }
}
