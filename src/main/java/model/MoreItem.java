/*
 * One app of the More apps list: its name, its icon and its link.
 */
package model;

public class MoreItem {

    public int id;
    public String nama;
    public String thumb;
    public String url;
}
