/*
 * Holds the name, columns, query projection and CREATE statement of the category table, whose text
 * _id is the key that place rows refer to.
 */
package com.quavidex.travelmyanmar.places.dataSource;

public interface CategoryTable {

    final String NAME = "category";
    final String COLUMN_ID = "_id";
    final String COLUMN_NAME = "category_name";
    final String COLUMN_THEME = "theme";

    final String[] PROJECTION = {
            COLUMN_ID,
            COLUMN_NAME,
            COLUMN_THEME
    };

    final String CREATE = "CREATE TABLE " + NAME + " ("
            + COLUMN_ID + " TEXT PRIMARY KEY, "
            + COLUMN_NAME + " TEXT NOT NULL, "
            + COLUMN_THEME + " TEXT NOT NULL"
            + ");";
}
