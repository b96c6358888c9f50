/*
 * Holds the user part and the server part of one response as a LoginModel and a ServerModel, with
 * accessors and a debug string; getServerModel and setServerModel read and write the server_info
 * field.
 */
package com.jalrelix.zapiptv.models;

public class LoginResponse {

    private ServerModel server_info;
    private LoginModel user_info;

    @Override
    public String toString() {
        return "LoginResponse{" +
                "user_info=" + user_info +
                '\'' +
                "server_info=" + server_info +
                '}';
    }

    public LoginModel getUser_info() {
        return user_info;
    }

    public void setUser_info(LoginModel user_info) {
        this.user_info = user_info;
    }

    public ServerModel getServerModel() {
        return server_info;
    }

    public void setServerModel(ServerModel server_info) {
        this.server_info = server_info;
    }
}
