/*
 * Process-wide current user: getUserInfo stays null until setUserInfo runs, so readers must cope
 * with no user.
 */
package com.commonlib.manager;

import com.commonlib.entity.UserEntity;

/** Sign-in, not part of this code, sets the user. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    /**
     * Replaced whole on each set; UserInfo itself cannot change.
     */
    private UserEntity.UserInfo userInfo;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserEntity.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserEntity.UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
