/*
 * Place category record: an id, a name and a theme string. All three are set in the constructor
 * and never changed afterwards.
 */
package com.quavidex.travelmyanmar.places.model;

public class ItemPlacesCategory {

    private String _id;
    private String name;
    private String theme;

    public ItemPlacesCategory(String _id, String name, String theme) {
        this._id = _id;
        this.name = name;
        this.theme = theme;
    }

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getTheme() {
        return theme;
    }
}
