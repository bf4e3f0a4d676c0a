package com.solvirix.scientificstudy.Base.Model;

/**
 * One spinner entry: an id (-1 for a "Select ..." placeholder), its text, and optionally the
 * object it stands for. Java fields, so Kotlin callers may pass a nullable text.
 */
public class DropDownModel {

    public int id;

    public String text;

    /**
     * Whatever object the entry stands for; callers cast it back themselves.
     */
    public Object data;

    public DropDownModel() {
    }

    public DropDownModel(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public DropDownModel(int id, String text, Object data) {
        this.id = id;
        this.text = text;
        this.data = data;
    }

    /** Spinners show an entry through toString. */
    @Override
    public String toString() {
        // A null text shows as blank rather than as the word null.
        return text == null ? "" : text;
    }
}
