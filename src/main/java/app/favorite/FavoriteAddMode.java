package app.favorite;

/**
 * Chooses how onBulkAction writes favorites: OVERRIDE replaces the auto changer's list and ADD_ALL
 * appends to it. Dispatch is by ordinal, so this order matters.
 */
public enum FavoriteAddMode {
   OVERRIDE,
   ADD_ALL;

}
