/*
 * Holds the signed-in user's iso and mobile as a fixed pair, kept by UserManager and sent with SMS
 * code requests.
 */
package com.commonlib.entity;

public class UserEntity {

    public static class UserInfo {
        private final String iso;
        private final String mobile;

        public UserInfo(String iso, String mobile) {
            this.iso = iso;
            this.mobile = mobile;
        }

        public String getIso() {
            return iso;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
