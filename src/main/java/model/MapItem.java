/*
 * One map of the new maps list: its zip, its thumbnail and its page.
 */
package model;

public class MapItem {

    public String name_map;
    public String map_UrlFile;
    public String view_map;
    public String des_map;
}
