package com.edu.wx.centralcontrol.entity;

/**
 * The data of a successful login. The token for later requests is customToken.tokenValue.
 */
public class UserEntity {
    private CustomToken customToken;

    public CustomToken getCustomToken() {
        return customToken;
    }

    public void setCustomToken(CustomToken customToken) {
        this.customToken = customToken;
    }

    @Override
    public String toString() {
        return "UserEntity{customToken=" + customToken + "}";
    }

    public static class CustomToken {
        private String tokenValue;

        public String getTokenValue() {
            return tokenValue;
        }

        public void setTokenValue(String tokenValue) {
            this.tokenValue = tokenValue;
        }

        @Override
        public String toString() {
            // The token itself is not written to logs.
            return "CustomToken{tokenValue=" + (tokenValue == null ? "null" : "***") + "}";
        }
    }
}
