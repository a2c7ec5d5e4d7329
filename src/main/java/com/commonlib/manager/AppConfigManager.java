/*
 * Process-wide page config: readers get an empty default until App stores a successful answer, so
 * getMinePageConfig is non-null unless null is set.
 */
package com.commonlib.manager;

import com.commonlib.entity.MinePageConfigEntityNew;

public class AppConfigManager {
    /**
     * Created eagerly with the class, so getInstance needs no locking.
     */
    private static final AppConfigManager INSTANCE = new AppConfigManager();
    private MinePageConfigEntityNew minePageConfig = new MinePageConfigEntityNew();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public MinePageConfigEntityNew getMinePageConfig() {
        return minePageConfig;
    }

    public void setMinePageConfig(MinePageConfigEntityNew minePageConfig) {
        this.minePageConfig = minePageConfig;
    }
}
