/*
 * Holds a franchise agent's login data: user name, token, agent id, record id, an int type and a
 * password. Each value is written and read through a plain setter and getter pair, with no checks.
 */
package com.zaltaren.driver.activity.data.model;

import java.io.Serializable;

/**
 * 加盟商登陆数据模型
 */
public class AgentUser implements Serializable {
    private String userName;
    private String token;
    private String idAgent;
    private String id;
    /**
     * This is a primitive int, so an instance that never had setType called reports 0.
     */
    private int type;
    //密码
    private String passWord;

    public String getId() {
        return id;
    }

    public String getIdAgent() {
        return idAgent;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdAgent(String idAgent) {
        this.idAgent = idAgent;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
