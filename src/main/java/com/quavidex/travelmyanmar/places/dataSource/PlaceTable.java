/*
 * Holds the name, columns, projection and CREATE statement of the Places table, where each row is
 * one place linked to a category row through fk_category.
 */
package com.quavidex.travelmyanmar.places.dataSource;

public interface PlaceTable {

    final String NAME = "Places";
    final String COLUMN_ID = "_id";
    final String COLUMN_PLACES_ID = "places_id";
    final String COLUMN_PLACES_NAME = "places_name";
    final String COLUMN_LOCATION = "location";
    final String COLUMN_Has_Visit = "has_visit";
    final String COLUMN_PRICE = "price";
    final String COLUMN_IMAGE = "image";
    final String COLUMN_IMAGE_LIST = "image_list";
    final String COLUMN_DESCRIPTION = "description";
    final String COLUMN_Opening_Hours = "opening_hours";
    final String COLUMN_ADDRESS = "address";
    final String COLUMN_Latitude = "latitude";
    final String COLUMN_Longitude = "longitude";
    final String COLUMN_PHONE = "phone";
    final String COLUMN_Bus_Stop = "bus_stop";
    final String COLUMN_URL = "url";

    final String FK_CATEGORY = "fk_category";

    /**
     * The order here fixes the cursor indices used by PlacesDataBaseHelper.getLists: 0 is _id, 1
     * is fk_category, 2 is places_id, and so on. Reordering this array shifts every index there.
     */
    final String[] PROJECTION = {
            COLUMN_ID,
            FK_CATEGORY,
            COLUMN_PLACES_ID,
            COLUMN_PLACES_NAME,
            COLUMN_LOCATION,
            COLUMN_Has_Visit,
            COLUMN_PRICE,
            COLUMN_IMAGE,
            COLUMN_IMAGE_LIST,
            COLUMN_DESCRIPTION,
            COLUMN_Opening_Hours,
            COLUMN_ADDRESS,
            COLUMN_Latitude,
            COLUMN_Longitude,
            COLUMN_PHONE,
            COLUMN_Bus_Stop,
            COLUMN_URL
    };

    /**
     * An INTEGER PRIMARY KEY aliases the SQLite rowid, so _id is assigned automatically when
     * inserts omit it. fk_category has no declared type, only a REFERENCES clause. Latitude and
     * longitude are stored as TEXT.
     */
    final String CREATE = "CREATE TABLE " + NAME + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY, "
            + FK_CATEGORY + " REFERENCES "+ CategoryTable.NAME + "(" + CategoryTable.COLUMN_ID + "), "
            + COLUMN_PLACES_ID + " TEXT NOT NULL, "
            + COLUMN_PLACES_NAME + " TEXT NOT NULL, "
            + COLUMN_LOCATION + " TEXT NOT NULL, "
            + COLUMN_Has_Visit + " TEXT NOT NULL, "
            + COLUMN_PRICE + " TEXT, "
            + COLUMN_IMAGE + " TEXT, "
            + COLUMN_IMAGE_LIST + " TEXT, "
            + COLUMN_DESCRIPTION + " TEXT, "
            + COLUMN_Opening_Hours + " TEXT, "
            + COLUMN_ADDRESS + " TEXT, "
            + COLUMN_Latitude + " TEXT, "
            + COLUMN_Longitude + " TEXT, "
            + COLUMN_PHONE + " TEXT,"
            + COLUMN_Bus_Stop + " TEXT, "
            + COLUMN_URL + " TEXT "
            + ");";

}
