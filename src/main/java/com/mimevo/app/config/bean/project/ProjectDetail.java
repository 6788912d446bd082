/*
 * Groups three separately defined records into one object: the project, its house detail and its
 * owner account. Each part has a getter and a setter and stays null until set. toString prints all
 * three through their own toString methods.
 */
package com.mimevo.app.config.bean.project;

import com.mimevo.app.config.bean.home.HouseDetail;
import com.mimevo.app.config.bean.login.AccountInfo;

/**
 * A project with its house (floors and rooms) and its master (owner) account.
 */
public class ProjectDetail {
    /**
     * 方案
     */
    public ProjectBase project;
    /**
     * 房屋详情
     */
    public HouseDetail houseDetail;
    /**
     * 业主
     */
    public AccountInfo master;

    public ProjectDetail() {
    }

    public ProjectBase getProject() {
        return project;
    }

    public HouseDetail getHouseDetail() {
        return houseDetail;
    }

    public AccountInfo getMaster() {
        return master;
    }

    public void setProject(ProjectBase project) {
        this.project = project;
    }

    public void setHouseDetail(HouseDetail houseDetail) {
        this.houseDetail = houseDetail;
    }

    public void setMaster(AccountInfo master) {
        this.master = master;
    }

    @Override
    public String toString() {
        return "ProjectDetail{" +
                "project=" + project +
                ", houseDetail=" + houseDetail +
                ", master=" + master +
                '}';
    }
}
