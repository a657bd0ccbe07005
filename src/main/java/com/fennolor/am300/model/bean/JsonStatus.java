package com.fennolor.am300.model.bean;

/** The server's answer to the account requests: a status code and, where one was found, the user. */
public class JsonStatus {
    public String status;
    public User user;
}
