/*
 * Holds a project record: engineer, house and project ids, the name, start and finish times, a
 * status code and a description. Every field is public and has a getter and setter that only read
 * or assign it, with no validation or conversion, so unset numbers read 0 and unset references
 * read null.
 */
package com.mimevo.app.config.bean.project;

public class ProjectBean {
    /**
     * 方案描述
     */
    public Object description;
    /**
     * 工程师 Id
     */
    public long engineer_id;
    /**
     * 方案完成时间
     */
    public long finish_time;
    /**
     * 方案 Id
     */
    public long house_id;
    /**
     * 方案数据库 Id
     */
    public long project_id;
    /**
     * 方案名称
     */
    public String project_name;
    /**
     * 方案开始实施时间
     */
    public long start_time;
    /**
     * 方案当前状态
     */
    public int status;

    public Object getDescription() {
        return description;
    }

    public long getEngineer_id() {
        return engineer_id;
    }

    public long getFinish_time() {
        return finish_time;
    }

    public long getHouse_id() {
        return house_id;
    }

    public long getProject_id() {
        return project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setEngineer_id(long engineer_id) {
        this.engineer_id = engineer_id;
    }

    public void setFinish_time(long finish_time) {
        this.finish_time = finish_time;
    }

    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }

    public void setProject_id(long project_id) {
        this.project_id = project_id;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
