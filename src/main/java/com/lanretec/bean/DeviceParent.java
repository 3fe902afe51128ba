package com.lanretec.bean;

/**
 * One parent relation of a lamp's child, such as a mother or father. userId is 0 while no parent
 * account holds the relation.
 */
public class DeviceParent {

    private String name;
    private String phone;
    private int userId;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }
}
