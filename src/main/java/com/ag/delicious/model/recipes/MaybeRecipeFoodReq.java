package com.ag.delicious.model.recipes;

/**
 * The recipe name, sent to fetch suggested ingredients.
 */
public class MaybeRecipeFoodReq {
    // 菜谱名
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
