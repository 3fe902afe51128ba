package com.lanretec.bean;

import java.io.Serializable;

/**
 * A web page to open in a web view screen, passed under the "plugin" extra: its title and address.
 */
public class Plugin implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String url;
    private String newIcon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNewIcon() {
        return newIcon;
    }
}
