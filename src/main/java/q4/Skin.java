/*
 * One skin of the old skins list: its name, its PNG and its thumbnail.
 */
package q4;

public class Skin {

    public String name;
    public String url;
    public String viewUrl;
}
