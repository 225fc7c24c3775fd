/*
 * One add-on of the new add-ons list: its zip, its two packs, its thumbnail and its page.
 */
package model;

public class Addon {

    public String name_add;
    public String add_UrlFile;
    public String addB_url;
    public String addR_url;
    public String view_add;
    public String des_add;
}
