package com.ag.delicious.model.order;

/**
 * A goods line of an order that can be reviewed.
 */
public class OrderCommentViewRes {
    // 编号
    private long sid;
    // 商品图片
    private String pic;
    // 商品名称
    private String name;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
