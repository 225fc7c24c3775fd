/*
 * One skin of the old skins list: its name, its PNG and its thumbnail.
 */
package model.old;

public class Skin {

    public String name;
    public String url;
    public String viewUrl;
}
