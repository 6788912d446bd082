/*
 * Holds one account's membership in a house as plain mutable fields. It groups the account (id,
 * name, mobile, head), the house (id, name, address, coordinates) and the role (id, name, Chinese
 * name), plus an enable flag. Each field has a getter and setter that read or write it directly,
 * with no checks, so any value, including null strings, is kept as given. Field names keep the
 * snake_case spelling of the keys in the sample comment.
 */
package com.mimevo.app.config.bean.family;

/**
 * 数据 的bean
 */
public class HouseMember {
    
    /**
     * account_head : 头像
     * account_id : 1
     * enable : 1 
     * house_id : 1
     * house_latitude : 1.39872e6
     * house_longitude : 1.39872e6
     * house_name : 测试别墅
     * role_chs_name : 管理人员
     * role_id : 1
     * role_name : managers
     */
    
    private String account_head;
    /**
     * Ids for the account and house are long, while role_id is an int, so role values outside the
     * int range can't be held here.
     */
    private long account_id;
    private String account_mobile;
    private String account_name;
    private String house_address;
    private long house_id;
    /**
     * Coordinates are stored as ints and returned unchanged; the class applies no scaling or
     * conversion to them.
     */
    private int house_latitude;
    private int house_longitude;
    private String house_name;
    private String role_chs_name;
    private int role_id;
    private String role_name;
    /**
     * Enable is an int flag; the sample shows 1, and this class gives no meaning to other values
     * and never checks them.
     */
    private int enable;

    
    public String getAccount_head() {
        return account_head;
    }
    
    public long getAccount_id() {
        return account_id;
    }
    
    public String getAccount_mobile() {
        return account_mobile;
    }
    
    public String getAccount_name() {
        return account_name;
    }

    public int getEnable() {
        return enable;
    }
    
    public String getHouse_address() {
        return house_address;
    }
    
    public long getHouse_id() {
        return house_id;
    }
    
    public int getHouse_latitude() {
        return house_latitude;
    }
    
    public int getHouse_longitude() {
        return house_longitude;
    }
    
    public String getHouse_name() {
        return house_name;
    }
    
    public String getRole_chs_name() {
        return role_chs_name;
    }
    
    public int getRole_id() {
        return role_id;
    }
    
    public String getRole_name() {
        return role_name;
    }
    
    /**
     * Setters assign straight to the field, so passing null for a String clears it with no error.
     */
    public void setAccount_head(String account_head) {
        this.account_head = account_head;
    }
    
    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }
    
    public void setAccount_mobile(String account_mobile) {
        this.account_mobile = account_mobile;
    }
    
    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
    
    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }
    
    public void setHouse_id(long house_id) {
        this.house_id = house_id;
    }
    
    public void setHouse_latitude(int house_latitude) {
        this.house_latitude = house_latitude;
    }
    
    public void setHouse_longitude(int house_longitude) {
        this.house_longitude = house_longitude;
    }
    
    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }
    
    public void setRole_chs_name(String role_chs_name) {
        this.role_chs_name = role_chs_name;
    }
    
    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }
    
    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }
}
