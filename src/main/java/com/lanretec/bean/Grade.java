package com.lanretec.bean;

/**
 * One school grade a child can be set to.
 */
public class Grade {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
