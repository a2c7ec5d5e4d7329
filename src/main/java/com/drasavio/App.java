/*
 * At process start, points RequestManager at the API host, then requests the page config and
 * stores it in AppConfigManager on success only; on error the empty default stays.
 */
package com.drasavio;

import android.app.Application;

import com.commonlib.entity.MinePageConfigEntityNew;
import com.commonlib.manager.AppConfigManager;
import com.commonlib.model.net.callback.SimpleHttpCallback;
import com.drasavio.manager.RequestManager;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the request, whose URL is built from the host that init sets.
        RequestManager.init(this);
        RequestManager.minePageConfig(new SimpleHttpCallback<MinePageConfigEntityNew>(this) {
            @Override
            public void success(MinePageConfigEntityNew entity) {
                AppConfigManager.getInstance().setMinePageConfig(entity);
            }
        });
    }
}
