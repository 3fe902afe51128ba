package app.view;

import com.lanretec.bean.App;

/**
 * Callback of AppInfoApiImpl (the app version record).
 */
public interface AppInfoView {
    void onAppInfo(App app);
}
