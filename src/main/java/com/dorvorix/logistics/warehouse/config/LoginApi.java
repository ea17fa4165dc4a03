/*
 * Builds the login endpoint URL from the base host that Config.HOST currently holds.
 */
package com.dorvorix.logistics.warehouse.config;

public class LoginApi {

    public static String Login()
    {
        return Config.HOST + "/user/login.do";
    }
}
