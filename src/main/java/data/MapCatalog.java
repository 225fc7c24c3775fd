/*
 * The old map items that the old maps list shows; its detail screen reads the tapped one by
 * position.
 */
package data;

import java.util.ArrayList;
import java.util.List;

import model.old.MapItem;

public class MapCatalog {

    public static List<MapItem> maps = new ArrayList<>();
}
