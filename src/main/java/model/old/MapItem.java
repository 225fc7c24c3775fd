/*
 * One map of the old maps list: its zip, its thumbnail and its page (description).
 */
package model.old;

public class MapItem {

    public String name;
    public String url;
    public String viewUrl;
    public String description;
}
