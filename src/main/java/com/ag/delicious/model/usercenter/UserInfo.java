/*
 * Plain holder for a user's profile: numeric id, avatar, nickname, sex code, birthday text and
 * signature, with no parcel support and no validation.
 */
package com.ag.delicious.model.usercenter;

/**
 * The user's profile in the person centre.
 */
public class UserInfo {
    // 用户ID
    private long sid;
    // 头像
    private String avatar;
    // 昵称
    private String nickName;
    // 性别
    private int sex;
    // 生日 yyyy-MM-dd
    private String birthday;
    // 个性签名
    private String personalizedSign;

    /**
     * A primitive long, so it reads as 0 until set.
     */
    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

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
     * The sex values are a bare int with no range check here; unset, it reads as 0.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPersonalizedSign() {
        return personalizedSign;
    }

    public void setPersonalizedSign(String personalizedSign) {
        this.personalizedSign = personalizedSign;
    }
}
