package com.ag.delicious.model.usercenter;

import java.util.List;

/**
 * A node of the province, city and district tree read from the area asset.
 */
public class AreaInfo {
    // 地区id
    private String id;
    // 地区名
    private String name;
    // 下级地区
    private List<AreaInfo> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaInfo> getChildren() {
        return children;
    }
}
