package com.ag.delicious.model.recipes;

/**
 * The save or publish body of a recipe or draft. It carries exactly the fields of RecipeEditRes.
 */
public class SaveRecipeReq extends RecipeEditRes {
}
