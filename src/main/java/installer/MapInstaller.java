/*
 * Finishes a map install after the archive is extracted into worldPath: leaves a world the game
 * opens, with its level.dat directly in worldPath. A world that the archive wraps in folders, up to
 * depth levels deep, is moved up and the emptied folders removed. Then deletes the archive.
 */
package installer;

import java.io.File;
import java.io.IOException;

public class MapInstaller {

    public static final String LEVEL_FILE = "level.dat";

    private final File zip;
    private final File world;
    private final int depth;

    public MapInstaller(String zipPath, String worldPath, int depth) {
        this.zip = new File(zipPath);
        this.world = new File(worldPath);
        this.depth = depth;
    }

    public void install() throws IOException {
        File found = findWorld(world, depth);
        if (found == null) {
            throw new IOException("No " + LEVEL_FILE + " in " + world);
        }
        if (!found.equals(world)) {
            for (File child : found.listFiles()) {
                if (!child.renameTo(new File(world, child.getName()))) {
                    throw new IOException("Can not move " + child);
                }
            }
            for (File folder = found; !folder.equals(world); folder = folder.getParentFile()) {
                folder.delete();
            }
        }
        zip.delete();
    }

    /** The folder holding level.dat: dir itself, or one at most levels below it. */
    private static File findWorld(File dir, int levels) {
        if (new File(dir, LEVEL_FILE).isFile()) {
            return dir;
        }
        File[] children = dir.listFiles();
        if (levels == 0 || children == null) {
            return null;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                File found = findWorld(child, levels - 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
