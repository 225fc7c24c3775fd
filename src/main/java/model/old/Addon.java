/*
 * One add-on of the old add-ons list: its zip, its two packs, its thumbnail and its page.
 */
package model.old;

public class Addon {

    public String name;
    public String url;
    public String urlB;
    public String urlR;
    public String viewUrl;
    public String description;
}
