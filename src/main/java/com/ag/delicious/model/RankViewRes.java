/*
 * Groups five RankTypeRes values (week, month, score, doit and popular) behind getters and
 * setters. Unlike the class it holds, it does not implement Parcelable, so it is used as a plain
 * object, and each field stays null until its setter is called.
 */
package com.ag.delicious.model;

public class RankViewRes {
    private RankTypeRes week;

    public RankTypeRes getWeek() {
        return week;
    }

    public void setWeek(RankTypeRes week) {
        this.week = week;
    }

    public RankTypeRes getMonth() {
        return month;
    }

    public void setMonth(RankTypeRes month) {
        this.month = month;
    }

    public RankTypeRes getScore() {
        return score;
    }

    public void setScore(RankTypeRes score) {
        this.score = score;
    }

    public RankTypeRes getDoit() {
        return doit;
    }

    public void setDoit(RankTypeRes doit) {
        this.doit = doit;
    }

    public RankTypeRes getPopular() {
        return popular;
    }

    public void setPopular(RankTypeRes popular) {
        this.popular = popular;
    }

    private RankTypeRes month;
    private RankTypeRes score;
    private RankTypeRes doit;
    private RankTypeRes popular;
}
