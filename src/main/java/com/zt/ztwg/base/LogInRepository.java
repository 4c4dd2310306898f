/*
 * Callback run once the user is confirmed logged in.
 */
package com.zt.ztwg.base;

public interface LogInRepository {
    void logInSuccess();
}
