package com.elsanix.myframe.beans.mycirclebean;

import java.io.Serializable;

/**
 * 帖子标签（系统标签或自定义）
 */
public class TagBean implements Serializable {

    private String tag_id;
    private String tag_content;
    private String type;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_content() {
        return tag_content;
    }

    public void setTag_content(String tag_content) {
        this.tag_content = tag_content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
