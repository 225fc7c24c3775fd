/*
 * One skin of the new skins list: its name, its PNG and its thumbnail.
 */
package models;

public class Skin {

    public String name;
    public String skinUrl;
    public String viewSkin;
}
