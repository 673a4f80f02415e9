/*
 * Carries one note record as a mutable, serializable holder of nine String values. Each value is
 * read and written only through its own getter and setter, with no checks or conversion. Every
 * value is null until its setter runs, and setters store exactly what they receive, null included.
 */
package com.zaltaren.driver.activity.data.model.bean;

import java.io.Serializable;

public class AgentNoteMsg implements Serializable {
    private String agentId;
    private String content;
    /**
     * The raw and Str forms of each time are separate fields, and setting createTime leaves
     * createTimeStr untouched. Whoever fills the object must keep both in step, and the same holds
     * for expireTime and expireTimeStr.
     */
    private String createTime;
    private String createTimeStr;
    private String expireTime;
    private String expireTimeStr;
    private String id;
    private String importantType;
    private String status;

    public String getAgentId() {
        return agentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getExpireTimeStr() {
        return expireTimeStr;
    }

    public String getId() {
        return id;
    }

    public String getImportantType() {
        return importantType;
    }

    public String getStatus() {
        return status;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImportantType(String importantType) {
        this.importantType = importantType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
