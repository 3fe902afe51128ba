/*
 * Holds one set of temporary credentials as plain data: a nested object carrying a secret id, a
 * secret key and a token, wrapped with an expiration string, integer start and expiry times and a
 * request id. Every member is a bare getter/setter pair with no checks, so values come back
 * exactly as given. Unset references stay null and unset ints stay 0.
 */
package com.lanretec.bean;

import java.io.Serializable;

public class CredentialBean implements Serializable {

    private CredentialsBean Credentials;
    private String Expiration;
    private int ExpiredTime;
    private String RequestId;
    private int StartTime;

    public CredentialsBean getCredentials() {
        return Credentials;
    }

    public void setCredentials(CredentialsBean Credentials) {
        this.Credentials = Credentials;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public int getExpiredTime() {
        return ExpiredTime;
    }

    public void setExpiredTime(int ExpiredTime) {
        this.ExpiredTime = ExpiredTime;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public int getStartTime() {
        return StartTime;
    }

    public void setStartTime(int StartTime) {
        this.StartTime = StartTime;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing CredentialBean and must
     * be created through one. Serializing it also writes that outer object.
     */
    public class CredentialsBean implements Serializable{

        private String TmpSecretId;
        private String TmpSecretKey;
        private String Token;

        public String getTmpSecretId() {
            return TmpSecretId;
        }

        public void setTmpSecretId(String TmpSecretId) {
            this.TmpSecretId = TmpSecretId;
        }

        public String getTmpSecretKey() {
            return TmpSecretKey;
        }

        public void setTmpSecretKey(String TmpSecretKey) {
            this.TmpSecretKey = TmpSecretKey;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
