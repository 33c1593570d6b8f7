/*
 * Holds an author's profile header as plain fields without parcelling. The follow count and fan
 * count are kept as strings.
 */
package com.ag.delicious.model.usercenter;

/**
 * An author's profile header.
 */
public class AuthorDetailRes {
    // 头像
    private String avatar;
    // 昵称
    private String nickName;
    // 性别
    private String gender;
    // 注册时间
    private String createTime;
    // 关注数
    private String number;
    // 粉丝数
    private String fans;
    // 是否已关注
    private boolean isFollow;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * gender and fans have getters but no setters, so this class only reads them.
     */
    public String getGender() {
        return gender;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFans() {
        return fans;
    }

    public boolean isFollow() {
        return isFollow;
    }

    /**
     * Updates only this object's follow flag. No count changes with it, and fans cannot be set
     * here at all.
     */
    public void setFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }
}
