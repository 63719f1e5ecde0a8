/*
 * Creates and opens the PlacesWP.db SQLite database and builds both tables on first creation. It
 * then fills them from the JSON raw resource "categories", one category row followed by that
 * category's places. Static methods share one lazily created helper instance to read categories,
 * cached in a static list, and the places of one category, turning cursor rows into model objects.
 * The first read opens the database, which runs onCreate and so the prefill when the file does not
 * exist yet.
 */
package com.quavidex.travelmyanmar.places.dataSource;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.places.PlacesListsConstants;
import com.quavidex.travelmyanmar.places.model.ItemPlacesCategory;
import com.quavidex.travelmyanmar.places.model.ItemPlacesLists;
import com.quavidex.travelmyanmar.places.model.JsonAttributes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlacesDataBaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "PlacesDatabaseHelper";
    private static PlacesDataBaseHelper mInstance;
    /**
     * Filled by getCategories and shared by all callers until a reload is requested.
     */
    private static List<ItemPlacesCategory> mCategories;
    private final Resources mResources;
    SQLiteDatabase database;
    String _id[] = PlacesListsConstants._id;
    String name[] = PlacesListsConstants.name;
    String theme[] = PlacesListsConstants.theme;

    public PlacesDataBaseHelper(final Context context) {
        // Version 1; onUpgrade would only be called if this number were raised.
        super(context, "PlacesWP.db", null, 1);
        mResources = context.getResources();
    }

    /**
     * Only the context passed on the first call is used, because later calls return the existing
     * instance.
     */
    private static PlacesDataBaseHelper getInstance(final Context context) {
        if (mInstance == null) {
            mInstance = new PlacesDataBaseHelper(context);
        }
        return mInstance;
    }

    /**
     * With reload false, repeated calls return the same list object; reload true queries the
     * database again and replaces the cache.
     */
    public static List<ItemPlacesCategory> getCategories(final Context context, final boolean reload) {
        if (mCategories == null || reload) {
            mCategories = loadCategories(context);
        }
        return mCategories;
    }

    private static List<ItemPlacesCategory> loadCategories(final Context context) {
        final Cursor categoryCursor = getCategoryCursor(context);
        // The do-while reads the current row before advancing. It relies on getCategoryCursor
        // having already moved the cursor to the first row.
        final List<ItemPlacesCategory> tmpCategories = new ArrayList<>(categoryCursor.getCount());
        do {
            final ItemPlacesCategory category = getCategory(categoryCursor);
            tmpCategories.add(category);
        } while (categoryCursor.moveToNext());
        categoryCursor.close();
        return tmpCategories;
    }

    private static Cursor getCategoryCursor(final Context context) {
        final SQLiteDatabase db = getReadableDatabase(context);
        final Cursor cursor = db.query(CategoryTable.NAME,
                CategoryTable.PROJECTION, null, null, null, null, null);
        // Positions the cursor on the first row so callers can read it straight away.
        cursor.moveToFirst();
        return cursor;
    }
    /**
     * Indices follow CategoryTable.PROJECTION: 0 is the id, 1 the name and 2 the theme.
     */
    private static ItemPlacesCategory getCategory(final Cursor cursor) {
        final String id = cursor.getString(0);
        final String name = cursor.getString(1);
        final String theme = cursor.getString(2);
        return new ItemPlacesCategory(id, name, theme);
    }

    // Places belonging to one category
    public static ArrayList<ItemPlacesLists> getCategoryWith(final Context context, final String id) {
        // Uses the same read-then-advance loop as loadCategories on a cursor already moved to its
        // first row.
        final Cursor placesCursor = getPlacesCursor(context,id);
        final ArrayList<ItemPlacesLists> tmpPlaces = new ArrayList<>(placesCursor.getCount());
        do {
            final ItemPlacesLists place = getLists(placesCursor);
            tmpPlaces.add(place);
        } while (placesCursor.moveToNext());
        placesCursor.close();
        return tmpPlaces;
    }

    private static Cursor getPlacesCursor(final Context context,final String id) {
        final SQLiteDatabase db = getReadableDatabase(context);
        // The id is passed as a LIKE pattern without added wildcards. SQLite's LIKE ignores ASCII
        // case and treats '_' in the pattern as matching any single character.
        final Cursor cursor = db.query(PlaceTable.NAME,PlaceTable.PROJECTION,
                PlaceTable.FK_CATEGORY + " LIKE ?", new String[]{id},
                null, null, null);
        cursor.moveToFirst();
        return cursor;
    }

    private static ItemPlacesLists getLists(final Cursor cursor) {
        // Reading starts at index 2, skipping _id and fk_category as laid out in
        // PlaceTable.PROJECTION.
        final String place_id = cursor.getString(2);
        final String place_name = cursor.getString(3);
        final String place_location = cursor.getString(4);
        final String place_has_visit = cursor.getString(5);
        final String place_price = cursor.getString(6);
        final String place_image = cursor.getString(7);
        final String[] place_image_list = jsonArrayToStringArray(cursor.getString(8));
        final String place_description = cursor.getString(9);
        final String place_opening_hours = cursor.getString(10);
        final String place_address = cursor.getString(11);
        // The column is stored as TEXT, and getDouble lets SQLite convert the stored text to a
        // number.
        final Double place_latitude = cursor.getDouble(12);
        final Double place_longitude = cursor.getDouble(13);
        final String place_phone = cursor.getString(14);
        final String place_bus_stop = cursor.getString(15);
        final String place_url = cursor.getString(16);
        return new ItemPlacesLists(place_id, place_name, place_location,place_has_visit,
                place_price, place_image, place_image_list, place_description,
                place_opening_hours,place_address, place_latitude, place_longitude,
                place_phone, place_bus_stop, place_url);
    }

    /**
     * Parses a JSON array of strings. For example, ["a.jpg","b.jpg"] gives a two-element array. A
     * null input or malformed JSON gives an empty array, and the parse error is logged.
     */
    public static String[] jsonArrayToStringArray(String json) {
        if (json == null) {
            return new String[0];
        }
        try {
            JSONArray jsonArray = new JSONArray(json);
            String[] pictures = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                pictures[i] = jsonArray.getString(i);
            }
            return pictures;
        } catch (JSONException e) {
            Log.e(TAG, "Error during Json processing: ", e);
        }
        return new String[0];
    }
    private static SQLiteDatabase getReadableDatabase(final Context context) {
        // The first call opens the database file, and that open is what runs onCreate for a new
        // file.
        return getInstance(context).getReadableDatabase();
    }

    private static SQLiteDatabase getWritableDatabase(final Context context) {
        return getInstance(context).getWritableDatabase();
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CategoryTable.CREATE);
        sqLiteDatabase.execSQL(PlaceTable.CREATE);
        // Runs only while the database file is being created, after both tables exist.
        preFillDatabase(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase,
                          final int oldVersion, final int newVersion) {
    }

    private void preFillDatabase(final SQLiteDatabase db) {
        try {
            fillCategoriesAndPlaces(db);
        } catch (IOException | JSONException e) {
            Log.e(TAG, "preFillDatabase", e);
        }
    }

    private void fillCategoriesAndPlaces(final SQLiteDatabase db)
            throws JSONException, IOException {
        // One ContentValues is reused for every insert and cleared before each row.
        final ContentValues values = new ContentValues();
        final String jsonFromResources = readCategoriesFromResources();
        final JSONArray categories = new JSONArray(jsonFromResources);
        // For each category object, the category row is inserted first and then all its places,
        // tagged with the same id.
        for (int i = 0; i < categories.length(); i++) {
            final JSONObject category = categories.getJSONObject(i);
            final String categoryId = category.getString(JsonAttributes.ID);
            fillCategory(db, values, category, categoryId);
            final JSONArray places = category.getJSONArray(JsonAttributes.PLACES);
            fillPlacesForCategory(db,values,places,categoryId);
        }
    }

    private String readCategoriesFromResources() throws IOException {
        final StringBuilder builder = new StringBuilder();
        final InputStream categoriesStream = mResources.openRawResource(R.raw.categories);
        final BufferedReader categoriesReader =
                new BufferedReader(new InputStreamReader(categoriesStream));
        try {
            // Lines are joined without separators, which keeps the JSON valid as long as no string
            // value spans two lines.
            for (String line; (line = categoriesReader.readLine()) != null; ) {
                builder.append(line);
            }
        } finally {
            // Closing the reader also closes the wrapped resource stream, even when a read fails.
            categoriesReader.close();
        }
        return builder.toString();
    }

    private void fillCategory(final SQLiteDatabase db, final ContentValues values,
                              final JSONObject category, final String categoryId) throws JSONException {
        values.clear();
        values.put(CategoryTable.COLUMN_ID, categoryId);
        values.put(CategoryTable.COLUMN_NAME, category.getString(JsonAttributes.CATEGORIES_NAME));
        values.put(CategoryTable.COLUMN_THEME, category.getString(JsonAttributes.THEME));
        // If insert fails, for example on a duplicate _id, it returns -1 and no row is added for
        // that category.
        db.insert(CategoryTable.NAME, null, values);
    }

    private void fillPlacesForCategory(final SQLiteDatabase db, final ContentValues values, final JSONArray places,
                                       final String categoryId)
            throws JSONException {
        for (int i = 0; i < places.length(); i++) {
            final JSONObject place = places.getJSONObject(i);
            // Clearing is needed because image_list is only put when non-empty; otherwise the
            // previous place's list would carry over to this row.
            values.clear();
            values.put(PlaceTable.FK_CATEGORY,categoryId);
            // getString throws JSONException when a key is missing, which ends the whole prefill
            // at that place.
            values.put(PlaceTable.COLUMN_PLACES_ID, place.getString(JsonAttributes.PLACES_ID));
            values.put(PlaceTable.COLUMN_PLACES_NAME, place.getString(JsonAttributes.PLACES_NAME));
            values.put(PlaceTable.COLUMN_LOCATION, place.getString(JsonAttributes.LOCATION));
            values.put(PlaceTable.COLUMN_Has_Visit, place.getString(JsonAttributes.Has_Visit));
            values.put(PlaceTable.COLUMN_PRICE, place.getString(JsonAttributes.PRICE));
            values.put(PlaceTable.COLUMN_IMAGE, place.getString(JsonAttributes.IMAGE));
            values.put(PlaceTable.COLUMN_DESCRIPTION, place.getString(JsonAttributes.DESCRIPTION));
            values.put(PlaceTable.COLUMN_Opening_Hours, place.getString(JsonAttributes.Opening_Hours));
            values.put(PlaceTable.COLUMN_ADDRESS, place.getString(JsonAttributes.ADDRESS));
            values.put(PlaceTable.COLUMN_Latitude, place.getString(JsonAttributes.Latitude));
            values.put(PlaceTable.COLUMN_Longitude, place.getString(JsonAttributes.Longitude));
            values.put(PlaceTable.COLUMN_PHONE, place.getString(JsonAttributes.PHONE));
            values.put(PlaceTable.COLUMN_Bus_Stop, place.getString(JsonAttributes.Bus_Stop));
            values.put(PlaceTable.COLUMN_URL, place.getString(JsonAttributes.URL));
            putNonEmptyString(values, place, JsonAttributes.IMAGE_LIST, PlaceTable.COLUMN_IMAGE_LIST);
            db.insert(PlaceTable.NAME, null, values);
        }
    }

    private void putNonEmptyString(final ContentValues values, final JSONObject place,
                                   final String jsonTag, final String dbColumn) throws JSONException {
        // Falls back to null when the key is absent. A missing or empty value leaves the column
        // NULL, which jsonArrayToStringArray later reads as an empty array.
        final String stringToPut = place.optString(jsonTag, null);
        if (!TextUtils.isEmpty(stringToPut)) {
            values.put(dbColumn, stringToPut);
        }
    }

}
