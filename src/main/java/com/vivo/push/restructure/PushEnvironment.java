/*
 * A single process-wide holder that builds and hands out the push components: settings, cache
 * store, task manager, event handler, client manager and push client. init(Context) must run
 * first; until it does, every getter returns null. Each init call with a non-null context replaces
 * all components with new ones, and wires the cache store and push client to the newly built
 * settings.
 */
package com.vivo.push.restructure;

import android.content.Context;

import com.vivo.push.PushClient;
import com.vivo.push.PushClientImpl;
import com.vivo.push.client.ClientManager;
import com.vivo.push.restructure.task.core.TaskManager;
import com.vivo.push.restructure.core.DefaultEventHandler;
import com.vivo.push.restructure.core.EventHandler;
import com.vivo.push.restructure.core.Settings2;
import com.vivo.push.restructure.core.SettingsImpl;
import com.vivo.push.restructure.cache.CacheStore;
import com.vivo.push.restructure.cache.CacheStoreImpl;
import com.vivo.push.util.PushContextWrapper;

/**
 * 推送上下文
 */
public final class PushEnvironment {
    private Context context;
    private Settings2 settings;
    private TaskManager taskManager;
    private ClientManager clientManager;
    private EventHandler handler;
    private PushClient pushClient;
    private CacheStore cacheStore;

    /**
     * The instance is created when Holder is first loaded, on the first getInstance call. JVM
     * class initialization runs that creation once, even under concurrent calls.
     */
    private static final class Holder {
        static PushEnvironment instance = new PushEnvironment();
    }

    public static PushEnvironment getInstance() {
        return Holder.instance;
    }

    private PushEnvironment(){

    }

    public final synchronized Context getContext() {
        return context;
    }

    public final CacheStore getCacheStore() {
        return cacheStore;
    }

    public final TaskManager getTaskManager() {
        return taskManager;
    }

    public final synchronized Settings2 getSettings(){
        return settings;
    }

    public final EventHandler getHandler() {
        return handler;
    }

    public final ClientManager getClientManager() {
        return clientManager;
    }

    public final PushClient getPushClient() {
        return pushClient;
    }

    public final synchronized void init(Context context) {
        // A null context returns early and leaves any components from an earlier init in place.
        if (context == null){
            return;
        }
        if (context != null) {
            this.context = context;
        }

        PushContextWrapper contextWrapper = new PushContextWrapper(context);

        // Order matters: the cache store and push client both take this settings object, so it has
        // to exist before them.
        SettingsImpl settingsImpl = new SettingsImpl(contextWrapper);
        settings = settingsImpl;

        cacheStore = new CacheStoreImpl(settingsImpl);

        taskManager = new TaskManager();

        handler = new DefaultEventHandler();

        clientManager = new ClientManager(context);

        pushClient = new PushClientImpl(clientManager, getSettings());

    }

}
